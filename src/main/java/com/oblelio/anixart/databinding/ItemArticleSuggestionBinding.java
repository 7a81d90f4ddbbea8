/*
 * Binds the suggestion item layout. It holds a channel avatar, title and verified mark inside
 * channelLayout, plus the author login, a date, two badge views, and accept and deny
 * LinearLayouts. bind finds eleven children by ID, in the order written in bind, and passes them
 * with the root to the constructor, which only stores them. If any lookup fails, binding stops at
 * that view and a NullPointerException names it, so the layout and this class must stay in step.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class ItemArticleSuggestionBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final LinearLayout accept;

/**
 * Unlike root, this is a child view found under the ID epoxy_model_group_child_container, not the
 * root itself.
 */
@NonNull
public final LinearLayout container;

@NonNull
public final TextView authorLogin;

@NonNull
public final AppCompatImageView channelAvatar;

@NonNull
public final LinearLayout channelLayout;

@NonNull
public final TextView channelTitle;

@NonNull
public final AppCompatImageView channelVerified;

@NonNull
public final TextView date;

@NonNull
public final LinearLayout deny;

@NonNull
public final AppCompatImageView ivBadge;

@NonNull
public final LottieAnimationView ivBadgeAnim;

public ItemArticleSuggestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accept,
        @NonNull LinearLayout container, @NonNull TextView authorLogin,
        @NonNull AppCompatImageView channelAvatar, @NonNull LinearLayout channelLayout,
        @NonNull TextView channelTitle, @NonNull AppCompatImageView channelVerified,
        @NonNull TextView date, @NonNull LinearLayout deny,
        @NonNull AppCompatImageView ivBadge, @NonNull LottieAnimationView ivBadgeAnim) {
    this.root = rootView;
    this.accept = accept;
    this.container = container;
    this.authorLogin = authorLogin;
    this.channelAvatar = channelAvatar;
    this.channelLayout = channelLayout;
    this.channelTitle = channelTitle;
    this.channelVerified = channelVerified;
    this.date = date;
    this.deny = deny;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemArticleSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemArticleSuggestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view joins parent only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_suggestion, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemArticleSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so on break id names the first absent view. For
    // example, a layout lacking deny but holding every view before it fails with deny's name.
    missingId: {
      id = R.id.accept;
      LinearLayout accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // The root is cast once here and reused in the constructor call. A root of another type
      // throws ClassCastException only after the accept lookup has passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.authorLogin;
      TextView authorLogin = ViewBindings.findChildViewById(rootView, id);
      if (authorLogin == null) {
        break missingId;
      }

      id = R.id.channelAvatar;
      AppCompatImageView channelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (channelAvatar == null) {
        break missingId;
      }

      id = R.id.channelLayout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.channelVerified;
      AppCompatImageView channelVerified = ViewBindings.findChildViewById(rootView, id);
      if (channelVerified == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deny;
      LinearLayout deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      // container comes from this shared ID rather than one named after the field, so the layout
      // must give that child exactly this ID.
      id = R.id.epoxy_model_group_child_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBadgeAnim;
      LottieAnimationView ivBadgeAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeAnim == null) {
        break missingId;
      }

      // Arguments are matched by position, and container goes third, right after accept, unlike
      // the lookup order. Reordering either list without the other would compile yet swap fields
      // of the same type, such as date and channelTitle.
      return new ItemArticleSuggestionBinding(root, accept, container, authorLogin, channelAvatar,
          channelLayout, channelTitle, channelVerified, date, deny, ivBadge, ivBadgeAnim);
    }
    // Only reached by break; id still holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
