/*
 * Opens ShowSingleNote for the clicked row. It writes the holder's adapter position into the
 * static ShowSingleNote.noteIndex before starting the activity, so that field is set when the new
 * screen reads it.
 */
package app.notes.ui;

import android.content.Intent;
import android.view.View;

import com.app.simple_notepad.ShowSingleNote;

/**
 * Click handler for note item to open single note view.
 */
public class OpenNoteListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final NoteAdapter.NoteViewHolder holder;

    public OpenNoteListener(NoteAdapter adapter, NoteAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ShowSingleNote.noteIndex = holder.getAdapterPosition();
        Intent intent = new Intent(adapter.context, ShowSingleNote.class);
        adapter.context.startActivity(intent);
    }
}
