/*
 * Lets the user write a new text note or checklist, chosen by MainActivity.noteType (0 for text, 1
 * for list), and append it to the notes kept in SharedPreferences. onCreate reloads every stored
 * note into the shared MainActivity.notes list, fills the category choices and restores any draft
 * from PREFS_SETTINGS, while the spinner listeners keep priority, status and category in fields as
 * the user picks. Saving, from the floating button or the menu, validates the input, builds one
 * delimited string in composeNoteText, then saveNote rewrites the whole notes store and drops the
 * draft before MainActivity is shown again. onPause writes unsaved work back as a draft under
 * "oldText" or "oldList".
 */
package com.app.simple_notepad;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.notes.ui.DisplayUtils;
import app.notes.ui.NoteChecklistAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class AddSimpleNote extends AppCompatActivity {

    public EditText titleEdit;
    public EditText descriptionEdit;
    public SharedPreferences.Editor settingsEditor;
    public String noteText;
    public static SharedPreferences.Editor notesEditor;
    public Spinner prioritySpinner, statusSpinner, categorySpinner;
    /**
     * priority and status hold the selected spinner position as a string and stay "0" until a
     * listener fires; category holds the chosen entry's text and stays empty for the blank first
     * option.
     */
    public String priority = "0";
    public String status = "0";
    public String category = "";
    /**
     * categories holds the names read from PREFS_CATEGORIES; categoryOptions is that list with an
     * empty entry at index 0, and it is what the category spinner shows.
     */
    public ArrayList<String> categories = new ArrayList<>();
    public ArrayList<String> categoryOptions = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    public static GridView gridView;
    /**
     * Counts dialog lines skipped as duplicates; the add-items button resets it before each
     * dialog, and a toast shows it when above zero.
     */
    public int duplicateCount;
    /**
     * Each entry is a state prefix, the "!@#,s!@#,s" separator and the item text, and new items
     * get the prefix "0". Static, so it outlives one screen and is cleared in onCreate.
     */
    public static ArrayList<String> listItems = new ArrayList<>();
    public AdView adView;
    public FrameLayout adContainer;
    public SharedPreferences.Editor draftEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_simple_note);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(getString(MainActivity.noteType == 0 ? R.string.add_new_note : R.string.add_new_list));
        }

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
        // Converts the width from pixels to density-independent pixels, which the adaptive banner
        // size expects; 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);
        // Get Adaptive ad size and request the ad.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Entries left by an earlier screen in the static list are dropped before the adapter is
        // bound to it.
        if (!listItems.isEmpty())
            listItems.clear();

        gridView = findViewById(R.id.grid_list);
        NoteChecklistAdapter adapter = new NoteChecklistAdapter(AddSimpleNote.this, listItems);
        gridView.setAdapter(adapter);

        MainActivity.scrollTarget = 99;
        // Rebuilds MainActivity.notes from storage, because saveNote rewrites the whole store from
        // this list and would otherwise lose or repeat notes.
        if (!MainActivity.notes.isEmpty()) {
            MainActivity.notes.clear();
        }
        SharedPreferences notesPrefs = getSharedPreferences("PREFS_SIMPLENOTE", MODE_PRIVATE);
        // Notes sit under keys "0", "1", … with no gaps, as saveNote writes them, so reading every
        // index below the entry count gets each note in order; a missing key would give the
        // default "0".
        for (int i = 0; i < notesPrefs.getAll().size(); i++) {
            String noteText = notesPrefs.getString(String.valueOf(i), String.valueOf(0));
            MainActivity.notes.add(noteText);
        }

        if (!categories.isEmpty())
            categories.clear();
        SharedPreferences categoriesPrefs = getSharedPreferences("PREFS_CATEGORIES", MODE_PRIVATE);
        // Categories use the same gap-free numeric key scheme as the notes.
        for (int i = 0; i < categoriesPrefs.getAll().size(); i++) {
            String itemText = categoriesPrefs.getString(String.valueOf(i), String.valueOf(0));
            categories.add(itemText);
        }

        // Add empty option at start
        categoryOptions.add("");
        categoryOptions.addAll(categories);

        titleEdit = findViewById(R.id.simple_note_title);
        descriptionEdit = findViewById(R.id.simple_nore_description);

        // Set text sizes
        titleEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, MainActivity.textSize);
        descriptionEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, MainActivity.textSize);
        // Set text color
        titleEdit.setTextColor(MainActivity.textColor);
        descriptionEdit.setTextColor(MainActivity.textColor);

        prioritySpinner = findViewById(R.id.priority_spinner);
        statusSpinner = findViewById(R.id.status_spinner);
        categorySpinner = findViewById(R.id.category_spinner);

        LinearLayout listHolder = findViewById(R.id.list_holder);
        LinearLayout priorStatus = findViewById(R.id.prior_status);
        LinearLayout layoutCategory = findViewById(R.id.layout_category_show);

        // simpleMode 0 shows the priority, status and category controls; any other value hides
        // them, and the fields keep their defaults "0", "0" and "".
        if (MainActivity.simpleMode == 0) {
            priorStatus.setVisibility(View.VISIBLE);
            layoutCategory.setVisibility(View.VISIBLE);
        } else {
            priorStatus.setVisibility(View.GONE);
            layoutCategory.setVisibility(View.GONE);
        }

        // Text notes hide the checklist area and lists hide the description box, so only one kind
        // of body is edited.
        if (MainActivity.noteType == 0)
            listHolder.setVisibility(View.GONE);
        else
            descriptionEdit.setVisibility(View.GONE);
        // Style 0 passes a null typeface to get the default normal face; other styles are applied
        // on top of each field's current typeface.
        if (MainActivity.textStyle == 0) {
            titleEdit.setTypeface(null, MainActivity.textStyle);
            descriptionEdit.setTypeface(null, MainActivity.textStyle);
        } else {
            titleEdit.setTypeface(titleEdit.getTypeface(), MainActivity.textStyle);
            descriptionEdit.setTypeface(descriptionEdit.getTypeface(), MainActivity.textStyle);
        }
        FloatingActionButton fabAddNote = findViewById(R.id.fab_add_newnote);
        fabAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank title is replaced with the untitled string before any check, so a saved
                // note never has an empty title.
                if (titleEdit.getText().toString().trim().equals("")) {
                    titleEdit.setText(getString(R.string.untitleled));
                }
                // With saveEmpty at 0, a text note with a blank description is refused: a toast is
                // shown, the description gets focus, the keyboard is requested and nothing is
                // saved.
                if (MainActivity.saveEmpty == 0 && MainActivity.noteType == 0 && descriptionEdit.getText().toString().trim().equals("")) {
                    Toast toast = Toast.makeText(AddSimpleNote.this, getString(R.string.you_should_enter_description), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    descriptionEdit.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(descriptionEdit, InputMethodManager.SHOW_IMPLICIT);
                    }
                    return;
                }
                // With saveEmptyList at 0, a list without items is refused and the add-item dialog
                // opens instead.
                if (MainActivity.noteType == 1 && listItems.isEmpty() && MainActivity.saveEmptyList == 0) {
                    Toast toast = Toast.makeText(AddSimpleNote.this, R.string.you_should_enter_lis_items, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Call add list dialog
                    showAddListItemDialog();
                    return;
                }
                // Prepare note text
                composeNoteText();
                // Save note to SharedPreferences
                saveNote();
                // Reached only after composeNoteText has filled noteText and saveNote has stored
                // it; saveNote reads that field, so the two calls must stay in this order.
                MainActivity.scrollTarget = 2;
                Intent myIntent = new Intent(AddSimpleNote.this, MainActivity.class);
                // CLEAR_TOP brings back an existing MainActivity and closes the activities above
                // it instead of stacking a new copy; finish then closes this screen.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                finish();
            }
        });
        // hideFloatIcons 1 hides the button; saving stays possible from the menu.
        if (MainActivity.hideFloatIcons == 1) {
            fabAddNote.setVisibility(View.GONE);
        } else {
            fabAddNote.setVisibility(View.VISIBLE);
        }
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> priorityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.proirity_spinner));
        // Specify the layout to use when the list of choices appears
        priorityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        prioritySpinner.setAdapter(priorityAdapter);

        // Priority and status choices come from string array resources, and their positions, not
        // their text, become the stored values.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.status_spinner));
        // Specify the layout to use when the list of choices appears
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        statusSpinner.setAdapter(statusAdapter);

        // Create ArrayAdapter using array of Categories
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categoryOptions);
        // Backed by categoryOptions, so the list shows the blank option followed by each stored
        // category.
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);

        prioritySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // Keeps the position as a string, e.g. the third entry gives "2", which
                // composeNoteText writes into the priority field.
                priority = String.valueOf(adapter.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                status = String.valueOf(adapter.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // Unlike priority and status, the category is kept as its text; position 0 gives
                // the empty string.
                category = adapter.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });

        ImageButton addItems = findViewById(R.id.add_ckeck_list_items);
        addItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so the toast after this dialog counts only the duplicates from this entry.
                duplicateCount = 0;
                // Show dialog
                showAddListItemDialog();
            }
        });
        // LOAD TEXT
        if (MainActivity.noteType == 0) {
            // Text notes restore their title and description from the "oldText" draft.
            loadDraftText();
        } else {
            // A list draft is the title, the field separator "!@#,!@#,", then each item followed
            // by the item separator, as onPause writes it.
            SharedPreferences settingsPrefs = getSharedPreferences("PREFS_SETTINGS", MODE_PRIVATE);
            String oldList = settingsPrefs.getString("oldList", "");

            if (!oldList.equals("")) {
                String[] fullList = oldList.split("!@#,!@#,");
                // Without items after the title the split yields one part and the fields are
                // cleared. "Shop!@#,!@#,0!@#,s!@#,sMilk!@#,l!@#,l" gives title "Shop" and the
                // single item "0!@#,s!@#,sMilk", as split drops the trailing empty piece.
                if (fullList.length > 1) {
                    titleEdit.setText(fullList[0]);
                    String[] separated = fullList[1].split("!@#,l!@#,l");
                    listItems.addAll(Arrays.asList(separated));
                } else {
                    titleEdit.setText("");
                    descriptionEdit.setText("");
                }
            }
        }
    }

    // Dialog For Adding List Items
    public final void showAddListItemDialog() {
        // The dialog's text may hold several lines; each non-blank line becomes a new unchecked
        // item unless it matches an existing one, and skipped lines are added to duplicateCount.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.insert_list_item);

        // Inflated against the content view only for layout parameters and not attached, because
        // the dialog takes the view.
        View layout = LayoutInflater.from(this).inflate(R.layout.add_list_layout, findViewById(android.R.id.content), false);

        final EditText itemInput = layout.findViewById(R.id.list_item_input);

        builder.setView(layout);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                String input = itemInput.getText().toString();
                // Blank input only shows a toast; the list is left unchanged.
                if (input.trim().equals("")) {
                    Toast t = Toast.makeText(AddSimpleNote.this, R.string.you_should_enter_list_item, Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                } else {
                    // Remove empty lines if any
                    input = input.replaceAll("(?m)^[ \t]*\r?\n", "");
                    // Splits on both LF and CRLF line ends.
                    String[] inputItems = input.split("\\r?\\n");
                    // Add each line as a separate item
                    for (String inputItem : inputItems) {
                        // Convert all added items to lower case and remove spaces to make proper match
                        ArrayList<String> lowercasedAll = new ArrayList<>();
                        // Rebuilt for each input line, so a line repeated within the same input
                        // also matches the copy added just before it.
                        for (int j = 0; j < listItems.size(); j++) {
                            // Takes the text after the state separator, lowercased with all
                            // whitespace removed: "0!@#,s!@#,sBrown Rice" becomes "brownrice",
                            // which an input of "brown  rice" matches.
                            String phrase = listItems.get(j).split("!@#,s!@#,s")[1].toLowerCase().replaceAll("\\s+", "");
                            lowercasedAll.add(phrase);
                        }
                        // Check if item already exist in list
                        if (lowercasedAll.contains(inputItem.toLowerCase().replaceAll("\\s+", ""))) {
                            duplicateCount += 1;
                            continue;
                        }
                        // New items start in state "0"; invalidateViews redraws the grid from the
                        // shared list.
                        listItems.add("0!@#,s!@#,s" + inputItem);
                        gridView.invalidateViews();
                    }
                    // Shows the total held in duplicateCount since its last reset.
                    if (duplicateCount > 0) {
                        Toast toast = Toast.makeText(AddSimpleNote.this, duplicateCount + " " + getString(R.string.item_already_exist), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // Prepare text to be saved
    public void composeNoteText() {
        // Mark editing time
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);
        // Day-month-year with a 12-hour clock and AM/PM marker, formatted in the US locale so the
        // marker is in English.
        String savedTime = sdf.format(new Date());
        // noteText fields, in order: title, description, time, priority, status, category, the
        // same time again and the list part, all joined by the field separator "!@#,!@#,".
        String finalListSimple;

        // The list part is every item followed by the "!@#,l!@#,l" separator, "EmptyList" for a
        // list with no items, or "NoList" for a text note.
        if (MainActivity.noteType == 1) {
            if (listItems.size() > 0) {
                StringBuilder listBuilder = new StringBuilder();
                for (String s : listItems) {
                    listBuilder.append(s).append("!@#,l!@#,l");
                }
                finalListSimple = listBuilder.toString();
            } else {
                finalListSimple = "EmptyList";
            }
        } else {
            finalListSimple = "NoList";
        }

        // Merge all fields into a single note string
        noteText = titleEdit.getText() + "!@#,!@#," + descriptionEdit.getText() + "!@#,!@#," + savedTime + "!@#,!@#," + priority + "!@#,!@#," + status + "!@#,!@#," + category + "!@#,!@#," + savedTime + "!@#,!@#," + finalListSimple;
    }

    // Load old saved text if found
    public void loadDraftText() {
        // The draft is the title, the field separator, then the description; a value without the
        // separator leaves both fields empty. After saveNote the draft has just been removed, so
        // the empty default leaves the fields unchanged.
        SharedPreferences settings = getSharedPreferences("PREFS_SETTINGS", MODE_PRIVATE);
        String oldText = settings.getString("oldText", "");

        if (!oldText.equals("")) {
            String[] fullList = oldText.split("!@#,!@#,");
            if (fullList.length > 1) {
                // Set old title
                titleEdit.setText(fullList[0]);
                // Set old description
                descriptionEdit.setText(fullList[1]);
            } else {
                titleEdit.setText("");
                descriptionEdit.setText("");
            }
        }
    }

    // Save note
    public void saveNote() {
        // Add note to notes array
        MainActivity.notes.add(noteText);
        // Save notes array to SharedPreferences
        notesEditor = getSharedPreferences("PREFS_SIMPLENOTE", MODE_PRIVATE).edit();
        // The whole store is wiped and rewritten from MainActivity.notes so keys run from "0" to
        // size minus one with no gaps, which the reading loop in onCreate relies on; the new note
        // takes the last key.
        notesEditor.clear().apply();
        for (int i = 0; i < MainActivity.notes.size(); i++) {
            String noteText = MainActivity.notes.get(i);
            notesEditor.putString(String.valueOf(i), noteText);
            notesEditor.apply();
        }

        // Empty title and description fields
        titleEdit.setText("");
        descriptionEdit.setText("");
        // Remove old text
        settingsEditor = getSharedPreferences("PREFS_SETTINGS", MODE_PRIVATE).edit();
        // Remove the note text
        settingsEditor.remove(MainActivity.noteType == 0 ? "oldText" : "oldList");
        // Only the draft key for the current note type is removed, and for lists the shared items
        // are emptied as well, so the next screen starts with none.
        if (MainActivity.noteType == 1) {
            if (!listItems.isEmpty()) {
                listItems.clear();
            }
        }
        settingsEditor.apply();
        // Reload draft
        loadDraftText();
    }

    @Override
    public void onPause() {
        // Also runs after finish() from a save; by then saveNote has emptied the description or
        // the items, so no draft is written back.
        super.onPause();
        // Save unsaved text as a draft
        if (MainActivity.noteType == 0) {
            // A text draft is kept only when the description holds non-blank text; a title alone
            // is not saved.
            if (!descriptionEdit.getText().toString().trim().equals("")) {
                String notRemovedText;
                if (titleEdit.getText().toString().trim().equals("")) {
                    // The untitled string goes into the field itself, so it is part of the draft
                    // and shows if the screen returns.
                    titleEdit.setText(getString(R.string.untitleled));
                }
                notRemovedText = titleEdit.getText() + "!@#,!@#," + descriptionEdit.getText();
                // Save The Text
                draftEditor = getSharedPreferences("PREFS_SETTINGS", MODE_PRIVATE).edit();
                draftEditor.putString("oldText", notRemovedText);
                draftEditor.apply();
            }
        } else {
            if (!listItems.isEmpty()) {
                if (titleEdit.getText().toString().trim().equals("")) {
                    titleEdit.setText(getString(R.string.untitleled));
                }
                StringBuilder listBuilder = new StringBuilder();
                for (String s : listItems) {
                    listBuilder.append(s).append("!@#,l!@#,l");
                }
                // Same layout that onCreate splits when restoring "oldList".
                String notRemovedText = titleEdit.getText() + "!@#,!@#," + listBuilder.toString();
                // Save The Text
                draftEditor = getSharedPreferences("PREFS_SETTINGS", MODE_PRIVATE).edit();
                draftEditor.putString("oldList", notRemovedText);
                draftEditor.apply();

                // A screen that only goes to the background keeps its items on show
                if (isFinishing() && !listItems.isEmpty())
                    listItems.clear();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add menu items
        getMenuInflater().inflate(R.menu.addmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs the same checks and save steps as the floating button; when input is refused it
        // returns false without saving or leaving the screen.
        if (item.getItemId() == R.id.save) {
            if (titleEdit.getText().toString().trim().equals("")) {
                titleEdit.setText(getString(R.string.untitleled));
            }
            if (MainActivity.saveEmpty == 0 && MainActivity.noteType == 0 && descriptionEdit.getText().toString().trim().equals("")) {
                Toast toast = Toast.makeText(this, getString(R.string.you_should_enter_description), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                descriptionEdit.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(descriptionEdit, InputMethodManager.SHOW_IMPLICIT);
                }
                return false;
            }
            if (MainActivity.noteType == 1 && listItems.size() < 1 && MainActivity.saveEmptyList == 0) {
                Toast toast = Toast.makeText(this, R.string.you_should_enter_lis_items, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Call add list dialog
                showAddListItemDialog();
                return false;
            }

            // Prepare note text
            composeNoteText();
            // Save note to SharedPreferences
            saveNote();
            MainActivity.scrollTarget = 2;
            Intent myIntent = new Intent(AddSimpleNote.this, MainActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
            finish();
            return true;
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back, so onPause still gets the chance to store a draft.
        onBackPressed();
        return true;
    }

}
