/*
 * Tests the Settings screen against the PREFS_SETTINGS preferences and against the screens that
 * read them. Changes are made through the screen's own boxes, radio buttons and colour dialog.
 * leave closes Settings through pause, stop and destroy, then opens the notes list, and the
 * expected maps are checked after that. The tests then open AddSimpleNote, ShowSingleNote or
 * MainActivity to see the stored values take effect.
 */
package com.app.simple_notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * The nine keys and values stored after a reset or a first visit; a box is stored as 1 when
     * checked and 0 when not.
     */
    private static final Map<String, Integer> DEFAULTS = Map.of("HIDELINES", 0, "AUTOSAVEEDIT", 1, "HIDEFLOATICONS", 0,
            "TEXTSIZE", 18, "TEXTCOLOR", 0xDE000000, "SAVEEMPTY", 0, "SAVEEMPTYL", 0, "SIMPLEMODE", 0, "TEXTSTYLE", 0);

    @Before
    public void setUp() {
        AppTestState.reset();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Leaves Settings and comes back to the notes list, which reads the settings again. */
    private static MainActivity leave(ActivityController<Settings> settings) {
        // Tearing Settings down first means what it stores on leaving is in place before
        // MainActivity starts and reads it.
        settings.pause().stop().destroy();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void everySettingIsStoredOnLeavingAndAppliedByTheScreens() {
        AppTestState.storeNotes(AppTestState.note("Keep", "me", "0", "0", "", "NoList"));
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings s = controller.get();
        // Each click flips a box from its default, so AUTOSAVEEDIT goes from 1 to 0 and the others
        // from 0 to 1; the expected map shows hideNotifBox is stored as SIMPLEMODE.
        for (CheckBox box : new CheckBox[] {s.hideLinesBox, s.autoSaveEditBox, s.hideFloatIconsBox, s.saveEmptyBox,
                s.saveEmptyListBox, s.hideNotifBox}) {
            box.performClick();
        }
        // The large size is stored as 24 and the bold style as 1.
        s.largeSizeRadio.performClick();
        s.boldStyleRadio.performClick();
        MainActivity main = leave(controller);
        assertEquals(Map.of("HIDELINES", 1, "AUTOSAVEEDIT", 0, "HIDEFLOATICONS", 1, "TEXTSIZE", 24,
                "TEXTCOLOR", 0xDE000000, "SAVEEMPTY", 1, "SAVEEMPTYL", 1, "SIMPLEMODE", 1, "TEXTSTYLE", 1),
                prefs("PREFS_SETTINGS").getAll());
        // In simple mode the list hides its add button and labels itself simple.
        assertEquals(View.GONE, main.addButton.getVisibility());
        assertEquals(main.getString(R.string.simple_mode), main.modeLabel.getText().toString());

        AddSimpleNote add = Robolectric.buildActivity(AddSimpleNote.class).setup().get();
        // Drawing the field lets LinedEditText set its line paint; with lines hidden, the paint's
        // colour is 0.
        add.descriptionEdit.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertEquals(0, LinedEditText.linePaint.getColor());
        // Text size is compared in pixels: 24 sp times scaledDensity.
        assertEquals(24 * add.getResources().getDisplayMetrics().scaledDensity, add.descriptionEdit.getTextSize(), 0.01);
        assertEquals(Typeface.BOLD, add.descriptionEdit.getTypeface().getStyle());
        assertEquals(View.GONE, add.findViewById(R.id.fab_add_newnote).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.prior_status).getVisibility());
        // With empty saving allowed, an empty note and then, after the list's checklist item, an
        // empty checklist are both saved, making three notes; the third, key 2, ends with the
        // EmptyList marker.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_checklist));
        Robolectric.buildActivity(AddSimpleNote.class).setup().get().onOptionsItemSelected(new RoboMenuItem(R.id.save));
        assertEquals(3, prefs("PREFS_SIMPLENOTE").getAll().size());
        assertTrue(prefs("PREFS_SIMPLENOTE").getString("2", "").endsWith("!@#,!@#,EmptyList"));

        // AUTOSAVEEDIT is now off, so changing the title and pausing the screen leaves note 0
        // stored as Keep.
        ShowSingleNote.noteIndex = 0;
        ActivityController<ShowSingleNote> show = Robolectric.buildActivity(ShowSingleNote.class).setup();
        ShadowLooper.idleMainLooper();
        show.get().onOptionsItemSelected(new RoboMenuItem(R.id.edit_from_single));
        show.get().titleField.setText("Changed");
        show.pause();
        assertTrue(prefs("PREFS_SIMPLENOTE").getString("0", "").startsWith("Keep!@#,!@#,"));
    }

    @Test
    public void aPickedColourShowsInSettingsIsStoredAndColoursTheNoteText() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings settings = controller.get();
        settings.chooseColorButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup box = (ViewGroup) shadowOf(dialog).getView();
        // Hue 240, saturation 100, value 100 and alpha 128 go to the four seek bars in order: pure
        // blue at alpha 0x80, hence 0x800000FF.
        int[] hsva = {240, 100, 100, 128};
        for (int i = 0; i < 4; i++) {
            ((SeekBar) box.getChildAt(i)).setProgress(hsva[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The preview text and a point inside the button's left padding at mid height both show
        // the picked colour at once.
        assertEquals(0x800000FF, settings.textExample.getCurrentTextColor());
        View button = settings.chooseColorButton;
        Bitmap shot = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(shot));
        assertEquals(0x800000FF, shot.getPixel(button.getPaddingLeft() / 2, button.getHeight() / 2));

        leave(controller);
        // The colour is stored on leaving, and the note editor then shows its text in it.
        assertEquals(0x800000FF, prefs("PREFS_SETTINGS").getInt("TEXTCOLOR", 0));
        AddSimpleNote add = Robolectric.buildActivity(AddSimpleNote.class).setup().get();
        assertEquals(0x800000FF, add.descriptionEdit.getCurrentTextColor());
    }

    @Test
    public void storedSettingsAreShownAndResetToTheDefaults() {
        // Stored values unlike the defaults: size 14 shows as the small radio button and style 2
        // as italic.
        prefs("PREFS_SETTINGS").edit().putInt("HIDELINES", 1).putInt("AUTOSAVEEDIT", 0).putInt("HIDEFLOATICONS", 1)
                .putInt("TEXTSIZE", 14).putInt("TEXTCOLOR", 0xFFFF0000).putInt("SAVEEMPTY", 1).putInt("SAVEEMPTYL", 1)
                .putInt("SIMPLEMODE", 1).putInt("TEXTSTYLE", 2).commit();
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings s = controller.get();
        assertTrue(s.hideLinesBox.isChecked() && !s.autoSaveEditBox.isChecked() && s.hideFloatIconsBox.isChecked()
                && s.saveEmptyBox.isChecked() && s.saveEmptyListBox.isChecked() && s.hideNotifBox.isChecked()
                && s.smallSizeRadio.isChecked() && s.italicStyleRadio.isChecked());
        assertEquals(0xFFFF0000, s.textExample.getCurrentTextColor());

        // Reset shows the default colour at once with a toast; leaving then stores exactly the
        // default map.
        s.onOptionsItemSelected(new RoboMenuItem(R.id.reset_settings));
        assertEquals(s.getString(R.string.settings_reset), ShadowToast.getTextOfLatestToast());
        assertEquals(0xDE000000, s.textExample.getCurrentTextColor());
        leave(controller);
        assertEquals(DEFAULTS, prefs("PREFS_SETTINGS").getAll());
    }

    /** Issue 11: after a first visit to Settings an empty note is still refused. */
    @Test
    public void openingSettingsOnAFreshInstallKeepsEmptyNotesRefused() {
        // A first visit with nothing changed still stores the full default map, including
        // SAVEEMPTY 0.
        leave(Robolectric.buildActivity(Settings.class).setup());
        assertEquals(DEFAULTS, prefs("PREFS_SETTINGS").getAll());
        AddSimpleNote add = Robolectric.buildActivity(AddSimpleNote.class).setup().get();
        // With SAVEEMPTY 0, a note with a title but no description is refused with a toast and
        // nothing is stored.
        add.titleEdit.setText("Title only");
        add.findViewById(R.id.fab_add_newnote).performClick();
        assertEquals(add.getString(R.string.you_should_enter_description), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs("PREFS_SIMPLENOTE").getAll().size());
    }
}
