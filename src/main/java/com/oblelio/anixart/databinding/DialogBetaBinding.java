/*
 * Gives the dialog_beta layout typed access to the views under its LinearLayout root. These
 * include an animated icon, content and skip texts, the three buttons from btn_email, btn_updates
 * and btn_vk, two containers, a separator, and positive and negative buttons. inflate creates the
 * layout and hands it to bind, which checks fifteen IDs in a fixed order and builds the binding
 * from eleven of them plus the root. Any missing ID stops the lookups and becomes a
 * NullPointerException naming it, so the layout and this class must change together.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class DialogBetaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the layout IDs here: emailButton, updatesButton and vkButton come from
   * btn_email, btn_updates and btn_vk.
   */
  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final MaterialButton updatesButton;

  @NonNull
  public final MaterialButton vkButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final FlexboxLayout contactsContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LottieAnimationView iconAudio;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Typed as a plain View, so any widget carrying the separator ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView skipText;

  /**
   * Five MaterialButton parameters appear in this list, so callers must keep the order bind uses;
   * a swap compiles but wires the wrong button.
   */
  public DialogBetaBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton emailButton,
      @NonNull MaterialButton updatesButton, @NonNull MaterialButton vkButton,
      @NonNull LinearLayout buttonsContainer, @NonNull FlexboxLayout contactsContainer,
      @NonNull TextView contentText, @NonNull LottieAnimationView iconAudio,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull View separator, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.updatesButton = updatesButton;
    this.vkButton = vkButton;
    this.buttonsContainer = buttonsContainer;
    this.contactsContainer = contactsContainer;
    this.contentText = contentText;
    this.iconAudio = iconAudio;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.separator = separator;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout params; the addView that follows needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_beta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetaBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id holding that ID and the remaining lookups are skipped,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.btn_email;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.btn_updates;
      MaterialButton updatesButton = ViewBindings.findChildViewById(rootView, id);
      if (updatesButton == null) {
        break missingId;
      }

      id = R.id.btn_vk;
      MaterialButton vkButton = ViewBindings.findChildViewById(rootView, id);
      if (vkButton == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.contacts_container;
      FlexboxLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainer == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.icon_audio;
      LottieAnimationView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.image;
      // image, linear_view, scroll_view and title are required like the rest but are not kept in
      // the binding.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear_view;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once all fifteen lookups have succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogBetaBinding((LinearLayout) rootView, emailButton, updatesButton, vkButton,
          buttonsContainer, contactsContainer, contentText, iconAudio, negativeButton, positiveButton,
          separator, skipText);
    }
    // For example, a layout without skipText produces a message ending in ":id/skipText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
