package app.notes.ui;

import com.app.simple_notepad.Restore;

/**
 * Runnable for scrolling to bottom of Restore activity.
 */
public class ScrollToBottomRunnable implements Runnable {
    public final Restore activity;

    public ScrollToBottomRunnable(Restore activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.smoothScrollTo(0, activity.scrollView.getBottom());
    }
}
