/*
 * Binds the fragment_comments layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up each required child id in a fixed order inside a
 * labeled block. The first id that finds no view breaks out of the block and is reported by
 * resource name in a NullPointerException. The app bar, container, search_linearLayout and
 * sendMsgPanel must be present, but no field keeps them.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

/**
 * Every field is public and final and is assigned once in the constructor, so a binding keeps
 * pointing at the views of the root it was built from.
 */
public final class FragmentCommentsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final ErrorBinding errorBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatImageView sendButton;

    @NonNull
    public final LinearLayout sendMsgView;

    /**
     * Holds the view with id R.id.sendProgress, which is separate from progressBar
     * (R.id.progress_bar).
     */
    @NonNull
    public final ProgressBar sendProgressBar;

    @NonNull
    public final LinearLayout spoilerPanel;

    /**
     * Holds the LinearLayout found under R.id.textViewRules.
     */
    @NonNull
    public final LinearLayout rulesLayout;

    /**
     * Holds the TextView found under R.id.textViewSpoiler; spoilerPanel is a separate
     * LinearLayout.
     */
    @NonNull
    public final TextView spoilerTextView;

    public FragmentCommentsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull EditText commentEditText,
            @NonNull ErrorBinding errorBinding,
            @NonNull ProgressBar progressBar,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatImageView sendButton,
            @NonNull LinearLayout sendMsgView,
            @NonNull ProgressBar sendProgressBar,
            @NonNull LinearLayout spoilerPanel,
            @NonNull LinearLayout rulesLayout,
            @NonNull TextView spoilerTextView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.commentEditText = commentEditText;
        this.errorBinding = errorBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.sendButton = sendButton;
        this.sendMsgView = sendMsgView;
        this.sendProgressBar = sendProgressBar;
        this.spoilerPanel = spoilerPanel;
        this.rulesLayout = rulesLayout;
        this.spoilerTextView = spoilerTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommentsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent with attach set to false still gives the root layout params
        // generated by parent; attaching is then done by addView, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_comments, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentCommentsBinding bind(@NonNull View rootView) {
        // Always holds the id looked up most recently, so after a break it names exactly the view
        // that is missing.
        int id;

        missingId: {
            id = R.id.appbar;
            // Like every cast below, this throws ClassCastException if a view with this id exists
            // but has another type.
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.comment_editText;
            EditText commentEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.container;
            CoordinatorLayout container = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.error;
            // The included layout is fetched as a plain View and is passed to ErrorBinding.bind
            // only after the null check.
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            ErrorBinding errorBinding = ErrorBinding.bind(errorView);

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_linearLayout;
            LinearLayout searchLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLinearLayout == null) {
                break missingId;
            }

            id = R.id.send;
            AppCompatImageView sendButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.sendMsgPanel;
            RelativeLayout sendMsgPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sendMsgPanel == null) {
                break missingId;
            }

            id = R.id.sendMsgView;
            LinearLayout sendMsgView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sendMsgView == null) {
                break missingId;
            }

            id = R.id.sendProgress;
            ProgressBar sendProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (sendProgress == null) {
                break missingId;
            }

            id = R.id.spoilerPanel;
            LinearLayout spoilerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (spoilerPanel == null) {
                break missingId;
            }

            // For example, if every earlier id is found but textViewRules is absent, id equals
            // R.id.textViewRules when the break happens, and the message ends with its resource
            // name.
            id = R.id.textViewRules;
            LinearLayout textViewRules = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textViewRules == null) {
                break missingId;
            }

            id = R.id.textViewSpoiler;
            TextView textViewSpoiler = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSpoiler == null) {
                break missingId;
            }

            // The root is cast rather than looked up. Several arguments share a type (three
            // LinearLayouts, two ProgressBars), so swapping them here still compiles; only the
            // argument position decides which field each view fills.
            return new FragmentCommentsBinding(
                    (RelativeLayout) rootView,
                    backButton,
                    commentEditText,
                    errorBinding,
                    progressBar,
                    recyclerView,
                    refreshLayout,
                    sendButton,
                    sendMsgView,
                    sendProgress,
                    spoilerPanel,
                    textViewRules,
                    textViewSpoiler
            );
        }
        // Reached only through a break; getResourceName turns the failing id into a name of the
        // form package:type/entry.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
