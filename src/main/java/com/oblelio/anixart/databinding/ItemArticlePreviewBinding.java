/*
 * Binds item_article_preview, whose root LinearLayout carries, under the same IDs used by
 * ItemArticleHeaderBinding and ItemArticleFooterBinding, the channel views, date, badges, comment
 * and repost counters, and vote controls and total. bind casts the root first, then looks up
 * nineteen children in nested order, and either builds the binding or throws naming the first
 * missing ID. One of those children, epoxy_model_group_child_container, is checked for but not
 * stored. inflate inflates the layout and delegates to bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemArticlePreviewBinding implements ViewBinding {
    public final AppCompatImageView badge;
    public final LottieAnimationView badgeAnim;
    public final AppCompatImageView channelAvatar;
    /**
     * Found as a child under R.id.channelLayout. In ItemArticleHeaderBinding, by contrast,
     * channelLayout is the root itself.
     */
    public final LinearLayout channelLayout;
    public final TextView channelTitle;
    public final AppCompatImageView channelVerified;
    /**
     * Filled from R.id.comment_count, while badge and badgeAnim come from R.id.ivBadge and
     * R.id.ivBadgeAnim, so the field names do not match their IDs.
     */
    public final TextView commentCount;
    public final LinearLayout comments;
    /**
     * Never looked up: bind passes the root here as well, so content and rootView are the same
     * LinearLayout.
     */
    public final LinearLayout content;
    public final TextView date;
    public final LinearLayout rootView;
    public final TextView repostCount;
    public final LinearLayout reposts;
    public final RelativeLayout voteMinus;
    public final RelativeLayout voteMinusActive;
    public final RelativeLayout voteMinusInactive;
    public final RelativeLayout votePlus;
    public final RelativeLayout votePlusActive;
    public final RelativeLayout votePlusInactive;
    public final TextView votes;

    /**
     * The parameter order differs from the field declaration order. Several parameters share a
     * type, such as the LinearLayouts channelLayout, comments and reposts, so swapped arguments
     * still compile and only show up as wrong views at runtime.
     */
    public ItemArticlePreviewBinding(LinearLayout rootView, LinearLayout content, AppCompatImageView channelAvatar, LinearLayout channelLayout, TextView channelTitle, AppCompatImageView channelVerified, TextView commentCount, LinearLayout comments, TextView date, AppCompatImageView badge, LottieAnimationView badgeAnim, TextView repostCount, LinearLayout reposts, RelativeLayout voteMinus, RelativeLayout voteMinusActive, RelativeLayout voteMinusInactive, RelativeLayout votePlus, RelativeLayout votePlusActive, RelativeLayout votePlusInactive, TextView votes) {
        this.rootView = rootView;
        this.content = content;
        this.channelAvatar = channelAvatar;
        this.channelLayout = channelLayout;
        this.channelTitle = channelTitle;
        this.channelVerified = channelVerified;
        this.commentCount = commentCount;
        this.comments = comments;
        this.date = date;
        this.badge = badge;
        this.badgeAnim = badgeAnim;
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

    public static ItemArticlePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent for LayoutParams but without attaching, and adds the root only when
     * attachToParent is true. A true flag with a null parent throws NullPointerException at
     * addView.
     */
    public static ItemArticlePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the nineteen lookups runs only if the previous one succeeded, and id is updated
     * before each one. Falling out of any level therefore leaves id naming the view that was not
     * found.
     */
    public static ItemArticlePreviewBinding bind(View rootView) {
        // Unlike the footer and header bindings, the cast comes before any lookup, so a root of
        // another type throws ClassCastException immediately. Casting null does not throw, so a
        // null root is not stopped here.
        LinearLayout root = (LinearLayout) rootView;
        int id = R.id.channelAvatar;
        AppCompatImageView channelAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.channelAvatar);
        if (channelAvatar != null) {
            id = R.id.channelLayout;
            LinearLayout channelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.channelLayout);
            if (channelLayout != null) {
                id = R.id.channelTitle;
                TextView channelTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.channelTitle);
                if (channelTitle != null) {
                    id = R.id.channelVerified;
                    AppCompatImageView channelVerified = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.channelVerified);
                    if (channelVerified != null) {
                        id = R.id.comment_count;
                        TextView commentCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_count);
                        if (commentCount != null) {
                            id = R.id.comments;
                            LinearLayout comments = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.comments);
                            if (comments != null) {
                                id = R.id.date;
                                TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
                                if (date != null) {
                                    // Because id is set here too, a layout lacking this container
                                    // is reported by name like any stored view.
                                    id = R.id.epoxy_model_group_child_container;
                                    // Only required to be present; the binding does not keep it
                                    LinearLayout childContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.epoxy_model_group_child_container);
                                    if (childContainer != null) {
                                        id = R.id.ivBadge;
                                        AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivBadge);
                                        if (badge != null) {
                                            id = R.id.ivBadgeAnim;
                                            LottieAnimationView badgeAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.ivBadgeAnim);
                                            if (badgeAnim != null) {
                                                id = R.id.repostCount;
                                                TextView repostCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.repostCount);
                                                if (repostCount != null) {
                                                    id = R.id.reposts;
                                                    LinearLayout reposts = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reposts);
                                                    if (reposts != null) {
                                                        // The six vote views are checked minus before plus,
                                                        // and within each side the outer view before its
                                                        // Active and then Inactive variant. This order
                                                        // decides which name the error carries when several
                                                        // are missing.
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
                                                                                    // root is passed twice, filling both rootView and
                                                                                    // content with the same view.
                                                                                    return new ItemArticlePreviewBinding(root, root, channelAvatar, channelLayout, channelTitle, channelVerified, commentCount, comments, date, badge, badgeAnim, repostCount, reposts, voteMinus, voteMinusActive, voteMinusInactive, votePlus, votePlusActive, votePlusInactive, votes);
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
        // Example: a layout lacking both date and votes ends up here naming date, because date is
        // the seventh lookup and the chain stops there before ever reaching votes, the last one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
