/*
 * Robolectric tests of MainActivity's app list. Each test gets a fresh activity, built after three
 * fake packages are installed. The tests then read the ListView's laid-out rows, tap lock images
 * or the set view, and check labels, icons, lock images, toasts and finishing. The expected names
 * start with "Ads Blocker", the app under test, followed by the two user apps; the system-flagged
 * package is left out.
 */
package com.welnonix.adsblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Installs two user apps and one system app, as a phone would have them, then starts the app. */
    static MainActivity start() {
        // Spaces are dropped to form package names, so "System UI" becomes "sample.SystemUI". Only
        // a name starting with "System" gets FLAG_SYSTEM.
        for (String name : new String[] {"Maps", "Notes", "System UI"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "sample." + name.replace(" ", "");
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            info.applicationInfo.flags = name.startsWith("System") ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        // setup() takes the activity through create, resume and visible, so the list has laid-out
        // child rows before any test reads them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * JUnit makes a new instance for each test, so this initializer reinstalls the packages and
     * starts a new activity every time.
     */
    private final MainActivity activity = start();
    private final ListView list = activity.lv;

    private View row(int position) {
        // Child index equals adapter position only while the list is not scrolled.
        return list.getChildAt(position);
    }

    /** Whether the row shows the locked image; a row that getView draws anew shows the kept flag. */
    private boolean locked(View row) {
        ImageView lock = row.findViewById(R.id.lock);
        // Each getDrawable call returns a separate object, so the test compares constant states to
        // match drawables from the same resource.
        return lock.getDrawable().getConstantState()
                == activity.getDrawable(R.drawable.locked).getConstantState();
    }

    @Test
    public void listsEachNonSystemAppUnlocked() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.appname)).getText().toString());
            assertNotNull(((ImageView) row(i).findViewById(R.id.iconimage)).getDrawable());
            assertFalse(locked(row(i)));
        }
        assertEquals(List.of("Ads Blocker", "Maps", "Notes"), names);
    }

    @Test
    public void lockTapTogglesOnlyItsRow() {
        View lock = row(1).findViewById(R.id.lock);
        lock.performClick();
        // A null convertView forces getView to build a new row, which shows that the adapter keeps
        // the toggled state and not only the tapped image.
        assertTrue(locked(row(1)) && locked(activity.adapter.getView(1, null, list)));
        assertFalse(locked(row(0)) || locked(row(2)));
        // A second tap on the same view must clear the lock again.
        lock.performClick();
        assertFalse(locked(row(1)) || locked(activity.adapter.getView(1, null, list)));
    }

    @Test
    public void removeAdsShowsToast() {
        activity.set.performClick();
        assertEquals("Ads Removed Successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
