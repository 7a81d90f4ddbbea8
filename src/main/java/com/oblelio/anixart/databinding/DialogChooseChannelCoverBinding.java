/*
 * Binds the dialog_choose_channel_cover layout and exposes its LinearLayout root and one upload
 * view. bind requires both upload_picture and the upload_picture_layout container but keeps only
 * the first. It throws a NullPointerException naming whichever of the two is checked first and
 * missing.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class DialogChooseChannelCoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View uploadPicture;

  public DialogChooseChannelCoverBinding(@NonNull LinearLayout rootLayout,
      @NonNull View uploadPicture) {
    this.rootLayout = rootLayout;
    this.uploadPicture = uploadPicture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChooseChannelCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseChannelCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout root. A true
    // attachToParent adds the root to parent here, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_channel_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseChannelCoverBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the missing view's id for the message
    // below.
    missingId: {
      id = R.id.upload_picture;
      View uploadPicture = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicture == null) {
        break missingId;
      }

      id = R.id.upload_picture_layout;
      // Checked for presence only.
      RelativeLayout uploadPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPictureLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogChooseChannelCoverBinding((LinearLayout) rootView, uploadPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
