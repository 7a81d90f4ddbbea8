package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

/**
 * This class implements a {@link ViewBinding} for the following layouts:<br>
 * <ul>
 * <li>{@code R.layout.item_notifications_disabled =&gt; @layout/item_notifications_disabled.xml}</li>
 * </ul>
 */
public final class ItemNotificationsDisabledBinding implements ViewBinding {
  /**
   * The root element this ViewBinding is associated with.
   */
  public final LinearLayout rootView;

  /**
   * The following views are used by the binding as named elements: <br>
   * <table>
   * <tr>
   * <td>{@code R.id.settings}</td>
   * <td>{@link android.widget.Button widget.Button}</td>
   * </tr>
   * </table>
   */
  public final Button settings;

  public ItemNotificationsDisabledBinding(LinearLayout rootView,
      Button settings) {
    this.rootView = rootView;
    this.settings = settings;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemNotificationsDisabledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationsDisabledBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notifications_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationsDisabledBinding bind(View rootView) {
    // A missing required child is reported by its ID.
    int id;
    // The ID is assigned before the lookup so the message names the missing view.
    missingId: {
      id = R.id.settings;
      Button settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemNotificationsDisabledBinding((LinearLayout) rootView, settings);
    }
    // A null rootView also ends here: the lookup finds nothing, and getResources then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
