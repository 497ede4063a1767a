/*
 * Main screen that loads notes from the "PREFS_SIMPLENOTE" preferences into a static list, shows
 * them in a RecyclerView through a static NoteAdapter, and counts how many are plain notes and how
 * many are lists. A floating button, the options menu and a navigation drawer lead to
 * AddSimpleNote, Categories, Backup, Restore and Settings. Its static fields hold shared state:
 * settings loaded from "PREFS_SETTINGS" are read elsewhere (LinedEditText reads hideLines,
 * Categories reads hideFloatIcons), and other screens set scrollTarget. onResume reloads notes,
 * categories and settings from storage each time, then scrolls and refreshes according to
 * scrollTarget.
 */
package com.app.simple_notepad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.ui.DisplayUtils;
import app.notes.ui.NoteAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public AdView adView;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerView;
    public FloatingActionButton addButton;
    /**
     * Each entry is one string whose fields are joined by "!@#,!@#,"; updateCounts looks at the
     * eighth field.
     */
    public static ArrayList<String> notes = new ArrayList<>();
    public static ArrayList<String> categories = new ArrayList<>();
    public static String[] priorityItems;
    public static String[] statusItems;
    /**
     * Filled by loadSettings; the defaults used when nothing is stored are listed there.
     */
    public static int hideLines, autoSave, hideFloatIcons, textColor;
    public static int textSize;
    public static int saveEmpty;
    public static int saveEmptyList;
    public static int simpleMode;
    public static int textStyle;
    /**
     * scrollTarget picks the onResume scroll behaviour: 0 or 3 means top, 1 means
     * ShowSingleNote.noteIndex, 2 means the last note, and other values refresh only. noteType is
     * set before AddSimpleNote is started.
     */
    public static int scrollTarget = 0, noteType = 0, noteCount = 0, listCount = 0;
    @SuppressLint("StaticFieldLeak")
    public static NoteAdapter adapter;
     public FrameLayout adContainer;
    @SuppressLint("StaticFieldLeak")
    public static TextView totalNotesView, totalListsView;
    public TextView modeLabel;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and only leaves the screen when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

   @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Notes must be loaded before the adapter is built, because the adapter wraps this same
        // list.
        loadNotes();

        // Initialize the Google Mobile Ads SDK.
        OnInitializationCompleteListener initializationCompleteCallback = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        };
        // The completion callback does nothing; the banner request below does not wait for it.
        MobileAds.initialize(this, initializationCompleteCallback);
          //Google Mobile Ads SDK initialization (Finished) //


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adContainer = findViewById(R.id.ad_view_container);

        //Banner sized to the screen width //
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
           

        AdRequest adManagerAdRequest = new AdRequest.Builder().build();
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Banner width in dp, for example 1080 px at density 2.75 gives 392.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adManagerAdRequest);
        

        totalNotesView = findViewById(R.id.total_notes);
        totalListsView = findViewById(R.id.total_lists);

        //Add Note button for the main activity
        addButton = findViewById(R.id.floatingActionButton);
        addButton.setOnClickListener(v -> {
            noteType =0; //Simple note
            Intent intent = new Intent(MainActivity.this, AddSimpleNote.class);
            startActivity(intent);
        });
         // Returning true consumes the long press, so the ordinary click handler does not also
         // start a simple note.
         addButton.setOnLongClickListener(v -> {
            noteType =1; //Checklist
            Intent intent = new Intent(MainActivity.this, AddSimpleNote.class);
            startActivity(intent);
            return true;
        });

        priorityItems = getResources().getStringArray(R.array.proirity_spinner);
        statusItems = getResources().getStringArray(R.array.status_spinner);

        // Navigation menu
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // loadSettings sets the visibility of addButton, so it must run after addButton is looked
        // up.
        loadSettings();
        

        //Initializing the recyclerView to display all notes
        recyclerView = findViewById(R.id.recycler_view);
        modeLabel = findViewById(R.id.text_mode);
        adapter = new NoteAdapter(this, notes);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));
        // Needs totalNotesView and totalListsView, which are assigned earlier in this method.
        updateCounts();
        if (simpleMode == 0){
            modeLabel.setText(R.string.advanced_mode);        
        } else {
            modeLabel.setText(R.string.simple_mode);
        }
    }

  @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        // Reloading from storage on every resume picks up notes and categories that other screens
        // saved.
        loadNotes();
        // Uses the same index-key scheme as Categories.loadCategories, where a missing key gives
        // "0".
        categories.clear();
        SharedPreferences prefs = getSharedPreferences("PREFS_CATEGORIES", Context.MODE_PRIVATE);
        for (int i = 0; i < prefs.getAll().size(); i++){
            categories.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
        }
        loadSettings();
        // Only the branch for 3 also recounts notes and lists; the other branches leave the counts
        // as last computed.
        if (scrollTarget == 0){
            recyclerView.scrollToPosition(0);;
            adapter.notifyDataSetChanged();
            recyclerView.invalidate();
        } else if (scrollTarget == 1){
            // Scrolls to the note that ShowSingleNote last recorded.
            recyclerView.scrollToPosition(ShowSingleNote.noteIndex);;
            adapter.notifyDataSetChanged();
            recyclerView.invalidate();
        } else if (scrollTarget == 2){
            recyclerView.scrollToPosition(notes.size() -1);
            adapter.notifyDataSetChanged();
            recyclerView.invalidate();
        }else if (scrollTarget == 3){
            recyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
            recyclerView.invalidate();
            updateCounts();
        } else {
            adapter.notifyDataSetChanged();
            recyclerView.invalidate();
        }

        if (simpleMode == 0){
            modeLabel.setText(R.string.advanced_mode);
        } else {
            modeLabel.setText(R.string.simple_mode);
        }

        super.onResume();
    }

    @SuppressLint("SetTextI18n")
    public static void updateCounts(){
        noteCount = 0;
        listCount = 0;
        for (int i = 0; i < notes.size(); i++){
            String [] noteParts = notes.get(i).split("!@#,!@#,");
            if (noteParts.length > 7 && (!noteParts[7].equals("NoList"))){
                listCount ++;
            } else {
                noteCount ++;
            }
        }
        totalNotesView.setText(String.valueOf(noteCount));
        totalListsView.setText(String.valueOf(listCount));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_new_note){
            noteType =0; //Simple note
            Intent intent = new Intent(MainActivity.this, AddSimpleNote.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_checklist){
            noteType =1; //Checklist 
            Intent intent = new Intent(MainActivity.this, AddSimpleNote.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_categories){
            // Each option opens its screen, and the drawer is closed afterwards whichever item was
            // picked.
            startActivity(new Intent(MainActivity.this, Categories.class));
        } else if (id == R.id.nav_backup){
            startActivity(new Intent(MainActivity.this, Backup.class));
        } else if (id == R.id.nav_restore){
            startActivity(new Intent(MainActivity.this, Restore.class));
        } else if (id == R.id.nav_settings){
            startActivity(new Intent(MainActivity.this, Settings.class));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Reads keys "0" up to one less than the number of stored entries, so notes are kept in
     * storage order.
     */
    public void loadNotes(){
        if (!notes.isEmpty()){
            notes.clear();
        }
        SharedPreferences prefs = getSharedPreferences("PREFS_SIMPLENOTE", Context.MODE_PRIVATE);
        for (int i = 0; i < prefs.getAll().size(); i++){
            notes.add(prefs.getString(String.valueOf(i), String.valueOf(0)));
        }
    }
    /**
     * When nothing is stored the defaults are: lines shown, auto-save on (1), floating icons
     * shown, text size 18, empty notes and lists not saved, advanced mode (0) and text style 0.
     */
    public void loadSettings(){
        SharedPreferences prefs = getSharedPreferences("PREFS_SETTINGS", Context.MODE_PRIVATE);
        hideLines = prefs.getInt("HIDELINES", 0);
        autoSave = prefs.getInt("AUTOSAVEEDIT", 1);
        hideFloatIcons = prefs.getInt("HIDEFLOATICONS", 0);
        textColor = prefs.getInt("TEXTCOLOR", 0xDE000000);
        textSize = prefs.getInt("TEXTSIZE", 18);
        saveEmpty = prefs.getInt("SAVEEMPTY", 0);
        saveEmptyList = prefs.getInt("SAVEEMPTYL", 0);
        simpleMode = prefs.getInt("SIMPLEMODE", 0);
        textStyle = prefs.getInt("TEXTSTYLE", 0);
            // addButton must already be assigned, which is why onCreate calls this only after
            // looking up the button.
            if (hideFloatIcons == 1){
                addButton.setVisibility(View.GONE);
            }else {
                addButton.setVisibility(View.VISIBLE);
            }
    }
}
