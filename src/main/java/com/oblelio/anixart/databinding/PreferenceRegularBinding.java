/*
 * Checks the structure of a preference row layout and exposes only its LinearLayout root. bind
 * requires five children: icon, icon_frame, summary, title and widget_frame. All but icon_frame
 * use platform android.R ids. None of them is stored, so callers reach them through the root.
 * inflate builds R.layout.preference_regular and passes the tree to bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class PreferenceRegularBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public PreferenceRegularBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    /**
     * Checks icon, icon_frame, summary, title and widget_frame in that order; the first one absent
     * ends up in the message. For example, a layout without a summary view fails with the name of
     * android:id/summary, since getResourceName resolves platform ids too.
     */
    public static PreferenceRegularBinding bind(View view) {
        int i = android.R.id.icon;
        if (((ImageView) ViewBindings.findChildViewById(view, android.R.id.icon)) != null) {
            i = R.id.icon_frame;
            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.icon_frame)) != null) {
                i = android.R.id.summary;
                if (((TextView) ViewBindings.findChildViewById(view, android.R.id.summary)) != null) {
                    i = android.R.id.title;
                    if (((TextView) ViewBindings.findChildViewById(view, android.R.id.title)) != null) {
                        i = android.R.id.widget_frame;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, android.R.id.widget_frame)) != null) {
                            // Casts the root after all five checks pass; a root that is not a
                            // LinearLayout throws ClassCastException.
                            return new PreferenceRegularBinding((LinearLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PreferenceRegularBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z true requires a non-null viewGroup; the row is inflated unattached and added afterwards.
     */
    public static PreferenceRegularBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.preference_regular, viewGroup, false);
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
