/*
 * Lists and creates backup files of the notes held in MainActivity.notes, kept in a "backup"
 * folder under the app's private files directory. onCreate reads both draft keys once, makes sure
 * the folder exists and fills the static backupFileNames list that BackupAdapter shows in the
 * grid. The create button refuses while a note or list draft is pending; otherwise it writes one
 * text file named after the current time and re-lists the folder so the new file appears.
 */
package com.app.simple_notepad;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.notes.ui.BackupAdapter;
import app.notes.ui.DisplayUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Backup extends AppCompatActivity {

    /**
     * The adapter is built over backupFileNames, so clearing and refilling that list and then
     * notifying the adapter refreshes this grid.
     */
    @SuppressLint("StaticFieldLeak")
    public static GridView backupGrid;

    @SuppressLint("StaticFieldLeak")
    public static BackupAdapter backupAdapter;

    public Button createBackupButton;
    public File backupFile;
    public File backupDir;
    /**
     * Draft values read once, when the screen is created, and checked before each backup.
     */
    public String unsavedText, unsavedList;
    /**
     * Static; cleared before each listing so it mirrors the folder's contents.
     */
    public static ArrayList<String> backupFileNames = new ArrayList<>();
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Get unsaved text if exist
        SharedPreferences settings = getSharedPreferences("PREFS_SETTINGS", MODE_PRIVATE);
        unsavedText = settings.getString("oldText", "");
        unsavedList = settings.getString("oldList", "");
        // Add adMob
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = DisplayUtils.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixel width divided by density gives the width in dp that the adaptive banner size
        // takes.
        int adWidth = (int) (widthPixels / density);
        // Get Adaptive ad size and request the ad.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // Set the backup list grid
        backupGrid = findViewById(R.id.backup_grid);
        createBackupButton = findViewById(R.id.create_backup_but);
        // Define the dir and create it if not found
        backupDir = new File(getFilesDir() + File.separator + "backup");
        // Created only when missing; mkdirs also creates any missing parent folders.
        if (!backupDir.exists() && !backupDir.isDirectory()) {
            backupDir.mkdirs();
        }
        if (!backupFileNames.isEmpty())
            backupFileNames.clear();
        // List backup file names
        final File[] files = backupDir.listFiles();
        // Names are added in the order listFiles returns them.
        for (File file : files) {
            backupFileNames.add(file.getName());
        }
        backupAdapter = new BackupAdapter(this, backupFileNames);
        backupGrid.setAdapter(backupAdapter);
        backupGrid.clearFocus();
        // Posted so the selection runs after the grid has been laid out and can take effect.
        backupGrid.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                backupGrid.setSelection(files.length - 1);
            }
        });
        createBackupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled while the handler runs and re-enabled at its end on every branch.
                createBackupButton.setEnabled(false);
                // Check if found unsaved note or list and display message
                Toast toast;
                // A pending note draft is reported before a list draft; either blocks the backup,
                // since drafts live only under these keys and not in MainActivity.notes, so the
                // file would not hold them.
                if (!unsavedText.equals("")) {
                    toast = Toast.makeText(Backup.this, R.string.found_unsaved_note, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (!unsavedList.equals("")) {
                    toast = Toast.makeText(Backup.this, R.string.found_unsaved_list, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // Create new note backup file
                    if (!MainActivity.notes.isEmpty()) {
                        // Get current time to use it as file name
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH:mm:ss", Locale.ENGLISH);
                        // 24-hour time stamp used both as the second line of the file and inside
                        // the name "SNB_" + stamp + ".txt".
                        String savedTime = sdf.format(new Date());
                        // Prepare data to be writen to the file
                        StringBuilder dataBuilder = new StringBuilder();
                        // File layout: this header line, the time stamp line, each note followed
                        // by "##SNBackup##Splitter##", then a newline and "##DATA##END##" after
                        // the last. Notes A and B give
                        // "A##SNBackup##Splitter##B##SNBackup##Splitter##\n##DATA##END##" after
                        // the two header lines.
                        dataBuilder.append("SimpleNotepadBackupFile").append("\n");
                        dataBuilder.append(savedTime).append("\n");
                        for (int i = 0; i < MainActivity.notes.size(); i++) {
                            String noteText = MainActivity.notes.get(i);
                            int lastEntry = MainActivity.notes.size() - 1;
                            dataBuilder.append(noteText).append("##SNBackup##Splitter##");
                            if (i == lastEntry) { //Add the DATA END tag to check the backup file integrity
                                dataBuilder.append("\n").append("##DATA##END##");
                            }
                        }
                        // Construct the note file name
                        String fileName = "SNB_" + savedTime + ".txt";
                        backupFile = new File(backupDir, fileName);
                        // try-with-resources closes the writer; on an IOException a toast reports
                        // it and the folder is still re-listed below.
                        try (FileWriter fileWriter = new FileWriter(backupFile)) {
                            fileWriter.append(dataBuilder);
                            fileWriter.flush();
                        } catch (IOException e) {
                            toast = Toast.makeText(Backup.this, R.string.backup_not_written, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        // Re-list backup files
                        if (!backupFileNames.isEmpty()) {
                            backupFileNames.clear();
                        }
                        // List backup file names
                        final File[] filesNew = backupDir.listFiles();
                        for (File file : filesNew) {
                            backupFileNames.add(file.getName());
                        }
                        // Tells the adapter its list changed so the grid rebuilds its rows.
                        backupAdapter.notifyDataSetChanged();
                        backupGrid.invalidateViews();
                        backupGrid.clearFocus();
                        backupGrid.post(new Runnable() {
                            @Override
                            public void run() {
                                // Select the last row so it will scroll into view...
                                backupGrid.setSelection(filesNew.length - 1);
                            }
                        });
                    } else {
                        // With no notes in memory no file is written; only the toast is shown.
                        toast = Toast.makeText(Backup.this, R.string.you_dont_notes_to_backup, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                createBackupButton.setEnabled(true);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back.
        onBackPressed();
        return true;
    }

}
