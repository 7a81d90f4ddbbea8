/*
 * Binds the discover_comments_week layout, a LinearLayout root holding one Epoxy recycler view.
 * inflate builds the layout and hands its root to bind, which rejects a null root and throws with
 * the recycler view's resource name if that view is absent.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class DiscoverCommentsWeekBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EpoxyRecyclerView commentsWeekRecyclerView;

    public DiscoverCommentsWeekBinding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView commentsWeekRecyclerView) {
        this.rootView = rootView;
        this.commentsWeekRecyclerView = commentsWeekRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverCommentsWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverCommentsWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent shapes only the root's layout params; attaching goes through addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.discover_comments_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverCommentsWeekBinding bind(@NonNull View rootView) {
        // A null root ends here with the message rootView, before the lookup could run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ViewBindings searches the views under the root for this id; a missing view gives null,
        // which is turned into an exception just below.
        EpoxyRecyclerView commentsWeekRecyclerView = ViewBindings.findChildViewById(rootView, R.id.comments_week_recycler_view);
        if (commentsWeekRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.comments_week_recycler_view)));
        }
        return new DiscoverCommentsWeekBinding((LinearLayout) rootView, commentsWeekRecyclerView);
    }
}
