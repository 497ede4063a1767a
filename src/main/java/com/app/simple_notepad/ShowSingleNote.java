/*
 * Shows one stored note from MainActivity.notes and lets the user switch it into edit mode and
 * write it back. onCreate reloads MainActivity.notes from the PREFS_SIMPLENOTE preferences, splits
 * the entry at noteIndex into its fields, and fills the title, description, spinners and optional
 * checklist, leaving the text read-only. Edit mode can be entered from the floating button or the
 * edit menu item. Each save path (the button, the save menu item and onPause) calls saveNote to
 * rebuild the encoded string and then persistNotes to store it. The public statics checklistItems,
 * checklistGrid, noteIndex and editFlag can be reached from other classes, and checklistItems also
 * backs the ChecklistAdapter.
 */
package com.app.simple_notepad;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import app.notes.ui.AddListItemListener;
import app.notes.ui.CancelDialogListener;
import app.notes.ui.ChecklistAdapter;
import app.notes.ui.DisplayUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class ShowSingleNote extends AppCompatActivity {

	/**
	 * Spinner position of the chosen priority, kept as text so it can go straight into the encoded
	 * note; it stays "0" until the loaded note or the spinner sets it.
	 */
	public String priorityValue = "0";
	public String statusValue = "0";
	/**
	 * encodedNote holds the string built by saveNote until persistNotes stores it. categoryValue
	 * is the selected category text, where empty means none. noteDate keeps the note's original
	 * creation field, so saving again does not overwrite it.
	 */
	public String encodedNote, categoryValue = "", noteDate;

	/**
	 * Static so code outside this activity can reach the checklist grid; it is reassigned in every
	 * onCreate.
	 */
	@SuppressLint("StaticFieldLeak")
	public static GridView checklistGrid;

	/**
	 * Static list of encoded checklist items of the form "flag!@#,s!@#,stext". onCreate clears it
	 * because it outlives each activity instance. When the note has no checklist, it holds the
	 * single sentinel "NoList".
	 */
	public static ArrayList<String> checklistItems = new ArrayList<String>();
	public Menu optionsMenu;
	/**
	 * listMode is 1 when the note carries a checklist and 0 otherwise. It chooses the checklist
	 * encoding in saveNote and the text built for share and copy.
	 */
	public int duplicateCount, listMode;

	/**
	 * Position of the displayed note in MainActivity.notes. It must be a valid index before
	 * onCreate runs, because the note is read with get(noteIndex).
	 */
	public static int noteIndex;

	public Spinner prioritySpinner, statusSpinner, categorySpinner;
	/**
	 * categories is read from PREFS_CATEGORIES. categoryOptions is the spinner data: a blank entry
	 * followed by those categories, so position 0 means no category.
	 */
	public ArrayList<String> categoryOptions = new ArrayList<String>(),
			categories = new ArrayList<String>();

	/**
	 * Static marker set to 1 when edit mode is entered; onPause auto-saves only while it is 1,
	 * then resets it to 0.
	 */
	public static int editFlag;
	/**
	 * Per-instance state of the floating button: 0 means the next tap enters edit mode, 1 means
	 * the next tap saves.
	 */
	public int editMode = 0;
	public static SharedPreferences.Editor prefsEditor;

	public FrameLayout adContainer;
	public EditText titleField, descriptionField;
	public AdView adView;
	public FloatingActionButton saveFab;
	public ImageButton addChecklistButton;
	public ViewGroup priorityLayout, categoryLayout;
	public LinearLayout listHolder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_single_note);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			setTitle("");
		}

		// Ads
		adContainer = findViewById(R.id.ad_view_container);
		// The ad view is created in code and added to the container; its size has to be set on the
		// view before loadAd is called.
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adContainer.addView(adView);
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = adRequestBuilder.build();
		// Get adaptive ad size and load adaptive ad.
		Display display = getWindowManager().getDefaultDisplay();

		DisplayMetrics outMetrics = DisplayUtils.getDisplayMetrics(display);
		float density = outMetrics.density;

		float adWidthPixels = outMetrics.widthPixels;

		// Converts the screen width from pixels to dp, which the adaptive banner size call
		// expects; for example, 1080 px at density 2.625 gives 411 after truncation.
		int adWidth = (int) (adWidthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);

		listHolder = findViewById(R.id.list_holder);
		checklistGrid = findViewById(R.id.grid_list);

		// checklistItems is static, so items from a previously shown note would otherwise still be
		// present.
		if (!checklistItems.isEmpty()) {
			checklistItems.clear();
		}

		addChecklistButton = findViewById(R.id.add_ckeck_list_items);
		addChecklistButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				duplicateCount = 0;
				// The dialog is only built while the activity is not finishing, since showing a
				// dialog on a finishing activity can fail with a window error.
				if (!isFinishing()) {
					AlertDialog.Builder addChecklistDialog = new AlertDialog.Builder(ShowSingleNote.this);
					addChecklistDialog.setTitle(R.string.insert_checklist_items);
					LayoutInflater inflater = LayoutInflater.from(ShowSingleNote.this);
					// Inflated against the content view for layout parameters but not attached,
					// because the dialog takes the view through setView.
					View checklistView = inflater.inflate(R.layout.add_list_layout, findViewById(android.R.id.content), false);
					// set the custom dialog components - editText
					EditText newChecklistItem = checklistView.findViewById(R.id.list_item_input);
					addChecklistDialog.setView(checklistView);
					addChecklistDialog.setPositiveButton(android.R.string.ok, new AddListItemListener(ShowSingleNote.this, newChecklistItem));
					addChecklistDialog.setNegativeButton(android.R.string.cancel, new CancelDialogListener(ShowSingleNote.this));
					addChecklistDialog.show();
				}
			}
		});

		// Adding checklist items stays hidden until edit mode is entered.
		addChecklistButton.setVisibility(View.INVISIBLE);

		// MainActivity.scrollTarget is set to 99 on opening and to 1 after any save from this
		// screen.
		MainActivity.scrollTarget = 99;

		saveFab = findViewById(R.id.fab_show_note);
		saveFab.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("UseCompatLoadingForDrawables")
			@Override
			public void onClick(View v) {
				// The first tap switches into edit mode and changes the icon to save; the next tap
				// validates and saves. The edit and save menu items set the same state.
				if (editMode == 0) {

					// Change save button icon by changing image source
					saveFab.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_save));

					// Set edit mode
					editMode = 1;

					titleField.setEnabled(true);
					titleField.setFocusable(true);
					titleField.setCursorVisible(true);
					titleField.setFocusableInTouchMode(true);

					descriptionField.setFocusableInTouchMode(true);
					EditText editText = new EditText(getApplicationContext());
					// The description was made read-only by removing its key listener; taking the
					// key listener of a freshly created EditText restores normal typing.
					descriptionField.setKeyListener(editText.getKeyListener());
					descriptionField.setFocusable(true);
					descriptionField.setCursorVisible(true);
					// Hides menu items 0 to 2 and shows item 3 by position in the inflated
					// singlenote menu, so reordering that menu changes which items toggle. This
					// relies on onCreateOptionsMenu having already stored optionsMenu.
					optionsMenu.getItem(0).setVisible(false);
					optionsMenu.getItem(1).setVisible(false);
					optionsMenu.getItem(2).setVisible(false);
					optionsMenu.getItem(3).setVisible(true);

					if (getSupportActionBar() != null) {
						setTitle(R.string.edit_mode);
					}

					// Marks the note as edited, so onPause will store it when auto-save is on.
					editFlag = 1;

					// Redraws the visible checklist rows after the mode change.
					checklistGrid.invalidateViews();

					Toast toast = Toast.makeText(ShowSingleNote.this, getString(R.string.edit_mode), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

					// The priority, status and category controls are only revealed when
					// MainActivity.simpleMode is 0.
					if (MainActivity.simpleMode == 0) {
						priorityLayout.setVisibility(View.VISIBLE);
						categoryLayout.setVisibility(View.VISIBLE);
					}
					addChecklistButton.setVisibility(View.VISIBLE);
				} else {

					// A blank or whitespace-only title blocks the save and leaves the screen in
					// edit mode.
					if (titleField.getText().toString().trim().equals("")) {
						Toast toast = Toast.makeText(ShowSingleNote.this, getString(R.string.you_should_enter_title),
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						return;
					}

					// saveNote must run first, because persistNotes writes whatever encodedNote
					// currently holds.
					saveNote();

					persistNotes();

					MainActivity.scrollTarget = 1;

					// Go back to main activity
					Intent intent = new Intent(ShowSingleNote.this, MainActivity.class);
					// CLEAR_TOP returns to an existing MainActivity instance in the task and
					// removes the activities above it, rather than stacking a new one; finish then
					// closes this screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}
		});

		// When MainActivity.hideFloatIcons is 1 the floating button is removed, and editing and
		// saving remain reachable from the menu.
		if (MainActivity.hideFloatIcons == 1) {
			saveFab.setVisibility(View.GONE);
		} else {
			saveFab.setVisibility(View.VISIBLE);
		}

		// Clear old list before update
		if (!MainActivity.notes.isEmpty()) {
			// The list is rebuilt from storage, which holds one entry per key "0", "1" and so on.
			// The loop reads keys 0 to size-1, so it depends on those keys being consecutive with
			// nothing else in the file, which is how persistNotes writes them. A missing key
			// yields "0".
			MainActivity.notes.clear();
		}
		SharedPreferences prefs = getSharedPreferences("PREFS_SIMPLENOTE", MODE_PRIVATE);
		for (int i = 0; i < prefs.getAll().size(); i++) {
			MainActivity.notes.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
		}

		if (!categories.isEmpty()) {
			categories.clear();
		}

		// Load categories from prefs to list
		SharedPreferences categoriesPrefs = getSharedPreferences("PREFS_CATEGORIES", MODE_PRIVATE);
		// Categories are read the same way, by consecutive numeric keys.
		for (int i = 0; i < categoriesPrefs.getAll().size(); i++) {
			categories.add(categoriesPrefs.getString(String.valueOf(i), String.valueOf(0)));
		}

		// The blank first option lets a note have no category.
		categoryOptions.add("");
		categoryOptions.addAll(categories);

		// Define priority/status and category groups
		priorityLayout = findViewById(R.id.prior_status);
		categoryLayout = findViewById(R.id.layout_category_show);

		// Define fields
		titleField = findViewById(R.id.simple_note_title);
		descriptionField = findViewById(R.id.simple_nore_description);

		// Set text size
		titleField.setTextSize(TypedValue.COMPLEX_UNIT_SP, MainActivity.textSize);
		// The size is given in scaled pixels, so it follows the device font scale.
		descriptionField.setTextSize(TypedValue.COMPLEX_UNIT_SP, MainActivity.textSize);

		// Set text color
		titleField.setTextColor(MainActivity.textColor);
		descriptionField.setTextColor(MainActivity.textColor);

		// Set text style
		if (MainActivity.textStyle == 0) {
			// Style 0 is applied to the default typeface; any other style keeps each field's
			// current typeface and adds the style to it.
			titleField.setTypeface(null, MainActivity.textStyle);
			descriptionField.setTypeface(null, MainActivity.textStyle);
		} else {
			Typeface titleTypeface = titleField.getTypeface();
			titleField.setTypeface(titleTypeface, MainActivity.textStyle);

			Typeface descriptionTypeface = descriptionField.getTypeface();
			descriptionField.setTypeface(descriptionTypeface, MainActivity.textStyle);
		}

		// Decode current note from array list to array
		String[] singleNote = MainActivity.notes.get(noteIndex).split("!@#,!@#,");

		// Field order of the split note: 0 title, 1 description, 2 creation date, 3 priority, 4
		// status, 5 category, 6 last edit date, 7 checklist. Fields 0 to 3 are read without a
		// length check, so every stored note needs at least four fields; later fields are
		// optional.
		noteDate = singleNote[2];

		// Make title and description read-only
		titleField.setEnabled(false);
		// Read-only view: the title is disabled, and the description loses focus, focusability and
		// its key listener, all of which edit mode restores.
		titleField.setFocusable(false);
		titleField.setTextColor(MainActivity.textColor);
		descriptionField.setFocusableInTouchMode(false);
		descriptionField.clearFocus();
		descriptionField.setKeyListener(null);
		descriptionField.setFocusable(false);
		descriptionField.setCursorVisible(false);

		// insert title and description to its fields
		titleField.setText(singleNote[0]);
		descriptionField.setText(singleNote[1]);

		// Generate priority spinner
		prioritySpinner = findViewById(R.id.priority_spinner);
		ArrayAdapter<CharSequence> priorityAdapter = new ArrayAdapter<>(ShowSingleNote.this,
				android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.proirity_spinner));
		priorityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		prioritySpinner.setAdapter(priorityAdapter);
		prioritySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
									   int position, long id) {
				// Stores the position as text; for example, the third entry becomes "2", matching
				// the numbers written into field 3.
				priorityValue = String.valueOf(parentView.getSelectedItemPosition());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		// Generate status spinner
		statusSpinner = findViewById(R.id.status_spinner);
		ArrayAdapter<CharSequence> statusAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.status_spinner));
		statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(statusAdapter);
		statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
									   int position, long id) {
				statusValue = String.valueOf(parentView.getSelectedItemPosition());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});

		// Generate category spinner
		categorySpinner = findViewById(R.id.category_spinner);
		ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(ShowSingleNote.this,
				android.R.layout.simple_spinner_item, categoryOptions);
		categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter(categoryAdapter);
		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
									   int position, long id) {
				// Stores the item text itself, so the blank first entry yields an empty category.
				categoryValue = parentView.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});

		// Set current values to priorit and status spinners
		if (singleNote[3].equals("0") || singleNote[3].equals("1") || singleNote[3].equals("2")
				|| singleNote[3].equals("3")) {
			// Only "0" to "3" are applied; any other stored value is ignored here and the spinner
			// keeps its first position.
			prioritySpinner.setSelection(Integer.parseInt(singleNote[3]));
			priorityValue = singleNote[3];
		}

		// Status is optional, and notes with four or fewer fields keep the default.
		if (singleNote.length > 4 && (singleNote[4].equals("0") || singleNote[4].equals("1")
				|| singleNote[4].equals("2") || singleNote[4].equals("3"))) {
			statusSpinner.setSelection(Integer.parseInt(singleNote[4]));
			statusValue = singleNote[4];
		}

		// Set current value to category spinner
		if (singleNote.length > 5 && MainActivity.categories.contains(singleNote[5])) {
			// Looks the category up in MainActivity.categories and adds 1 to skip the blank entry;
			// for example, a category at index 2 selects spinner position 3. A category missing
			// from that list leaves the spinner blank.
			int pos = MainActivity.categories.indexOf(singleNote[5]);
			categorySpinner.setSelection(pos + 1);
			categoryValue = singleNote[5];
		}

		// Field 7 decides the layout. "NoList" or a missing field shows the description;
		// "EmptyList" shows an empty checklist; anything else is parsed as items.
		if (singleNote.length > 7 && !singleNote[7].equals("NoList")) {
			listMode = 1;
			descriptionField.setVisibility(View.GONE);
			// Load list items
			if (!singleNote[7].equals("EmptyList")) {
				String items = singleNote[7];
				// Items are stored with a trailing separator, and String.split drops the trailing
				// empty piece, so "a!@#,l!@#,lb!@#,l!@#,l" gives two items.
				String[] listItems = items.split("!@#,l!@#,l");
				checklistItems.addAll(Arrays.asList(listItems));
			}
			// The grid is backed by the static checklistItems list.
			ChecklistAdapter checklistAdapter = new ChecklistAdapter(ShowSingleNote.this, checklistItems);
			checklistGrid.setAdapter(checklistAdapter);

		} else {
			listHolder.setVisibility(View.GONE);
			listMode = 0;
			// Sentinel that lets onPause and the copy action tell that this note has no checklist.
			checklistItems.add("NoList");
		}
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Same switch into edit mode as the first tap on the floating button.
		if (id == R.id.edit_from_single) {
			titleField.setEnabled(true);
			titleField.setFocusable(true);
			titleField.setCursorVisible(true);
			titleField.setFocusableInTouchMode(true);

			descriptionField.setFocusableInTouchMode(true);
			EditText editText = new EditText(getApplicationContext());
			descriptionField.setKeyListener(editText.getKeyListener());
			descriptionField.setFocusable(true);
			descriptionField.setCursorVisible(true);
			optionsMenu.getItem(0).setVisible(false);
			optionsMenu.getItem(1).setVisible(false);
			optionsMenu.getItem(2).setVisible(false);
			optionsMenu.getItem(3).setVisible(true);

			// Change save button icon by changing image source
			saveFab.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_save));

			// Set edit mode
			editMode = 1;
			editFlag = 1;

			checklistGrid.invalidateViews();
			addChecklistButton.setVisibility(View.VISIBLE);

			if (getSupportActionBar() != null) {
				setTitle(R.string.edit_mode);
			}

			Toast toast = Toast.makeText(this, getString(R.string.edit_mode), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			if (MainActivity.simpleMode == 0) {
				priorityLayout.setVisibility(View.VISIBLE);
				categoryLayout.setVisibility(View.VISIBLE);
			}

		}

		else if (id == R.id.save_from_single) {

			if (titleField.getText().toString().trim().equals("")) {
				Toast toast = Toast.makeText(this, getString(R.string.you_should_enter_title), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// Returning false leaves the note unsaved and the screen in edit mode.
				return false;
			}

			saveNote();

			persistNotes();

			MainActivity.scrollTarget = 1;

			// Go back to main activity
			Intent intent = new Intent(ShowSingleNote.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();

			return true;
		}

		else if (id == R.id.share_from_single) {

			// Share everything in this note like title, description, list
			// (if exist)
			if (listMode == 0) {
				// A plain note hands its title and description, joined by a newline, to any app
				// that accepts ACTION_SEND text.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, titleField.getText() + "\n" + descriptionField.getText());
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			} else {
				if (listMode == 1) {
					if (!checklistItems.isEmpty()) {
						// When the first item is a sentinel value, only the title is shared.
						if (!checklistItems.get(0).equals("Nolist") && !checklistItems.get(0).equals("EmptyList")) {

							StringBuilder tasksToSend = new StringBuilder();
							if (!checklistItems.isEmpty()) {
								for (int index = 0; index < checklistItems.size(); index++) {
									String singleTask = checklistItems.get(index);
									// Each item is "flag!@#,s!@#,stext"; flag "0" is written with
									// an x, and any other flag with a check mark. For example,
									// "0!@#,s!@#,sMilk" and "1!@#,s!@#,sEggs" become "x  Milk" and
									// "√  Eggs" on separate lines after the title.
									String[] encodedSingleTask = singleTask.split("!@#,s!@#,s");
									if (encodedSingleTask[0].equals("0")) {
										tasksToSend.append("x  ").append(encodedSingleTask[1]).append("\n");
									} else {
										tasksToSend.append("\u221a  ").append(encodedSingleTask[1]).append("\n");
									}
								}
								Intent sendIntent = new Intent();
								sendIntent.setAction(Intent.ACTION_SEND);
								sendIntent.putExtra(Intent.EXTRA_TEXT,
										titleField.getText() + "\n" + tasksToSend);
								sendIntent.setType("text/plain");
								startActivity(sendIntent);
							} else {
								Intent sendIntent = new Intent();
								sendIntent.setAction(Intent.ACTION_SEND);
								sendIntent.putExtra(Intent.EXTRA_TEXT, titleField.getText() + "\n");
								sendIntent.setType("text/plain");
								startActivity(sendIntent);
							}

						} else {

							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_TEXT, titleField.getText() + "\n");
							sendIntent.setType("text/plain");
							startActivity(sendIntent);
						}
					} else {
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, titleField.getText() + "\n");
						sendIntent.setType("text/plain");
						startActivity(sendIntent);
					}
				} else {
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_TEXT, titleField.getText() + "\n");
					sendIntent.setType("text/plain");
					startActivity(sendIntent);
				}
			}

		}

		else if (id == R.id.copy_from_single) {

			// Copy builds the same text as share but places it on the clipboard; the confirmation
			// toast appears only when the clipboard service was obtained.
			if (listMode == 0) {
				ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				ClipData clipData = ClipData.newPlainText("label", titleField.getText() + "\n"
						+ descriptionField.getText());
				// Set the clipboard's primary clip.
				if (clipboardManager != null) {
					clipboardManager.setPrimaryClip(clipData);
					// Show toast when note copied
					Toast toast = Toast.makeText(this, R.string.note_copied_secces, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

				}
			} else {
				if (listMode == 1) {
					if (!checklistItems.isEmpty()) {
						// Here the sentinel test uses "NoList", the value onCreate adds for notes
						// without a checklist.
						if (!checklistItems.get(0).equals("NoList") && !checklistItems.get(0).equals("EmptyList")) {
							ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
							ClipData clipData;
							StringBuilder tasksToSend = new StringBuilder();
							if (!checklistItems.isEmpty()) {
								for (int index = 0; index < checklistItems.size(); index++) {
									String singleTask = checklistItems.get(index);
									String[] encodedSingleTask = singleTask.split("!@#,s!@#,s");
									if (encodedSingleTask[0].equals("0")) {
										tasksToSend.append("x  ").append(encodedSingleTask[1]).append("\n");
									} else {
										tasksToSend.append("\u221a  ").append(encodedSingleTask[1]).append("\n");
									}
								}
								clipData = ClipData.newPlainText("label", titleField.getText()
										+ "\n" + tasksToSend);

								// Set the clipboard's primary clip.
								if (clipboardManager != null) {
									clipboardManager.setPrimaryClip(clipData);
									// Show toast when note copied
									Toast toast = Toast.makeText(this, R.string.note_copied_secces,
											Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.CENTER, 0, 0);
									toast.show();
								}
							} else {
								clipData = ClipData.newPlainText("label", titleField.getText() + "\n");
								// Set the clipboard's primary clip.
								if (clipboardManager != null) {
									clipboardManager.setPrimaryClip(clipData);
									Toast toast = Toast.makeText(this, R.string.note_copied_secces,
											Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.CENTER, 0, 0);
									toast.show();
								}
							}
						} else {
							ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
							ClipData clipData = ClipData.newPlainText("label", titleField.getText() + "\n");
							// Set the clipboard's primary clip.
							if (clipboardManager != null) {
								clipboardManager.setPrimaryClip(clipData);
								Toast toast = Toast.makeText(this, R.string.note_copied_secces, Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
							}
						}
					} else {
						ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						ClipData clipData = ClipData.newPlainText("label", titleField.getText() + "\n");
						// Set the clipboard's primary clip.
						if (clipboardManager != null) {
							clipboardManager.setPrimaryClip(clipData);
							Toast toast = Toast.makeText(this, R.string.note_copied_secces, Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					}
				} else {
					ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					ClipData clipData = ClipData.newPlainText("label", titleField.getText() + "\n");
					// Set the clipboard's primary clip.
					if (clipboardManager != null) {
						clipboardManager.setPrimaryClip(clipData);
						Toast toast = Toast.makeText(this, R.string.note_copied_secces, Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
				}
			}
		}

		// Edit, share and copy fall through to the superclass result instead of returning true.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.singlenote, menu);

		// Kept so that edit mode can hide and show items by position.
		optionsMenu = menu;
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// With auto-save on, leaving the screen after editing stores the note, putting the
		// untitled string in place of a blank title instead of blocking as the manual save does.
		if (MainActivity.autoSave == 1) {
			// Check if editflag = 1 then user made edit and we need to save
			// otherwise no save
			if (editFlag == 1) {
				if (titleField.getText().toString().trim().equals("")) {
					titleField.setText(getString(R.string.untitleled));
				}
				saveNote();

				persistNotes();

				MainActivity.scrollTarget = 1;

				// Disable flag
				editFlag = 0;
			}
		}

		// Checklist notes are saved on every pause, regardless of auto-save or edit mode; notes
		// whose list holds the "NoList" sentinel skip this step.
		if (!checklistItems.isEmpty() && !checklistItems.get(0).equals("NoList")) {
			saveNote();
			persistNotes();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up behaves like Back, so any saving happens only through onPause.
		onBackPressed();
		return true;
	}

	/*
	 * Builds the encoded note string from title, description, creation date,
	 * priority, status, category, current date and checklist.
	 */
	public void saveNote() {

		// hh with "a" gives a 12-hour clock with an AM/PM marker; Locale.US keeps that text
		// independent of the device language.
		String currentDate = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(new Date()); // date of this edit
		// if user enter check list then add it with its own delimiter
		String checklistFlag = "EmptyList";
		// listMode 0 writes "NoList". A checklist with no items, or whose first item is
		// "EmptyList", writes "EmptyList". Otherwise every item is written followed by
		// "!@#,l!@#,l".
		if (listMode == 0) {
			checklistFlag = "NoList";
		} else {
			// User enter check list then work here
			StringBuilder allCheckLists = new StringBuilder();
			if (!checklistItems.isEmpty()) {
				if (!checklistItems.get(0).equals("EmptyList")) {
					for (String item : checklistItems) {
						allCheckLists.append(item).append("!@#,l!@#,l");
					}
					checklistFlag = allCheckLists.toString();
				}
			}
		}
		// Fields are joined with "!@#,!@#," in the order onCreate reads them back; the creation
		// date comes from the loaded note, while field 6 gets the current time.
		StringBuilder concatenateData = new StringBuilder();
		concatenateData.append(titleField.getText()).append("!@#,!@#,")
				.append(descriptionField.getText()).append("!@#,!@#,")
				.append(noteDate).append("!@#,!@#,")
				.append(priorityValue).append("!@#,!@#,")
				.append(statusValue).append("!@#,!@#,")
				.append(categoryValue).append("!@#,!@#,")
				.append(currentDate).append("!@#,!@#,")
				.append(checklistFlag);
		// Only builds the string; nothing is stored until persistNotes runs.
		encodedNote = concatenateData.toString();
	}

	/**
	 * Replaces entry noteIndex in MainActivity.notes with encodedNote, then rewrites the whole
	 * preferences file so keys "0" to size-1 match list positions, the layout onCreate expects
	 * when reloading.
	 */
	public void persistNotes() {
		// Adding to notes list
		MainActivity.notes.set(noteIndex, encodedNote);
		// Save to preferences
		SharedPreferences noteSettings = getSharedPreferences("PREFS_SIMPLENOTE", MODE_PRIVATE);
		prefsEditor = noteSettings.edit();
		// Clearing first removes any key beyond the current list size before the entries are
		// written again.
		prefsEditor.clear().apply();
		for (int index = 0; index < MainActivity.notes.size(); index++) {
			prefsEditor.putString(String.valueOf(index), MainActivity.notes.get(index));
			// apply queues the write without blocking, and it is called after each put in the
			// loop.
			prefsEditor.apply();
		}
	}
}
