/*
 * Binds the item_profile_header_watch_dynamics layout and keeps only its LinearLayout root and the
 * moreDetails text, while bind still requires four ids to be present before building the holder.
 * inflate creates the layout and passes the root to bind. bind throws, naming the first absent id
 * in the order checked.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemProfileHeaderWatchDynamicsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView moreDetails;

  public ItemProfileHeaderWatchDynamicsBinding(LinearLayout rootView,
      TextView moreDetails) {
    this.rootView = rootView;
    this.moreDetails = moreDetails;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemProfileHeaderWatchDynamicsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; the
   * layout is always inflated unattached and added afterwards.
   */
  public static ItemProfileHeaderWatchDynamicsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_header_watch_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileHeaderWatchDynamicsBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.epoxy_model_group_child_container;
      LinearLayout epoxyModelGroupChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (epoxyModelGroupChildContainer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.moreDetails;
      TextView moreDetails = ViewBindings.findChildViewById(rootView, id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.watch_dynamics;
      LinearLayout watchDynamics = ViewBindings.findChildViewById(rootView, id);
      if (watchDynamics == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the bound root to be a
      // LinearLayout.
      return new ItemProfileHeaderWatchDynamicsBinding((LinearLayout) rootView, moreDetails);
    }
    // For example, if horizontalScrollView is absent, id still holds that id from the failed step,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
