/*
 * Binds the replies layout, which pairs an Epoxy recycler view under a SwipeRefreshLayout with a
 * panel for entering and sending a reply, plus back, error and progress views. Both inflate
 * overloads create R.layout.fragment_replies and give its root to bind. bind checks nineteen ids
 * in a fixed order and either constructs the binding or throws a NullPointerException naming the
 * first missing one. Several fields are named differently from their ids, and several share a
 * type, so the argument order in bind is what ties each view to its field.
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

public final class FragmentRepliesBinding implements ViewBinding {
    /**
     * Named root_view rather than rootView, yet filled from the constructor's rootView parameter
     * and returned by getRoot.
     */
    @NonNull
    public final RelativeLayout root_view;

    /**
     * Names differ from ids here: backButton comes from id back, refreshLayout from refresh,
     * sendButton from send, replyText from textViewReply, rulesLayout from textViewRules and
     * spoilerText from textViewSpoiler.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout replyPanel;

    @NonNull
    public final AppCompatImageView sendButton;

    @NonNull
    public final LinearLayout sendMsgView;

    /**
     * A second ProgressBar, from id sendProgress, distinct from the progressBar field bound to id
     * progress_bar.
     */
    @NonNull
    public final ProgressBar sendProgress;

    @NonNull
    public final LinearLayout spoilerPanel;

    @NonNull
    public final TextView replyText;

    /**
     * Although bound to id textViewRules, this is a LinearLayout; if the layout turns that id into
     * a TextView, the assignment in bind fails at runtime with ClassCastException.
     */
    @NonNull
    public final LinearLayout rulesLayout;

    @NonNull
    public final TextView spoilerText;

    /**
     * Parameters follow the order of bind's call; two ProgressBars, three LinearLayouts, two
     * TextViews and two RelativeLayouts share types, so swapping same-typed arguments would
     * compile yet bind the wrong views.
     */
    public FragmentRepliesBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull EditText commentEditText,
        @NonNull ErrorBinding error,
        @NonNull ProgressBar progressBar,
        @NonNull EpoxyRecyclerView recyclerView,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull RelativeLayout replyPanel,
        @NonNull AppCompatImageView sendButton,
        @NonNull LinearLayout sendMsgView,
        @NonNull ProgressBar sendProgress,
        @NonNull LinearLayout spoilerPanel,
        @NonNull TextView replyText,
        @NonNull LinearLayout rulesLayout,
        @NonNull TextView spoilerText
    ) {
        this.root_view = rootView;
        this.backButton = backButton;
        this.commentEditText = commentEditText;
        this.error = error;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.replyPanel = replyPanel;
        this.sendButton = sendButton;
        this.sendMsgView = sendMsgView;
        this.sendProgress = sendProgress;
        this.spoilerPanel = spoilerPanel;
        this.replyText = replyText;
        this.rulesLayout = rulesLayout;
        this.spoilerText = spoilerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root_view;
    }

    @NonNull
    public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRepliesBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is false so inflate returns this layout's root; the parent supplies layout params
        // and receives the view below, so it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_replies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRepliesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The views with ids appbar, container, replyFor, search_linearLayout and sendMsgPanel
            // are checked only for presence; the binding keeps none of them, so removing any from
            // the layout makes bind throw.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) break missingId;

            id = R.id.back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;

            id = R.id.comment_editText;
            EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) break missingId;

            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;

            id = R.id.error;
            View errorRoot = ViewBindings.findChildViewById(rootView, id);
            if (errorRoot == null) break missingId;
            // The nested ErrorBinding is built before the remaining fourteen lookups, so any
            // exception from it comes ahead of a later missing id.
            ErrorBinding error = ErrorBinding.bind(errorRoot);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;

            id = R.id.refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;

            id = R.id.replyFor;
            TextView replyFor = ViewBindings.findChildViewById(rootView, id);
            if (replyFor == null) break missingId;

            id = R.id.replyPanel;
            RelativeLayout replyPanel = ViewBindings.findChildViewById(rootView, id);
            if (replyPanel == null) break missingId;

            id = R.id.search_linearLayout;
            LinearLayout searchLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLinearLayout == null) break missingId;

            id = R.id.send;
            AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) break missingId;

            id = R.id.sendMsgPanel;
            RelativeLayout sendMsgPanel = ViewBindings.findChildViewById(rootView, id);
            if (sendMsgPanel == null) break missingId;

            id = R.id.sendMsgView;
            LinearLayout sendMsgView = ViewBindings.findChildViewById(rootView, id);
            if (sendMsgView == null) break missingId;

            id = R.id.sendProgress;
            ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
            if (sendProgress == null) break missingId;

            id = R.id.spoilerPanel;
            LinearLayout spoilerPanel = ViewBindings.findChildViewById(rootView, id);
            if (spoilerPanel == null) break missingId;

            id = R.id.textViewReply;
            TextView replyText = ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) break missingId;

            id = R.id.textViewRules;
            LinearLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
            if (rulesLayout == null) break missingId;

            id = R.id.textViewSpoiler;
            TextView spoilerText = ViewBindings.findChildViewById(rootView, id);
            if (spoilerText == null) break missingId;

            // Every lookup passed, so all fifteen arguments are non-null; the root must be a
            // RelativeLayout, or the cast throws.
            return new FragmentRepliesBinding(
                (RelativeLayout) rootView,
                backButton,
                commentEditText,
                error,
                progressBar,
                recyclerView,
                refreshLayout,
                replyPanel,
                sendButton,
                sendMsgView,
                sendProgress,
                spoilerPanel,
                replyText,
                rulesLayout,
                spoilerText
            );
        }
        // The name comes back in full form, for example "Missing required view with ID:
        // com.oblelio.anixart:id/send".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because later views are never checked; fixing one
        // absent view may reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
