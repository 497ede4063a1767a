/*
 * Handles the OK button of the add-item dialog for a checklist note. It reads the typed text,
 * drops blank lines, and splits it into one candidate item per line. Each line not already in
 * ShowSingleNote.checklistItems is appended there and the activity's checklistGrid is redrawn.
 * Each rejected line increments the activity's duplicateCount, and a toast then reports that
 * count.
 */
package app.notes.ui;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.app.simple_notepad.R;
import com.app.simple_notepad.ShowSingleNote;

import java.util.ArrayList;

/**
 * Listener for adding list items in ShowSingleNote.
 */
public class AddListItemListener implements DialogInterface.OnClickListener {
    public final ShowSingleNote activity;
    public final EditText listnoteitem;

    public AddListItemListener(ShowSingleNote activity, EditText listnoteitem) {
        this.activity = activity;
        this.listnoteitem = listnoteitem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String listitemString = listnoteitem.getText().toString();
        Toast emptyWarn;
        // Text that is empty or only whitespace adds nothing and shows a warning instead.
        if (listitemString.trim().equals("")) {
            emptyWarn = Toast.makeText(activity, R.string.you_should_enter_list_item, Toast.LENGTH_SHORT);
            emptyWarn.setGravity(Gravity.CENTER, 0, 0);
            emptyWarn.show();
        } else {
            // Removes lines made only of spaces or tabs, so "milk\n  \nbread" becomes
            // "milk\nbread" and yields two items rather than an empty one.
            listitemString = listitemString.replaceAll("(?m)^[ \t]*\r?\n", "");
            String[] listitemStringLines = listitemString.split("\\r?\\n");
            for (String listitemStringLine : listitemStringLines) {
                // The list of existing items is rebuilt for every input line, so items added
                // earlier in the same batch are seen: input "Milk\nmilk" adds one item and counts
                // one duplicate.
                ArrayList<String> justItemss = new ArrayList<>();
                for (int i = 0; i < ShowSingleNote.checklistItems.size(); i++) {
                    // Each stored entry is a state field and the item text joined by this
                    // separator, so index 1 is the text.
                    String[] nParts = ShowSingleNote.checklistItems.get(i).split("!@#,s!@#,s");
                    String justItem = nParts[1];
                    // Items are compared without case or any whitespace, so "Green Tea" matches
                    // "greentea".
                    justItem = justItem.toLowerCase().replaceAll("\\s+", "");
                    justItemss.add(justItem);
                }
                if (justItemss.contains(listitemStringLine.toLowerCase().replaceAll("\\s+", ""))) {
                    activity.duplicateCount++;
                } else {
                    // New items are stored with state field "0" in front of the text.
                    ShowSingleNote.checklistItems.add("0!@#,s!@#,s" + listitemStringLine);
                    ShowSingleNote.checklistGrid.invalidateViews();
                }
            }
            if (activity.duplicateCount > 0) {
                String st = activity.duplicateCount + " " + activity.getString(R.string.item_already_exist);
                emptyWarn = Toast.makeText(activity, st, Toast.LENGTH_SHORT);
                emptyWarn.setGravity(Gravity.CENTER, 0, 0);
                emptyWarn.show();
            }
        }
    }
}
