/*
 * Drives the add screen, AddSimpleNote, from MainActivity through Robolectric. It covers adding a
 * plain note by button or menu, keeping a draft when the screen closes, and building checklists
 * along with their checks for blank and duplicate entries. Tests move between screens by following
 * the intent each one started. They check what was written to the PREFS_SIMPLENOTE and
 * PREFS_SETTINGS stores and to the shared static fields, and read messages from the latest toast.
 * AppTestState.reset runs before each test because those static fields outlive it.
 */
package com.app.simple_notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AddNoteTest {

    @Before
    public void setUp() {
        AppTestState.reset();
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Follows the intent the last screen started, as Android would. */
    static <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a later call sees
        // only newer starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** More notes than the screen shows, so the list has to scroll to reach the last ones. */
    static void storeTwelveNotes() {
        String[] stored = new String[12];
        for (int i = 0; i < stored.length; i++) {
            stored[i] = AppTestState.note("Note " + i, "text", "0", "0", "", "NoList");
        }
        AppTestState.storeNotes(stored);
    }

    @Test
    public void addNoteByTheButtonStoresItAndTheListScrollsToIt() {
        storeTwelveNotes();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.addButton.performClick();
        AddSimpleNote add = next(main, AddSimpleNote.class).get();
        add.descriptionEdit.setText("buy milk");
        add.findViewById(R.id.fab_add_newnote).performClick();

        // With twelve notes under keys 0 to 11, the new note lands under key 12.
        String note = prefs("PREFS_SIMPLENOTE").getString("12", "");
        // The pattern requires the default title, the date layout, priority and status 0, an empty
        // category and NoList. The backreference \1 makes both date fields hold the same time.
        assertTrue(note, note.matches("Untitled!@#,!@#,buy milk!@#,!@#,(\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d [AP]M)"
                + "!@#,!@#,0!@#,!@#,0!@#,!@#,!@#,!@#,\\1!@#,!@#,NoList"));
        assertTrue(add.isFinishing());
        next(add, MainActivity.class);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder row = MainActivity.recyclerView.findViewHolderForAdapterPosition(12);
        assertEquals("Untitled", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        // The row shows the note's first date field, index 2 of the split.
        assertEquals(note.split("!@#,!@#,")[2], ((TextView) row.itemView.findViewById(R.id.date)).getText().toString());
        assertEquals("13", MainActivity.totalNotesView.getText().toString());
    }

    @Test
    public void menuAddRefusesAnEmptyDescriptionUnlessSaveEmptyIsOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_new_note));
        AddSimpleNote add = next(main, AddSimpleNote.class).get();
        add.titleEdit.setText("Empty");

        // Without a description the save item returns false, shows a toast and stores nothing.
        // After saveEmpty is set, the same press saves.
        assertFalse(add.onOptionsItemSelected(new RoboMenuItem(R.id.save)));
        assertEquals(add.getString(R.string.you_should_enter_description), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs("PREFS_SIMPLENOTE").getAll().size());
        MainActivity.saveEmpty = 1;
        assertTrue(add.onOptionsItemSelected(new RoboMenuItem(R.id.save)));
        // The empty description shows up as two separators in a row after the title.
        assertTrue(prefs("PREFS_SIMPLENOTE").getString("0", "").startsWith("Empty!@#,!@#,!@#,!@#,"));
        assertEquals(2, MainActivity.scrollTarget);
    }

    @Test
    public void leavingTheAddScreenKeepsADraftForNextTime() {
        ActivityController<AddSimpleNote> first = Robolectric.buildActivity(AddSimpleNote.class).setup();
        first.get().descriptionEdit.setText("half a thought");
        // After pause, stop and destroy, the draft sits under oldText as the title and description
        // joined by the field separator.
        first.pause().stop().destroy();
        assertEquals("Untitled!@#,!@#,half a thought", prefs("PREFS_SETTINGS").getString("oldText", ""));
        AddSimpleNote again = Robolectric.buildActivity(AddSimpleNote.class).setup().get();
        assertEquals("Untitled", again.titleEdit.getText().toString());
        assertEquals("half a thought", again.descriptionEdit.getText().toString());

        // With noteType 1 the screen opens as a checklist, and its draft goes under oldList
        // instead.
        MainActivity.noteType = 1;
        ActivityController<AddSimpleNote> list = Robolectric.buildActivity(AddSimpleNote.class).setup();
        list.get().titleEdit.setText("Shop");
        addItems(list.get(), "Milk");
        // A restart cycle must not add the items again, so the list still holds one Milk.
        list.pause().stop().restart().start().resume();
        assertEquals("[0!@#,s!@#,sMilk]", AddSimpleNote.listItems.toString());
        list.pause().stop().destroy();
        assertEquals("Shop!@#,!@#,0!@#,s!@#,sMilk!@#,l!@#,l", prefs("PREFS_SETTINGS").getString("oldList", ""));
        AddSimpleNote listAgain = Robolectric.buildActivity(AddSimpleNote.class).setup().get();
        assertEquals("Shop", listAgain.titleEdit.getText().toString());
        assertEquals("[0!@#,s!@#,sMilk]", AddSimpleNote.listItems.toString());
    }

    @Test
    public void addChecklistByLongPress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The press is held past the long-press timeout, plus 100 ms of slack, before the up
        // event, so the long click fires rather than a plain click.
        long down = SystemClock.uptimeMillis();
        main.addButton.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        main.addButton.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AddSimpleNote add = next(main, AddSimpleNote.class).get();
        // Only one screen was started, so the up event did not also start a plain note.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(add.getString(R.string.add_new_list), add.getTitle().toString());
        assertEquals(View.GONE, add.descriptionEdit.getVisibility());
        add.titleEdit.setText("Shop");
        // Blank and space-only lines are skipped. "bre AD" is refused as a duplicate of Bread even
        // though it differs in case and spacing, which leaves three rows.
        addItems(add, "Milk\n\n  \nBread\nEggs\nbre AD");
        assertEquals("1 " + add.getString(R.string.item_already_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(3, AddSimpleNote.gridView.getChildCount());
        // Checking Milk sets its state digit to 1 and deleting the third row removes Eggs. The
        // saved list field, index 7, then holds Milk checked and Bread unchecked.
        AddSimpleNote.gridView.getChildAt(0).findViewById(R.id.checkBox_item).performClick();
        AddSimpleNote.gridView.getChildAt(2).findViewById(R.id.delete_list_item).performClick();
        add.findViewById(R.id.fab_add_newnote).performClick();

        assertEquals("1!@#,s!@#,sMilk!@#,l!@#,l0!@#,s!@#,sBread!@#,l!@#,l",
                prefs("PREFS_SIMPLENOTE").getString("0", "").split("!@#,!@#,")[7]);
    }

    @Test
    public void checklistRefusesEmptyEntriesNamesAndListsUnlessSaveEmptyListIsOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_checklist));
        AddSimpleNote add = next(main, AddSimpleNote.class).get();
        // Saving with no items is refused with a toast, and an entry of only a space in the add
        // dialog is refused as well.
        assertFalse(add.onOptionsItemSelected(new RoboMenuItem(R.id.save)));
        assertEquals(add.getString(R.string.you_should_enter_lis_items), ShadowToast.getTextOfLatestToast());
        okDialog(" ");
        assertEquals(add.getString(R.string.you_should_enter_list_item), ShadowToast.getTextOfLatestToast());
        addItems(add, "Milk\nBread");

        TextView first = AddSimpleNote.gridView.getChildAt(0).findViewById(R.id.checklist_text);
        String[] names = {" ", "b READ", "Oat milk"};
        String[] toasts = {add.getString(R.string.you_shuld_enter_categry_name), add.getString(R.string.item_already_exist), null};
        // Each rename is a long click on the first item. A blank name and a case variant of Bread
        // are refused with a toast, while Oat milk replaces Milk with no toast; resetting the
        // toasts first makes the null check mean that no toast appeared.
        for (int i = 0; i < names.length; i++) {
            ShadowToast.reset();
            first.performLongClick();
            okDialog(names[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("[0!@#,s!@#,sOat milk, 0!@#,s!@#,sBread]", AddSimpleNote.listItems.toString());

        // Deleting row 0 twice empties the list, and the looper idles between clicks so the grid
        // settles before row 0 is looked up again.
        for (int i = 0; i < 2; i++) {
            AddSimpleNote.gridView.getChildAt(0).findViewById(R.id.delete_list_item).performClick();
            ShadowLooper.idleMainLooper();
        }
        MainActivity.saveEmptyList = 1;
        assertTrue(add.onOptionsItemSelected(new RoboMenuItem(R.id.save)));
        // With saveEmptyList set, the empty checklist is saved with EmptyList as its list field.
        assertTrue(prefs("PREFS_SIMPLENOTE").getString("0", "").endsWith("!@#,!@#,EmptyList"));
    }

    static void addItems(AddSimpleNote add, String text) {
        add.findViewById(R.id.add_ckeck_list_items).performClick();
        okDialog(text);
    }

    /** Types into the latest dialog's field and presses OK. */
    static void okDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's whole view is the EditText, so the text goes straight into it.
        EditText field = (EditText) shadowOf(dialog).getView();
        field.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
