/*
 * Inflates or wraps the article editor layout and exposes its back, create-or-edit and draft info
 * buttons, channel avatar, title, progress bar and web view as public final fields. Callers either
 * call inflate, which builds the view tree and then hands it to bind, or call bind on a tree they
 * already have. bind looks up ten IDs and requires every one of them before it constructs the
 * object, so a returned binding never holds a null field. Only eight of those views are kept, and
 * the root itself comes from casting the passed view.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.NestedWebView;

public final class FragmentArticleEditorBinding implements ViewBinding {
    /**
     * Top element of the layout and the value getRoot returns; bind casts the passed view to this
     * type, so the layout must have a CoordinatorLayout at its root.
     */
    public final CoordinatorLayout rootView;

    public final ImageButton backButton;
    public final AppCompatImageView channelAvatar;
    public final RelativeLayout channelAvatarLayout;
    public final ImageButton createOrEditButton;
    public final ImageButton draftInfoButton;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;
    public final NestedWebView webView;

    public FragmentArticleEditorBinding(CoordinatorLayout rootView,
            ImageButton backButton,
            AppCompatImageView channelAvatar,
            RelativeLayout channelAvatarLayout,
            ImageButton createOrEditButton,
            ImageButton draftInfoButton,
            ProgressBar progressBar,
            AppCompatTextView titleView,
            NestedWebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.channelAvatar = channelAvatar;
        this.channelAvatarLayout = channelAvatarLayout;
        this.createOrEditButton = createOrEditButton;
        this.draftInfoButton = draftInfoButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static FragmentArticleEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentArticleEditorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand afterwards, while a non-null
        // parent still supplies layout params; when attachToParent is true, parent must not be
        // null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_article_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so the same ID checks apply whether the tree was just
        // inflated or supplied by the caller.
        return bind(root);
    }

    public static FragmentArticleEditorBinding bind(View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this block leaves id
        // naming the first missing view in lookup order, and the code after the block turns that
        // into the error message.
        missingId: {
            // The app bar, and the toolbar layout looked up further down, are only checked for
            // presence; neither is kept in the binding.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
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

            // The cast runs before the remaining lookups, so a root that is not a
            // CoordinatorLayout fails with ClassCastException rather than with the missing-view
            // error, even if the later views are all present.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.createOrEdit;
            ImageButton createOrEditButton = ViewBindings.findChildViewById(rootView, id);
            if (createOrEditButton == null) {
                break missingId;
            }

            id = R.id.draftInfo;
            ImageButton draftInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (draftInfoButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.search_linearLayout;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.webView;
            NestedWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentArticleEditorBinding(container, backButton, channelAvatar,
                    channelAvatarLayout,
                    createOrEditButton, draftInfoButton, progressBar, titleView, webView);
        }
        // getResourceName gives the full name in package:type/entry form; for example, if every
        // view except the draft info button is found, id still holds R.id.draftInfo and the
        // message ends with that entry's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
