/*
 * Binds the item_article_header layout, whose root LinearLayout also serves as the channel row:
 * channel avatar, title and verified mark, a date, and a static and an animated badge. bind looks
 * up six children, stops at the first missing one and throws with its resource name. Otherwise it
 * returns a binding whose rootView and channelLayout fields are the same object. inflate creates
 * the view tree and defers to bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemArticleHeaderBinding implements ViewBinding {
    /**
     * Filled from R.id.ivBadge rather than an ID named badge; badgeAnim likewise comes from
     * R.id.ivBadgeAnim.
     */
    public final AppCompatImageView badge;
    public final LottieAnimationView badgeAnim;
    public final AppCompatImageView channelAvatar;
    /**
     * Never looked up by ID. bind passes the root itself here, so anything done through
     * channelLayout acts on the whole header.
     */
    public final LinearLayout channelLayout;
    public final TextView channelTitle;
    public final AppCompatImageView channelVerified;
    public final TextView date;
    public final LinearLayout rootView;

    public ItemArticleHeaderBinding(LinearLayout rootView, AppCompatImageView channelAvatar, LinearLayout channelLayout, TextView channelTitle, AppCompatImageView channelVerified, TextView date, AppCompatImageView badge, LottieAnimationView badgeAnim) {
        this.rootView = rootView;
        this.channelAvatar = channelAvatar;
        this.channelLayout = channelLayout;
        this.channelTitle = channelTitle;
        this.channelVerified = channelVerified;
        this.date = date;
        this.badge = badge;
        this.badgeAnim = badgeAnim;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemArticleHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching, and is added to parent only when
     * attachToParent is true. A true flag with a null parent throws NullPointerException at
     * addView.
     */
    public static ItemArticleHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: avatar, title, verified, date, ivBadge, ivBadgeAnim. Each runs
     * only after the previous one returned non-null, and id moves along with them so the error
     * below names the first absent view.
     */
    public static ItemArticleHeaderBinding bind(View rootView) {
        int id = R.id.channelAvatar;
        AppCompatImageView channelAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.channelAvatar);
        if (channelAvatar != null) {
            // The root is cast once the avatar is found and is reused as both channelLayout and
            // rootView. A root that is not a LinearLayout throws ClassCastException here rather
            // than the missing-view exception.
            LinearLayout channelLayout = (LinearLayout) rootView;
            id = R.id.channelTitle;
            TextView channelTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.channelTitle);
            if (channelTitle != null) {
                id = R.id.channelVerified;
                AppCompatImageView channelVerified = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.channelVerified);
                if (channelVerified != null) {
                    id = R.id.date;
                    TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
                    if (date != null) {
                        id = R.id.ivBadge;
                        AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivBadge);
                        if (badge != null) {
                            id = R.id.ivBadgeAnim;
                            LottieAnimationView badgeAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.ivBadgeAnim);
                            if (badgeAnim != null) {
                                return new ItemArticleHeaderBinding(channelLayout, channelAvatar, channelLayout, channelTitle, channelVerified, date, badge, badgeAnim);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. For example, a layout without ivBadgeAnim
        // arrives here with id = R.id.ivBadgeAnim, and the message ends with that ID's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
