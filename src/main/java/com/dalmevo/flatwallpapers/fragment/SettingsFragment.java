/*
 * Builds the settings screen from stored preferences and writes every change straight back to the
 * default SharedPreferences. onCreateView loads the stored theme index into the radio group and
 * the tracking flag into the checkbox, then attaches this fragment as their listener and as the
 * click listener of both clear buttons. onClick empties one cache and then calls showSizes, which
 * reads both sizes from ThemeApp again, so the figures always reflect what was cleared.
 */
package com.dalmevo.flatwallpapers.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalmevo.flatwallpapers.R;
import com.dalmevo.flatwallpapers.ThemeApp;
import com.dalmevo.flatwallpapers.util.ThemeHelper;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Theme, analytics opt-out, and the sizes of the caches with buttons to clear them.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    private View view;
    private SharedPreferences prefs;

    public SettingsFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        Context context = view.getContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        RadioGroup theme = (RadioGroup) view.findViewById(R.id.settings_theme);
        // The radio button's position in the group is the stored theme index that ThemeHelper
        // reads (0 light, 1 dark, 2 black), so the child order in the layout must match. An index
        // with no child makes getChildAt return null.
        theme.check(theme.getChildAt(ThemeHelper.getTheme(context)).getId());
        // The listener is attached only after the initial check, so loading the stored value does
        // not write it back.
        theme.setOnCheckedChangeListener(this);
        CheckBox tracking = (CheckBox) view.findViewById(R.id.settings_tracking);
        // The checkbox is unchecked when the key has never been stored.
        tracking.setChecked(prefs.getBoolean("trackingPreference", false));
        tracking.setOnCheckedChangeListener(this);
        view.findViewById(R.id.settings_clear_cache).setOnClickListener(this);
        view.findViewById(R.id.settings_clear_wallpapers).setOnClickListener(this);
        showSizes();
        return view;
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((AppCompatActivity) mActivity).getSupportActionBar().setTitle(mActivity.getString(R.string.settings_title));
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "settings").build());
    }

    /**
     * Reads the view field set in onCreateView, so this must not run before onCreateView.
     */
    private void showSizes() {
        Context context = view.getContext();
        ((TextView) view.findViewById(R.id.settings_cache_size)).setText(context.getString(
                R.string.settings_cache, Formatter.formatFileSize(context, ThemeApp.getCacheSize())));
        ((TextView) view.findViewById(R.id.settings_wallpaper_size)).setText(context.getString(
                R.string.settings_wallpapers, Formatter.formatFileSize(context, ThemeApp.getWallpaperCacheSize())));
    }

    public void onClick(View v) {
        // Any id other than settings_clear_cache clears the wallpaper cache, so only these two
        // buttons may be wired to onClick.
        if (v.getId() == R.id.settings_clear_cache) {
            ThemeApp.clearCaches(v.getContext());
        } else {
            ThemeApp.clearWallpaperCache();
        }
        showSizes();
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stores the position of the checked child, the reverse of getChildAt in onCreateView; the
        // choice is saved here and this method does not re-theme the screen.
        prefs.edit().putInt("theme", group.indexOfChild(group.findViewById(checkedId))).apply();
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
        prefs.edit().putBoolean("trackingPreference", checked).apply();
    }
}
