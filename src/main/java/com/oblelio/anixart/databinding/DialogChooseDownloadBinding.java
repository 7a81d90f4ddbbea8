/*
 * Binds the dialog_choose_download layout into fields for a checkbox, a CustomRadioGroup and two
 * TwoFieldsRadioButton items. Both inflate methods end in bind, which looks up four ids in a fixed
 * order. It throws a NullPointerException naming the first one absent. Every view it finds is also
 * kept as a field.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup;
import com.oblelio.anixart.ui.view.radiobutton.types.TwoFieldsRadioButton;

/**
 * Fields are final and are set only in the constructor.
 */
public final class DialogChooseDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox cbAskAlways;

  @NonNull
  public final CustomRadioGroup containerCustom;

  @NonNull
  public final TwoFieldsRadioButton itemExternalLoader;

  @NonNull
  public final TwoFieldsRadioButton itemSystemLoader;

  public DialogChooseDownloadBinding(@NonNull LinearLayout rootLayout,
      @NonNull CheckBox cbAskAlways, @NonNull CustomRadioGroup containerCustom,
      @NonNull TwoFieldsRadioButton itemExternalLoader,
      @NonNull TwoFieldsRadioButton itemSystemLoader) {
    this.rootLayout = rootLayout;
    this.cbAskAlways = cbAskAlways;
    this.containerCustom = containerCustom;
    this.itemExternalLoader = itemExternalLoader;
    this.itemSystemLoader = itemSystemLoader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogChooseDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. Attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cbAskAlways, container_custom, itemExternalLoader, itemSystemLoader. The
    // first null result is the one reported, so if both radio items are missing, only
    // itemExternalLoader appears in the message.
    missingId: {
      id = R.id.cbAskAlways;
      CheckBox cbAskAlways = ViewBindings.findChildViewById(rootView, id);
      if (cbAskAlways == null) {
        break missingId;
      }

      id = R.id.container_custom;
      CustomRadioGroup containerCustom = ViewBindings.findChildViewById(rootView, id);
      if (containerCustom == null) {
        break missingId;
      }

      id = R.id.itemExternalLoader;
      // findChildViewById returns its result typed as this variable. A view with this id but of
      // another class would therefore fail with a ClassCastException rather than give null.
      TwoFieldsRadioButton itemExternalLoader = ViewBindings.findChildViewById(rootView, id);
      if (itemExternalLoader == null) {
        break missingId;
      }

      id = R.id.itemSystemLoader;
      TwoFieldsRadioButton itemSystemLoader = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemLoader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails if the layout uses another root type.
      return new DialogChooseDownloadBinding((LinearLayout) rootView, cbAskAlways, containerCustom,
          itemExternalLoader, itemSystemLoader);
    }
    // The message uses the id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
