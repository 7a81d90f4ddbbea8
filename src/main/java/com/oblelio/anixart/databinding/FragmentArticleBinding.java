/*
 * Binds the fragment_article layout, whose root is a RelativeLayout, to fields for the article
 * list, comment input and send controls, spoiler and rules panels, loading and refresh views, and
 * a nested ErrorBinding. bind checks every required child ID in a fixed order and throws a
 * NullPointerException naming the first one absent. Some IDs are only checked and are not stored
 * in fields. The included error view is bound through ErrorBinding.bind, which applies its own
 * checks for help and repeat. Both inflate overloads route the new view through bind, so an
 * inflated layout must pass the same checks.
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

public final class FragmentArticleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView articleNotFound;
    @NonNull
    public final EpoxyRecyclerView articleRecyclerView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final EditText commentEditText;
    /**
     * A nested binding for the included error layout, built by ErrorBinding.bind from the view
     * found under R.id.error.
     */
    @NonNull
    public final ErrorBinding errorBinding;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The view under R.id.refresh.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The AppCompatImageView under R.id.send.
     */
    @NonNull
    public final AppCompatImageView sendButton;
    /**
     * The LinearLayout under R.id.sendMsgView, distinct from the RelativeLayout sendMsgPanel that
     * bind also requires.
     */
    @NonNull
    public final LinearLayout sendMsgView;
    @NonNull
    public final ProgressBar sendProgress;
    @NonNull
    public final LinearLayout spoilerPanel;
    @NonNull
    public final LinearLayout textViewRules;
    @NonNull
    public final TextView textViewSpoiler;

    /**
     * Assigns all fifteen values as given; bind is the usual caller and has checked each one for
     * null beforehand.
     */
    public FragmentArticleBinding(@NonNull RelativeLayout root, @NonNull TextView articleNotFound, @NonNull EpoxyRecyclerView articleRecyclerView, @NonNull ImageButton backButton, @NonNull EditText commentEditText, @NonNull ErrorBinding errorBinding, @NonNull ImageButton moreButton, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatImageView sendButton, @NonNull LinearLayout sendMsgView, @NonNull ProgressBar sendProgress, @NonNull LinearLayout spoilerPanel, @NonNull LinearLayout textViewRules, @NonNull TextView textViewSpoiler) {
        this.root = root;
        this.articleNotFound = articleNotFound;
        this.articleRecyclerView = articleRecyclerView;
        this.backButton = backButton;
        this.commentEditText = commentEditText;
        this.errorBinding = errorBinding;
        this.moreButton = moreButton;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.sendButton = sendButton;
        this.sendMsgView = sendMsgView;
        this.sendProgress = sendProgress;
        this.spoilerPanel = spoilerPanel;
        this.textViewRules = textViewRules;
        this.textViewSpoiler = textViewSpoiler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * IDs are checked in this order: appbar, articleNotFound, articleRecyclerView, back,
     * comment_editText, container, error, more, progressBar, refresh, send, sendMsgPanel,
     * sendMsgView, sendProgress, spoilerPanel, textViewRules, textViewSpoiler. Each check either
     * throws at once or, for those written as nested ifs, throws from the matching else path
     * below. In both cases only the first missing ID is reported.
     */
    @NonNull
    public static FragmentArticleBinding bind(@NonNull View rootView) {
        View errorBinding;
        // missingId holds the ID that some of the throws report; it starts as appbar and is moved
        // along as lookups progress.
        int missingId = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.appbar)));
        }

        TextView articleNotFound = ViewBindings.findChildViewById(rootView, R.id.articleNotFound);
        // From here each success nests one level deeper, so the throw for a missing view sits
        // after its block; for example, the articleNotFound failure is the last statement of the
        // method.
        if (articleNotFound != null) {
            EpoxyRecyclerView articleRecyclerView = ViewBindings.findChildViewById(rootView, R.id.articleRecyclerView);
            if (articleRecyclerView != null) {
                ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back);
                if (backButton != null) {
                    EditText commentEditText = ViewBindings.findChildViewById(rootView, R.id.comment_editText);
                    if (commentEditText != null) {
                        CoordinatorLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
                        if (container == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container)));
                        }

                        // missingId must point to error before this lookup, because the throw for
                        // a missing error view uses missingId and would otherwise name appbar.
                        missingId = R.id.error;
                        errorBinding = ViewBindings.findChildViewById(rootView, R.id.error);
                        if (errorBinding != null) {
                            // ErrorBinding.bind can itself throw ClassCastException if the
                            // included view is not a LinearLayout, or a NullPointerException for
                            // help or repeat, before any later ID here is checked.
                            ErrorBinding error = ErrorBinding.bind(errorBinding);
                            ImageButton moreButton = ViewBindings.findChildViewById(rootView, R.id.more);
                            if (moreButton != null) {
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                                if (progressBar != null) {
                                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh);
                                    // For a missing refresh view, missingId is set to refresh and
                                    // then used in the message; the send, sendMsgPanel,
                                    // sendProgress, spoilerPanel and textViewRules checks below
                                    // follow the same pattern.
                                    if (refreshLayout == null) {
                                        missingId = R.id.refresh;
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                    }

                                    AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, R.id.send);
                                    if (sendButton == null) {
                                        missingId = R.id.send;
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                    }

                                    RelativeLayout sendMsgPanel = ViewBindings.findChildViewById(rootView, R.id.sendMsgPanel);
                                    if (sendMsgPanel == null) {
                                        missingId = R.id.sendMsgPanel;
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                    }

                                    LinearLayout sendMsgView = ViewBindings.findChildViewById(rootView, R.id.sendMsgView);
                                    if (sendMsgView != null) {
                                        ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, R.id.sendProgress);
                                        if (sendProgress == null) {
                                            missingId = R.id.sendProgress;
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                        }

                                        LinearLayout spoilerPanel = ViewBindings.findChildViewById(rootView, R.id.spoilerPanel);
                                        if (spoilerPanel == null) {
                                            missingId = R.id.spoilerPanel;
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                        }

                                        LinearLayout textViewRules = ViewBindings.findChildViewById(rootView, R.id.textViewRules);
                                        if (textViewRules == null) {
                                            missingId = R.id.textViewRules;
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                        }

                                        TextView textViewSpoiler = ViewBindings.findChildViewById(rootView, R.id.textViewSpoiler);
                                        if (textViewSpoiler == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textViewSpoiler)));
                                        }

                                        // The root is cast only after all seventeen lookups pass,
                                        // so a ClassCastException here means every required child
                                        // exists.
                                        return new FragmentArticleBinding((RelativeLayout)rootView, articleNotFound, articleRecyclerView, backButton, commentEditText, error, moreButton, progressBar, refreshLayout, sendButton, sendMsgView, sendProgress, spoilerPanel, textViewRules, textViewSpoiler);
                                    }

                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sendMsgView)));
                                }

                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
                            }

                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.more)));
                        }

                        // Reached only when the lookup under R.id.error returns null; missingId
                        // equals R.id.error at this point, so the message names error.
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.comment_editText)));
                }

                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back)));
            }

            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.articleRecyclerView)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.articleNotFound)));
    }

    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the parent only contributes layout params; the attaching is done
        // below.
        View root = inflater.inflate(R.layout.fragment_article, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
