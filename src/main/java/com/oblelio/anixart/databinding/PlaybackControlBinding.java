/*
 * Holds typed references to the views of the playback control layout, so player code can reach its
 * buttons, time bar, labels and selectors without looking each one up. An instance comes either
 * from inflate, which builds R.layout.playback_control and hands the new tree to bind, or from
 * calling bind directly on a tree that is already inflated. bind looks up every required child id
 * in a fixed order and throws NullPointerException naming the first id it cannot find, so a layout
 * edit that drops or renames one of these ids fails when binding rather than later at use. The
 * root view is exposed twice, as rootLayout and rootContainer, and getRoot returns it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.oblelio.anixart.R;
import com.oblelio.anixart.utils.FitsSystemWindowRelativeLayout;

/**
 * All fields are final and set once in the constructor; when the instance is built by bind, none
 * of them is null, because bind returns only after every lookup has succeeded.
 */
public final class PlaybackControlBinding implements ViewBinding {
    public final ImageButton close;
    public final RelativeLayout controlLayout;
    public final RelativeLayout controller;
    /**
     * exoDuration, exoPosition and exoProgress are bound from ids exo_duration, exo_position and
     * exo_progress, the names the ExoPlayer UI control views look up when this layout serves as
     * their controller layout, so those ids should keep their exact spelling in the layout.
     */
    public final TextView exoDuration;
    public final TextView exoPosition;
    public final DefaultTimeBar exoProgress;
    public final ImageView fastRewind;
    public final ImageButton lockController;
    public final RelativeLayout lockView;
    public final LinearLayout navButtons;
    public final LinearLayout navButtonsContainer;
    public final ImageButton next;
    public final ImageView pipMode;
    public final ImageButton previous;
    public final ProgressBar progressBar;
    /**
     * Bound from R.id.qualityLayout; the progress_row LinearLayout that bind also requires has no
     * field of its own.
     */
    public final LinearLayout qualityLayout;
    public final ImageView resizeMode;
    /**
     * rootLayout and rootContainer hold the same object when built by bind, which passes the cast
     * root view for both parameters.
     */
    public final FitsSystemWindowRelativeLayout rootLayout;
    public final FitsSystemWindowRelativeLayout rootContainer;
    public final TextView scrollTime;
    /**
     * spnQuality and spnSpeed are LinearLayouts, not Spinner widgets, so no adapter or selection
     * API exists on them; tvQualSelected and tvSpeedSelected are separate TextViews.
     */
    public final LinearLayout spnQuality;
    public final LinearLayout spnSpeed;
    public final TextView tvEpisodeName;
    public final TextView tvQualSelected;
    public final TextView tvSpeedSelected;
    public final TextView tvTitleName;
    public final ImageButton unlockController;

    /**
     * Stores each argument in its field without checks. The parameter order is the order bind
     * passes its locals, not the field declaration order: rootLayout comes first and rootContainer
     * nineteenth. Several parameters share a type (five ImageButtons, seven TextViews, four
     * LinearLayouts), so swapping two of them still compiles and silently binds the wrong view;
     * any reordering here must be matched at the single call in bind.
     */
    public PlaybackControlBinding(FitsSystemWindowRelativeLayout fitsSystemWindowRelativeLayout, ImageButton imageButton, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, DefaultTimeBar defaultTimeBar, ImageView imageView, ImageButton imageButton2, RelativeLayout relativeLayout3, LinearLayout linearLayout, LinearLayout linearLayout2, ImageButton imageButton3, ImageView imageView2, ImageButton imageButton4, ProgressBar progressBar, LinearLayout linearLayout3, ImageView imageView3, FitsSystemWindowRelativeLayout fitsSystemWindowRelativeLayout2, TextView textView3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ImageButton imageButton5) {
        this.rootLayout = fitsSystemWindowRelativeLayout;
        this.close = imageButton;
        this.controlLayout = relativeLayout;
        this.controller = relativeLayout2;
        this.exoDuration = textView;
        this.exoPosition = textView2;
        this.exoProgress = defaultTimeBar;
        this.fastRewind = imageView;
        this.lockController = imageButton2;
        this.lockView = relativeLayout3;
        this.navButtons = linearLayout;
        this.navButtonsContainer = linearLayout2;
        this.next = imageButton3;
        this.pipMode = imageView2;
        this.previous = imageButton4;
        this.progressBar = progressBar;
        this.qualityLayout = linearLayout3;
        this.resizeMode = imageView3;
        this.rootContainer = fitsSystemWindowRelativeLayout2;
        this.scrollTime = textView3;
        this.spnQuality = linearLayout4;
        this.spnSpeed = linearLayout5;
        this.tvEpisodeName = textView4;
        this.tvQualSelected = textView5;
        this.tvSpeedSelected = textView6;
        this.tvTitleName = textView7;
        this.unlockController = imageButton5;
    }

