/*
 * Binds the item_watch_dynamics layout, a LinearLayout root holding two text views with a plain
 * View between them. inflate creates the view and optionally attaches it, then hands it to bind.
 * bind resolves the three ids in the order count, bar, date, and throws for the first one that is
 * absent.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemWatchDynamicsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final View bar;

    @NonNull
    public final TextView date;

    public ItemWatchDynamicsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView count,
            @NonNull View bar,
            @NonNull TextView date) {
        this.rootView = rootView;
        this.count = count;
        this.bar = bar;
        this.date = date;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWatchDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params
        // without adding it yet. The add happens below only when asked.
        View root = inflater.inflate(R.layout.item_watch_dynamics, parent, false);
        // A true flag with a null parent throws from addView, so callers that attach must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchDynamicsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Leaving this block early skips the return and falls through to the throw. Because id
        // holds the id of the lookup that failed, a missing bar is reported as bar, not date.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // bar is typed as a plain View, so any view type carrying that id passes. The root,
            // however, must be a LinearLayout or the cast throws.
            return new ItemWatchDynamicsBinding((LinearLayout) rootView, count, bar, date);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
