/*
 * Binds the filter-hint dialog layout, exposing only its LinearLayout root. bind requires a single
 * scroll container to exist under the root and throws an exception naming it if it is absent; the
 * container itself is not kept.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class DialogCustomFilterHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogCustomFilterHintBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomFilterHintBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomFilterHintBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is returned detached; the next step attaches it when asked, which then requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.dialog_custom_filter_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomFilterHintBinding bind(@NonNull final View rootView) {
    // A single assignment inside the lookup call is enough to make this final id definitely set on
    // the break path.
    final int id;
    missingId: {
      final NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id = R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Only the root is kept; code that needs the scroll container must look it up under getRoot.
      return new DialogCustomFilterHintBinding((LinearLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
