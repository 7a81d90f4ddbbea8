/*
 * Holds typed references to the nineteen views of the embed_controls player overlay, among them
 * playback buttons, position and duration texts around an ExoPlayer DefaultTimeBar, and a loading
 * spinner, all under a FrameLayout root. ActivityEmbedBinding.bind finds the root of this layout
 * inside activity_embed and passes it to bind here, and inflate offers a standalone route to the
 * same bind. bind looks up all nineteen views in field order and returns only if every one is
 * present; it sets no listeners or visibility.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.oblelio.anixart.R;

public final class EmbedControlsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * controlsClickArea and touchOverlay are plain Views, so bind only checks they exist and makes
     * no assumption about their class.
     */
    @NonNull
    public final View controlsClickArea;

    @NonNull
    public final View touchOverlay;

    /**
     * controlsLayout and fullscreenControlsLayout are separate RelativeLayouts, and both must
     * exist for bind to succeed.
     */
    @NonNull
    public final RelativeLayout controlsLayout;

    /**
     * Like every field here, typed to a concrete class, so a view of an unrelated class at this id
     * makes bind throw ClassCastException where the lookup's result is assigned.
     */
    @NonNull
    public final Button backButton;

    @NonNull
    public final Button pipButton;

    @NonNull
    public final Button settingsButton;

    @NonNull
    public final Button qualityButton;

    @NonNull
    public final Button episodesButton;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final Button rewindButton;

    @NonNull
    public final Button playPauseButton;

    @NonNull
    public final Button forwardButton;

    @NonNull
    public final TextView positionText;

    /**
     * DefaultTimeBar comes from ExoPlayer's UI library, the same one that provides the
     * AspectRatioFrameLayout in ActivityEmbedBinding.
     */
    @NonNull
    public final DefaultTimeBar timeBar;

    @NonNull
    public final TextView durationText;

    /**
     * speedLayout and speedText are separate lookups, so each needs its own id in the layout.
     */
    @NonNull
    public final LinearLayout speedLayout;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final RelativeLayout fullscreenControlsLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * The twenty parameters follow field order, and bind passes them in the same order; several
     * share the type Button or TextView, so a swap among them would still compile and bind the
     * wrong view.
     */
    public EmbedControlsBinding(@NonNull FrameLayout rootView,
            @NonNull View controlsClickArea,
            @NonNull View touchOverlay,
            @NonNull RelativeLayout controlsLayout,
            @NonNull Button backButton,
            @NonNull Button pipButton,
            @NonNull Button settingsButton,
            @NonNull Button qualityButton,
            @NonNull Button episodesButton,
            @NonNull Button skipButton,
            @NonNull Button rewindButton,
            @NonNull Button playPauseButton,
            @NonNull Button forwardButton,
            @NonNull TextView positionText,
            @NonNull DefaultTimeBar timeBar,
            @NonNull TextView durationText,
            @NonNull LinearLayout speedLayout,
            @NonNull TextView speedText,
            @NonNull RelativeLayout fullscreenControlsLayout,
            @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.controlsClickArea = controlsClickArea;
        this.touchOverlay = touchOverlay;
        this.controlsLayout = controlsLayout;
        this.backButton = backButton;
        this.pipButton = pipButton;
        this.settingsButton = settingsButton;
        this.qualityButton = qualityButton;
        this.episodesButton = episodesButton;
        this.skipButton = skipButton;
        this.rewindButton = rewindButton;
        this.playPauseButton = playPauseButton;
        this.forwardButton = forwardButton;
        this.positionText = positionText;
        this.timeBar = timeBar;
        this.durationText = durationText;
        this.speedLayout = speedLayout;
        this.speedText = speedText;
        this.fullscreenControlsLayout = fullscreenControlsLayout;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmbedControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and stays detached until a
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmbedControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root fitting layout params;
        // attaching then goes through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.embed_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmbedControlsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // The nineteen lookups run in field order and each sets id before searching; if, say,
        // timeBar is missing, the first thirteen views were found, id holds R.id.timeBar and the
        // block is left at that check.
        missingId: {
            id = R.id.controlsClickArea;
            // findChildViewById searches the views under the root by id and returns null when none
            // matches, which sends control to the throw.
            View controlsClickArea = ViewBindings.findChildViewById(rootView, id);
            if (controlsClickArea == null) {
                break missingId;
            }

            id = R.id.touchOverlay;
            View touchOverlay = ViewBindings.findChildViewById(rootView, id);
            if (touchOverlay == null) {
                break missingId;
            }

            id = R.id.controlsLayout;
            RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.pipButton;
            Button pipButton = ViewBindings.findChildViewById(rootView, id);
            if (pipButton == null) {
                break missingId;
            }

            id = R.id.settingsButton;
            Button settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.qualityButton;
            Button qualityButton = ViewBindings.findChildViewById(rootView, id);
            if (qualityButton == null) {
                break missingId;
            }

            id = R.id.episodesButton;
            Button episodesButton = ViewBindings.findChildViewById(rootView, id);
            if (episodesButton == null) {
                break missingId;
            }

            id = R.id.skipButton;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            id = R.id.rewindButton;
            Button rewindButton = ViewBindings.findChildViewById(rootView, id);
            if (rewindButton == null) {
                break missingId;
            }

            id = R.id.playPauseButton;
            Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.forwardButton;
            Button forwardButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }

            id = R.id.positionText;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.timeBar;
            DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
            if (timeBar == null) {
                break missingId;
            }

            id = R.id.durationText;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.speedLayout;
            LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
            if (speedLayout == null) {
                break missingId;
            }

            id = R.id.speedText;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            id = R.id.fullscreenControlsLayout;
            RelativeLayout fullscreenControlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenControlsLayout == null) {
                break missingId;
            }

            // loadingProgress is checked last, so its absence is reported only after all eighteen
            // other views were found.
            id = R.id.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // Reached only with all nineteen views found; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new EmbedControlsBinding((FrameLayout) rootView, controlsClickArea, touchOverlay, controlsLayout, backButton, pipButton, settingsButton, qualityButton, episodesButton, skipButton, rewindButton, playPauseButton, forwardButton, positionText, timeBar, durationText, speedLayout, speedText, fullscreenControlsLayout, loadingProgress);
        }
        // The message gives the full resource name of the first missing view, which pins the
        // failure to one id in embed_controls.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
