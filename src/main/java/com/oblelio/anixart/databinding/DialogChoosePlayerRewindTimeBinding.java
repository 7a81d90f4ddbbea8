/*
 * Binds dialog_choose_player_rewind_time and exposes two NumberPicker fields and the LinearLayout
 * root. bind also requires a TextViewWithImages under the description id but does not keep it. If
 * any of the three ids cannot be found, bind throws a NullPointerException naming the first one
 * checked.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.TextViewWithImages;

public final class DialogChoosePlayerRewindTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NumberPicker intervalMinutes;

  @NonNull
  public final NumberPicker intervalSeconds;

  public DialogChoosePlayerRewindTimeBinding(@NonNull LinearLayout rootLayout,
      @NonNull NumberPicker intervalMinutes, @NonNull NumberPicker intervalSeconds) {
    this.rootLayout = rootLayout;
    this.intervalMinutes = intervalMinutes;
    this.intervalSeconds = intervalSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChoosePlayerRewindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePlayerRewindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. A true attachToParent adds the root to
    // parent just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_player_rewind_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePlayerRewindTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out of this block with id still
    // naming the missing view.
    missingId: {
      id = R.id.description;
      // The description view is only checked for presence; binding fails without it even though no
      // field holds it.
      TextViewWithImages description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.intervalMinutes;
      NumberPicker intervalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (intervalMinutes == null) {
        break missingId;
      }

      id = R.id.intervalSeconds;
      // If intervalMinutes was missing, this lookup is never reached, because the earlier break
      // skips the rest of the block.
      NumberPicker intervalSeconds = ViewBindings.findChildViewById(rootView, id);
      if (intervalSeconds == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; both pickers go to the constructor.
      return new DialogChoosePlayerRewindTimeBinding((LinearLayout) rootView, intervalMinutes,
          intervalSeconds);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
