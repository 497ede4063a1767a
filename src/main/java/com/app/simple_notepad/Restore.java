/*
 * Restores notes from a plain-text backup file the user picks, and writes the result over what is
 * stored under PREFS_SIMPLENOTE. onCreate sets up an adaptive banner ad and a button that opens a
 * text/plain chooser. The picked file comes back in onActivityResult, which reads the stored notes
 * through loadSavedItems, checks the file line by line, splits its body into items and keeps the
 * items with enough fields. The radio buttons decide whether stored notes are kept and whether
 * duplicates are skipped. The merged list is saved under keys "0", "1", ..., and a progress log is
 * shown in backupDetails inside scrollView.
 */
package com.app.simple_notepad;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.notes.ui.DisplayUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Restore extends AppCompatActivity {

	public AdView adView; //for ads
	public FrameLayout adViewContainer; //for ads

	public TextView backupDetails;
	public StringBuilder logBuilder;
	public Button chooseFileButton;
	public ScrollView scrollView;
	/**
	 * Notes currently stored, in key order. It is static, so every instance shares it, and each
	 * loadSavedItems call clears and refills it.
	 */
	public static ArrayList<String> savedItems = new ArrayList<String>();
	/**
	 * Items from the backup file that passed the checks; after the merge it becomes the full list
	 * that is written back.
	 */
	public ArrayList<String> pendingItems = new ArrayList<String>();
	public RadioButton radioSkipDuplicates, radioReplaceAll, radioOther;

	@Override

	public void onActivityResult(int requestCode, int resultCode, Intent dataReceived) {

		// Any OK result is handled as a chosen backup file; requestCode is not tested.
		if (resultCode != RESULT_OK) {
			return;
		}

		// Blocks a second pick while this file is processed; it is made clickable again near the
		// end of this method, whether or not the file was accepted.
		chooseFileButton.setClickable(false);
		Uri itemUri = dataReceived.getData();

		// Fills savedItems with the notes stored now, for the duplicate test and the merge below.
		loadSavedItems();

		String itemString = null;
		// stays null when the file could not be read or is not a whole backup file
		String itemsData = null;
		StringBuilder itemsStringBuilder = new StringBuilder();
		String newline = "\n";

		try {
			InputStream inputStream = getContentResolver().openInputStream(itemUri);

			//clear pending items if not empty
			if (!pendingItems.isEmpty()) {
				pendingItems.clear();
			}

			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

				loadSavedItems();

				// logBuilder is created only here, and itemsData can become non-null only inside
				// this branch, so the later code that appends to the log always has a builder.
				logBuilder = new StringBuilder();
				// Index of the line just read; it selects the header check at 0, the report at 1
				// and the collected lines from 2.
				int i = 0;
				logBuilder.append(getString(R.string.checking_file));
				backupDetails.setText(logBuilder);

				while (true) {
					itemString = bufferedReader.readLine();

					// Backup file format: line 0 must be "SimpleNotepadBackupFile", line 1 is only
					// reported, and lines from index 2 up to the end marker are collected and
					// joined with "\n". The end marker is tested first, so it stops reading on any
					// line, even line 0. A file that ends before the marker is not a backup file.
					if ("##DATA##END##".equals(itemString)) {
						bufferedReader.close();
						inputStream.close();
						itemsData = itemsStringBuilder.toString();
						// Posting the scroll defers it until after this handler, so the view can
						// end at the newest log line.
						scrollView.post(new Runnable() {
							public void run() {
								scrollView.fullScroll(ScrollView.FOCUS_DOWN);
							}
						});
						break;
					} else if (itemString == null || (i == 0 && !itemString.equals("SimpleNotepadBackupFile"))) {
						bufferedReader.close();
						inputStream.close();
						logBuilder.append(getString(R.string.wrong_file));
						logBuilder.append(newline);
						backupDetails.setText(logBuilder);
						itemsData = null;
						break;
					} else if (i == 1) {
						logBuilder.append(getString(R.string.ok_checl_file));
						logBuilder.append(newline);
						logBuilder.append(getString(R.string.prosseing_data));
						logBuilder.append(newline);
						backupDetails.setText(logBuilder);
					} else if (i > 1) {
						itemsStringBuilder.append(itemString);
						itemsStringBuilder.append(newline);
					}

					scrollView.post(new Runnable() {
						public void run() {
							scrollView.fullScroll(ScrollView.FOCUS_DOWN);
						}
					});
					i++;

				}

			}

		} catch (IOException e) {
			// the stored notes are left as they are
			backupDetails.setText(R.string.file_not_read);
		}

		if (!(itemsData == null)) {

			String[] itemsArrayString = itemsData.split("##SNBackup##Splitter##");

			// Items are the pieces between "##SNBackup##Splitter##" markers, and the last piece,
			// the text after the final marker, is never checked. For the lines
			// "A##SNBackup##Splitter##" and "B##SNBackup##Splitter##", itemsData is
			// "A##SNBackup##Splitter##\nB##SNBackup##Splitter##\n", the split gives "A", "\nB" and
			// "\n", and only "A" and "\nB" are checked.
			for (int i = 0; i < itemsArrayString.length - 1; i++) {
				if (radioSkipDuplicates.isChecked()) {
					logBuilder.append(getString(R.string.checking));
					logBuilder.append(" ");
					logBuilder.append(getString(R.string.item));
					logBuilder.append(" ");
					logBuilder.append((i + 1));
					backupDetails.setText(logBuilder);
					// Exact string match against a stored note; a piece keeps the newline from the
					// line before it, as "\nB" above, so it equals only a note stored with that
					// same newline.
					if (savedItems.contains(itemsArrayString[i])) {
						logBuilder.append("..");
						logBuilder.append(getString(R.string.item_exist_not_added));
					} else if (itemsArrayString[i].split("!@#,!@#,").length > 4) {
						pendingItems.add(itemsArrayString[i]);
						logBuilder.append(" ");
						logBuilder.append(getString(R.string.ok_data));
					} else {
						logBuilder.append(getString(R.string.fail));
					}

				} else if (radioReplaceAll.isChecked()) {
					logBuilder.append(getString(R.string.checking));
					logBuilder.append(" ");
					logBuilder.append(getString(R.string.item));
					logBuilder.append(" ");
					logBuilder.append((i + 1));
					backupDetails.setText(logBuilder);
					if (itemsArrayString[i].split("!@#,!@#,").length > 4) {
						pendingItems.add(itemsArrayString[i]);
						logBuilder.append(" ");
						logBuilder.append(getString(R.string.ok_data));
					} else {
						logBuilder.append(getString(R.string.fail));
					}

				} else {
					logBuilder.append(getString(R.string.checking));
					logBuilder.append(" ");
					logBuilder.append(getString(R.string.item));
					logBuilder.append(" ");
					logBuilder.append((i + 1));
					backupDetails.setText(logBuilder);
					if (itemsArrayString[i].split("!@#,!@#,").length > 4) {
						pendingItems.add(itemsArrayString[i]);
						logBuilder.append(" ");
						logBuilder.append(getString(R.string.ok_data));
					} else {
						logBuilder.append(getString(R.string.fail));
					}
				}
				logBuilder.append(newline);
				backupDetails.setText(logBuilder);
			}
			logBuilder.append(newline);
			logBuilder.append(getString(R.string.done));
			logBuilder.append(newline);
			logBuilder.append("-----------");
			logBuilder.append(newline);
			logBuilder.append(newline);
			backupDetails.setText(logBuilder);
		}

		// Skip-duplicates and replace-all both put the stored notes first and the accepted items
		// after them, while radioOther keeps only the accepted items. With two stored notes and
		// three accepted items, five entries are written under keys "0" to "4".
		if (itemsData != null) {
			ArrayList<String> tempArrayListString;

			if (radioSkipDuplicates.isChecked()) {
				tempArrayListString = new ArrayList<String>(savedItems);
				tempArrayListString.addAll(pendingItems);
				pendingItems = new ArrayList<String>(tempArrayListString);
			} else if (radioReplaceAll.isChecked()) {
				tempArrayListString = new ArrayList<String>(savedItems);
				tempArrayListString.addAll(pendingItems);
				pendingItems = new ArrayList<String>(tempArrayListString);
			} else if (radioOther.isChecked()) {
				// only the restored items are kept
			}

			SharedPreferences notesPrefs = getSharedPreferences("PREFS_SIMPLENOTE", MODE_PRIVATE);
			SharedPreferences.Editor notesEditor = notesPrefs.edit();
			// All old keys are cleared first so none survives past the new list; loadSavedItems
			// reads keys "0" up to the entry count minus one, so the keys must stay contiguous.
			notesEditor.clear().apply();

			for (int i = 0; i < pendingItems.size(); i++) {
				notesEditor.putString((String.valueOf(i)), pendingItems.get(i));
				notesEditor.apply();
			}
			MainActivity.scrollTarget = 3;
		}

		chooseFileButton.setClickable(true);
		super.onActivityResult(requestCode, resultCode, dataReceived);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restore);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		adViewContainer = findViewById(R.id.ad_view_container);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adViewContainer.addView(adView);

		radioSkipDuplicates = findViewById(R.id.radioButton1);
		radioReplaceAll = findViewById(R.id.radioButton2);
		radioOther = findViewById(R.id.radioButton3);

        AdRequest.Builder adBuild = new AdRequest.Builder();
        AdRequest adRequest = adBuild.build();

		DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
		// Banner width in dp is the screen width in pixels divided by density, truncated: 1080 /
		// 2.625 gives 411.
		int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

		adView.setAdSize(adSize);
		adView.loadAd(adRequest);

		backupDetails = findViewById(R.id.backup_detials);
		chooseFileButton = findViewById(R.id.choose_backup_file);
		scrollView = findViewById(R.id.scrol_view);
		chooseFileButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The Downloads folder path is set as the data so the chooser can start near it;
				// the pick returns through onActivityResult with request code 1.
				Uri selectedUri = Uri.parse(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)));
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setDataAndType(selectedUri, "text/plain");
				startActivityForResult(Intent.createChooser(intent, "Choose a file"), 1);
			}
		});
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up in the action bar acts like back and leaves this screen.
		onBackPressed();
		return true;
	}

	/**
	 * Refills savedItems from PREFS_SIMPLENOTE by reading keys "0" up to the number of stored
	 * entries minus one; a missing key yields "0". With three entries under "0", "1" and "2", all
	 * three are read in order. Nothing is written here, so the count taken from getAll() stays
	 * fixed during the loop.
	 */
	public void loadSavedItems() {
		// to prevent adding duplicate items, clear arraylist
		if (!savedItems.isEmpty()) {
			savedItems.clear();
		}

		//Load saved items to savedItems
		SharedPreferences notesPrefs = getSharedPreferences("PREFS_SIMPLENOTE", MODE_PRIVATE);
		for (int i = 0; i < notesPrefs.getAll().size(); i++) {
			String itemData = notesPrefs.getString((String.valueOf(i)), String.valueOf(0));
			savedItems.add(itemData);
		}
	}
}
