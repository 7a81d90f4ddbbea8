/*
 * Binds the dialog_cache_size layout to typed fields: a Slider, two MaterialButtons and a
 * TextView, plus the LinearLayout root. inflate creates the tree and passes it to bind, and bind
 * can also be called alone on an existing tree. bind checks six ids in order and creates the
 * instance only if all are found. If one is missing, it throws an exception naming that id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.oblelio.anixart.R;

/**
 * Keeps the slider, the cancel and save buttons and the selected-size text as final references
 * into one inflated tree.
 */
public final class DialogCacheSizeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Slider cacheSizeSlider;

  public final MaterialButton cancelButton;

  public final MaterialButton saveButton;

  public final TextView selectedSize;

  /**
   * Stores the arguments unchecked; bind calls this only after confirming each view exists.
   */
  public DialogCacheSizeBinding(@NonNull LinearLayout rootView, @NonNull Slider cacheSizeSlider,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton saveButton,
      @NonNull TextView selectedSize) {
    this.rootView = rootView;
    this.cacheSizeSlider = cacheSizeSlider;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.selectedSize = selectedSize;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCacheSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCacheSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent adds the root to parent
    // afterwards, which requires parent to be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cache_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCacheSizeBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      // buttons_container here, and description further down, must be found for bind to return,
      // but neither is kept in a field; removing either from the layout makes bind throw.
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cache_size_slider;
      Slider cacheSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeSlider == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selected_size;
      TextView selectedSize = ViewBindings.findChildViewById(rootView, id);
      if (selectedSize == null) {
        break missingId;
      }

      // Executes only when all six lookups returned a view; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new DialogCacheSizeBinding((LinearLayout) rootView, cacheSizeSlider, cancelButton,
          saveButton, selectedSize);
    }
    // Because id was set before the lookup that failed, this resolves the name of the missing
    // view, for example the cache_size_slider entry if the slider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
