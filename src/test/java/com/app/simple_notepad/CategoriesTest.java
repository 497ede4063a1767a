/*
 * Exercises the Categories screen through its add dialog, delete buttons and menu, checking what
 * lands in the PREFS_CATEGORIES preferences and how other screens use it. Names go in through
 * enter, which fills the latest dialog and confirms it. stored dumps the whole preferences map as
 * text, so each assertion checks key numbering and names together.
 */
package com.app.simple_notepad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import app.notes.ui.NoteAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Before
    public void setUp() {
        AppTestState.reset();
    }

    /** Types a name into the add dialog the screen has just opened and presses OK. */
    private static void enter(String name) {
        // Each add opens a new dialog, so the latest one is the one just opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView().findViewById(R.id.client_name_input)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click's handling finish before the caller checks toasts or preferences.
        ShadowLooper.idleMainLooper();
    }

    private static String stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_CATEGORIES", Context.MODE_PRIVATE)
                .getAll().toString();
    }

    @Test
    public void categoriesAreAddedListedDeletedAndUsedByTheNotes() {
        Categories screen = Robolectric.buildActivity(Categories.class).setup().get();
        // The floating button and the menu item both open the add dialog.
        screen.findViewById(R.id.fab_category_add).performClick();
        enter("Work");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.add_catergory));
        enter("Home");
        GridView grid = screen.gridView;
        assertEquals("{0=Work, 1=Home}", stored());
        assertEquals("Home", ((TextView) grid.getChildAt(1).findViewById(R.id.textView1)).getText().toString());

        // Deleting the first category asks for confirmation; the remaining one is then renumbered
        // to key 0, so keys stay consecutive from zero.
        grid.getChildAt(0).findViewById(R.id.imageView1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.category_removed_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("{0=Home}", stored());
        assertEquals(1, grid.getAdapter().getCount());

        // The note editor's spinner offers an empty choice first, then each stored category.
        SpinnerAdapter offered = Robolectric.buildActivity(AddSimpleNote.class).setup().get().categorySpinner.getAdapter();
        assertEquals(2, offered.getCount());
        assertEquals("", offered.getItem(0));
        assertEquals("Home", offered.getItem(1));

        // A note stored with category Home shows that name on its row in the list.
        AppTestState.storeNotes(AppTestState.note("Rent", "pay", "0", "0", "Home", "NoList"));
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        NoteAdapter.NoteViewHolder row = (NoteAdapter.NoteViewHolder) MainActivity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Home", row.categoryText.getText().toString());
    }

    @Test
    public void emptyAndDuplicateNamesAreRefused() {
        Categories screen = Robolectric.buildActivity(Categories.class).setup().get();
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.add_catergory));
        enter("My Work");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.add_catergory));
        // A name made only of spaces counts as empty.
        enter("  ");
        assertEquals(screen.getString(R.string.you_shuld_enter_categry_name), ShadowToast.getTextOfLatestToast());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.add_catergory));
        // The check ignores case and surrounding spaces: "my WORK " matches "My Work", so only the
        // first name is stored.
        enter("my WORK ");
        assertEquals(screen.getString(R.string.category_already_exist), ShadowToast.getTextOfLatestToast());
        assertEquals("{0=My Work}", stored());
    }
}
