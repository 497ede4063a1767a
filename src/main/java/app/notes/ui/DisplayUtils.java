/*
 * Fills a new DisplayMetrics from the given display and returns it.
 */
package app.notes.ui;

import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

}
