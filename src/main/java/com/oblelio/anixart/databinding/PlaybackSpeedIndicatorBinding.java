/*
 * Binds the playback speed indicator layout, keeping only the speed text and the root. bind
 * requires both speed_icon and speed_text, checking the icon first, and throws
 * NullPointerException naming whichever is missing. The icon is only checked for presence and not
 * stored, so code that needs it must find it through the root.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.utils.FitsSystemWindowRelativeLayout;

public final class PlaybackSpeedIndicatorBinding implements ViewBinding {
    public final TextView speedText;
    public final FitsSystemWindowRelativeLayout rootLayout;

    public PlaybackSpeedIndicatorBinding(FitsSystemWindowRelativeLayout fitsSystemWindowRelativeLayout, TextView textView) {
        this.rootLayout = fitsSystemWindowRelativeLayout;
        this.speedText = textView;
    }

    /**
     * If speed_icon is missing, i stays at R.id.speed_icon and the message names it; it moves to
     * R.id.speed_text only after the icon is found.
     */
    public static PlaybackSpeedIndicatorBinding bind(View view) {
        int i = R.id.speed_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.speed_icon)) != null) {
            i = R.id.speed_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.speed_text);
            if (textView != null) {
                // Casts the root; a root that is not a FitsSystemWindowRelativeLayout throws
                // ClassCastException here.
                return new PlaybackSpeedIndicatorBinding((FitsSystemWindowRelativeLayout) view, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PlaybackSpeedIndicatorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attaches to viewGroup only when z is true, which then requires a non-null viewGroup.
     */
    public static PlaybackSpeedIndicatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.playback_speed_indicator, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
