package com.app.simple_notepad;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

/**
 * The screens share static fields that outlive one test; this puts them back to a fresh start.
 */
public final class AppTestState {

    public static void reset() {
        MainActivity.notes.clear();
        MainActivity.categories.clear();
        MainActivity.scrollTarget = 0;
        MainActivity.noteType = 0;
        MainActivity.hideLines = 0;
        MainActivity.autoSave = 1;
        MainActivity.hideFloatIcons = 0;
        MainActivity.textColor = 0xDE000000;
        MainActivity.textSize = 18;
        MainActivity.saveEmpty = 0;
        MainActivity.saveEmptyList = 0;
        MainActivity.simpleMode = 0;
        MainActivity.textStyle = 0;
        AddSimpleNote.listItems.clear();
        ShowSingleNote.checklistItems.clear();
        ShowSingleNote.noteIndex = 0;
        ShowSingleNote.editFlag = 0;
    }

    /** Stores notes as the app does: one string a note under the keys "0", "1", ... */
    public static void storeNotes(String... notes) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("PREFS_SIMPLENOTE", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < notes.length; i++) {
            editor.putString(String.valueOf(i), notes[i]);
        }
        editor.commit();
    }

    /** A note in the stored format: title, description, date, priority, status, category, date, list. */
    public static String note(String title, String description, String priority, String status, String category, String list) {
        String date = "01-02-2026 10:00 AM";
        return title + "!@#,!@#," + description + "!@#,!@#," + date + "!@#,!@#," + priority + "!@#,!@#," + status
                + "!@#,!@#," + category + "!@#,!@#," + date + "!@#,!@#," + list;
    }
}
