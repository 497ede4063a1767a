/*
 * Checks the notes list activity as the launcher starts it: its counters and mode label, the
 * banner ad, the navigation drawer and the back key. Each test starts from AppTestState.reset and
 * builds the activity through Robolectric. NATIVE graphics mode lets the first test draw the
 * window into a real bitmap. The settle helper advances the main looper clock in small steps so
 * the drawer's closing slide finishes before its state is read.
 */
package com.app.simple_notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTestState.reset();
    }

    /** Starts the launcher activity as Android's launcher does and saves a picture of it. */
    @Test
    public void startShowsTheNotesList() throws Exception {
        // One plain note and one checklist whose list field holds two items, so both counters
        // should read 1.
        AppTestState.storeNotes(AppTestState.note("Shopping", "milk", "0", "0", "", "NoList"),
                AppTestState.note("Trip", "", "2", "1", "", "0!@#,s!@#,sTent!@#,l!@#,l"));
        // The class is taken from the manifest's launch intent, so the test fails if the launcher
        // is not MainActivity; the cast below would throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.simple_notepad");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        assertEquals("1", ((TextView) activity.findViewById(R.id.total_notes)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.total_lists)).getText().toString());
        // No SIMPLEMODE setting is stored, so the label shows advanced mode and the add button is
        // visible.
        assertEquals(activity.getString(R.string.advanced_mode), activity.modeLabel.getText().toString());
        assertEquals(View.VISIBLE, activity.addButton.getVisibility());
        assertEquals(2, MainActivity.recyclerView.getAdapter().getItemCount());

        // Idling lets layout finish so the decor view has a size to draw at.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // FileOutputStream throws if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "notes-list.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void bannerIsAddedAndLoadedAndTheAdSdkStarted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        AdView banner = (AdView) container.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;

        assertEquals(activity.getString(R.string.adaptive_banner_ad_unit_id), banner.adUnitId);
        // The banner width is asked for in dp: screen width in pixels divided by density and
        // truncated, e.g. 1080 px at density 2.625 gives 411.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels / density), banner.adSize.width);
        assertNotNull(banner.loadedRequest);
        assertTrue(MobileAds.initialized);
    }

    @Test
    public void drawerItemsStartTheirScreensAndCloseTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_categories, R.id.nav_backup, R.id.nav_restore, R.id.nav_settings};
        Class<?>[] screens = {Categories.class, Backup.class, Restore.class, Settings.class};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation shows the drawer at once, so only the close has to be
            // settled.
            drawer.openDrawer(GravityCompat.START, false);
            activity.onNavigationItemSelected(navigation.getMenu().findItem(items[i]));
            settle(drawer);
            // Each drawer item must start its screen and close the drawer.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    /** The drawer slides on draw passes: let the clock run a frame at a time until it has settled. */
    private static void settle(DrawerLayout drawer) {
        // Thirty steps of 20 ms give the drawer 600 ms of clock, and computeScroll moves its slide
        // on at each step.
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void backClosesAnOpenDrawerAndKeepsTheList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        // The first back press only closes the open drawer and keeps the activity running; the
        // second, with the drawer shut, finishes it.
        activity.onBackPressed();
        settle(drawer);

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
