/*
 * Inflates a layout holding one contact button; a tap sends an ACTION_SENDTO intent with a mailto:
 * URI built from the contact_email string. When the activity is created, the fragment sets the
 * action bar title and sends a "contact" app-view hit to the analytics tracker.
 */
package com.dalmevo.flatwallpapers.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevo.flatwallpapers.R;
import com.dalmevo.flatwallpapers.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * One button that opens an e-mail to the contact address.
 */
public class ContactFragment extends Fragment implements View.OnClickListener {

    public ContactFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // The fragment is the click listener itself, so onClick must only ever receive this one
        // button.
        view.findViewById(R.id.contact_button).setOnClickListener(this);
        return view;
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((AppCompatActivity) mActivity).getSupportActionBar().setTitle(mActivity.getString(R.string.contact_title));
        // "&cd" sets the screen name of the app-view hit.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "contact").build());
    }

    public void onClick(View v) {
        // ACTION_SENDTO with a mailto: URI matches only e-mail apps; if none is installed,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + v.getContext().getString(R.string.contact_email))));
    }
}
