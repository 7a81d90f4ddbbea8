/*
 * Holds typed references to the views of the channel editor layout, so callers avoid repeated id
 * lookups. Either inflate overload loads the layout and hands the root to bind. bind looks up
 * every required id in a fixed order and throws on the first one that is absent; on success it
 * builds a holder whose final fields mirror those views. Some views are only checked for presence
 * and not kept, and several fields carry names that differ from their ids, such as backButton for
 * R.id.back. getRoot returns the RelativeLayout that bind was given.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.anixart.R;

public final class FragmentChannelEditorBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; the layout's top element must be a
     * RelativeLayout or bind fails with a ClassCastException.
     */
    public final RelativeLayout root;
    public final AppCompatImageView avatarImage;
    /**
     * Bound to R.id.back, not to an id named backButton.
     */
    public final ImageButton backButton;
    public final LinearLayout blocked;
    public final AppCompatImageView coverImage;
    /**
     * Bound to R.id.createOrEdit.
     */
    public final ImageButton createOrEditButton;
    public final AppCompatTextView createOrEditTitle;
    public final TextInputEditText descriptionEditText;
    /**
     * Bound to R.id.isArticleSuggestionEnabled; commentingSwitch likewise comes from
     * R.id.isCommentingEnabled.
     */
    public final MaterialSwitch articleSuggestionSwitch;
    public final MaterialSwitch commentingSwitch;
    /**
     * Bound to R.id.manage.
     */
    public final LinearLayout manageLayout;
    public final View manageSeparator;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar progressBar;
    public final RelativeLayout replaceAvatarImageLayout;
    public final LinearLayout replaceCoverImage;
    public final ConstraintLayout replaceCoverImageLayout;
    public final TextView rules;
    public final TextInputEditText titleEditText;
    public final RelativeLayout uploadAvatarImageLayout;
    public final View uploadCoverImage;
    public final RelativeLayout uploadCoverImageLayout;

    /**
     * Takes views by position, so arguments must keep the field order; bind is the caller shown
     * here and passes them in that order. No null checks are made here, so a direct caller is
     * responsible for passing real views.
     */
    public FragmentChannelEditorBinding(RelativeLayout root, AppCompatImageView avatarImage, ImageButton backButton, LinearLayout blocked, AppCompatImageView coverImage, ImageButton createOrEditButton, AppCompatTextView createOrEditTitle, TextInputEditText descriptionEditText, MaterialSwitch articleSuggestionSwitch, MaterialSwitch commentingSwitch, LinearLayout manageLayout, View manageSeparator, NestedScrollView nestedScrollView, ProgressBar progressBar, RelativeLayout replaceAvatarImageLayout, LinearLayout replaceCoverImage, ConstraintLayout replaceCoverImageLayout, TextView rules, TextInputEditText titleEditText, RelativeLayout uploadAvatarImageLayout, View uploadCoverImage, RelativeLayout uploadCoverImageLayout) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.blocked = blocked;
        this.coverImage = coverImage;
        this.createOrEditButton = createOrEditButton;
        this.createOrEditTitle = createOrEditTitle;
        this.descriptionEditText = descriptionEditText;
        this.articleSuggestionSwitch = articleSuggestionSwitch;
        this.commentingSwitch = commentingSwitch;
        this.manageLayout = manageLayout;
        this.manageSeparator = manageSeparator;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.replaceAvatarImageLayout = replaceAvatarImageLayout;
        this.replaceCoverImage = replaceCoverImage;
        this.replaceCoverImageLayout = replaceCoverImageLayout;
        this.rules = rules;
        this.titleEditText = titleEditText;
        this.uploadAvatarImageLayout = uploadAvatarImageLayout;
        this.uploadCoverImage = uploadCoverImage;
        this.uploadCoverImageLayout = uploadCoverImageLayout;
    }

    /**
     * Returns the same RelativeLayout stored when bind built this object, as ViewBinding requires.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentChannelEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChannelEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving attachment to the step below; a null parent yields a root without such
        // params.
        View root = inflater.inflate(R.layout.fragment_channel_editor, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only once the root may already sit
        // inside parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a RelativeLayout and whose descendants
     * carry all required ids; the ids are searched among rootView's descendants.
     */
    @NonNull
    public static FragmentChannelEditorBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the first view
        // not found rather than a later one.
        int id;
        // Each lookup breaks out of this labeled block on null, skipping the constructor call and
        // falling through to the throw below; the block returns only if every check passes.
        missingId: {
            id = R.id.appbar;
            // findChildViewById returns null when no descendant of rootView carries the id; the
            // appbar result serves only as a presence check and is not stored.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {break missingId;}

            id = R.id.avatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
            if (avatarImage == null) {break missingId;}

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {break missingId;}

            id = R.id.blocked;
            LinearLayout blocked = ViewBindings.findChildViewById(rootView, R.id.blocked);
            if (blocked == null) {break missingId;}

            // The container, like descriptionInputLayout and titleInputLayout further down, must
            // exist but is not passed to the constructor.
            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {break missingId;}

            id = R.id.coverImage;
            AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.coverImage);
            if (coverImage == null) {break missingId;}

            id = R.id.createOrEdit;
            ImageButton createOrEditButton = ViewBindings.findChildViewById(rootView, R.id.createOrEdit);
            if (createOrEditButton == null) {break missingId;}

            id = R.id.createOrEditTitle;
            AppCompatTextView createOrEditTitle = ViewBindings.findChildViewById(rootView, R.id.createOrEditTitle);
            if (createOrEditTitle == null) {break missingId;}

            id = R.id.descriptionEditText;
            TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, R.id.descriptionEditText);
            if (descriptionEditText == null) {break missingId;}

            id = R.id.descriptionInputLayout;
            TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(rootView, R.id.descriptionInputLayout);
            if (descriptionInputLayout == null) {break missingId;}

            id = R.id.isArticleSuggestionEnabled;
            MaterialSwitch isArticleSuggestionEnabled = ViewBindings.findChildViewById(rootView, R.id.isArticleSuggestionEnabled);
            if (isArticleSuggestionEnabled == null) {break missingId;}

            id = R.id.isCommentingEnabled;
            MaterialSwitch isCommentingEnabled = ViewBindings.findChildViewById(rootView, R.id.isCommentingEnabled);
            if (isCommentingEnabled == null) {break missingId;}

            id = R.id.manage;
            LinearLayout manage = ViewBindings.findChildViewById(rootView, R.id.manage);
            if (manage == null) {break missingId;}

            id = R.id.manageSeparator;
            View manageSeparator = ViewBindings.findChildViewById(rootView, R.id.manageSeparator);
            if (manageSeparator == null) {break missingId;}

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
            if (nestedScrollView == null) {break missingId;}

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {break missingId;}

            id = R.id.replaceAvatarImageLayout;
            RelativeLayout replaceAvatarImageLayout = ViewBindings.findChildViewById(rootView, R.id.replaceAvatarImageLayout);
            if (replaceAvatarImageLayout == null) {break missingId;}

            id = R.id.replaceCoverImage;
            LinearLayout replaceCoverImage = ViewBindings.findChildViewById(rootView, R.id.replaceCoverImage);
            if (replaceCoverImage == null) {break missingId;}

            id = R.id.replaceCoverImageLayout;
            ConstraintLayout replaceCoverImageLayout = ViewBindings.findChildViewById(rootView, R.id.replaceCoverImageLayout);
            if (replaceCoverImageLayout == null) {break missingId;}

            id = R.id.rules;
            TextView rules = ViewBindings.findChildViewById(rootView, R.id.rules);
            if (rules == null) {break missingId;}

            id = R.id.titleEditText;
            TextInputEditText titleEditText = ViewBindings.findChildViewById(rootView, R.id.titleEditText);
            if (titleEditText == null) {break missingId;}

            id = R.id.titleInputLayout;
            TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, R.id.titleInputLayout);
            if (titleInputLayout == null) {break missingId;}

            id = R.id.uploadAvatarImageLayout;
            RelativeLayout uploadAvatarImageLayout = ViewBindings.findChildViewById(rootView, R.id.uploadAvatarImageLayout);
            if (uploadAvatarImageLayout == null) {break missingId;}

            id = R.id.uploadCoverImage;
            View uploadCoverImage = ViewBindings.findChildViewById(rootView, R.id.uploadCoverImage);
            if (uploadCoverImage == null) {break missingId;}

            id = R.id.uploadCoverImageLayout;
            RelativeLayout uploadCoverImageLayout = ViewBindings.findChildViewById(rootView, R.id.uploadCoverImageLayout);
            if (uploadCoverImageLayout == null) {break missingId;}

            // The argument order mirrors the constructor; for example, the local back feeds
            // backButton and isArticleSuggestionEnabled feeds articleSuggestionSwitch.
            return new FragmentChannelEditorBinding((RelativeLayout) rootView, avatarImage, back, blocked, coverImage, createOrEditButton, createOrEditTitle, descriptionEditText, isArticleSuggestionEnabled, isCommentingEnabled, manage, manageSeparator, nestedScrollView, progressBar, replaceAvatarImageLayout, replaceCoverImage, replaceCoverImageLayout, rules, titleEditText, uploadAvatarImageLayout, uploadCoverImage, uploadCoverImageLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, if
        // appbar and avatarImage are found but back is not, id still holds R.id.back and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view surfaces as a NullPointerException carrying this message, never as a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
