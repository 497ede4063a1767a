/*
 * Shows and edits the note display settings kept in PREFS_SETTINGS. onCreate reads each stored int
 * into a field, using a default for a missing key. It then puts that state onto the check boxes,
 * radio buttons and a preview text, and sets listeners that update the fields and the preview as
 * the user picks a size, style or color. onPause writes everything back in one edit: the flags,
 * size and style come from the widget states and the color comes from textColorPref. The reset
 * menu item changes only fields and widgets, so a reset reaches storage when onPause runs.
 */
package com.app.simple_notepad;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import top.defaults.colorpicker.ColorPickerPopup;

import app.notes.ui.DisplayUtils;

public class Settings extends AppCompatActivity {
	
	/**
	 * Flags use 1 for on and 0 for off. textSizePref is in sp. textStylePref is passed straight to
	 * setTypeface as a style, so 0 to 3 mean normal, bold, italic and bold-italic.
	 */
	public int hideLinesPref, autoSavePref, hideFloatIconsPref, textSizePref, textColorPref, saveEmptyPref, saveEmptyListPref, simpleModePref, textStylePref;
	public CheckBox hideLinesBox, autoSaveEditBox, hideFloatIconsBox, saveEmptyBox, saveEmptyListBox, hideNotifBox;
	public RadioButton smallSizeRadio, normalSizeRadio, largeSizeRadio, normalStyleRadio, boldStyleRadio, italicStyleRadio, boldItalicStyleRadio;
	public TextView textExample;	
	public Button chooseColorButton;
	
