/*
 * Runs when the user confirms a backup deletion. It deletes the file named at the stored position
 * in the backup folder, refills Backup.backupFileNames from a fresh listing of that folder, and
 * refreshes the adapter and grid so the rows match the files on disk.
 */
package app.notes.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.app.simple_notepad.Backup;

import java.io.File;

public class ConfirmBackupDeleteListener implements DialogInterface.OnClickListener {

    public final BackupDeleteListener listener;

    public ConfirmBackupDeleteListener(BackupDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new File(listener.adapter.context.getFilesDir() + File.separator + "backup" + File.separator + listener.adapter.backupNames.get(listener.position)).delete();
        if(!Backup.backupFileNames.isEmpty()) Backup.backupFileNames.clear();
        File directory = new File(listener.adapter.context.getFilesDir() + File.separator + "backup");
        // listFiles gives no guaranteed order, so rows may be numbered differently after a delete.
        File[] files = directory.listFiles();
        Log.d("Files", "Size: "+ files.length);
        for (int i = 0; i < files.length; i++) {
            Log.d("Files", "FileName:" + files[i].getName());
            Backup.backupFileNames.add(files[i].getName());
        }
            Backup.backupAdapter.notifyDataSetChanged();
            Backup.backupGrid.invalidateViews();
    }
}
