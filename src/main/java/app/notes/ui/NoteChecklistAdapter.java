/*
 * Binds checklist entries while a note is being added. Each entry is one string: a done flag, the
 * separator "!@#,s!@#,s", and the item text. Rows read from the list passed in but write every
 * change to AddSimpleNote.listItems. The checkbox rewrites the flag, the delete icon removes the
 * entry, and a long press on the text opens a rename dialog with no edit-mode check. After a
 * delete or rename, AddSimpleNote.gridView is invalidated so all rows rebind from the updated list
 * and their captured positions stay current.
 */
package app.notes.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.simple_notepad.AddSimpleNote;
import com.app.simple_notepad.MainActivity;
import com.app.simple_notepad.R;

import java.util.ArrayList;

public class NoteChecklistAdapter extends BaseAdapter {

    public ArrayList<String> listItems;
    public LayoutInflater inflater;
    public Context context;

    public NoteChecklistAdapter(AddSimpleNote activity, ArrayList<String> listItems) {
        this.listItems = listItems;
        context = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Built fresh on each bind and never attached to the view, so it only groups this call's
        // widgets.
        final ViewHolder holder = new ViewHolder();

        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.program_list, parent, false);
        }

        holder.text = view.findViewById(R.id.checklist_text);
        ImageView deleteButton = view.findViewById(R.id.delete_list_item);

        deleteButton.setOnClickListener(new View.OnClickListener() {  // Handling the click on the Delete button
            @Override
            public void onClick(View v) {
                AddSimpleNote.listItems.remove(position);
                AddSimpleNote.gridView.invalidateViews();
            }
        });

        holder.checkBox = view.findViewById(R.id.checkBox_item);

        // Example: "0!@#,s!@#,sEggs" splits into ["0", "Eggs"]; only the flag "0" leaves the box
        // unchecked, and any other flag checks it.
        final String[] splitIsDone = listItems.get(position).split("!@#,s!@#,s");
        if (splitIsDone[0].equals("0")) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }

        holder.text.setText(splitIsDone[1]);

        View finalView = view;
        holder.text.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Renaming is offered on every long press, and returning false at the end reports
                // the long press as not consumed.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.rename_item);
                LayoutInflater inflater = LayoutInflater.from(context);

                // Inflated without attaching; the dialog hosts the view through setView.
                View renameView = inflater.inflate(R.layout.rename_layout, finalView.findViewById(android.R.id.content), false);
                final EditText text = renameView.findViewById(R.id.new_name);
                text.setText(holder.text.getText());
                builder.setView(renameView);

                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String newName = text.getText().toString();
                        Toast toast;
                        if (newName.trim().equals("")) {
                            toast = Toast.makeText(context, context.getString(R.string.you_shuld_enter_categry_name), Toast.LENGTH_SHORT);
                        } else {
                            ArrayList<String> items = new ArrayList<>();
                            for (int i = 0; i < AddSimpleNote.listItems.size(); i++) {
                                // Compares lower-cased text with all whitespace removed, so "Buy
                                // Milk" matches "buymilk". The entry being renamed is in this list
                                // too, so saving it unchanged shows the already-exists toast.
                                items.add(AddSimpleNote.listItems.get(i).split("!@#,s!@#,s")[1].toLowerCase().replaceAll("\\s+",""));
                            }
                            if (!items.contains(newName.toLowerCase().replaceAll("\\s+",""))) {
                                // Keeps the done flag read at bind time and swaps in the new text.
                                AddSimpleNote.listItems.set(position, splitIsDone[0] + "!@#,s!@#,s" + newName);
                                AddSimpleNote.gridView.invalidateViews();
                                // Returns before the shared toast code, which runs only for an
                                // empty name or a duplicate.
                                return;
                            } else {
                                toast = Toast.makeText(context, R.string.item_already_exist, Toast.LENGTH_SHORT);
                            }
                        }
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });

                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return false;
            }
        });

        // A click listener fires only on user taps, so the setChecked calls made during binding do
        // not write to the list.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean status = ((CompoundButton) v).isChecked();
                if (status) {
                    // Rebuilds the entry from the bind-time text; a rename is reflected here once
                    // the grid has rebound this row.
                    AddSimpleNote.listItems.set(position, "1!@#,s!@#,s" + splitIsDone[1]);

                } else {
                    AddSimpleNote.listItems.set(position, "0!@#,s!@#,s" + splitIsDone[1]);
                }
            }
        });

        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, MainActivity.textSize);
        holder.text.setTextColor(MainActivity.textColor);

        // NORMAL passes a null typeface to return to the default font, since a bold or italic
        // typeface given NORMAL would stay as it is. Other styles are applied over the current
        // typeface.
        if(MainActivity.textStyle == Typeface.NORMAL) {
            holder.text.setTypeface(null, MainActivity.textStyle);
        } else {
            holder.text.setTypeface(holder.text.getTypeface(), MainActivity.textStyle);
        }

        return view;
    }

    public static class ViewHolder {
        public CheckBox checkBox;
        public TextView text;
    }
}
