/*
 * Binds the item_release_vote layout to typed fields: a LinearLayout root and twenty-three
 * required children, among them a RatingBar, several text views and six MaterialButtons. The
 * inflate overloads build the tree from that layout and hand it to bind. bind looks up each child
 * by id, in the order the fields are declared, and constructs the binding only when all of them
 * exist. The first missing id aborts binding with a NullPointerException carrying its resource
 * name, so callers either get every reference non-null or no binding at all. All fields are public
 * and final, fixed at construction.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemSyvaVexBinding implements ViewBinding {
    /**
     * Root of the inflated item; bind fills it by casting the given view, so the layout's root
     * must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A LinearLayout inside the root, held separately from rootView.
     */
    @NonNull
    public final LinearLayout body;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView episodes;

    @NonNull
    public final TextView episodesDivider;

    @NonNull
    public final TextView releaseRating;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout voteLayout;

    @NonNull
    public final LinearLayout voteInfo;

    /**
     * ratingBar, ratingBarReplacement and ratingText are each required. The layout must contain
     * all three even if callers show only some at a time, or bind throws.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView ratingBarReplacement;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView hint;

    /**
     * The six buttons from here to removeButton are each required MaterialButtons. A view with a
     * matching id but another class fails with ClassCastException at its lookup, not with the
     * missing-view exception.
     */
    @NonNull
    public final MaterialButton watchingButton;

    @NonNull
    public final MaterialButton plannedButton;

    @NonNull
    public final MaterialButton watchedButton;

    @NonNull
    public final MaterialButton holdOnButton;

    @NonNull
    public final MaterialButton droppedButton;

    @NonNull
    public final MaterialButton removeButton;

    /**
     * Public, with twenty-four parameters in the same order as the fields. It stores each without
     * checks. Many share a type such as TextView or MaterialButton, so a swapped pair would
     * compile and bind the wrong view.
     */
    public ItemSyvaVexBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout body,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView badge,
            @NonNull TextView titleText,
            @NonNull TextView episodes,
            @NonNull TextView episodesDivider,
            @NonNull TextView releaseRating,
            @NonNull LinearLayout statusLayout,
            @NonNull TextView statusText,
            @NonNull LinearLayout voteLayout,
            @NonNull LinearLayout voteInfo,
            @NonNull RatingBar ratingBar,
            @NonNull TextView ratingBarReplacement,
            @NonNull TextView ratingText,
            @NonNull TextView dateText,
            @NonNull TextView hint,
            @NonNull MaterialButton watchingButton,
            @NonNull MaterialButton plannedButton,
            @NonNull MaterialButton watchedButton,
            @NonNull MaterialButton holdOnButton,
            @NonNull MaterialButton droppedButton,
            @NonNull MaterialButton removeButton) {
        this.rootView = rootView;
        this.body = body;
        this.image = image;
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.episodes = episodes;
        this.episodesDivider = episodesDivider;
        this.releaseRating = releaseRating;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.voteLayout = voteLayout;
        this.voteInfo = voteInfo;
        this.ratingBar = ratingBar;
        this.ratingBarReplacement = ratingBarReplacement;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.hint = hint;
        this.watchingButton = watchingButton;
        this.plannedButton = plannedButton;
        this.watchedButton = watchedButton;
        this.holdOnButton = holdOnButton;
        this.droppedButton = droppedButton;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSyvaVexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the root gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSyvaVexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is item_release_vote. Any id renamed or removed there must be
        // matched in bind, or binding fails at run time with the exception below.
        View root = inflater.inflate(R.layout.item_release_vote, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSyvaVexBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Lookups run in field order and stop at the first miss. With only hint absent, the
        // sixteen views before it are found, the block exits at hint, and the six buttons are
        // never searched.
        missingId: {
            id = R.id.body;
            LinearLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.badge;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.episodes;
            TextView episodes = ViewBindings.findChildViewById(rootView, id);
            if (episodes == null) {
                break missingId;
            }

            id = R.id.episodesDivider;
            TextView episodesDivider = ViewBindings.findChildViewById(rootView, id);
            if (episodesDivider == null) {
                break missingId;
            }

            id = R.id.releaseRating;
            TextView releaseRating = ViewBindings.findChildViewById(rootView, id);
            if (releaseRating == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.voteLayout;
            LinearLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
            if (voteLayout == null) {
                break missingId;
            }

            id = R.id.voteInfo;
            LinearLayout voteInfo = ViewBindings.findChildViewById(rootView, id);
            if (voteInfo == null) {
                break missingId;
            }

            // Assigned to a RatingBar local, so a subclass of RatingBar in the layout still binds
            // while any other class fails with ClassCastException.
            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingBarReplacement;
            TextView ratingBarReplacement = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarReplacement == null) {
                break missingId;
            }

            id = R.id.ratingText;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.watchingButton;
            MaterialButton watchingButton = ViewBindings.findChildViewById(rootView, id);
            if (watchingButton == null) {
                break missingId;
            }

            id = R.id.plannedButton;
            MaterialButton plannedButton = ViewBindings.findChildViewById(rootView, id);
            if (plannedButton == null) {
                break missingId;
            }

            id = R.id.watchedButton;
            MaterialButton watchedButton = ViewBindings.findChildViewById(rootView, id);
            if (watchedButton == null) {
                break missingId;
            }

            id = R.id.holdOnButton;
            MaterialButton holdOnButton = ViewBindings.findChildViewById(rootView, id);
            if (holdOnButton == null) {
                break missingId;
            }

            id = R.id.droppedButton;
            MaterialButton droppedButton = ViewBindings.findChildViewById(rootView, id);
            if (droppedButton == null) {
                break missingId;
            }

            id = R.id.removeButton;
            MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups return non-null. The root cast is the
            // last check.
            return new ItemSyvaVexBinding((LinearLayout) rootView, body, image, icon, badge, titleText, episodes, episodesDivider, releaseRating, statusLayout, statusText, voteLayout, voteInfo, ratingBar, ratingBarReplacement, ratingText, dateText, hint, watchingButton, plannedButton, watchedButton, holdOnButton, droppedButton, removeButton);
        }
        // The message carries the full resource name of the first id that was not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
