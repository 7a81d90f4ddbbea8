/*
 * Binds the seek indicator layout: a left and a right side, each with a ripple view, a duration
 * text and a FrameLayout indicator. inflate builds R.layout.playback_seek_indicators and passes
 * the tree to bind. bind checks the six child ids, left side first, and throws
 * NullPointerException naming the first one missing. The root is cast to
 * FitsSystemWindowRelativeLayout and stored as both rootLayout and rootContainer.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.utils.FitsSystemWindowRelativeLayout;

public final class PlaybackSeekIndicatorsBinding implements ViewBinding {
    public final View leftRippleView;
    public final TextView leftSeekDurationText;
    public final FrameLayout leftSeekIndicator;
    public final View rightRippleView;
    public final TextView rightSeekDurationText;
    public final FrameLayout rightSeekIndicator;
    public final FitsSystemWindowRelativeLayout rootLayout;
    /**
     * Same object as rootLayout when built by bind, which passes the cast root for both.
     */
    public final FitsSystemWindowRelativeLayout rootContainer;

    public PlaybackSeekIndicatorsBinding(FitsSystemWindowRelativeLayout fitsSystemWindowRelativeLayout, View view, TextView textView, FrameLayout frameLayout, View view2, TextView textView2, FrameLayout frameLayout2, FitsSystemWindowRelativeLayout fitsSystemWindowRelativeLayout2) {
        this.rootLayout = fitsSystemWindowRelativeLayout;
        this.leftRippleView = view;
        this.leftSeekDurationText = textView;
        this.leftSeekIndicator = frameLayout;
        this.rightRippleView = view2;
        this.rightSeekDurationText = textView2;
        this.rightSeekIndicator = frameLayout2;
        this.rootContainer = fitsSystemWindowRelativeLayout2;
    }

    /**
     * i is set before each lookup, so the final throw names the failing id. For example, a layout
     * whose three left views exist but which lacks rightRippleView fails with i equal to
     * R.id.rightRippleView.
     */
    public static PlaybackSeekIndicatorsBinding bind(View view) {
        int i = R.id.leftRippleView;
        // The ripple views are kept as plain View with no cast, so any view class under these ids
        // is accepted.
        View leftRipple = ViewBindings.findChildViewById(view, R.id.leftRippleView);
        if (leftRipple != null) {
            i = R.id.leftSeekDurationText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.leftSeekDurationText);
            if (textView != null) {
                i = R.id.leftSeekIndicator;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.leftSeekIndicator);
                if (frameLayout != null) {
                    i = R.id.rightRippleView;
                    View rightRipple = ViewBindings.findChildViewById(view, R.id.rightRippleView);
                    if (rightRipple != null) {
                        i = R.id.rightSeekDurationText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.rightSeekDurationText);
                        if (textView2 != null) {
                            i = R.id.rightSeekIndicator;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rightSeekIndicator);
                            if (frameLayout2 != null) {
                                // The root is cast only after all six children are found; a root
                                // of another class throws ClassCastException rather than the
                                // missing-view exception.
                                FitsSystemWindowRelativeLayout fitsSystemWindowRelativeLayout = (FitsSystemWindowRelativeLayout) view;
                                return new PlaybackSeekIndicatorsBinding(fitsSystemWindowRelativeLayout, leftRipple, textView, frameLayout, rightRipple, textView2, frameLayout2, fitsSystemWindowRelativeLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PlaybackSeekIndicatorsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null because addView is called on it; bind always
     * receives the inflated root, never the parent.
     */
    public static PlaybackSeekIndicatorsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.playback_seek_indicators, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
