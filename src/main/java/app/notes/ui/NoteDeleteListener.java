/*
 * Confirms and then deletes one note from the main list. On yes, the note is removed from
 * adapter.notes at the holder's current adapter position. PREFS_SIMPLENOTE is cleared and
 * rewritten from MainActivity.notes under the keys "0" upward, and MainActivity.notes is then
 * reloaded from those keys. Finally the main screen's adapter, view and counts are refreshed.
 */
package app.notes.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.app.simple_notepad.MainActivity;
import com.app.simple_notepad.R;

public class NoteDeleteListener implements View.OnClickListener {

    public final NoteAdapter adapter;
    public final NoteAdapter.NoteViewHolder item;

    public NoteDeleteListener(NoteAdapter adapter, NoteAdapter.NoteViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {  // Handling the click on the Delete button
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getString(R.string.delete_confirmation));
        builder.setMessage(adapter.context.getString(R.string.do_you_want_to_delete));
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // getAdapterPosition reads the holder's position at the moment of the
                        // click, so it stays correct even if rows moved after binding.
                        adapter.notes.remove(item.getAdapterPosition());
                        adapter.prefsEditor = adapter.context.getSharedPreferences("PREFS_SIMPLENOTE", Context.MODE_PRIVATE).edit();
                        // Clearing first removes the last key, which the shorter list would no
                        // longer overwrite. For example, four notes minus one rewrite the keys "0"
                        // to "2", and key "3" is gone.
                        adapter.prefsEditor.clear().apply();
                        for (int i = 0; i < MainActivity.notes.size(); i++) {
                            adapter.prefsEditor.putString(String.valueOf(i), MainActivity.notes.get(i));
                            adapter.prefsEditor.apply();
                        }
                        MainActivity.notes.clear();
                        SharedPreferences prefs = adapter.context.getSharedPreferences("PREFS_SIMPLENOTE", Context.MODE_PRIVATE);
                        // Reloads by index from "0" to the stored count minus one, so the
                        // in-memory list ends up in the order just written.
                        for (int i = 0; i < prefs.getAll().size(); i++) {
                            MainActivity.notes.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
                        }
                        MainActivity.adapter.notifyDataSetChanged();
                        MainActivity.recyclerView.invalidate();
                        // Runs after the reload, so the counts reflect the list without the
                        // deleted note.
                        MainActivity.updateCounts();
                        Context context = adapter.context;
                        Toast toast = Toast.makeText(context, context.getString(R.string.note_removed_successfully), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });
        builder.show();
    }

}
