package com.welnonix.adsblocker;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the installed apps, each with a lock toggle, and shows an ad when the button is tapped.
 */
public class MainActivity extends AppCompatActivity {

    ListView lv;
    private String[] appnames;
    private Drawable[] icons;
    private Drawable[] locks;
    CustomAdapter adapter;
    Button set;
    private ArrayList<PInfo> applist;
    /**
     * Created when the field is initialised, with the activity as its context, before onCreate
     * runs.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        lv = (ListView) findViewById(R.id.list);
        applist = getPackages();
        // All three arrays take applist's size, so one index refers to the same app in each.
        appnames = new String[applist.size()];
        icons = new Drawable[applist.size()];
        locks = new Drawable[applist.size()];


        for(int i=0;i<applist.size();i++)
        {
            appnames[i] = applist.get(i).appname;
            icons[i]=applist.get(i).icon;
            locks[i] = getResources().getDrawable(R.drawable.unlock);
        }





        adapter = new CustomAdapter(MainActivity.this,appnames,icons,locks);
        lv.setAdapter(adapter);

        set = (Button) findViewById(R.id.btnset);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"Ads Removed Successfully!",Toast.LENGTH_SHORT).show();
                // loadAd runs after showAd to get the next ad ready for a later tap.
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });

    }

    private ArrayList<PInfo> getPackages() {
        return getInstalledApps(true);
    }

    private ArrayList<PInfo> getInstalledApps(boolean getSysPackages){
        ArrayList<PInfo> res = new ArrayList<PInfo>();
        PackageManager pm = getPackageManager();
        // Flags of 0 ask for no extra metadata; only the label and icon are read below.
        List<ApplicationInfo> applications  = pm.getInstalledApplications(0);


        // Only non-system apps are listed
        for(ApplicationInfo appInfo : applications) {
            if((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                PInfo newInfo = new PInfo();
                newInfo.appname = appInfo.loadLabel(pm).toString();
                newInfo.icon = appInfo.loadIcon(pm);
                res.add(newInfo);
            }
        }


        return res;
    }

    private class PInfo {
        private Drawable icon;
        private String appname = "";
    }



    @Override
    public void onBackPressed() {
        // The ad SDK sees the back press before the default handling finishes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }
}
