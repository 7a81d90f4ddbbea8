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
 * <li>{@code R.layout.item_notifications_push_disabled =&gt; @layout/item_notifications_push_disabled.xml}</li>
 * </ul>
 */
public final class ItemNotificationsPushDisabledBinding implements ViewBinding {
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

  public ItemNotificationsPushDisabledBinding(LinearLayout rootView,
      Button settings) {
    this.rootView = rootView;
    this.settings = settings;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemNotificationsPushDisabledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationsPushDisabledBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView. Otherwise the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_notifications_push_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationsPushDisabledBinding bind(View rootView) {
    // A missing required child is reported by its ID.
    int id;
    // Only R.id.settings is required. id is set first so a failed lookup reports that name.
    missingId: {
      id = R.id.settings;
      Button settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException.
      return new ItemNotificationsPushDisabledBinding((LinearLayout) rootView, settings);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
