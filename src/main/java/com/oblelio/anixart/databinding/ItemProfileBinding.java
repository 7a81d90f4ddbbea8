package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

/**
 * This class implements a {@link ViewBinding} for the following layouts:<br>
 * <ul>
 * <li>{@code R.layout.item_profile =&gt; @layout/item_profile.xml}</li>
 * </ul>
 */
public final class ItemProfileBinding implements ViewBinding {
  /**
   * The root element this ViewBinding is associated with.
   */
  public final LinearLayout rootView;

  /**
   * The following views are used by the binding as named elements: <br>
   * <table>
   * <tr>
   * <td>{@code R.id.avatar}</td>
   * <td>{@link androidx.appcompat.widget.AppCompatImageView widget.AppCompatImageView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.isOnline}</td>
   * <td>{@link androidx.appcompat.widget.AppCompatImageView widget.AppCompatImageView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.ivBadge}</td>
   * <td>{@link androidx.appcompat.widget.AppCompatImageView widget.AppCompatImageView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.ivBadgeAnim}</td>
   * <td>{@link com.airbnb.lottie.LottieAnimationView widget.LottieAnimationView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.login}</td>
   * <td>{@link android.widget.TextView widget.TextView}</td>
   * </tr>
   * <tr>
   * <td>{@code R.id.verified}</td>
   * <td>{@link androidx.appcompat.widget.AppCompatImageView widget.AppCompatImageView}</td>
   * </tr>
   * </table>
   */
  public final AppCompatImageView avatar;

  public final AppCompatImageView isOnline;

  public final AppCompatImageView ivBadge;

  public final LottieAnimationView ivBadgeAnim;

  public final TextView login;

  public final AppCompatImageView verified;

  /**
   * Takes the views unchecked; bind is where each one is required to be present.
   */
  public ItemProfileBinding(LinearLayout rootView, AppCompatImageView avatar,
      AppCompatImageView isOnline, AppCompatImageView ivBadge,
      LottieAnimationView ivBadgeAnim, TextView login,
      AppCompatImageView verified) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.isOnline = isOnline;
    this.ivBadge = ivBadge;
    this.ivBadgeAnim = ivBadgeAnim;
    this.login = login;
    this.verified = verified;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no container layout params, nothing attached.
   */
  public static ItemProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProfileBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of the labeled block to the error path, skipping the constructor.
    // A complete layout returns from inside the block.
    missingId: {
      id = R.id.avatar;
      // If a view of another class sits under this ID, the implied cast throws ClassCastException
      // rather than a missing-view error.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.isOnline;
      AppCompatImageView isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBadgeAnim;
      // ivBadgeAnim is required alongside ivBadge, so a layout keeping only one of the two badge
      // views cannot be bound.
      LottieAnimationView ivBadgeAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeAnim == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.verified;
      AppCompatImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ItemProfileBinding((LinearLayout) rootView, avatar, isOnline, ivBadge, ivBadgeAnim,
          login, verified);
    }
    // A null rootView also lands here and fails on getResources with a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
