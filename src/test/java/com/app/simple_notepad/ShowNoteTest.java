/*
 * Tests ShowSingleNote, the screen a list row opens, in read-only and edit states for plain notes
 * and checklists. open starts MainActivity, scrolls to the row, taps it and builds the started
 * ShowSingleNote through next; it idles once more so the checklist grid is filled. item reads one
 * view from a row of the screen's static checklist grid. Stored notes are read back from
 * PREFS_SIMPLENOTE and split on the "!@#,!@#," field separator.
 */
package com.app.simple_notepad;

import static com.app.simple_notepad.AddNoteTest.next;
import static com.app.simple_notepad.AddNoteTest.okDialog;
import static com.app.simple_notepad.AddNoteTest.prefs;
import static com.app.simple_notepad.AddNoteTest.storeTwelveNotes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowNoteTest {
    /**
     * A checklist whose list field holds Milk marked 0 and Bread marked 1; the share test shows 0
     * as unchecked and 1 as checked.
     */
    static final String SHOP = AppTestState.note("Shop", "", "0", "3", "", "0!@#,s!@#,sMilk!@#,l!@#,l1!@#,s!@#,sBread!@#,l!@#,l");

    @Before
    public void setUp() {
        AppTestState.reset();
    }

    /** Starts the list and taps the row of note i. */
    static ActivityController<ShowSingleNote> open(int i) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A row off screen has no view holder, so the list is scrolled to it and laid out first.
        MainActivity.recyclerView.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
        MainActivity.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
        ActivityController<ShowSingleNote> show = next(main, ShowSingleNote.class);
        ShadowLooper.idleMainLooper();
        return show;
    }

    static View item(int i, int id) {
        return ShowSingleNote.checklistGrid.getChildAt(i).findViewById(id);
    }

    @Test
    public void openNoteFromTheListShowsItReadOnly() {
        // With HIDEFLOATICONS on, the save button is hidden.
        prefs("PREFS_SETTINGS").edit().putInt("HIDEFLOATICONS", 1).commit();
        prefs("PREFS_CATEGORIES").edit().putString("0", "Home").putString("1", "Work").commit();
        AppTestState.storeNotes(AppTestState.note("Plan", "text", "2", "1", "Work", "NoList"), SHOP);
        // A plain note opens read-only: the title is disabled, the description has no key listener
        // and there is no checklist holder.
        ShowSingleNote show = open(0).get();

        assertFalse(show.titleField.isEnabled());
        assertNull(show.descriptionField.getKeyListener());
        assertEquals("Plan\ntext", show.titleField.getText() + "\n" + show.descriptionField.getText());
        assertEquals(2, show.prioritySpinner.getSelectedItemPosition());
        assertEquals(1, show.statusSpinner.getSelectedItemPosition());
        assertEquals("Work", show.categorySpinner.getSelectedItem());
        assertEquals(View.GONE, show.findViewById(R.id.prior_status).getVisibility());
        assertEquals(View.GONE, show.saveFab.getVisibility());
        assertEquals(View.GONE, show.listHolder.getVisibility());

        // The checklist hides the description, shows each item with its checked state, hides the
        // delete buttons and ignores long clicks while read-only.
        ShowSingleNote list = open(1).get();
        assertEquals(View.GONE, list.descriptionField.getVisibility());
        assertEquals(2, ShowSingleNote.checklistGrid.getChildCount());
        assertEquals("Bread", ((TextView) item(1, R.id.checklist_text)).getText().toString());
        assertTrue(((CheckBox) item(1, R.id.checkBox_item)).isChecked());
        assertEquals(View.GONE, item(1, R.id.delete_list_item).getVisibility());
        item(1, R.id.checklist_text).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void editByTheButtonSavesAndTheListScrollsToIt() {
        storeTwelveNotes();
        ShowSingleNote show = open(10).get();
        // The first press of the save button switches to edit mode, showing the priority row and
        // the menu's save item; later presses save.
        show.saveFab.performClick();
        assertEquals(show.getString(R.string.edit_mode), ShadowToast.getTextOfLatestToast());
        assertTrue(show.titleField.isEnabled());
        assertEquals(View.VISIBLE, show.findViewById(R.id.prior_status).getVisibility());
        assertTrue(show.optionsMenu.findItem(R.id.save_from_single).isVisible());

        // A title of spaces counts as empty and is refused.
        show.titleField.setText(" ");
        show.saveFab.performClick();
        assertEquals(show.getString(R.string.you_should_enter_title), ShadowToast.getTextOfLatestToast());
        show.titleField.setText("Changed");
        show.saveFab.performClick();
        // After the save, field 6 must differ from field 2.
        String[] note = prefs("PREFS_SIMPLENOTE").getString("10", "").split("!@#,!@#,");
        assertEquals("Changed text 01-02-2026 10:00 AM", note[0] + " " + note[1] + " " + note[2]);
        assertNotEquals(note[2], note[6]);
        // Back on the list, the row at position 10 shows the new title.
        next(show, MainActivity.class);
        ShadowLooper.idleMainLooper();
        View row = MainActivity.recyclerView.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("Changed", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void editAListByTheMenuInSimpleModeAndLeavingSavesIt() {
        // In simple mode, editing hides the priority row and the category row but shows the
        // add-item button and each item's delete button.
        prefs("PREFS_SETTINGS").edit().putInt("SIMPLEMODE", 1).commit();
        AppTestState.storeNotes(SHOP);
        ActivityController<ShowSingleNote> controller = open(0);
        ShowSingleNote show = controller.get();
        show.onOptionsItemSelected(new RoboMenuItem(R.id.edit_from_single));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, show.findViewById(R.id.prior_status).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.layout_category_show).getVisibility());
        assertEquals(View.VISIBLE, show.addChecklistButton.getVisibility());
        assertEquals(View.VISIBLE, item(0, R.id.delete_list_item).getVisibility());

        show.addChecklistButton.performClick();
        // Each line of the dialog is one item; "mi LK" matches Milk once case and spaces are
        // ignored, so it is refused and counted in the toast, while Eggs is appended.
        okDialog("Eggs\nmi LK");
        assertEquals("1 " + show.getString(R.string.item_already_exist), ShadowToast.getTextOfLatestToast());
        // Long-pressing item 1, Bread, renames it to Butter and keeps its checked mark; deleting
        // item 0, Milk, leaves Butter then Eggs.
        item(1, R.id.checklist_text).performLongClick();
        okDialog("Butter");
        item(0, R.id.delete_list_item).performClick();
        // With the title blanked, the save item returns false and asks for a title.
        show.titleField.setText("");
        assertFalse(show.onOptionsItemSelected(new RoboMenuItem(R.id.save_from_single)));
        assertEquals(show.getString(R.string.you_should_enter_title), ShadowToast.getTextOfLatestToast());

        // Pausing saves anyway, storing the title Untitled with the edited list in field 7, and
        // sets MainActivity.scrollTarget.
        controller.pause();
        String[] note = prefs("PREFS_SIMPLENOTE").getString("0", "").split("!@#,!@#,");
        assertEquals("Untitled 1!@#,s!@#,sButter!@#,l!@#,l0!@#,s!@#,sEggs!@#,l!@#,l", note[0] + " " + note[7]);
        assertEquals(1, MainActivity.scrollTarget);
    }

    @Test
    public void shareAndCopyANoteAndAList() {
        AppTestState.storeNotes(AppTestState.note("Plan", "text", "0", "0", "", "NoList"), SHOP);
        // A plain note is shared as title, newline, description; a list is the title followed by
        // one line per item, with x for unchecked or the square root sign for checked, then two
        // spaces.
        String[] texts = {"Plan\ntext", "Shop\nx  Milk\n\u221a  Bread\n"};
        for (int i = 0; i < 2; i++) {
            // noteIndex picks the note the screen shows when it is built directly.
            ShowSingleNote.noteIndex = i;
            ShowSingleNote show = Robolectric.buildActivity(ShowSingleNote.class).setup().get();
            show.onOptionsItemSelected(new RoboMenuItem(R.id.share_from_single));
            Intent sent = shadowOf(show).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND + " text/plain " + texts[i],
                    sent.getAction() + " " + sent.getType() + " " + sent.getStringExtra(Intent.EXTRA_TEXT));
            // Copy puts the same text on the clipboard and confirms with a toast.
            show.onOptionsItemSelected(new RoboMenuItem(R.id.copy_from_single));
            ClipboardManager clipboard = (ClipboardManager) show.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(texts[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(show.getString(R.string.note_copied_secces), ShadowToast.getTextOfLatestToast());
        }
    }
}
