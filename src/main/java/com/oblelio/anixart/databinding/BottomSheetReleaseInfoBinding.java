/*
 * Wraps the bottom_sheet_release_info layout, which holds favorite, list and history rows, a close
 * button, and texts for the title, episodes, grade and list. inflate builds the views and calls
 * bind. bind looks up twelve IDs in order and throws a NullPointerException naming the first one
 * it cannot find. Eleven of those views become final fields, while the container is only checked
 * for presence. Callers therefore get either a complete binding or an exception, never a binding
 * with null fields.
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

public final class BottomSheetReleaseInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addToFavorite;

    @NonNull
    public final LinearLayout addToList;

    @NonNull
    public final MaterialButton close;

    @NonNull
    public final TextView dot;

    @NonNull
    public final TextView episodes;

    @NonNull
    public final TextView grade;

    @NonNull
    public final LinearLayout ratingLayout;

    @NonNull
    public final LinearLayout removeFromFavorite;

    @NonNull
    public final LinearLayout removeFromHistory;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvList;

    public BottomSheetReleaseInfoBinding(@NonNull RelativeLayout rootView,
                                         @NonNull LinearLayout addToFavorite,
                                         @NonNull LinearLayout addToList,
                                         @NonNull MaterialButton close,
                                         @NonNull TextView dot,
                                         @NonNull TextView episodes,
                                         @NonNull TextView grade,
                                         @NonNull LinearLayout ratingLayout,
                                         @NonNull LinearLayout removeFromFavorite,
                                         @NonNull LinearLayout removeFromHistory,
                                         @NonNull TextView title,
                                         @NonNull TextView tvList) {
        this.rootView = rootView;
        this.addToFavorite = addToFavorite;
        this.addToList = addToList;
        this.close = close;
        this.dot = dot;
        this.episodes = episodes;
        this.grade = grade;
        this.ratingLayout = ratingLayout;
        this.removeFromFavorite = removeFromFavorite;
        this.removeFromHistory = removeFromHistory;
        this.title = title;
        this.tvList = tvList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetReleaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetReleaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the inflater does not attach the view, and parent only shapes its layout
        // parameters. Attachment follows only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_release_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetReleaseInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so the break target always sees the ID of the view
        // that failed, and the views after it are not searched.
        int id;
        missingId:
        {
            id = R.id.addToFavorite;
            LinearLayout addToFavorite = ViewBindings.findChildViewById(rootView, id);
            if (addToFavorite == null) {
                break missingId;
            }

            id = R.id.addToList;
            LinearLayout addToList = ViewBindings.findChildViewById(rootView, id);
            if (addToList == null) {
                break missingId;
            }

            // The field close keeps the layout ID's name, and the lookup expects a view of type
            // MaterialButton. A view of another type fails on assignment with ClassCastException.
            id = R.id.close;
            MaterialButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The container is required, and a layout without it makes bind throw. Its reference
            // is dropped after this check, so no field exposes it.
            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dot;
            TextView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.episodes;
            TextView episodes = ViewBindings.findChildViewById(rootView, id);
            if (episodes == null) {
                break missingId;
            }

            id = R.id.grade;
            TextView grade = ViewBindings.findChildViewById(rootView, id);
            if (grade == null) {
                break missingId;
            }

            // The ID rating_layout maps to the field ratingLayout, so the Java name and the layout
            // ID are spelled differently.
            id = R.id.rating_layout;
            LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingLayout == null) {
                break missingId;
            }

            id = R.id.removeFromFavorite;
            LinearLayout removeFromFavorite = ViewBindings.findChildViewById(rootView, id);
            if (removeFromFavorite == null) {
                break missingId;
            }

            id = R.id.removeFromHistory;
            LinearLayout removeFromHistory = ViewBindings.findChildViewById(rootView, id);
            if (removeFromHistory == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvList;
            TextView tvList = ViewBindings.findChildViewById(rootView, id);
            if (tvList == null) {
                break missingId;
            }

            // The constructor receives the eleven stored views in its parameter order, not in
            // lookup order. The cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new BottomSheetReleaseInfoBinding((RelativeLayout) rootView, addToFavorite, addToList,
                close, dot, episodes, grade, ratingLayout, removeFromFavorite, removeFromHistory, title,
                tvList);
        }
        // For example, if every view through grade exists but rating_layout does not, id holds
        // R.id.rating_layout, and the message names that resource. Later IDs such as title and
        // tvList are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
