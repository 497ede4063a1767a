/*
 * Dialog button listener that only cancels its dialog; the activity passed to the constructor is
 * ignored and not stored.
 */
package app.notes.ui;

import android.content.DialogInterface;

import com.app.simple_notepad.ShowSingleNote;

/**
 * Listener for cancel buttons in ShowSingleNote.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(ShowSingleNote activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
