package com.welnonix.adsblocker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row adapter that keeps a lock flag for each row; names, icons and flags are all read at the same
 * list position.
 */
public class CustomAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final String[] appname ;
    private final Drawable[] icons;
    private final Drawable[] locks;
    private final Drawable[] unlocks;
    private ArrayList<Boolean> checked = null;

    /**
     * icons needs an entry for every name, and locks.length sets how many rows get a flag, each
     * starting unlocked.
     */
    public CustomAdapter(Context context, String[] appname, Drawable[] icons,Drawable[] locks) {
        // The layout id is -1 because getView inflates R.layout.row itself.
        super(context, -1, appname);
        this.context = context;
        this.appname = appname;
        checked = new ArrayList<Boolean>();
        this.icons = icons;

        this.locks = locks;
       unlocks = new Drawable[locks.length];

for(int i=0;i<locks.length;i++)
{
checked.add(false);
unlocks[i]=context.getResources().getDrawable(R.drawable.unlock);
}

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.row, parent, false);
        final ImageView iconimage = (ImageView) rowView.findViewById(R.id.iconimage);
        TextView appnametext = (TextView) rowView.findViewById(R.id.appname);
        final ImageView lock = (ImageView) rowView.findViewById(R.id.lock);

        iconimage.setImageDrawable(icons[position]);
        appnametext.setText(appname[position]);

        if(checked.get(position))
        {
            lock.setImageDrawable(context.getResources().getDrawable(R.drawable.locked));
        }
        else
        {
            lock.setImageDrawable(context.getResources().getDrawable(R.drawable.unlock));
        }
        // Toggle the lock state of this row on tap
        lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener keeps this row's position, so a tap flips only this row's flag
                    // and image.
                    if(checked.get(position)){
                        lock.setImageDrawable(context.getResources().getDrawable(R.drawable.unlock));
                    checked.set(position,false);
                }
                else
                {
                    lock.setImageDrawable(context.getResources().getDrawable(R.drawable.locked));
                    checked.set(position,true);
                }
           }
        });


        return rowView;
    }
}
