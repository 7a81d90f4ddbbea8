/*
 * Binds the twelve action rows of the bottom_sheet_article_more layout, each a LinearLayout, to
 * fields of one object. The rows cover pinning, favorites, editing, deleting, reporting, copying a
 * link, muting, hiding and boosting an article; this class only finds them and sets no visibility
 * or listeners. inflate creates the layout and calls bind, and bind looks the rows up in field
 * order and throws on the first one not found.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class BottomSheetArticleMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Pin and unpin are separate rows rather than one toggling row, and both must be present in
     * the layout for bind to succeed.
     */
    @NonNull
    public final LinearLayout pinArticle;

    @NonNull
    public final LinearLayout unpinArticle;

    @NonNull
    public final LinearLayout saveInFavorites;

    @NonNull
    public final LinearLayout unsaveFromFavorites;

    @NonNull
    public final LinearLayout editArticle;

    @NonNull
    public final LinearLayout deleteArticle;

    @NonNull
    public final LinearLayout reportArticle;

    @NonNull
    public final LinearLayout copyLink;

    @NonNull
    public final LinearLayout muteArticle;

    @NonNull
    public final LinearLayout unmuteArticle;

    @NonNull
    public final LinearLayout hideArticle;

    @NonNull
    public final LinearLayout articleBoost;

    /**
     * Takes the root and the twelve rows in the same order as the fields, and bind passes them in
     * that order; since all share the type LinearLayout, swapping two arguments would still
     * compile and bind the wrong rows.
     */
    public BottomSheetArticleMoreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pinArticle,
            @NonNull LinearLayout unpinArticle,
            @NonNull LinearLayout saveInFavorites,
            @NonNull LinearLayout unsaveFromFavorites,
            @NonNull LinearLayout editArticle,
            @NonNull LinearLayout deleteArticle,
            @NonNull LinearLayout reportArticle,
            @NonNull LinearLayout copyLink,
            @NonNull LinearLayout muteArticle,
            @NonNull LinearLayout unmuteArticle,
            @NonNull LinearLayout hideArticle,
            @NonNull LinearLayout articleBoost) {
        this.rootView = rootView;
        this.pinArticle = pinArticle;
        this.unpinArticle = unpinArticle;
        this.saveInFavorites = saveInFavorites;
        this.unsaveFromFavorites = unsaveFromFavorites;
        this.editArticle = editArticle;
        this.deleteArticle = deleteArticle;
        this.reportArticle = reportArticle;
        this.copyLink = copyLink;
        this.muteArticle = muteArticle;
        this.unmuteArticle = unmuteArticle;
        this.hideArticle = hideArticle;
        this.articleBoost = articleBoost;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetArticleMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetArticleMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout params; addView then
        // attaches it when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_article_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetArticleMoreBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Each of the twelve lookups sets id first and breaks out on null; the block returns only
        // if all succeed, so a layout lacking copyLink fails on the eighth lookup with the
        // copyLink id in the message.
        missingId: {
            id = R.id.pinArticle;
            LinearLayout pinArticle = ViewBindings.findChildViewById(rootView, id);
            if (pinArticle == null) {
                break missingId;
            }

            id = R.id.unpinArticle;
            LinearLayout unpinArticle = ViewBindings.findChildViewById(rootView, id);
            if (unpinArticle == null) {
                break missingId;
            }

            id = R.id.saveInFavorites;
            LinearLayout saveInFavorites = ViewBindings.findChildViewById(rootView, id);
            if (saveInFavorites == null) {
                break missingId;
            }

            id = R.id.unsaveFromFavorites;
            LinearLayout unsaveFromFavorites = ViewBindings.findChildViewById(rootView, id);
            if (unsaveFromFavorites == null) {
                break missingId;
            }

            id = R.id.editArticle;
            LinearLayout editArticle = ViewBindings.findChildViewById(rootView, id);
            if (editArticle == null) {
                break missingId;
            }

            id = R.id.deleteArticle;
            LinearLayout deleteArticle = ViewBindings.findChildViewById(rootView, id);
            if (deleteArticle == null) {
                break missingId;
            }

            id = R.id.reportArticle;
            LinearLayout reportArticle = ViewBindings.findChildViewById(rootView, id);
            if (reportArticle == null) {
                break missingId;
            }

            id = R.id.copyLink;
            LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
            if (copyLink == null) {
                break missingId;
            }

            id = R.id.muteArticle;
            LinearLayout muteArticle = ViewBindings.findChildViewById(rootView, id);
            if (muteArticle == null) {
                break missingId;
            }

            id = R.id.unmuteArticle;
            LinearLayout unmuteArticle = ViewBindings.findChildViewById(rootView, id);
            if (unmuteArticle == null) {
                break missingId;
            }

            id = R.id.hideArticle;
            LinearLayout hideArticle = ViewBindings.findChildViewById(rootView, id);
            if (hideArticle == null) {
                break missingId;
            }

            // articleBoost is looked up last, so it is only checked once the other eleven rows
            // have been found.
            id = R.id.articleBoost;
            LinearLayout articleBoost = ViewBindings.findChildViewById(rootView, id);
            if (articleBoost == null) {
                break missingId;
            }

            // All twelve rows are found here; the cast throws ClassCastException if the root is
            // not a LinearLayout.
            return new BottomSheetArticleMoreBinding((LinearLayout) rootView, pinArticle, unpinArticle, saveInFavorites, unsaveFromFavorites, editArticle, deleteArticle, reportArticle, copyLink, muteArticle, unmuteArticle, hideArticle, articleBoost);
        }
        // getResourceName resolves the id recorded before the failed lookup into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
