/*
 * Binds the discover_sponsorship layout, whose root is a LinearLayout, and exposes the sponsorship
 * button and content area. bind requires five child IDs: description, sponsor, sponsorship_button,
 * sponsorship_content and title. It checks them in that order and throws a NullPointerException
 * naming the first one it cannot find. The inflate overloads create the tree and pass it to bind,
 * so inflated views get the same checks.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class DiscoverSponsorshipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton sponsorshipButton;
    /**
     * The RelativeLayout found under sponsorship_content among the root's descendants.
     */
    @NonNull
    public final RelativeLayout sponsorshipContent;
    /**
     * The same LinearLayout object as root.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Assigns the views as passed; bind has already ruled out null for each.
     */
    public DiscoverSponsorshipBinding(@NonNull LinearLayout root, @NonNull MaterialButton sponsorshipButton, @NonNull RelativeLayout sponsorshipContent, @NonNull LinearLayout container) {
        this.root = root;
        this.sponsorshipButton = sponsorshipButton;
        this.sponsorshipContent = sponsorshipContent;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Because the IDs are checked in a fixed order, the error names the first one missing. For
     * example, with both sponsor and title absent, the exception names sponsor and title is never
     * looked up.
     */
    @NonNull
    public static DiscoverSponsorshipBinding bind(@NonNull View rootView) {
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
        }

        AppCompatImageView sponsor = ViewBindings.findChildViewById(rootView, R.id.sponsor);
        if (sponsor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sponsor)));
        }

        MaterialButton sponsorshipButton = ViewBindings.findChildViewById(rootView, R.id.sponsorship_button);
        if (sponsorshipButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sponsorship_button)));
        }

        RelativeLayout sponsorshipContent = ViewBindings.findChildViewById(rootView, R.id.sponsorship_content);
        if (sponsorshipContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sponsorship_content)));
        }

        // The root cast comes after the first four lookups and before title, so a
        // ClassCastException here means those four children were found.
        LinearLayout container = (LinearLayout)rootView;
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }

        return new DiscoverSponsorshipBinding((LinearLayout)rootView, sponsorshipButton, sponsorshipContent, container);
    }

    @NonNull
    public static DiscoverSponsorshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverSponsorshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the parent only contributes layout params.
        View root = inflater.inflate(R.layout.discover_sponsorship, parent, false);
        // Callers passing true must supply a parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
