/*
 * Drives the Backup and Restore screens end to end under Robolectric. AppTestState places the
 * notes in shared preferences, and the results are read back from those preferences and from the
 * app's files directory. The backUp helper stores notes, opens the list and then Backup, and
 * presses the backup button; the activity it returns gives the written file and the backup folder.
 * The pick helper answers Restore's file chooser with a FileProvider content URI, so restore reads
 * the file through the provider as it would from a real picker. Each note here has a one-letter
 * title, so storedNotes can sum up the stored order as a short string such as "ACB".
 */
package com.app.simple_notepad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * Plain notes with one-letter titles, so storedNotes can report their order by first character
     * alone.
     */
    private static final String A = AppTestState.note("A", "a", "0", "0", "", "NoList");
    private static final String B = AppTestState.note("B", "b", "1", "2", "", "NoList");
    private static final String C = AppTestState.note("C", "c", "0", "0", "", "NoList");

    @Before
    public void setUp() throws Exception {
        AppTestState.reset();
        // FileProvider keeps each authority's roots in a static map; each test has its own files dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is reached by reflection and cleared in place.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Starts the app with the given notes, opens Backup and presses its button. */
    private static Backup backUp(String... notes) {
        AppTestState.storeNotes(notes);
        Robolectric.buildActivity(MainActivity.class).setup();
        Backup backup = Robolectric.buildActivity(Backup.class).setup().get();
        backup.createBackupButton.performClick();
        // Idling runs any work the button posted to the main looper, so the file, toast and grid
        // are in place when the helper returns.
        ShadowLooper.idleMainLooper();
        return backup;
    }

    /**
     * Reads keys "0", "1" and so on up to the number of stored entries and takes each note's first
     * character; a gap in the keys makes getString return null and fails the test.
     */
    private static String storedNotes() {
        SharedPreferences notes = prefs("PREFS_SIMPLENOTE");
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < notes.getAll().size(); i++) {
            all.append(notes.getString(String.valueOf(i), null).substring(0, 1));
        }
        return all.toString();
    }

    @Test
    public void backupIsWrittenListedSharedAndDeleted() throws Exception {
        Backup backup = backUp(A, B);
        File file = backup.backupFile;
        // The file goes into a backup folder under the files directory and is named SNB_, then
        // year, month, day and the time to the second with colons, then .txt.
        assertEquals(new File(backup.getFilesDir(), "backup"), file.getParentFile());
        assertTrue(file.getName().matches("SNB_\\d{4}_\\d\\d_\\d\\d_\\d\\d:\\d\\d:\\d\\d\\.txt"));
        // The file is four lines: a fixed header, a second line not checked here, the notes on one
        // line each followed by the splitter marker, and an end marker.
        String[] lines = new String(Files.readAllBytes(file.toPath())).split("\n");
        assertEquals("SimpleNotepadBackupFile", lines[0]);
        assertEquals(A + "##SNBackup##Splitter##" + B + "##SNBackup##Splitter##", lines[2]);
        assertEquals("##DATA##END##", lines[3]);
        // The grid lists the one backup by its file name.
        assertEquals(1, Backup.backupGrid.getChildCount());
        assertEquals(file.getName(), ((TextView) Backup.backupGrid.getChildAt(0).findViewById(R.id.backup_file_name))
                .getText().toString());

        // Sharing wraps an ACTION_SEND in a chooser and passes a content URI under the provider's
        // backup path; Uri.encode turns the colons in the name into %3A.
        Backup.backupGrid.getChildAt(0).findViewById(R.id.share_backup).performClick();
        Intent chooser = shadowOf(backup).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse("content://com.app.simple_notepad.fileprovider/backup/" + Uri.encode(file.getName())),
                shared);
        // Reading through the content resolver shows the provider serves exactly the bytes on
        // disk.
        try (InputStream in = backup.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        assertEquals("Backup file - Notepad", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(backup.getString(R.string.download_backup_file_to), send.getStringExtra(Intent.EXTRA_TEXT));

        // Deleting asks for confirmation; the file is gone and the adapter empty only after the
        // positive button is pressed and the looper has run.
        Backup.backupGrid.getChildAt(0).findViewById(R.id.delete_backup).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(file.exists());
        assertEquals(0, Backup.backupGrid.getAdapter().getCount());
    }

    @Test
    public void backupIsRefusedWithAnUnsavedDraftOrNoNotesAndAFailedWriteSaysSo() {
        // A stored draft of a note (oldText) or of a list (oldList) in the settings blocks the
        // backup, each case with its own toast and no file written.
        String[][] cases = {{"oldText", "T!@#,!@#,d"}, {"oldList", "L!@#,!@#,0!@#,s!@#,sx"}};
        int[] messages = {R.string.found_unsaved_note, R.string.found_unsaved_list};
        for (int i = 0; i < 2; i++) {
            // clear drops the previous case's draft, and commit writes synchronously, so the new
            // draft is in place before backUp runs.
            prefs("PREFS_SETTINGS").edit().clear().putString(cases[i][0], cases[i][1]).commit();
            Backup backup = backUp(A);
            assertEquals(backup.getString(messages[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(0, backup.backupDir.list().length);
        }
        // With drafts and notes both cleared, backUp with no arguments meets the no-notes case.
        prefs("PREFS_SETTINGS").edit().clear().commit();
        prefs("PREFS_SIMPLENOTE").edit().clear().commit();
        Backup backup = backUp();
        assertEquals(backup.getString(R.string.you_dont_notes_to_backup), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backup.backupDir.list().length);

        // a folder stands where the next seconds' backup files would be written
        SimpleDateFormat names = new SimpleDateFormat("'SNB_'yyyy_MM_dd_HH:mm:ss'.txt'", Locale.ENGLISH);
        // The format must build the same names Backup uses, as checked in the first test;
        // Locale.ENGLISH keeps the digits ASCII. Blocking ten seconds ahead means the name is
        // already taken whichever second the next backup falls in, as long as it runs within that
        // window.
        long now = new Date().getTime();
        for (int second = 0; second < 10; second++) {
            new File(backup.backupDir, names.format(new Date(now + second * 1000L))).mkdirs();
        }
        // A directory with the file's name cannot be opened for writing, so Backup reports
        // backup_not_written.
        backUp(A);
        assertEquals(backup.getString(R.string.backup_not_written), ShadowToast.getTextOfLatestToast());
    }

    /** Presses "choose file" and answers the picker with the given file's content URI, as a picker does. */
    private static void pick(Restore restore, File file) {
        // The chooser must wrap a GET_CONTENT intent for openable plain text; the reply is then
        // delivered with RESULT_OK.
        restore.chooseFileButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(restore).getNextStartedActivityForResult();
        Intent get = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("text/plain", get.getType());
        assertTrue(get.hasCategory(Intent.CATEGORY_OPENABLE));
        // getUriForFile does not require the file to exist, which the missing-file test relies on.
        shadowOf(restore).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(
                FileProvider.getUriForFile(restore, "com.app.simple_notepad.fileprovider", file)));
    }

    @Test
    public void restoreStoresTheBackupsNotesInTheChosenModeWithALog() {
        // One backup of A and B is restored three times, each time over freshly stored A and C.
        File file = backUp(A, B).backupFile;
        Restore restore = Robolectric.buildActivity(Restore.class).setup().get();
        int[] modes = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3};
        // Per mode: the first adds only notes not yet present (A exists, so only B is appended:
        // ACB), the second appends all (ACAB), the third replaces everything (AB).
        String[] results = {"ACB", "ACAB", "AB"};
        String head = restore.getString(R.string.checking_file) + restore.getString(R.string.ok_checl_file) + "\n"
                + restore.getString(R.string.prosseing_data) + "\nChecking item 1";
        // Only the first mode logs item 1, A, as already present and not added; the other modes
        // log OK.
        String[] items = {".." + restore.getString(R.string.item_exist_not_added), " OK", " OK"};
        for (int i = 0; i < 3; i++) {
            // Clearing and storing again makes each mode start from A, C.
            prefs("PREFS_SIMPLENOTE").edit().clear().commit();
            AppTestState.storeNotes(A, C);
            ((RadioButton) restore.findViewById(modes[i])).setChecked(true);
            pick(restore, file);
            assertEquals(results[i], storedNotes());
            // The log is compared whole, so each pick must replace the previous round's text, not
            // append to it.
            assertEquals(head + items[i] + "\nChecking item 2 OK\n\nDone\n-----------\n\n",
                    restore.backupDetails.getText().toString());
        }
    }

    @Test
    public void aFileThatIsNoWholeBackupOrCannotBeReadSaysSoAndChangesNothing() throws Exception {
        // A and B are stored and the replacing mode is chosen, so an unchanged AB shows a rejected
        // file cleared nothing.
        AppTestState.storeNotes(A, B);
        Restore restore = Robolectric.buildActivity(Restore.class).setup().get();
        ((RadioButton) restore.findViewById(R.id.radioButton3)).setChecked(true);
        // A URI to a file that does not exist fails at opening, and the log shows only
        // file_not_read.
        pick(restore, new File(restore.getFilesDir(), "backup/missing.txt"));
        assertEquals(restore.getString(R.string.file_not_read), restore.backupDetails.getText().toString());
        assertEquals("AB", storedNotes());

        String checking = restore.getString(R.string.checking_file);
        String wrong = restore.getString(R.string.wrong_file) + "\n";
        // Three bad inputs: text without the header, an empty file, and a file whose header passes
        // but whose data has no end marker; the last gets as far as processing before it is called
        // wrong.
        String[] texts = {"Shopping\nmilk\n", "", "SimpleNotepadBackupFile\nnow\n" + C + "##SNBackup##Splitter##\n"};
        String[] logs = {checking + wrong, checking + wrong, checking + restore.getString(R.string.ok_checl_file) + "\n"
                + restore.getString(R.string.prosseing_data) + "\n" + wrong};
        // The same file is rewritten each round, and FileWriter truncates it, so the empty case
        // really is empty.
        File other = new File(restore.getFilesDir(), "backup/list.txt");
        other.getParentFile().mkdirs();
        for (int i = 0; i < texts.length; i++) {
            try (FileWriter writer = new FileWriter(other)) {
                writer.write(texts[i]);
            }
            pick(restore, other);
            assertEquals(logs[i], restore.backupDetails.getText().toString());
            assertEquals("AB", storedNotes());
        }
    }
}
