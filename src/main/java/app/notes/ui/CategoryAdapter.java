/*
 * Lists category names, each row with a name and an icon that opens a delete confirmation. On yes,
 * the entry is removed from the shared Categories.categories list. The PREFS_CATEGORIES
 * preferences are then wiped and rewritten from the remaining names under the keys "0", "1" and so
 * on. updateCategoryList reloads the list from those keys before the adapter is notified, so the
 * list and the stored keys must keep the same dense index order.
 */
package app.notes.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.simple_notepad.Categories;
import com.app.simple_notepad.MainActivity;
import com.app.simple_notepad.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    public final ArrayList<String> categories;
    public final Context context;
    /**
     * Static, so every instance shares it and the latest constructor call sets it.
     */
    public static LayoutInflater inflater;
    /**
     * Held as a field so the delete handler can build it and reuse it across the rewrite loop; it
     * is recreated on every delete.
     */
    public SharedPreferences.Editor editor;

    public CategoryAdapter(Categories categories, ArrayList<String> categoriesNames) {
        this.categories = categoriesNames;
        this.context = categories;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return categories.size();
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
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout._adapter, parent, false);
        }

        final TextView name = view.findViewById(R.id.textView1);
        final ImageView rename = view.findViewById(R.id.imageView1);

        name.setText(categories.get(position));

        // Although this view is named rename, clicking it starts the delete flow.
        rename.setOnClickListener(new View.OnClickListener() {  // Handling the click on the Delete button
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.delete_confirmation));
                builder.setMessage(context.getString(R.string.do_you_want_to_remove_category));
                builder.setCancelable(false);
                builder.setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {  // Handling yes for delete
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Removes by the position captured at bind time, so the row must
                                // not have moved since getView last ran.
                                Categories.categories.remove(position);
                                editor = context.getSharedPreferences("PREFS_CATEGORIES", Context.MODE_PRIVATE).edit();
                                // Clearing first drops keys past the new size. For example, with
                                // A, B, C and position 1 removed, the rewrite stores "0"=A and
                                // "1"=C, and the old key "2" no longer exists.
                                editor.clear().apply();
                                for (int i = 0; i < Categories.categories.size(); i++) {
                                    editor.putString(String.valueOf(i), Categories.categories.get(i));
                                    editor.commit();
                                }
                                // Rebuilds the in-memory list from the preferences just written,
                                // so both match before the view is refreshed.
                                updateCategoryList();
                                MainActivity.scrollTarget = 0;
                                Categories.categoryAdapter.notifyDataSetChanged();
                                Toast toast = Toast.makeText(context, context.getString(R.string.category_removed_successfully), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {  // Handling No for delete
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                });
                builder.show();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    private void updateCategoryList() {
        Categories.categories.clear();
        SharedPreferences prefs = context.getSharedPreferences("PREFS_CATEGORIES", Context.MODE_PRIVATE);
        // Reads the keys "0" through size-1 in order, which relies on every stored key being such
        // an index; a missing index would yield the default "0".
        for (int j = 0; j < prefs.getAll().size(); j++) {
            Categories.categories.add(prefs.getString(String.valueOf(j), String.valueOf(0)));
        }
    }
}
