/*
 * Shows a yes/no dialog that cannot be dismissed by tapping outside before a backup is removed.
 * Yes passes this listener to ConfirmBackupDeleteListener, which reads the adapter and position
 * kept here to delete the file and refresh the list; no does nothing.
 */
package app.notes.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.app.simple_notepad.R;

public class BackupDeleteListener implements View.OnClickListener {

    public final BackupAdapter adapter;
    /**
     * Row index captured when getView bound the row, read only after the user confirms.
     */
    public final int position;

    public BackupDeleteListener(BackupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getString(R.string.delete_confirmation));
        builder.setMessage(R.string.do_you_want_to_remove_backup);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.yes, new ConfirmBackupDeleteListener(this));
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) { }
        });
        builder.show();
    }

}
