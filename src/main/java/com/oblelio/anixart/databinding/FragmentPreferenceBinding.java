/*
 * Binds the fragment_preference layout under a CoordinatorLayout root: a back button, a
 * FrameLayout meant to host a fragment, a progress bar, a result RelativeLayout and a title text
 * view. inflate builds the tree and calls bind. bind looks up seven IDs in order and either
 * constructs the binding or throws with the name of the first missing one.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

/**
 * Each field is final and set once from bind's lookups. getRoot hands back the CoordinatorLayout
 * that bind received.
 */
public final class FragmentPreferenceBinding implements ViewBinding {
    public final CoordinatorLayout root;
    @NonNull
    public final ImageButton backButton;
    /**
     * Found under the ID fragment_container. Its contents are not touched here, only the container
     * is referenced.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout resultLayout;
    /**
     * Written fully qualified, but it is the same AppCompatTextView class as the import. It
     * receives the view with ID title.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public FragmentPreferenceBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ImageButton backButton,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout resultLayout,
            @NonNull AppCompatTextView titleView) {
        this.root = root;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.resultLayout = resultLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching and calls addView only when asked. A null parent together
     * with attachToParent true throws before bind.
     */
    @NonNull
    public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A new binding is returned on each call. Lookups search below rootView, so the root's own ID
     * is never matched.
     */
    @NonNull
    public static FragmentPreferenceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resultLayout;
            RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            // Must be present for bind to succeed, although the constructor takes no argument for
            // it.
            id = R.id.search_linearLayout;
            LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLinearLayout == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout runs only after all seven lookups succeed, so a
            // missing view is always reported ahead of a wrong root type.
            return new FragmentPreferenceBinding((CoordinatorLayout) rootView, back, fragmentContainer, progressBar,
                    resultLayout, title);
        }
        // id still holds the ID assigned just before the failed lookup. A missing title view
        // therefore yields a message ending in that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
