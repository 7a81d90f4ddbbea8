/*
 * Binds the channel screen layout, whose root is a CoordinatorLayout, to typed references for its
 * header area (avatar, cover, title, description, subscriber count, verified mark), its action
 * buttons, and its list, refresh, progress and error views. The inflate overloads inflate the
 * layout and pass the result to bind. bind performs a long chain of required lookups and
 * constructs the binding only at the innermost level, after all of them succeed. The first missing
 * ID ends the chain with a NullPointerException that names it, so any view renamed or removed in
 * the layout must also change here.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblelio.anixart.R;

public final class FragmentChannelBinding implements ViewBinding {

    /**
     * Root view of the layout; it is the same object stored in coordinatorLayout, since bind
     * passes the one cast view for both parameters.
     */
    public final CoordinatorLayout root;

    public final AppCompatImageView avatar;

    public final ImageButton back;

    public final TextView channelNotFound;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it and root always refer
     * to one object.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final ShapeableImageView cover;

    public final TextView description;

    public final ImageButton edit;

    /**
     * Binding of the included error layout, built in bind from the child found under R.id.error.
     */
    public final ErrorBinding error;

    /**
     * The app bar found under R.id.header; it is typed as AppBarLayout, so the layout element with
     * that ID must be one.
     */
    public final AppBarLayout header;

    public final Button more;

    public final ProgressBar progressBar;

    public final EpoxyRecyclerView recyclerView;

    public final SwipeRefreshLayout refresh;

    public final ImageButton search;

    public final Button subscribe;

    public final TextView subscriberCount;

    public final TextView title;

    public final Button unsubscribe;

    public final AppCompatImageView verified;

    /**
     * Parameters are stored as given with no null checks; bind ensures that none of them is null
     * before calling this.
     */
    public FragmentChannelBinding(CoordinatorLayout rootView, AppCompatImageView avatar, ImageButton back, TextView channelNotFound, CoordinatorLayout coordinatorLayout, ShapeableImageView cover, TextView description, ImageButton edit, ErrorBinding error, AppBarLayout header, Button more, ProgressBar progressBar, EpoxyRecyclerView recyclerView, SwipeRefreshLayout refresh, ImageButton search, Button subscribe, TextView subscriberCount, TextView title, Button unsubscribe, AppCompatImageView verified) {
        this.root = rootView;
        this.avatar = avatar;
        this.back = back;
        this.channelNotFound = channelNotFound;
        this.coordinatorLayout = coordinatorLayout;
        this.cover = cover;
        this.description = description;
        this.edit = edit;
        this.error = error;
        this.header = header;
        this.more = more;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.search = search;
        this.subscribe = subscribe;
        this.subscriberCount = subscriberCount;
        this.title = title;
        this.unsubscribe = unsubscribe;
        this.verified = verified;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Inflates detached, with no container-derived layout params.
     */
    public static FragmentChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to derive layout params during inflation, and the view is then added
     * manually if requested. A true attachToParent with a null parent fails at addView.
     */
    public static FragmentChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up seventeen children in a fixed order, setting id before each lookup so a failure can
     * report the right view. Nesting means a later view is never searched for when an earlier one
     * is missing. For example, if cover is found but cover_wrapper is not, the chain stops with id
     * equal to R.id.cover_wrapper, and description and the views after it are never looked up.
     */
    public static FragmentChannelBinding bind(View rootView) {
        int id = R.id.avatar;
        AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.back;
            ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (back != null) {
                id = R.id.channelNotFound;
                TextView channelNotFound = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (channelNotFound != null) {
                    // The root is cast here rather than looked up, after avatar, back and
                    // channelNotFound were found. A root of another type throws ClassCastException
                    // at this point, not the missing-ID exception.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    id = R.id.cover;
                    ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (cover != null) {
                        id = R.id.cover_wrapper;
                        // cover_wrapper is required for binding to succeed, like the other
                        // looked-up views.
                        FrameLayout coverWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (coverWrapper != null) {
                            id = R.id.description;
                            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (description != null) {
                                id = R.id.edit;
                                ImageButton edit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (edit != null) {
                                    id = R.id.error;
                                    View error = ViewBindings.findChildViewById(rootView, id);
                                    if (error != null) {
                                        // The included error layout must exist, and it is
                                        // converted to its own binding before the header lookup.
                                        ErrorBinding errorBinding = ErrorBinding.bind(error);
                                        id = R.id.header;
                                        AppBarLayout header = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (header != null) {
                                            id = R.id.more;
                                            Button more = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (more != null) {
                                                // The IDs used here, such as progressBar and
                                                // recyclerView, are camel-case, so the layout must
                                                // define them under exactly these names.
                                                id = R.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = R.id.recyclerView;
                                                    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = R.id.refresh;
                                                        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (refresh != null) {
                                                            id = R.id.search;
                                                            ImageButton search = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (search != null) {
                                                                id = R.id.subscribe;
                                                                Button subscribe = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                if (subscribe != null) {
                                                                    id = R.id.subscriberCount;
                                                                    TextView subscriberCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (subscriberCount != null) {
                                                                        id = R.id.title;
                                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (title != null) {
                                                                            id = R.id.unsubscribe;
                                                                            Button unsubscribe = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                            if (unsubscribe != null) {
                                                                                id = R.id.verified;
                                                                                AppCompatImageView verified = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (verified != null) {
                                                                                    // Reached only when all seventeen lookups are
                                                                                    // non-null; the cast root fills both the root and
                                                                                    // coordinatorLayout parameters.
                                                                                    return new FragmentChannelBinding(coordinatorLayout, avatar, back, channelNotFound, coordinatorLayout, cover, description, edit, errorBinding, header, more, progressBar, recyclerView, refresh, search, subscribe, subscriberCount, title, unsubscribe, verified);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on any null lookup; getResourceName maps the id held at that moment to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