    /**
     * Looks up each required child by id, nesting one null check per view, and builds the binding
     * only in the innermost branch, when every lookup has succeeded. The local i holds the id of
     * the view being checked, so when a lookup returns null control falls through every enclosing
     * if to the final throw, whose message names that id. Example: if the layout lacks R.id.next,
     * i was set to R.id.next just before the lookup, the check fails, and the exception text is
     * the fixed prefix followed by that resource's full name.
     */
    public static PlaybackControlBinding bind(View view) {
        int i = R.id.close;
        // Each cast assumes the layout declares the matching view class; a different class under
        // the same id throws ClassCastException here instead of the missing-view
        // NullPointerException.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.close);
        if (imageButton != null) {
            i = R.id.controlLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.controlLayout);
            if (relativeLayout != null) {
                i = R.id.controller;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.controller);
                if (relativeLayout2 != null) {
                    i = R.id.exo_duration;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.exo_duration);
                    if (textView != null) {
                        // exo_pause is required but not kept in any field. i is not updated before
                        // this lookup; the else branch paired with this check sets i to
                        // R.id.exo_pause, so the error message still names the right id.
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.exo_pause);
                        if (imageButton2 != null) {
                            // Same pattern as exo_pause: checked, not stored, and i is set to
                            // R.id.exo_play only in the else branch paired with this check.
                            ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, R.id.exo_play);
                            if (imageButton3 != null) {
                                i = R.id.exo_position;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.exo_position);
                                if (textView2 != null) {
                                    i = R.id.exo_progress;
                                    DefaultTimeBar defaultTimeBar = (DefaultTimeBar) ViewBindings.findChildViewById(view, R.id.exo_progress);
                                    if (defaultTimeBar != null) {
                                        i = R.id.fastRewind;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.fastRewind);
                                        if (imageView != null) {
                                            i = R.id.lockController;
                                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, R.id.lockController);
                                            if (imageButton4 != null) {
                                                i = R.id.lock_view;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lock_view);
                                                if (relativeLayout3 != null) {
                                                    i = R.id.navButtons;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navButtons);
                                                    if (linearLayout != null) {
                                                        i = R.id.navButtonsContainer;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navButtonsContainer);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.next;
                                                            ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, R.id.next);
                                                            if (imageButton5 != null) {
                                                                i = R.id.pipMode;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.pipMode);
                                                                if (imageView2 != null) {
                                                                    i = R.id.previous;
                                                                    ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(view, R.id.previous);
                                                                    if (imageButton6 != null) {
                                                                        i = R.id.progress_bar;
                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                                        if (progressBar != null) {
                                                                            // progress_row is also required but not stored; i
                                                                            // still holds R.id.progress_bar here and is
                                                                            // corrected in the paired else branch when this view
                                                                            // is missing.
                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.progress_row);
                                                                            if (linearLayout3 != null) {
                                                                                i = R.id.qualityLayout;
                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.qualityLayout);
                                                                                if (linearLayout4 != null) {
                                                                                    i = R.id.resizeMode;
                                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.resizeMode);
                                                                                    if (imageView3 != null) {
                                                                                        // The root itself is cast, not looked up, and i is
                                                                                        // left unchanged; if the layout root is not a
                                                                                        // FitsSystemWindowRelativeLayout this throws
                                                                                        // ClassCastException, even if every child exists.
                                                                                        FitsSystemWindowRelativeLayout fitsSystemWindowRelativeLayout = (FitsSystemWindowRelativeLayout) view;
                                                                                        i = R.id.scrollTime;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.scrollTime);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.spnQuality;
                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.spnQuality);
                                                                                            if (linearLayout5 != null) {
                                                                                                i = R.id.spnSpeed;
                                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.spnSpeed);
                                                                                                if (linearLayout6 != null) {
                                                                                                    i = R.id.tvEpisodeName;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEpisodeName);
                                                                                                    if (textView4 != null) {
                                                                                                        i = R.id.tvQualSelected;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvQualSelected);
                                                                                                        if (textView5 != null) {
                                                                                                            i = R.id.tvSpeedSelected;
                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSpeedSelected);
                                                                                                            if (textView6 != null) {
                                                                                                                i = R.id.tvTitleName;
                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleName);
                                                                                                                if (textView7 != null) {
                                                                                                                    i = R.id.unlockController;
                                                                                                                    ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(view, R.id.unlockController);
                                                                                                                    if (imageButton7 != null) {
                                                                                                                        // The cast root is passed twice, for rootLayout and
                                                                                                                        // rootContainer. The pause and play buttons and the
                                                                                                                        // progress_row layout are left out because the class
                                                                                                                        // keeps no field for them, so their lookups in bind
                                                                                                                        // serve only as presence checks.
                                                                                                                        return new PlaybackControlBinding(fitsSystemWindowRelativeLayout, imageButton, relativeLayout, relativeLayout2, textView, textView2, defaultTimeBar, imageView, imageButton4, relativeLayout3, linearLayout, linearLayout2, imageButton5, imageView2, imageButton6, progressBar, linearLayout4, imageView3, fitsSystemWindowRelativeLayout, textView3, linearLayout5, linearLayout6, textView4, textView5, textView6, textView7, imageButton7);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // Reached only when progress_row is missing; sets i
                                                                                // so the throw names progress_row rather than
                                                                                // progress_bar, which i held from the step before.
                                                                                i = R.id.progress_row;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached only when exo_play is missing; without this assignment i
                                // would still hold R.id.exo_duration and the message would name
                                // the wrong view.
                                i = R.id.exo_play;
                            }
                        } else {
                            // Reached only when exo_pause is missing; i still held
                            // R.id.exo_duration, which was found, so this assignment is what makes
                            // the message correct.
                            i = R.id.exo_pause;
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, so callers never receive a partly bound instance.
        // getResourceName turns i into the package:type/entry form used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so layout params declared on the root element are not applied and
     * the view is not attached; the caller adds getRoot() to a container itself.
     */
    public static PlaybackControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, letting viewGroup supply layout params only, and
     * then attaches with addView when z is true. This keeps bind receiving the inflated root
     * itself; inflating with attachToRoot true would return the parent instead. With z true,
     * viewGroup must be non-null, since addView is called on it directly.
     */
    public static PlaybackControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.playback_control, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns rootLayout, the same object as rootContainer when built by bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
