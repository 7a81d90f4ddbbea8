/*
 * Binds the advertising-disclaimer dialog layout, exposing only its LinearLayout root. bind
 * requires a content TextView and a title TextView to exist. It checks content first and throws an
 * exception naming the first one missing, but neither view is stored in the binding.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class DialogKodikAdDisclaimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogKodikAdDisclaimerBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKodikAdDisclaimerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKodikAdDisclaimerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is returned unattached, and the next step attaches it only when asked, in which
    // case parent must be non-null.
    final View root = inflater.inflate(R.layout.dialog_kodik_ad_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKodikAdDisclaimerBinding bind(@NonNull final View rootView) {
    // id is reassigned inside each lookup call, so after a break it holds the id of whichever view
    // was just searched for and not found.
    int id;
    missingId: {
      final TextView content = ViewBindings.findChildViewById(rootView, id = R.id.content);
      if (content == null) {
        break missingId;
      }

      final TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
      if (title == null) {
        break missingId;
      }

      // Both text views were only checked for presence; callers that need them must find them
      // under getRoot.
      return new DialogKodikAdDisclaimerBinding((LinearLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
