package com.app.simple_notepad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.ui.DisplayUtils;
import app.notes.ui.NoteAdapter;

import c3.ds0;
import c3.j00;
import c3.ni;
import c3.rt;
import c3.tl;
import c3.wk;
import c3.yl;

import com.google.android.gms.internal.ads.j0_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import d2.d_2;
import d2.e_2;
import d2.g_2;

import g.j_2;

import java.util.ArrayList;

import app.tasks.n_2;
import app.tasks.v0_2;

public class MainActivity extends j_2
        implements NavigationView.a_2 {
    public g_2 adView;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recyclerView;
    public FloatingActionButton addButton;
    public static ArrayList<String> notes = new ArrayList<>();
    public static ArrayList<String> categories = new ArrayList<>();
    public static String[] priorityItems;
    public static String[] statusItems;
    public static int hideLines, autoSave, hideFloatIcons, textColor;
    public static int textSize;
    public static int saveEmpty;
    public static int saveEmptyList;
    public static int simpleMode;
    public static int textStyle;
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
        if (drawer.n(GravityCompat.START)) {
            drawer.b(GravityCompat.START);
        } else {
            s.a();
        }
    }

   @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadNotes();

        // Initialize the Google Mobile Ads SDK.
        h2.c_2 initializationCompleteCallback = new h2.c_2() {
            @Override
            public void a(h2.b_2 initializationStatus) {}
        };
        j0_2 adsSettings = j0_2.a();
        synchronized (adsSettings.b) {
            if (adsSettings.d) {
                j0_2.a().a.add(initializationCompleteCallback);
            } else if (adsSettings.e) {
                adsSettings.c();
            } else {
                adsSettings.d = true;
                j0_2.a().a.add(initializationCompleteCallback);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (ds0.p == null) {
                        ds0.p = new ds0(10);
                    }
                    ds0.p.v(this, null);
                    adsSettings.d(this);
                    adsSettings.c.d1(new wk(adsSettings));
                    adsSettings.c.u1(new rt());
                    adsSettings.c.b();
                    adsSettings.c.C2(null, new a3.b_2<>(null));
                    yl.a(this);
                    tl<Boolean> flag = yl.c3_3;
                    if (!ni.d.c.a(flag) && !adsSettings.b().endsWith("0")) {
                        v0_2.v("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.g = new ds0(adsSettings);
                        j00.b.post(new n_2(adsSettings, initializationCompleteCallback));
                    }
                } catch (RemoteException e) {
                    v0_2.D("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
          //Google Mobile Ads SDK initialization (Finished) //


        Toolbar toolbar = findViewById(R.id.toolbar);
        q().y(toolbar);

        adContainer = findViewById(R.id.ad_view_container);

        //Banner sized to the screen width //
        adView = new g_2(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);
           

        d_2.a_2 adBuilder = new d_2.a_2();

        d_2 adManagerAdRequest = new  d_2(adBuilder);
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int display = (int) (displayMetrics.widthPixels / displayMetrics.density);
        e_2 adSize = e_2.a(this, display);
        adView.setAdSize(adSize);
        adView.a(adManagerAdRequest);
        

        totalNotesView = findViewById(R.id.total_notes);
        totalListsView = findViewById(R.id.total_lists);

        //Add Note button for the main activity
        addButton = findViewById(R.id.floatingActionButton);
        addButton.setOnClickListener(v -> {
            noteType =0; //Simple note
            Intent intent = new Intent(MainActivity.this, AddSimpleNote.class);
            startActivity(intent);
        });
         addButton.setOnLongClickListener(v -> {
            noteType =1; //Checklist
            Intent intent = new Intent(MainActivity.this, AddSimpleNote.class);
            startActivity(intent);
            return false;
        });

        priorityItems = getResources().getStringArray(R.array.proirity_spinner);
        statusItems = getResources().getStringArray(R.array.status_spinner);

        // Navigation menu
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        g.c_2 toggle = new g.c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as drawer listener and sync its indicator with the drawer state
        if (drawer.G == null) {
            drawer.G = new ArrayList<>();
        }
        drawer.G.add(toggle);
        toggle.e(toggle.b.n(GravityCompat.START) ? 1.0F : 0.0F);
        i.e_2 indicator = toggle.c;
        int descriptionRes = toggle.b.n(GravityCompat.START) ? toggle.e : toggle.d;
        if (!toggle.f && !toggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggle.a.a(indicator, descriptionRes);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        loadSettings();
        

        //Initializing the recyclerView to display all notes
        recyclerView = findViewById(R.id.recycler_view);
        modeLabel = findViewById(R.id.text_mode);
        adapter = new NoteAdapter(this, notes);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.g(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL));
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
        loadNotes();
        categories.clear();
        SharedPreferences prefs = getSharedPreferences("PREFS_CATEGORIES", Context.MODE_PRIVATE);
        for (int i = 0; i < prefs.getAll().size(); i++){
            String json;
                json = prefs.getString(String.valueOf(i), String.valueOf(0));
            categories.add(json);
        }
        loadSettings();
        if (scrollTarget == 0){
            recyclerView.f0(0);;
            adapter.a.b();
            recyclerView.invalidate();
        } else if (scrollTarget == 1){
            recyclerView.f0(ShowSingleNote.noteIndex);;
            adapter.a.b();
            recyclerView.invalidate();
        } else if (scrollTarget == 2){
            recyclerView.f0(notes.size() -1);
            adapter.a.b();
            recyclerView.invalidate();
        }else if (scrollTarget == 3){
            recyclerView.f0(0);
            adapter.a.b();
            recyclerView.invalidate();
            updateCounts();
        } else {
            adapter.a.b();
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
    public void loadNotes(){
        if (!notes.isEmpty()){
            notes.clear();
        }
        SharedPreferences prefs = getSharedPreferences("PREFS_SIMPLENOTE", Context.MODE_PRIVATE);
        for (int i = 0; i < prefs.getAll().size(); i++){
            String json;
                json = prefs.getString(String.valueOf(i), String.valueOf(0));
            notes.add(json);
        }
    }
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
            if (hideFloatIcons == 1){
                addButton.setVisibility(View.GONE);
            }else {
                addButton.setVisibility(View.VISIBLE);
            }
    }
}
