/*
 * Binds the media_view layout, a FrameLayout root holding a MediaImageView, two image views, a
 * text view and a plain View. inflate creates the view tree and passes it to bind. bind looks up
 * the five ids in the order media, preview, play, counter, indicator. It returns a binding only
 * when every id is found, and otherwise throws a NullPointerException naming the first id missing.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.media.MediaImageView;

public final class MediaViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MediaImageView media;

    @NonNull
    public final AppCompatImageView preview;

    @NonNull
    public final AppCompatImageView play;

    @NonNull
    public final TextView counter;

    @NonNull
    public final View indicator;

    public MediaViewBinding(@NonNull FrameLayout rootView,
            @NonNull MediaImageView media,
            @NonNull AppCompatImageView preview,
            @NonNull AppCompatImageView play,
            @NonNull TextView counter,
            @NonNull View indicator) {
        this.rootView = rootView;
        this.media = media;
        this.preview = preview;
        this.play = play;
        this.counter = counter;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only to size the root's layout params. The final argument keeps the
        // inflater from attaching it, so the attach decision below is the only one.
        View root = inflater.inflate(R.layout.media_view, parent, false);
        // This path requires a non-null parent. The one-argument inflate passes null with false,
        // which skips it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // The lookups run in declaration order, and any null breaks here with id still set. So if
        // both play and counter are missing, only play is reported.
        missingId: {
            id = R.id.media;
            // media must resolve to a MediaImageView or a subclass. The generic findChildViewById
            // result is assigned to that type, so a view of a different class under this id fails
            // with a ClassCastException rather than the missing-view exception.
            MediaImageView media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }

            id = R.id.preview;
            AppCompatImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.play;
            AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // Only a FrameLayout root is accepted by this cast. The other views were already
            // checked to be non-null above.
            return new MediaViewBinding((FrameLayout) rootView, media, preview, play, counter, indicator);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
