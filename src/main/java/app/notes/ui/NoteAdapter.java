/*
 * Binds note records to rows of a RecyclerView. Each note is one string of fields joined by
 * "!@#,!@#,". onBindViewHolder splits that string and fills the title, creation date, priority,
 * status, category, last-change date and type icon. Fields after index 3 are optional and show
 * only when present. Each bind also attaches open, delete and settings listeners that get this
 * adapter and the holder; the settings listener also gets the split fields. MainActivity supplies
 * the priority and status labels, the category list and simpleMode. SettingsClickListener writes
 * the public prefsEditor and selectedCategory fields.
 */
package app.notes.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.simple_notepad.MainActivity;
import com.app.simple_notepad.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {

    public final Context context;
    public final List<String> notes;
    /**
     * Not set here; SettingsClickListener assigns it when it rewrites every stored note.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds the category last picked in a settings dialog spinner and is read when that dialog
     * saves the note.
     */
    public String selectedCategory;

    public NoteAdapter(Context context, List<String> notes) {
        this.context = context;
        this.notes = notes;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_single, parent, false);
        return new NoteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder viewHolder, final int position) {
        // Reads the holder's current adapter position instead of the position argument when it
        // looks up the note string.
        String noteString = notes.get(viewHolder.getAdapterPosition());
        // Field layout: 0 title, 2 creation date, 3 priority, 4 status, 5 category, 6 last-change
        // date, 7 list marker; field 1 is not displayed in the row.
        String[] noteParts = noteString.split("!@#,!@#,");

        viewHolder.title.setText(noteParts[0]);

        // Format main date
        if (Locale.getDefault().getLanguage().equals("ar")) {
            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
            Date dateObj = null;
            try {
                dateObj = curFormater.parse(noteParts[2]);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            curFormater = new SimpleDateFormat("hh:mm a yyyy/MM/dd", new Locale("ar"));
            String newDateStr = curFormater.format(dateObj);
            viewHolder.date.setText(newDateStr);
        } else if (Locale.getDefault().getLanguage().equals("ru")) {
            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
            Date dateObj = null;
            try {
                dateObj = curFormater.parse(noteParts[2]);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            curFormater = new SimpleDateFormat("HH:mm  dd.MM.yyyy", new Locale("ru"));
            String newDateStr = curFormater.format(dateObj);
            viewHolder.date.setText(newDateStr);
        } else {
            // Other locales show the stored date text exactly as saved.
            viewHolder.date.setText(noteParts[2]);
        }

        // Priority
        if (noteParts[3].equals("1") || noteParts[3].equals("2") || noteParts[3].equals("3")) {
            String priorityStr = context.getString(R.string.priority) + ": " + MainActivity.priorityItems[Integer.parseInt(noteParts[3])];
            viewHolder.priority.setText(priorityStr);
        } else {
            viewHolder.priority.setText("");
        }

        // Status
        if (noteParts.length > 4 && (noteParts[4].equals("1") || noteParts[4].equals("2") || noteParts[4].equals("3"))) {
            String statusStr = context.getString(R.string.status_string) + ": " + MainActivity.statusItems[Integer.parseInt(noteParts[4])];
            viewHolder.statusView.setText(statusStr);
        } else {
            viewHolder.statusView.setText("");
        }

        // Category
        if (noteParts.length > 5 && !noteParts[5].equals("none") && MainActivity.categories.contains(noteParts[5])) {
            viewHolder.categoryIconButton.setVisibility(View.VISIBLE);
            viewHolder.categoryText.setText(noteParts[5]);
        } else {
            viewHolder.categoryIconButton.setVisibility(View.INVISIBLE);
            viewHolder.categoryText.setText("");
        }

        // Second date (last change)
        if (noteParts.length > 6) {
            viewHolder.secondDateLayout.setVisibility(View.VISIBLE);
            if (Locale.getDefault().getLanguage().equals("ar")) {
                SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
                Date dateObj2 = null;
                try {
                    dateObj2 = curFormater.parse(noteParts[6]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                curFormater = new SimpleDateFormat("hh:mm a yyyy/MM/dd", new Locale("ar"));
                String newDateStr = curFormater.format(dateObj2);
                viewHolder.date2.setText(newDateStr);
            } else if (Locale.getDefault().getLanguage().equals("ru")) {
                SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
                Date dateObj2 = null;
                try {
                    dateObj2 = curFormater.parse(noteParts[6]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                curFormater = new SimpleDateFormat("HH:mm  dd.MM.yyyy", new Locale("ru"));
                String newDateStr = curFormater.format(dateObj2);
                viewHolder.date2.setText(newDateStr);
            } else {
                viewHolder.date2.setText(noteParts[6]);
            }
        } else {
            viewHolder.secondDateLayout.setVisibility(View.INVISIBLE);
            viewHolder.date2.setText("");
        }

        // List note icon
        if (noteParts.length > 7 && !noteParts[7].equals("NoList")) {
            viewHolder.noteTypeButton.setBackgroundResource(R.drawable.type_list);
        } else {
            viewHolder.noteTypeButton.setBackgroundResource(R.drawable.type_note);
        }

        // Set click listeners
        viewHolder.deleteButton.setOnClickListener(new NoteDeleteListener(this, viewHolder));
        viewHolder.recycledSettingsButton.setOnClickListener(new SettingsClickListener(this, noteParts, viewHolder));
        viewHolder.itemView.setOnClickListener(new OpenNoteListener(this, viewHolder));

        // Simple mode visibility
        if (MainActivity.simpleMode == 0) {
            viewHolder.layoutPriorityStatus.setVisibility(View.VISIBLE);
            viewHolder.layoutCategory.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutPriorityStatus.setVisibility(View.GONE);
            viewHolder.layoutCategory.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    /**
     * ViewHolder for note list items.
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView title, date, date2;
        public TextView priority, statusView, categoryText;
        public Button noteTypeButton, deleteButton, recycledSettingsButton;
        public LinearLayout layoutPriorityStatus, layoutCategory, secondDateLayout;
        public Button categoryIconButton;

        /**
         * Looks up every child view once per inflated row, so later binds only set values on the
         * stored references.
         */
        public NoteViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            date2 = itemView.findViewById(R.id.date2);
            layoutPriorityStatus = itemView.findViewById(R.id.layout_priority_status);
            layoutCategory = itemView.findViewById(R.id.laytout_category);
            priority = itemView.findViewById(R.id.priority);
            statusView = itemView.findViewById(R.id.statuss);
            categoryIconButton = itemView.findViewById(R.id.button_category_icon);
            categoryText = itemView.findViewById(R.id.categorys);
            noteTypeButton = itemView.findViewById(R.id.note_type_button);
            secondDateLayout = itemView.findViewById(R.id.second_date);
            deleteButton = itemView.findViewById(R.id.delete);
            recycledSettingsButton = itemView.findViewById(R.id.recycled_settings);
        }
    }
}
