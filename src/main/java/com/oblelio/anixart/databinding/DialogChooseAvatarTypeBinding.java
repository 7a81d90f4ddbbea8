/*
 * Binds the dialog_choose_avatar_type layout. It gives typed access to a hint text, a hint
 * container, two upload views and one upload container. Both inflate methods end in bind, which
 * requires seven ids. Two of them, an image view and a second upload container, are checked but
 * not kept. The first missing id stops binding with a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class DialogChooseAvatarTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView gifHint;

  @NonNull
  public final LinearLayout sponsorHint;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View uploadGif;

  @NonNull
  public final RelativeLayout uploadGifLayout;

  /**
   * Also a plain View. bind requires its surrounding upload_picture_layout container but does not
   * expose it.
   */
  @NonNull
  public final View uploadPicture;

  public DialogChooseAvatarTypeBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView gifHint, @NonNull LinearLayout sponsorHint, @NonNull View uploadGif,
      @NonNull RelativeLayout uploadGifLayout, @NonNull View uploadPicture) {
    this.rootLayout = rootLayout;
    this.gifHint = gifHint;
    this.sponsorHint = sponsorHint;
    this.uploadGif = uploadGif;
    this.uploadGifLayout = uploadGifLayout;
    this.uploadPicture = uploadPicture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChooseAvatarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAvatarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view this layout's root, which bind needs.
    // Attaching happens afterwards when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_choose_avatar_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAvatarTypeBinding bind(@NonNull View rootView) {
    int id;
    // If sponsor_hint is missing, for example, the break leaves id at R.id.sponsor_hint and the
    // message names it. Views checked after it are never looked up.
    missingId: {
      id = R.id.gif_hint;
      TextView gifHint = ViewBindings.findChildViewById(rootView, id);
      if (gifHint == null) {
        break missingId;
      }

      id = R.id.sponsor;
      // The image view is looked up only to confirm it exists; it is not passed to the
      // constructor.
      AppCompatImageView sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.sponsor_hint;
      LinearLayout sponsorHint = ViewBindings.findChildViewById(rootView, id);
      if (sponsorHint == null) {
        break missingId;
      }

      id = R.id.upload_gif;
      View uploadGif = ViewBindings.findChildViewById(rootView, id);
      if (uploadGif == null) {
        break missingId;
      }

      id = R.id.upload_gif_layout;
      RelativeLayout uploadGifLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadGifLayout == null) {
        break missingId;
      }

      id = R.id.upload_picture;
      View uploadPicture = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicture == null) {
        break missingId;
      }

      id = R.id.upload_picture_layout;
      // This container is also required and then discarded.
      RelativeLayout uploadPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPictureLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogChooseAvatarTypeBinding((LinearLayout) rootView, gifHint, sponsorHint,
          uploadGif, uploadGifLayout, uploadPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