	public AdView adView; //for ads
	public FrameLayout adViewContainer; //for ads
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}		
		
        //AdView code
        adViewContainer = findViewById(R.id.ad_view_container);
    	adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adViewContainer.addView(adView);
		
        AdRequest.Builder adBuild = new AdRequest.Builder();
        AdRequest adRequest = adBuild.build();
		
		DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
		int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
		
		//Load preferences or set default ones if does not exist
		SharedPreferences userDefSettings = getSharedPreferences("PREFS_SETTINGS", MODE_PRIVATE);
		hideLinesPref = (userDefSettings.getInt("HIDELINES", 0));
		// Auto-save is the only flag that is on by default.
		autoSavePref = (userDefSettings.getInt("AUTOSAVEEDIT", 1));
		hideFloatIconsPref = (userDefSettings.getInt("HIDEFLOATICONS", 0));
		textColorPref = (userDefSettings.getInt("TEXTCOLOR", 0xDE000000));
		textSizePref = (userDefSettings.getInt("TEXTSIZE", 18));
		saveEmptyPref = (userDefSettings.getInt("SAVEEMPTY", 0));
		saveEmptyListPref = (userDefSettings.getInt("SAVEEMPTYL", 0));
		// SIMPLEMODE is shown by hideNotifBox and saved from it in onPause.
		simpleModePref = (userDefSettings.getInt("SIMPLEMODE", 0));
		textStylePref = (userDefSettings.getInt("TEXTSTYLE", 0));
		
		hideLinesBox = findViewById(R.id.hide_lines);
		autoSaveEditBox = findViewById(R.id.auto_save_edit);
		hideFloatIconsBox = findViewById(R.id.hide_float_icons);
		saveEmptyBox = findViewById(R.id.save_empty);
		saveEmptyListBox = findViewById(R.id.save_empty_list);
		hideNotifBox = findViewById(R.id.hide_notif);
		smallSizeRadio = findViewById(R.id.small_size);
		normalSizeRadio = findViewById(R.id.normal_size);
		largeSizeRadio = findViewById(R.id.large_size);
		// The two groups are locals, used only to attach the listeners below.
		RadioGroup sizeRadio = findViewById(R.id.radio_group);
		normalStyleRadio = findViewById(R.id.normal_style);
		boldStyleRadio = findViewById(R.id.bold_style);
		italicStyleRadio = findViewById(R.id.italic_style);
		boldItalicStyleRadio = findViewById(R.id.bold_italic_style);
		RadioGroup styleRadio = findViewById(R.id.radio_group_style);
		textExample = findViewById(R.id.text_example);
		chooseColorButton = findViewById(R.id.choose_color_but);
		
		chooseColorButton.setBackgroundColor(textColorPref); //get the color from saved settings
		chooseColorButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The picker always opens on gray rather than on the saved color. A pick
					// changes only the field, the preview and the button; onPause stores it.
					new ColorPickerPopup.Builder(Settings.this)
						.initialColor(Color.GRAY)
						.enableBrightness(true)
						.enableAlpha(true)
						.okTitle(getString(android.R.string.ok))
						.cancelTitle(getString(android.R.string.cancel))
						.showIndicator(true)
						.showValue(false)
						.build()
						.show(view, new ColorPickerPopup.ColorPickerObserver() {
								@Override
								public void onColorPicked(int color) {
									textExample.setTextColor(color);
									textColorPref = color;
									chooseColorButton.setBackgroundColor(color);
								}
							});
				}
			});
		
		
		textExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizePref);
		textExample.setTextColor(textColorPref);
		// The first call keeps the preview's own typeface, but the style listener passes null,
		// which falls back to the default family with the chosen style.
		textExample.setTypeface(textExample.getTypeface(), textStylePref);
		
		// These listeners are set before the saved values are applied below, so the setChecked
		// calls there can run them too.
		sizeRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedButton) {
					if (checkedButton == R.id.small_size) {
						textSizePref = 14;
					} else if (checkedButton == R.id.normal_size) {
						textSizePref = 18;
					} else if (checkedButton == R.id.large_size) {
						textSizePref = 24;
					} else {
						return;
					}
					//set text size to example
					textExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizePref);
				}});
		
		styleRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedButton) {
					if (checkedButton == R.id.normal_style) {
						textStylePref = 0;
					} else if (checkedButton == R.id.bold_style) {
						textStylePref = 1;
					} else if (checkedButton == R.id.italic_style) {
						textStylePref = 2;
					} else if (checkedButton == R.id.bold_italic_style) {
						textStylePref = 3;
					} else {
						return;
					}
					//set text style to example
					textExample.setTypeface(null, textStylePref);
				}});
		
		//Set chechbox to checked if preference is set to one 
		if (hideLinesPref == 1) {
			hideLinesBox.setChecked(true);
		} else {
			hideLinesBox.setChecked(false);
		} 
		
		if (autoSavePref == 1) {
			autoSaveEditBox.setChecked(true);
		} else {
			autoSaveEditBox.setChecked(false);
		}
		
		if (hideFloatIconsPref == 1) {
			hideFloatIconsBox.setChecked(true);
		} else {
			hideFloatIconsBox.setChecked(false);
		}
		
		if (saveEmptyPref == 1) {
			saveEmptyBox.setChecked(true);
		} else {
			saveEmptyBox.setChecked(false);
		}
		
		if (saveEmptyListPref == 1) {
			saveEmptyListBox.setChecked(true);
		} else {
			saveEmptyListBox.setChecked(false);
		}
		
		// Any stored size other than 14 or 18 checks large, so a stored 20 is saved as 24 on the
		// next pause.
		if (textSizePref == 14) {
			smallSizeRadio.setChecked(true);
			normalSizeRadio.setChecked(false);
			largeSizeRadio.setChecked(false);
		} else if  (textSizePref == 18) {
			smallSizeRadio.setChecked(false);
			normalSizeRadio.setChecked(true);
			largeSizeRadio.setChecked(false);
		} else {
			smallSizeRadio.setChecked(false);
			normalSizeRadio.setChecked(false);
			largeSizeRadio.setChecked(true);
		}
		
		// Likewise, any stored style outside 0 to 2 checks bold-italic and is saved as 3.
		if (textStylePref == 0) {
			normalStyleRadio.setChecked(true);
			boldStyleRadio.setChecked(false);
			italicStyleRadio.setChecked(false);
			boldItalicStyleRadio.setChecked(false);   
		} else if (textStylePref == 1) {
			normalStyleRadio.setChecked(false);
			boldStyleRadio.setChecked(true);
			italicStyleRadio.setChecked(false);
			boldItalicStyleRadio.setChecked(false);
		} else if (textStylePref == 2) {
			normalStyleRadio.setChecked(false);
			boldStyleRadio.setChecked(false);
			italicStyleRadio.setChecked(true);
			boldItalicStyleRadio.setChecked(false);
		} else {
			normalStyleRadio.setChecked(false);
			boldStyleRadio.setChecked(false);
			italicStyleRadio.setChecked(false);
			boldItalicStyleRadio.setChecked(true);
		}
		
		if (simpleModePref == 1) {
			hideNotifBox.setChecked(true);
		} else {
			hideNotifBox.setChecked(false);
		}
	}
	
    /**
     * All nine keys are written on every pause and applied once. Size and style come from which
     * radio is checked, not from the fields, while the color comes from textColorPref.
     */
    @Override
    public void onPause() {
		super.onPause();
		SharedPreferences userDefSettings = getSharedPreferences("PREFS_SETTINGS", MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = userDefSettings.edit();
		
		//Save values to preferences
		
		// if checked edit preference to checked
		if (hideLinesBox.isChecked()) {
			settingsEditor.putInt("HIDELINES", 1);
		} else {
			settingsEditor.putInt("HIDELINES", 0);
		} 
		
		if (autoSaveEditBox.isChecked()) {
			settingsEditor.putInt("AUTOSAVEEDIT", 1);
		} else {
			settingsEditor.putInt("AUTOSAVEEDIT", 0);
		}
		
		if (hideFloatIconsBox.isChecked()) {
			settingsEditor.putInt("HIDEFLOATICONS", 1);
		} else {
			settingsEditor.putInt("HIDEFLOATICONS", 0);
		}
		
		int textSize;
		if (smallSizeRadio.isChecked()) {
			textSize = 14;
		} else if (normalSizeRadio.isChecked()) {
			textSize = 18;
		} else {
			textSize = 24;
		}
		settingsEditor.putInt("TEXTSIZE", textSize);
		settingsEditor.putInt("TEXTCOLOR", textColorPref);
		
		if (saveEmptyBox.isChecked()) {
			settingsEditor.putInt("SAVEEMPTY", 1);
		} else {
			settingsEditor.putInt("SAVEEMPTY", 0);
		}
		
		if (saveEmptyListBox.isChecked()) {
			settingsEditor.putInt("SAVEEMPTYL", 1);
		} else {
			settingsEditor.putInt("SAVEEMPTYL", 0);
		}
		
		if (hideNotifBox.isChecked()) {
			settingsEditor.putInt("SIMPLEMODE", 1);
		} else {
			settingsEditor.putInt("SIMPLEMODE", 0);
		}
		
		if (normalStyleRadio.isChecked()) {
			settingsEditor.putInt("TEXTSTYLE", 0);
		} else if (boldStyleRadio.isChecked()) {
			settingsEditor.putInt("TEXTSTYLE", 1);
		} else if (italicStyleRadio.isChecked()) {
			settingsEditor.putInt("TEXTSTYLE", 2);
		} else {
			settingsEditor.putInt("TEXTSTYLE", 3);
		}

		settingsEditor.apply();
	}
	
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu that holds the reset item handled below.
        getMenuInflater().inflate(R.menu.settings_reset, menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.reset_settings) {

            // Reset changes only the fields and widgets, and onPause saves them. SAVEEMPTY and
            // SAVEEMPTYL become 0, the first-run defaults in onCreate.
            hideLinesPref = 0;
			autoSavePref = 1;
			hideFloatIconsPref = 0;
			textColorPref = 0xDE000000;
			textSizePref = 18;
			saveEmptyPref = 0;
			saveEmptyListPref = 0;
			simpleModePref = 0;
			textStylePref = 0;
			
			hideLinesBox.setChecked(false);
			hideFloatIconsBox.setChecked(false);
			autoSaveEditBox.setChecked(true);
			saveEmptyBox.setChecked(false);
			saveEmptyListBox.setChecked(false);
			chooseColorButton.setBackgroundColor(textColorPref); //apply color back when reset settings
			// Checking one radio in a group unchecks the others, so each group needs one call; the
			// group listeners can run here as well.
			normalSizeRadio.setChecked(true);
			textExample.setTextColor(textColorPref);
			// The one-argument setTextSize uses sp, the same unit as the other calls.
			textExample.setTextSize(textSizePref);
			hideNotifBox.setChecked(false);
			normalStyleRadio.setChecked(true);

			// A centered toast confirms the reset.
			Toast resetDone = Toast.makeText(this, getString(R.string.settings_reset), Toast.LENGTH_SHORT);
			resetDone.setGravity(Gravity.CENTER, 0, 0);
			resetDone.show();
			
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
	
	@Override
	public boolean onSupportNavigateUp() {
		// Up acts like back and closes this screen, which runs onPause and saves the settings.
		onBackPressed();
		return true;
	}
	
}
