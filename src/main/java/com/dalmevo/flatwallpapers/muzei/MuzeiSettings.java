/*
 * Stores the change interval in hours under muzei_interval in the default preferences, with 24
 * when unset; ArtSource reads it with getHours. Each radio button carries its hour count as a
 * string tag, which is matched against the stored value on create and parsed back when the
 * selection changes.
 */
package com.dalmevo.flatwallpapers.muzei;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import com.dalmevo.flatwallpapers.R;

/**
 * Lets the user choose how many hours pass between two wallpaper changes.
 */
public class MuzeiSettings extends Activity implements RadioGroup.OnCheckedChangeListener {

    static final String KEY = "muzei_interval";

    public static int getHours(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY, 24);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muzei_settings);
        RadioGroup group = (RadioGroup) findViewById(R.id.muzei_interval);
        // Every value that can be stored must have a button with that tag; otherwise
        // findViewWithTag returns null. The listener is attached after this, so the initial check
        // is not written back.
        group.check(group.findViewWithTag(String.valueOf(getHours(this))).getId());
        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tag of the checked button must be a decimal string, or parseInt throws
        // NumberFormatException.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(KEY, Integer.parseInt((String) findViewById(checkedId).getTag())).apply();
    }
}
