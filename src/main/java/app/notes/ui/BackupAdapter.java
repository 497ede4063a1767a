/*
 * Feeds a list of backup file names into a list or grid view, one row per name, showing a 1-based
 * number, the name, and share and delete icons. The share icon finds the file in a backup folder
 * under the app's files directory, wraps it in a content URI through the FileProvider and opens a
 * chooser for a send intent narrowed to email apps. The delete icon hands the row position to
 * BackupDeleteListener, which asks for confirmation before the file is removed.
 */
package app.notes.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.app.simple_notepad.Backup;
import com.app.simple_notepad.R;

import java.io.File;
import java.util.ArrayList;

public class BackupAdapter extends BaseAdapter {

    public ArrayList<String> backupNames;
    /**
     * Static, so every instance shares one inflater and each constructor call replaces it.
     */
    public static LayoutInflater inflater;
    public Context context;

    public BackupAdapter(Backup backup, ArrayList<String> backupFileNames) {
        backupNames = backupFileNames;
        context = backup;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return backupNames.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the name stored at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when the list passes one in and inflates a new one only when it
        // is null.
        View grid = view;
        if (view == null) {
            grid = inflater.inflate(R.layout.packup_list, viewGroup, false);
        }
        TextView number = grid.findViewById(R.id.backup_counter);
        TextView fileName = grid.findViewById(R.id.backup_file_name);
        final ImageView share_note = grid.findViewById(R.id.share_backup);
        final ImageView delete_note = grid.findViewById(R.id.delete_backup);
        // Numbers are 1-based, so position 0 shows as "1 -".
        number.setText((position + 1) + " -");
        fileName.setText(backupNames.get(position));
        share_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appName = context.getString(R.string.app_name);
                File backupFile = new File(context.getFilesDir() + File.separator + "backup"+ File.separator + backupNames.get(position));
                ArrayList<Uri> uris = new ArrayList<>();
                // getUriForFile turns the private file into a content URI that other apps can read
                // through the provider registered under this authority.
                Uri uri = FileProvider.getUriForFile(context, "com.app.simple_notepad.fileprovider", backupFile);
                try {
                    Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO);
                    emailSelectorIntent.setData(Uri.parse("mailto:"));

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    String emailBody = context.getString(R.string.download_backup_file_to);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.backup_file_for) + " - " +appName);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                    // The mailto selector limits the chooser to apps that handle email, while the
                    // ACTION_SEND intent still carries the subject, body and attachment.
                    emailIntent.setSelector(emailSelectorIntent);
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    context.startActivity(Intent.createChooser(emailIntent, null));

                } catch (Throwable e) { Toast.makeText(context, "Request failed try again: ", Toast.LENGTH_LONG).show(); }
            }
        });

        delete_note.setOnClickListener(new BackupDeleteListener(this, position));
        return grid;
    }

}
