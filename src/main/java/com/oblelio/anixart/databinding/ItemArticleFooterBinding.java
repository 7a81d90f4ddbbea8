/*
 * Holds typed references to the views of the item_article_footer layout: a comment counter and its
 * container, a repost counter and its container, a vote total, and plus and minus controls that
 * each come with Active and Inactive variants. inflate builds the layout and passes its root to
 * bind. bind looks up every required child by ID and either returns a filled binding or throws,
 * naming the first ID it could not find. Callers then read the public fields, and getRoot hands
 * back the root LinearLayout.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemArticleFooterBinding implements ViewBinding {
    public final TextView commentCount;
    public final LinearLayout comments;
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it, and it is the view a
     * caller adds to its container.
     */
    public final LinearLayout rootView;
    public final TextView repostCount;
    public final LinearLayout reposts;
    /**
     * voteMinus, voteMinusActive and voteMinusInactive are three separate views found under three
     * IDs, and the same holds for the plus side. The binding only stores them, so which one is
     * shown is decided by the code that reads these fields.
     */
    public final RelativeLayout voteMinus;
    public final RelativeLayout voteMinusActive;
    public final RelativeLayout voteMinusInactive;
    public final RelativeLayout votePlus;
    public final RelativeLayout votePlusActive;
    public final RelativeLayout votePlusInactive;
    public final TextView votes;

    /**
     * Only stores references and does no lookup or null check. A direct call with null arguments
     * yields a binding with null fields; bind is the path that guarantees each field is non-null.
     */
    public ItemArticleFooterBinding(LinearLayout rootView, TextView commentCount, LinearLayout comments, TextView repostCount, LinearLayout reposts, RelativeLayout voteMinus, RelativeLayout voteMinusActive, RelativeLayout voteMinusInactive, RelativeLayout votePlus, RelativeLayout votePlusActive, RelativeLayout votePlusInactive, TextView votes) {
        this.rootView = rootView;
        this.commentCount = commentCount;
        this.comments = comments;
        this.repostCount = repostCount;
        this.reposts = reposts;
        this.voteMinus = voteMinus;
        this.voteMinusActive = voteMinusActive;
        this.voteMinusInactive = voteMinusInactive;
        this.votePlus = votePlus;
        this.votePlusActive = votePlusActive;
        this.votePlusInactive = votePlusInactive;
        this.votes = votes;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the root get no parent to resolve
     * against, and the caller must add the returned root to a container itself.
     */
    public static ItemArticleFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams from parent while leaving
        // attachment to the explicit addView below. With attachToParent true and parent null,
        // parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_article_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eleven required children in a fixed order, with each lookup nested inside the
     * success of the one before. id is reassigned just before each lookup, so when one returns
     * null, control drops out of the nest with id naming exactly that view.
     * ViewBindings.findChildViewById searches among rootView's children.
     */
    public static ItemArticleFooterBinding bind(View rootView) {
        int id = R.id.comment_count;
        TextView commentCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_count);
        if (commentCount != null) {
            id = R.id.comments;
            LinearLayout comments = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.comments);
            if (comments != null) {
                id = R.id.repostCount;
                TextView repostCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.repostCount);
                if (repostCount != null) {
                    id = R.id.reposts;
                    LinearLayout reposts = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reposts);
                    if (reposts != null) {
                        id = R.id.voteMinus;
                        RelativeLayout voteMinus = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.voteMinus);
                        if (voteMinus != null) {
                            id = R.id.voteMinusActive;
                            RelativeLayout voteMinusActive = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.voteMinusActive);
                            if (voteMinusActive != null) {
                                id = R.id.voteMinusInactive;
                                RelativeLayout voteMinusInactive = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.voteMinusInactive);
                                if (voteMinusInactive != null) {
                                    id = R.id.votePlus;
                                    RelativeLayout votePlus = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.votePlus);
                                    if (votePlus != null) {
                                        id = R.id.votePlusActive;
                                        RelativeLayout votePlusActive = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.votePlusActive);
                                        if (votePlusActive != null) {
                                            id = R.id.votePlusInactive;
                                            RelativeLayout votePlusInactive = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.votePlusInactive);
                                            if (votePlusInactive != null) {
                                                id = R.id.votes;
                                                TextView votes = (TextView) ViewBindings.findChildViewById(rootView, R.id.votes);
                                                if (votes != null) {
                                                    // The cast to LinearLayout comes only after all
                                                    // eleven lookups succeed. A root of another type
                                                    // therefore passes every check and then fails here
                                                    // with ClassCastException instead of the
                                                    // missing-view error.
                                                    return new ItemArticleFooterBinding((LinearLayout) rootView, commentCount, comments, repostCount, reposts, voteMinus, voteMinusActive, voteMinusInactive, votePlus, votePlusActive, votePlusInactive, votes);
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
        // Example: if voteMinusActive is absent, the lookups stop there with id =
        // R.id.voteMinusActive. getResourceName then returns a name in package:type/entry form,
        // ending in id/voteMinusActive, and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
