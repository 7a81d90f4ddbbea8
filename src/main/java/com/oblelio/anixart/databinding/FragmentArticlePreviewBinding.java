/*
 * Binds the article preview screen, whose RelativeLayout root holds an app bar with back,
 * create-or-edit and more buttons, the channel avatar, a title and an Epoxy recycler view for the
 * article. inflate builds the tree from the layout and passes it to bind, and bind can also be
 * used on its own with an existing tree. bind requires eleven IDs to be present but stores only
 * seven of those views plus the root. The app bar, container, nested scroll view and progress bar
 * are checked but not exposed.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

public final class FragmentArticlePreviewBinding implements ViewBinding {
    /**
     * Top element of the layout; bind casts the passed view to RelativeLayout only in the final
     * constructor call, after all lookups have succeeded.
     */
    public final RelativeLayout rootView;

    public final EpoxyRecyclerView articleRecyclerView;
    public final ImageButton backButton;
    public final AppCompatImageView channelAvatar;
    public final RelativeLayout channelAvatarLayout;
    public final ImageButton createOrEditButton;
    public final ImageButton moreButton;
    public final AppCompatTextView titleView;

    public FragmentArticlePreviewBinding(RelativeLayout rootView,
            EpoxyRecyclerView articleRecyclerView,
            ImageButton backButton,
            AppCompatImageView channelAvatar,
            RelativeLayout channelAvatarLayout,
            ImageButton createOrEditButton,
            ImageButton moreButton,
            AppCompatTextView titleView) {
        this.rootView = rootView;
        this.articleRecyclerView = articleRecyclerView;
        this.backButton = backButton;
        this.channelAvatar = channelAvatar;
        this.channelAvatarLayout = channelAvatarLayout;
        this.createOrEditButton = createOrEditButton;
        this.moreButton = moreButton;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FragmentArticlePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it by hand
     * after inflation.
     */
    public static FragmentArticlePreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the inflater from attaching the root; parent, if given, only
        // contributes layout params at this point.
        View root = inflater.inflate(R.layout.fragment_article_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticlePreviewBinding bind(View rootView) {
        int id;
        // Every lookup first assigns its ID to id, so a break leaves id on the first view that was
        // not found, and the statements after the block report exactly that one.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.articleRecyclerView;
            EpoxyRecyclerView articleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (articleRecyclerView == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.channelAvatar;
            AppCompatImageView channelAvatar = ViewBindings.findChildViewById(rootView, id);
            if (channelAvatar == null) {
                break missingId;
            }

            id = R.id.channelAvatarLayout;
            RelativeLayout channelAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (channelAvatarLayout == null) {
                break missingId;
            }

            // Here the CoordinatorLayout is a child found by ID, not the root as in the editor
            // layout; it is verified but not stored.
            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.createOrEdit;
            ImageButton createOrEditButton = ViewBindings.findChildViewById(rootView, id);
            if (createOrEditButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // The nested scroll view must exist, yet the binding keeps no reference to it.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // The progress bar's presence is required, but no field exposes it, so callers cannot
            // reach it through this binding.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast comes last, so a tree where all eleven IDs are present but the root is
            // not a RelativeLayout fails with ClassCastException instead of the missing-view
            // error.
            return new FragmentArticlePreviewBinding((RelativeLayout) rootView, articleRecyclerView, backButton,
                    channelAvatar, channelAvatarLayout, createOrEditButton, moreButton, titleView);
        }
        // getResourceName returns the full package:type/entry name; if, say, only R.id.moreButton
        // is absent, the exception message ends with that entry's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
