/*
 * Wraps the bottom_sheet_release_video layout, which holds a close button, release and video
 * titles, category, dot, login and timestamp texts, and rows for favorites, copying a link,
 * opening a link and opening a release. inflate creates the views and passes the root to bind.
 * bind runs thirteen ID lookups in order and aborts at the first missing view with a
 * NullPointerException naming its resource. The twelve stored views are exposed as final fields
 * under a RelativeLayout root. The container is only checked for presence and is not stored.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class BottomSheetReleaseVideoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton close;

    @NonNull
    public final TextView releaseTitle;

    @NonNull
    public final LinearLayout releaseVideoAddToFavorite;

    @NonNull
    public final TextView releaseVideoCategory;

    @NonNull
    public final LinearLayout releaseVideoCopyLink;

    @NonNull
    public final TextView releaseVideoDot;

    @NonNull
    public final TextView releaseVideoLogin;

    @NonNull
    public final LinearLayout releaseVideoOpenLink;

    @NonNull
    public final LinearLayout releaseVideoOpenRelease;

    @NonNull
    public final LinearLayout releaseVideoRemoveFromFavorite;

    @NonNull
    public final TextView releaseVideoTimestamp;

    @NonNull
    public final TextView releaseVideoTitle;

    public BottomSheetReleaseVideoBinding(@NonNull RelativeLayout rootView,
                                          @NonNull MaterialButton close,
                                          @NonNull TextView releaseTitle,
                                          @NonNull LinearLayout releaseVideoAddToFavorite,
                                          @NonNull TextView releaseVideoCategory,
                                          @NonNull LinearLayout releaseVideoCopyLink,
                                          @NonNull TextView releaseVideoDot,
                                          @NonNull TextView releaseVideoLogin,
                                          @NonNull LinearLayout releaseVideoOpenLink,
                                          @NonNull LinearLayout releaseVideoOpenRelease,
                                          @NonNull LinearLayout releaseVideoRemoveFromFavorite,
                                          @NonNull TextView releaseVideoTimestamp,
                                          @NonNull TextView releaseVideoTitle) {
        this.rootView = rootView;
        this.close = close;
        this.releaseTitle = releaseTitle;
        this.releaseVideoAddToFavorite = releaseVideoAddToFavorite;
        this.releaseVideoCategory = releaseVideoCategory;
        this.releaseVideoCopyLink = releaseVideoCopyLink;
        this.releaseVideoDot = releaseVideoDot;
        this.releaseVideoLogin = releaseVideoLogin;
        this.releaseVideoOpenLink = releaseVideoOpenLink;
        this.releaseVideoOpenRelease = releaseVideoOpenRelease;
        this.releaseVideoRemoveFromFavorite = releaseVideoRemoveFromFavorite;
        this.releaseVideoTimestamp = releaseVideoTimestamp;
        this.releaseVideoTitle = releaseVideoTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetReleaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetReleaseVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent contributes layout parameters only. It is
        // added to parent only when attachToParent is true, and in that case parent must be
        // non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_release_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetReleaseVideoBinding bind(@NonNull View rootView) {
        // id records the ID being searched for at each step. This lets the single error path after
        // the labeled block report which view was missing, without a separate message for each
        // field.
        int id;
        missingId:
        {
            // The lookup stops right here if close is absent. In that case none of the
            // release_video views are searched for, and the message names close.
            id = R.id.close;
            MaterialButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The container's presence is enforced, but it is not passed to the constructor, so
            // the binding has no field for it.
            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // release_title and release_video_title are different IDs bound to different fields,
            // releaseTitle and releaseVideoTitle. They are easy to confuse when editing the
            // layout.
            id = R.id.release_title;
            TextView releaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (releaseTitle == null) {
                break missingId;
            }

            id = R.id.release_video_add_to_favorite;
            LinearLayout releaseVideoAddToFavorite = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoAddToFavorite == null) {
                break missingId;
            }

            id = R.id.release_video_category;
            TextView releaseVideoCategory = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoCategory == null) {
                break missingId;
            }

            id = R.id.release_video_copy_link;
            LinearLayout releaseVideoCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoCopyLink == null) {
                break missingId;
            }

            id = R.id.release_video_dot;
            TextView releaseVideoDot = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoDot == null) {
                break missingId;
            }

            id = R.id.release_video_login;
            TextView releaseVideoLogin = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoLogin == null) {
                break missingId;
            }

            id = R.id.release_video_open_link;
            LinearLayout releaseVideoOpenLink = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoOpenLink == null) {
                break missingId;
            }

            id = R.id.release_video_open_release;
            LinearLayout releaseVideoOpenRelease = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoOpenRelease == null) {
                break missingId;
            }

            id = R.id.release_video_remove_from_favorite;
            LinearLayout releaseVideoRemoveFromFavorite = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoRemoveFromFavorite == null) {
                break missingId;
            }

            id = R.id.release_video_timestamp;
            TextView releaseVideoTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoTimestamp == null) {
                break missingId;
            }

            // This is the last lookup, so it can fail only after all twelve earlier views were
            // found.
            id = R.id.release_video_title;
            TextView releaseVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (releaseVideoTitle == null) {
                break missingId;
            }

            // Every lookup succeeded, so all twelve arguments are non-null. Casting the root
            // throws ClassCastException if the layout root is not a RelativeLayout.
            return new BottomSheetReleaseVideoBinding((RelativeLayout) rootView, close, releaseTitle,
                releaseVideoAddToFavorite, releaseVideoCategory, releaseVideoCopyLink, releaseVideoDot,
                releaseVideoLogin, releaseVideoOpenLink, releaseVideoOpenRelease,
                releaseVideoRemoveFromFavorite, releaseVideoTimestamp, releaseVideoTitle);
        }
        // For example, if release_video_timestamp is missing, id equals
        // R.id.release_video_timestamp, and the thrown message ends with that full resource name.
        // release_video_title is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
