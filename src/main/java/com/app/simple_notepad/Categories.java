/*
 * Lists the note categories in a grid and lets the user add new ones through a dialog opened from
 * the floating button or the menu. Categories are stored in the "PREFS_CATEGORIES" preferences
 * under the index keys "0", "1", "2" and so on, and are read into the static list that the static
 * adapter wraps. Adding a category rewrites every stored key and reloads the list, so the grid and
 * storage stay in step. Leaving this screen sets MainActivity.scrollTarget, which tells
 * MainActivity how to scroll when it resumes.
 */
package com.app.simple_notepad;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.notes.ui.CategoryAdapter;
import app.notes.ui.DisplayUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Categories extends AppCompatActivity  {
    public SharedPreferences.Editor editor;
    /**
     * The list is static and shared with categoryAdapter, which wraps this same instance, so
     * refilling it in loadCategories followed by notifyDataSetChanged updates the grid.
     */
    public static ArrayList<String> categories = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    public static CategoryAdapter categoryAdapter;
    public GridView gridView;
     public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.ad_view_container);

        //Banner sized to the screen width //
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
        
        AdRequest adManagerAdRequest = new AdRequest.Builder().build();
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Converts the screen width to dp for the adaptive banner; for example 1080 px at density
        // 2.75 gives 392 after truncation.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adManagerAdRequest);
        
        
        loadCategories();
        gridView = findViewById(R.id.grid_categories);
        categoryAdapter = new CategoryAdapter(this, categories);
        gridView.setAdapter(categoryAdapter);
        // MainActivity.onResume has no branch for 99, so it falls into the plain refresh without
        // scrolling unless an add later sets 0.
        MainActivity.scrollTarget = 99;
        FloatingActionButton addFloat = findViewById(R.id.fab_category_add);
        addFloat.setOnClickListener(v -> showAddCategoryDialog());
        // The flag comes from MainActivity.loadSettings; 1 hides the button, and any other value
        // shows it.
        if (MainActivity.hideFloatIcons == 1)
        {
            addFloat.setVisibility(View.GONE);
        }else {
            addFloat.setVisibility(View.VISIBLE);
        }
    }
 
   
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.categorie, menu);
        return true; }
 
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add_catergory){
            showAddCategoryDialog();
            return true;}
        return super.onOptionsItemSelected(item);}
 
   @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back key.
        onBackPressed();
        return true;}
     
    public void showAddCategoryDialog (){
        AlertDialog.Builder builder = new AlertDialog.Builder (this)
                .setTitle(getString(R.string.add_category));

        // Passing the content root with attachToRoot false gives the inflated view proper layout
        // params without adding it to the screen, because the dialog owns it.
        final View customLayout = LayoutInflater.from(this)
                .inflate(R.layout.client_name, findViewById(android.R.id.content), false);

        final EditText nameInput= customLayout.findViewById(R.id.client_name_input);
        builder.setView(customLayout);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                String name = nameInput.getText().toString();
                // A blank or whitespace-only name shows a toast; the dialog has already been
                // dismissed, so the user must open it again.
                if (name.trim().equals("")) {
                    Toast toast = Toast.makeText(Categories.this,
                            getString(R.string.you_shuld_enter_categry_name), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                }
                else
                {
                    // Names are compared lowercased with all whitespace removed, so "Work Items"
                    // collides with "workitems" and "WORK ITEMS".
                    ArrayList<String> namesLowerCase = new ArrayList<>();
                    for (int i = 0; i <categories.size();i++){
                        namesLowerCase.add(categories.get(i).toLowerCase().
                                replaceAll("\\s+",""));
                    }
                    if (namesLowerCase.contains(name.toLowerCase().replaceAll("\\s+",""))) {
                        Toast toast = Toast.makeText(Categories.this,
                                getString(R.string.category_already_exist), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    } else {
                        // The new name is stored exactly as typed, not in its normalised form.
                        categories.add(name);
                        SharedPreferences prefs = getSharedPreferences("PREFS_CATEGORIES", Context.MODE_PRIVATE);
                        editor = prefs.edit();
                        // Clearing first and then writing indices 0 to size-1 keeps the keys
                        // contiguous, which loadCategories relies on because it reads keys by
                        // counting entries.
                        editor.clear().apply();
                        for (int i = 0; i < categories.size(); i++){
                            editor.putString(String.valueOf(i), categories.get(i));
                            editor.commit();
                            }
                        // Rebuilds the static list from storage so its order matches the stored
                        // indices.
                        loadCategories();
                        categoryAdapter.notifyDataSetChanged();
                        gridView.setAdapter(categoryAdapter);
                        // Aims at the end of the grid, where the new name was appended.
                        gridView.setSelection(categories.size());
                        // 0 makes MainActivity scroll its note list back to the top when it
                        // resumes.
                        MainActivity.scrollTarget = 0;
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();}
        });
        builder.show();
    }
    
    /**
     * Reads keys "0" up to one less than the number of stored entries; with 3 entries it reads
     * "0", "1" and "2", and a missing key yields the string "0".
     */
    public void loadCategories(){
        // The list is static, so without clearing it each load would append duplicates.
        if (!categories.isEmpty()){
            categories.clear();
        }
        SharedPreferences prefs = getSharedPreferences("PREFS_CATEGORIES", Context.MODE_PRIVATE);
        for (int i = 0; i < prefs.getAll().size(); i++){
            categories.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
        }
    }
}
