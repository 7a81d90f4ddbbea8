/*
 * Wraps the inflated release_info layout: a LinearLayout root with 21 required children. Among
 * them are eight TextView fields, seven LinearLayout children, an ExpandableTextView with a
 * MaterialButton, an AppCompatButton and an AppCompatImageView. Both inflate overloads lead to
 * bind, which looks up every child in a fixed order and throws a NullPointerException naming the
 * first absent one. When every child is present, bind hands all 22 views to the constructor, whose
 * final fields keep the holder tied to that tree.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ReleaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final LinearLayout episodesLayout;

  @NonNull
  public final LinearLayout errorLayoutInfo;

  @NonNull
  public final MaterialButton expand;

  @NonNull
  public final AppCompatImageView iconCountry;

  @NonNull
  public final TextView liteVersionInfo;

  @NonNull
  public final RelativeLayout liteVersionInfoLayout;

  @NonNull
  public final TextView note;

  @NonNull
  public final FrameLayout noteLayout;

  /**
   * Typed LinearLayout, so the layout's progress_bar element must be a LinearLayout or a subclass
   * of it for bind to succeed.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final AppCompatButton repeatInfo;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final LinearLayout studioLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvGenres;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStudio;

  /**
   * Arguments are stored in parameter order, and eight parameters are TextView and eight are
   * LinearLayout, so two same-typed views swapped in a call still compile but wire each field to
   * the wrong view.
   */
  public ReleaseInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countryLayout,
      @NonNull ExpandableTextView description, @NonNull LinearLayout episodesLayout,
      @NonNull LinearLayout errorLayoutInfo, @NonNull MaterialButton expand,
      @NonNull AppCompatImageView iconCountry, @NonNull TextView liteVersionInfo,
      @NonNull RelativeLayout liteVersionInfoLayout, @NonNull TextView note,
      @NonNull FrameLayout noteLayout, @NonNull LinearLayout progressBar,
      @NonNull AppCompatButton repeatInfo, @NonNull LinearLayout scheduleLayout,
      @NonNull LinearLayout sourceLayout, @NonNull LinearLayout studioLayout,
      @NonNull TextView tvCountry, @NonNull TextView tvEpisodes, @NonNull TextView tvGenres,
      @NonNull TextView tvSchedule, @NonNull TextView tvSource, @NonNull TextView tvStudio) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.description = description;
    this.episodesLayout = episodesLayout;
    this.errorLayoutInfo = errorLayoutInfo;
    this.expand = expand;
    this.iconCountry = iconCountry;
    this.liteVersionInfo = liteVersionInfo;
    this.liteVersionInfoLayout = liteVersionInfoLayout;
    this.note = note;
    this.noteLayout = noteLayout;
    this.progressBar = progressBar;
    this.repeatInfo = repeatInfo;
    this.scheduleLayout = scheduleLayout;
    this.sourceLayout = sourceLayout;
    this.studioLayout = studioLayout;
    this.tvCountry = tvCountry;
    this.tvEpisodes = tvEpisodes;
    this.tvGenres = tvGenres;
    this.tvSchedule = tvSchedule;
    this.tvSource = tvSource;
    this.tvStudio = tvStudio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent supplies layout params either way;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.release_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first null breaks out of the block with id set to that
    // view's id; the return inside is reached only if all 21 children are found.
    missingId: {
      id = R.id.countryLayout;
      // findChildViewById returns a generic type, so assigning it to a typed local casts the
      // result; a layout element of a different class here throws ClassCastException rather than
      // the missing-view error.
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.description;
      // The layout must declare description with the imported ExpandableTextView class, not a
      // plain TextView, or the typed assignment fails.
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episodesLayout;
      LinearLayout episodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodesLayout == null) {
        break missingId;
      }

      id = R.id.error_layout_info;
      LinearLayout errorLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutInfo == null) {
        break missingId;
      }

      id = R.id.expand;
      MaterialButton expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.iconCountry;
      AppCompatImageView iconCountry = ViewBindings.findChildViewById(rootView, id);
      if (iconCountry == null) {
        break missingId;
      }

      id = R.id.lite_version_info;
      TextView liteVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (liteVersionInfo == null) {
        break missingId;
      }

      id = R.id.lite_version_info_layout;
      RelativeLayout liteVersionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liteVersionInfoLayout == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_layout;
      FrameLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.repeat_info;
      AppCompatButton repeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (repeatInfo == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.sourceLayout;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.studioLayout;
      LinearLayout studioLayout = ViewBindings.findChildViewById(rootView, id);
      if (studioLayout == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvEpisodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      TextView tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvStudio;
      TextView tvStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvStudio == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here instead of returning a binding.
      return new ReleaseInfoBinding((LinearLayout) rootView, countryLayout, description,
          episodesLayout, errorLayoutInfo, expand, iconCountry, liteVersionInfo,
          liteVersionInfoLayout, note, noteLayout, progressBar, repeatInfo, scheduleLayout,
          sourceLayout, studioLayout, tvCountry, tvEpisodes, tvGenres, tvSchedule, tvSource, tvStudio);
    }
    // id holds the failed lookup's id; for instance, a layout missing note and tvStudio reports
    // only note, because note is checked first and tvStudio is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
