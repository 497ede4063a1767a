/*
 * Drives the notes list through MainActivity with stored notes. It covers changing a note from its
 * settings dialog, the checks that refuse OK until a priority and a status are chosen, and
 * deleting a row after confirmation. Notes are strings of fields joined by "!@#,!@#,", and the
 * tests compare both the in-memory list and the PREFS_SIMPLENOTE store. AppTestState.reset runs
 * first because the screens keep their data in static fields.
 */
package app.notes.ui;

import static com.app.simple_notepad.AddNoteTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.app.simple_notepad.AppTestState;
import com.app.simple_notepad.MainActivity;
import com.app.simple_notepad.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteListTest {
    /**
     * A checklist field holding one item, Tent, with state 0, in the item format the app stores.
     */
    static final String TENT = "0!@#,s!@#,sTent!@#,l!@#,l";
    static final String TRIP = AppTestState.note("Trip", "pack", "0", "0", "", TENT);

    @Before
    public void setUp() {
        AppTestState.reset();
    }

    static NoteAdapter.NoteViewHolder row(int i) {
        // Idling the main looper lets the RecyclerView finish layout; otherwise the holder for the
        // position may not exist yet.
        ShadowLooper.idleMainLooper();
        return (NoteAdapter.NoteViewHolder) MainActivity.recyclerView.findViewHolderForAdapterPosition(i);
    }

    /** Opens the row's note settings and returns the dialog. */
    static AlertDialog settings(int i) {
        row(i).recycledSettingsButton.performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noteSettingsFromARowRewriteTheNote() {
        // Stores one category, Work, which the dialog selects as spinner entry 1 and which must
        // then appear in the note's category field.
        prefs("PREFS_CATEGORIES").edit().putString("0", "Work").commit();
        AppTestState.storeNotes(TRIP);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = settings(0);
        View view = shadowOf(dialog).getView();
        ((RadioButton) view.findViewById(R.id.radio_highp)).setChecked(true);
        ((RadioButton) view.findViewById(R.id.radio_status_started)).setChecked(true);
        ((Spinner) view.findViewById(R.id.spinner_settings_category)).setSelection(1);
        ShadowLooper.idleMainLooper();
        press(dialog, AlertDialog.BUTTON_POSITIVE);

        String note = MainActivity.notes.get(0);
        String[] parts = note.split("!@#,!@#,");
        // Saving writes the second date field (index 6) anew, so it differs from the first.
        // Copying the first over it lets the rest be compared exactly: priority High stores 3,
        // status started stores 2, and the category is Work.
        assertNotEquals(parts[2], parts[6]);
        parts[6] = parts[2];
        assertEquals(AppTestState.note("Trip", "pack", "3", "2", "Work", TENT), String.join("!@#,!@#,", parts));
        // The stored string equals the in-memory note, so the save reached the preferences.
        assertEquals(note, prefs("PREFS_SIMPLENOTE").getString("0", ""));
        assertEquals("Priority: High", row(0).priority.getText().toString());
    }

    @Test
    public void noteSettingsRefuseOkWithNoPriorityOrStatus() {
        String unset = AppTestState.note("Old", "text", "", "", "", "NoList");
        AppTestState.storeNotes(unset);
        Robolectric.buildActivity(MainActivity.class).setup();
        press(settings(0), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please choose a priority", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = settings(0);
        ((RadioButton) shadowOf(dialog).getView().findViewById(R.id.radio_lowp)).setChecked(true);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please choose a status", ShadowToast.getTextOfLatestToast());
        // Neither refused press changed the stored note.
        assertEquals(unset, prefs("PREFS_SIMPLENOTE").getString("0", ""));
    }

    @Test
    public void deleteARowAfterConfirmationAndTheCountsFollow() {
        // Stripping the list field leaves a note with only the first seven fields.
        String old = AppTestState.note("Old", "seven fields", "0", "0", "", "x").replace("!@#,!@#,x", "");
        String empty = AppTestState.note("Empty", "", "0", "0", "", "EmptyList");
        String plain = AppTestState.note("Plain", "text", "0", "0", "", "NoList");
        AppTestState.storeNotes(plain, TRIP, empty, old);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Deleting TRIP later changes these counts from 2 2 to 2 1, so TRIP counts toward lists.
        assertEquals("2 2", MainActivity.totalNotesView.getText() + " " + MainActivity.totalListsView.getText());

        row(1).deleteButton.performClick();
        press((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // Pressing the negative button keeps all four stored entries.
        assertEquals(4, prefs("PREFS_SIMPLENOTE").getAll().size());
        row(1).deleteButton.performClick();
        press((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);

        // The remaining notes are renumbered under keys 0 to 2 in their previous order, with no
        // gap where TRIP was.
        ArrayList<String> left = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            left.add(prefs("PREFS_SIMPLENOTE").getString(String.valueOf(i), null));
        }
        assertEquals("[" + plain + ", " + empty + ", " + old + "]", left + "");
        assertEquals(left, MainActivity.notes);
        assertEquals("2 1", MainActivity.totalNotesView.getText() + " " + MainActivity.totalListsView.getText());
        assertEquals("Note removed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(3, MainActivity.recyclerView.getAdapter().getItemCount());
    }
}
