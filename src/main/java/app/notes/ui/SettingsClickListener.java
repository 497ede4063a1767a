/*
 * Shows a dialog for changing one note's priority, status and category, prefilled from the fields
 * split when the row was bound. The spinner listener stores the chosen category in
 * adapter.selectedCategory, and the OK handler reads it from there. OK requires a checked priority
 * and status. It then rebuilds the record string, replaces that entry in MainActivity.notes and
 * refreshes the list. Finally it rewrites every note to SharedPreferences, keyed by list index.
 */
package app.notes.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.app.simple_notepad.MainActivity;
import com.app.simple_notepad.R;

import app.ads.FieldAppender;
import strings.FieldJoiner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Click handler for recycled_settings button.
 * Opens dialog for changing note priority, status, and category.
 */
public class SettingsClickListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final String[] noteParts;
    public final NoteAdapter.NoteViewHolder holder;

    public SettingsClickListener(NoteAdapter adapter, String[] noteParts, NoteAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.noteParts = noteParts;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        AlertDialog.Builder noteEditDialog = new AlertDialog.Builder(adapter.context);
        noteEditDialog.setTitle(adapter.context.getString(R.string.note_settings));

        LayoutInflater noteEditInflater = LayoutInflater.from(adapter.context);
        final View recycledView = noteEditInflater.inflate(R.layout.recycled_settings,
                v.findViewById(android.R.id.content), false);

        final RadioButton nonep = recycledView.findViewById(R.id.radio_nonep);
        final RadioButton lowp = recycledView.findViewById(R.id.radio_lowp);
        final RadioButton mediump = recycledView.findViewById(R.id.radio_mediump);
        final RadioButton highp = recycledView.findViewById(R.id.radio_highp);

        final RadioButton radioStatusNone = recycledView.findViewById(R.id.radio_status_none);
        final RadioButton radioStatusPlaning = recycledView.findViewById(R.id.radio_status_planing);
        final RadioButton radioStatusStarted = recycledView.findViewById(R.id.radio_status_started);
        final RadioButton radioStatusFinished = recycledView.findViewById(R.id.radio_status_finished);

        // The empty first entry stands for no category. Spinner positions are therefore one higher
        // than indices in MainActivity.categories, so category index 2 sits at position 3.
        final ArrayList<String> allCategories = new ArrayList<>();
        allCategories.add("");
        allCategories.addAll(MainActivity.categories);
        final Spinner spinner = recycledView.findViewById(R.id.spinner_settings_category);
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(adapter.context,
                android.R.layout.simple_spinner_item, allCategories);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(categoryAdapter);

        // The dialog cannot be closed by the back key or an outside touch, only by its buttons.
        noteEditDialog.setCancelable(false);

        // The value is checked before parseInt so unexpected text cannot throw. If it matches
        // nothing, no priority button is checked and the user must pick one before saving.
        if (noteParts[3].equals("0") || noteParts[3].equals("1") || noteParts[3].equals("2") || noteParts[3].equals("3")) {
            switch (Integer.parseInt(noteParts[3])) {
                case 0:
                    nonep.setChecked(true);
                    break;
                case 1:
                    lowp.setChecked(true);
                    break;
                case 2:
                    mediump.setChecked(true);
                    break;
                case 3:
                    highp.setChecked(true);
                    break;
            }
        }

        // The status field is optional in older records, so its presence is checked before reading
        // it.
        if (noteParts.length > 4 && (noteParts[4].equals("0") || noteParts[4].equals("1") || noteParts[4].equals("2") || noteParts[4].equals("3"))) {
            switch (Integer.parseInt(noteParts[4])) {
                case 0:
                    radioStatusNone.setChecked(true);
                    break;
                case 1:
                    radioStatusPlaning.setChecked(true);
                    break;
                case 2:
                    radioStatusStarted.setChecked(true);
                    break;
                case 3:
                    radioStatusFinished.setChecked(true);
                    break;
            }
        }

        // Preselects the note's current category, with the +1 for the blank entry. Otherwise the
        // spinner stays on the blank entry at position 0.
        if (noteParts.length > 5 && !noteParts[5].equals("none") && MainActivity.categories.contains(noteParts[5]))
            spinner.setSelection(MainActivity.categories.indexOf(noteParts[5]) + 1);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.selectedCategory = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        noteEditDialog.setView(recycledView);

        // The record is only saved when both a priority and a status are checked; otherwise a
        // warning toast names the missing choice.
        noteEditDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each check overwrites the previous one, so the last checked button decides; null
                // remains only when none is checked, which the checks below catch.
                String priority = null;
                if (nonep.isChecked()) priority = "0";
                if (lowp.isChecked()) priority = "1";
                if (mediump.isChecked()) priority = "2";
                if (highp.isChecked()) priority = "3";

                String newStatus = null;
                if (radioStatusNone.isChecked()) newStatus = "0";
                if (radioStatusPlaning.isChecked()) newStatus = "1";
                if (radioStatusStarted.isChecked()) newStatus = "2";
                if (radioStatusFinished.isChecked()) newStatus = "3";

                if (!nonep.isChecked() && !lowp.isChecked() && !mediump.isChecked() && !highp.isChecked()) {
                    Toast priorWarn = Toast.makeText(adapter.context, adapter.context.getString(R.string.you_should_choose_priority), Toast.LENGTH_SHORT);
                    priorWarn.setGravity(Gravity.CENTER, 0, 0);
                    priorWarn.show();
                } else if (!radioStatusNone.isChecked() && !radioStatusPlaning.isChecked() &&
                        !radioStatusStarted.isChecked() && !radioStatusFinished.isChecked()) {
                    Toast statusWarn = Toast.makeText(adapter.context, adapter.context.getString(R.string.you_should_choose_status), Toast.LENGTH_SHORT);
                    statusWarn.setGravity(Gravity.CENTER, 0, 0);
                    statusWarn.show();
                } else {
                    // The position is read at click time so it matches the row's current place in
                    // the list.
                    int position = holder.getAdapterPosition();
                    // Uses the same "dd-MM-yyyy hh:mm a" pattern that NoteAdapter parses for
                    // display. Locale.US keeps the AM/PM marker in English so that parse can read
                    // it back.
                    String currentDate = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(new Date());
                    StringBuilder noteBuilder = new StringBuilder();
                    // Title, field 1 and the creation date are copied unchanged as fields 0 to 2.
                    noteBuilder.append(noteParts[0]);
                    noteBuilder.append("!@#,!@#,");
                    noteBuilder.append(noteParts[1]);
                    noteBuilder.append("!@#,!@#,");
                    noteBuilder.append(noteParts[2]);
                    // FieldAppender gets the new priority and status, then the selected category
                    // and current time, each with the field separator, for fields 3 to 6.
                    FieldAppender.append(noteBuilder, "!@#,!@#,", priority, "!@#,!@#,", newStatus);
                    FieldAppender.append(noteBuilder, "!@#,!@#,", adapter.selectedCategory, "!@#,!@#,", currentDate);
                    String newNote;
                    // An existing list marker in field 7 is kept. Otherwise "NoList" is appended,
                    // so the row keeps the plain-note icon.
                    if (noteParts.length > 7) {
                        newNote = FieldJoiner.join(noteBuilder, "!@#,!@#,", noteParts[7]);
                    } else {
                        newNote = noteBuilder.append("!@#,!@#,NoList").toString();
                    }
                    // Replaces the entry in the shared list. notifyDataSetChanged then rebinds
                    // every row, so the row shows the new fields.
                    MainActivity.notes.set(position, newNote);
                    MainActivity.adapter.notifyDataSetChanged();
                    MainActivity.recyclerView.invalidate();

                    Toast changedToast = Toast.makeText(adapter.context, adapter.context.getString(R.string.chenged_successfully), Toast.LENGTH_SHORT);
                    changedToast.setGravity(Gravity.CENTER, 0, 0);
                    changedToast.show();

                    // Rewrite all stored notes from the current list
                    adapter.prefsEditor = adapter.context.getSharedPreferences("PREFS_SIMPLENOTE", Context.MODE_PRIVATE).edit();
                    adapter.prefsEditor.clear().apply();
                    for (int i = 0; i < MainActivity.notes.size(); i++) {
                        adapter.prefsEditor.putString(String.valueOf(i), MainActivity.notes.get(i));
                        adapter.prefsEditor.apply();
                    }
                    dialog.dismiss();
                }
            }
        });
        noteEditDialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel discards every selection made in the dialog and leaves the note
                // unchanged.
                dialog.cancel();
            }
        });

        noteEditDialog.show();
    }
}
