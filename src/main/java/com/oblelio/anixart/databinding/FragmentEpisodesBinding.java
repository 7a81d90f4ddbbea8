/*
 * Binds the fragment_episodes layout, a LinearLayout holding a back button, a title text, a
 * progress bar and an Epoxy list, to typed fields. Either inflate path finishes in bind, which
 * finds each child by id in a fixed order and throws a NullPointerException naming the first id
 * not found. As a result, bind only returns a binding whose views were all located.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import com.oblelio.anixart.R;

public final class FragmentEpisodesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FragmentEpisodesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull TextView title, @NonNull ProgressBar progressBar,
            @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, so the view is added by addView
        // below; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpisodesBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Each failed lookup breaks out of this block to the throw below, so the remaining ids are
        // not searched.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title;
            // findChildViewById searches the root's descendants and returns null when no view
            // carries the id.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails this cast with
            // ClassCastException.
            return new FragmentEpisodesBinding((LinearLayout) rootView, backButton, title, progressBar, recyclerView);
        }
        // If title and recyclerView are both missing, the message names title, since id was last
        // set to it before the break.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
