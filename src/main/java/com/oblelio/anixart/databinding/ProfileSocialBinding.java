/*
 * Wraps the inflated profile_social layout: a RelativeLayout root with six AppCompatImageView
 * children, each found by id. inflate builds the tree and calls bind, and bind checks the children
 * in a fixed order and passes them to the constructor. The fields are final, so one binding stays
 * tied to one view tree.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ProfileSocialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnDiscord;

  @NonNull
  public final AppCompatImageView btnInstagram;

  @NonNull
  public final AppCompatImageView btnSocialAdd;

  @NonNull
  public final AppCompatImageView btnTelegram;

  @NonNull
  public final AppCompatImageView btnTiktok;

  @NonNull
  public final AppCompatImageView btnVk;

  @NonNull
  public final RelativeLayout container;

  public ProfileSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnDiscord, @NonNull AppCompatImageView btnInstagram,
      @NonNull AppCompatImageView btnSocialAdd, @NonNull AppCompatImageView btnTelegram,
      @NonNull AppCompatImageView btnTiktok, @NonNull AppCompatImageView btnVk,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.btnDiscord = btnDiscord;
    this.btnInstagram = btnInstagram;
    this.btnSocialAdd = btnSocialAdd;
    this.btnTelegram = btnTelegram;
    this.btnTiktok = btnTiktok;
    this.btnVk = btnVk;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done through addView, so parent is only read
    // for layout params unless attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.profile_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and goes to the error code with id left at
    // the failed lookup; a binding is returned only when all six lookups succeed.
    missingId: {
      id = R.id.btnDiscord;
      AppCompatImageView btnDiscord = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscord == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      AppCompatImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnSocialAdd;
      AppCompatImageView btnSocialAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialAdd == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      AppCompatImageView btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnTiktok;
      AppCompatImageView btnTiktok = ViewBindings.findChildViewById(rootView, id);
      if (btnTiktok == null) {
        break missingId;
      }

      id = R.id.btnVk;
      AppCompatImageView btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      // container is not looked up: it is the root itself, so container and rootView are the same
      // object, and a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ProfileSocialBinding((RelativeLayout) rootView, btnDiscord, btnInstagram,
          btnSocialAdd, btnTelegram, btnTiktok, btnVk, container);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // if btnTelegram and btnVk are both missing, only btnTelegram is reported, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
