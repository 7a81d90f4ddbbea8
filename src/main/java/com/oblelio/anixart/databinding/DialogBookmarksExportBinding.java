/*
 * Binds the view tree of the dialog_bookmarks_export layout to typed fields: four check boxes, a
 * custom radio group with two buttons, a text view and a layout. inflate creates the tree and
 * passes it to bind; bind can also be called alone on a tree inflated elsewhere. bind resolves
 * each id in sequence and builds the instance only if every lookup found a view. Otherwise it
 * raises an exception that names the first missing id.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup;
import com.oblelio.anixart.ui.view.radiobutton.types.TwoFieldsRadioButton;

/**
 * Ten final fields, all filled once by the constructor; the CheckBox and radio-button fields are
 * the layout's own views, so reading or changing their state acts directly on the on-screen
 * dialog.
 */
public final class DialogBookmarksExportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox profileListStatusBox;

  public final CheckBox altTitleBox;

  public final CheckBox originalTitleBox;

  public final CheckBox yourVoteBox;

  public final CustomRadioGroup customRadioGroup;

  public final TwoFieldsRadioButton csvButton;

  public final TwoFieldsRadioButton txtButton;

  public final TextView selectedSort;

  public final LinearLayout spinner;

  /**
   * Assigns the arguments without checking them; the non-null guarantee comes from bind, which
   * calls this only after every lookup succeeded.
   */
  public DialogBookmarksExportBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox profileListStatusBox, @NonNull CheckBox altTitleBox,
      @NonNull CheckBox originalTitleBox, @NonNull CheckBox yourVoteBox,
      @NonNull CustomRadioGroup customRadioGroup, @NonNull TwoFieldsRadioButton csvButton,
      @NonNull TwoFieldsRadioButton txtButton, @NonNull TextView selectedSort,
      @NonNull LinearLayout spinner) {
    this.rootView = rootView;
    this.profileListStatusBox = profileListStatusBox;
    this.altTitleBox = altTitleBox;
    this.originalTitleBox = originalTitleBox;
    this.yourVoteBox = yourVoteBox;
    this.customRadioGroup = customRadioGroup;
    this.csvButton = csvButton;
    this.txtButton = txtButton;
    this.selectedSort = selectedSort;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarksExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root is inflated without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarksExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true, the root is added
    // to parent afterwards, and a null parent in that case fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bookmarks_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarksExportBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by resource name.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id pointing at the view that was
    // missing; when cb_your_vote_included is absent, the error path receives that id even though
    // the three check boxes before it were found.
    missingId: {
      id = R.id.cb_profile_list_status_included;
      CheckBox profileListStatusBox = ViewBindings.findChildViewById(rootView, id);
      if (profileListStatusBox == null) {
        break missingId;
      }

      id = R.id.cb_title_alt_included;
      CheckBox altTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (altTitleBox == null) {
        break missingId;
      }

      id = R.id.cb_title_original_included;
      CheckBox originalTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (originalTitleBox == null) {
        break missingId;
      }

      id = R.id.cb_your_vote_included;
      CheckBox yourVoteBox = ViewBindings.findChildViewById(rootView, id);
      if (yourVoteBox == null) {
        break missingId;
      }

      id = R.id.container_custom;
      CustomRadioGroup customRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (customRadioGroup == null) {
        break missingId;
      }

      id = R.id.itemBookmarksCsv;
      TwoFieldsRadioButton csvButton = ViewBindings.findChildViewById(rootView, id);
      if (csvButton == null) {
        break missingId;
      }

      id = R.id.itemBookmarksTxt;
      TwoFieldsRadioButton txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.selected_sort;
      TextView selectedSort = ViewBindings.findChildViewById(rootView, id);
      if (selectedSort == null) {
        break missingId;
      }

      id = R.id.spinner;
      LinearLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // spinner_view has to be present for bind to return, but its reference is kept only in this
      // local and never reaches the constructor.
      id = R.id.spinner_view;
      LinearLayout spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null; casting the root throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new DialogBookmarksExportBinding((LinearLayout) rootView, profileListStatusBox,
          altTitleBox, originalTitleBox, yourVoteBox, customRadioGroup, csvButton, txtButton,
          selectedSort, spinner);
    }
    // Resolves the numeric id to its package:type/entry resource name so the exception text
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
