package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

/**
 * This class implements a {@link ViewBinding} for the following layouts:<br>
 * <ul>
 * <li>{@code R.layout.item_profile_badge =&gt; @layout/item_profile_badge.xml}</li>
 * </ul>
 */
public final class ItemProfileBadgeBinding implements ViewBinding {
  /**
   * The root element this ViewBinding is associated with.
   */
  public final LinearLayout rootView;

  /**
   * The following views are used by the binding as named elements: <br>
   * <table>
   * <tr>
   * <td>{@code R.id.badge}</td>
   * <td>{@link android.widget.LinearLayout widget.LinearLayout}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.btnSelect}</td>
   * <td>{@link com.google.android.material.button.MaterialButton widget.MaterialButton}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.btnUnselect}</td>
   * <td>{@link com.google.android.material.button.MaterialButton widget.MaterialButton}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.icon}</td>
   * <td>{@link android.widget.ImageView widget.ImageView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.iconAnim}</td>
   * <td>{@link com.airbnb.lottie.LottieAnimationView widget.LottieAnimationView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.tvName}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.tvTimestamp}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * </table>
   */
  public final LinearLayout badge;

  public final MaterialButton btnSelect;

  public final MaterialButton btnUnselect;

  public final ImageView icon;

  public final LottieAnimationView iconAnim;

  public final TextView tvName;

  public final TextView tvTimestamp;

  /**
   * Stores the views as given; only bind checks that none is null.
   */
  public ItemProfileBadgeBinding(LinearLayout rootView, LinearLayout badge,
      MaterialButton btnSelect, MaterialButton btnUnselect,
      ImageView icon, LottieAnimationView iconAnim, TextView tvName,
      TextView tvTimestamp) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnSelect = btnSelect;
    this.btnUnselect = btnUnselect;
    this.icon = icon;
    this.iconAnim = iconAnim;
    this.tvName = tvName;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root has no layout params
   * from a container.
   */
  public static ItemProfileBadgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProfileBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses the parent for layout params only. addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileBadgeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the listed order and stop at the first null. When several views are missing,
    // only the first is named.
    missingId: {
      id = R.id.badge;
      LinearLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnUnselect;
      MaterialButton btnUnselect = ViewBindings.findChildViewById(rootView, id);
      if (btnUnselect == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconAnim;
      // The generic lookup casts to the declared type. A view of another class under this ID
      // throws ClassCastException here instead of reporting it missing.
      LottieAnimationView iconAnim = ViewBindings.findChildViewById(rootView, id);
      if (iconAnim == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new ItemProfileBadgeBinding((LinearLayout) rootView, badge, btnSelect, btnUnselect,
          icon, iconAnim, tvName, tvTimestamp);
    }
    // id still holds the failed lookup's ID here, which is why each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
