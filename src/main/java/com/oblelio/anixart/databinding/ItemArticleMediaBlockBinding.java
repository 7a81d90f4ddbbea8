/*
 * Binds item_article_media_block, a ConstraintLayout holding two LinearLayout containers named for
 * sizes two and three, plus six MediaView slots named for sizes one, two and three. bind requires
 * all eight lookups to succeed, whichever slots a caller means to use, and throws on the first
 * absent ID. inflate builds the tree and delegates to bind. The binding only holds references, so
 * choosing which slots are shown and filled is left to the code reading these fields.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.media.MediaView;

public final class ItemArticleMediaBlockBinding implements ViewBinding {
    /**
     * The two containers are found by their own IDs and stored alongside the MediaViews, so a
     * caller can act on a whole group through one field.
     */
    public final LinearLayout mediaLayoutSizeThreeLayout;
    public final LinearLayout mediaLayoutSizeTwoLayout;
    /**
     * Slot counts follow the names: one view for size one, three for size three and two for size
     * two. All six are always present in a returned binding.
     */
    public final MediaView mediaSizeOneFirst;
    public final MediaView mediaSizeThreeFirst;
    public final MediaView mediaSizeThreeSecond;
    public final MediaView mediaSizeThreeThird;
    public final MediaView mediaSizeTwoFirst;
    public final MediaView mediaSizeTwoSecond;
    public final ConstraintLayout rootView;

    public ItemArticleMediaBlockBinding(ConstraintLayout rootView, LinearLayout mediaLayoutSizeThreeLayout, LinearLayout mediaLayoutSizeTwoLayout, MediaView mediaSizeOneFirst, MediaView mediaSizeThreeFirst, MediaView mediaSizeThreeSecond, MediaView mediaSizeThreeThird, MediaView mediaSizeTwoFirst, MediaView mediaSizeTwoSecond) {
        this.rootView = rootView;
        this.mediaLayoutSizeThreeLayout = mediaLayoutSizeThreeLayout;
        this.mediaLayoutSizeTwoLayout = mediaLayoutSizeTwoLayout;
        this.mediaSizeOneFirst = mediaSizeOneFirst;
        this.mediaSizeThreeFirst = mediaSizeThreeFirst;
        this.mediaSizeThreeSecond = mediaSizeThreeSecond;
        this.mediaSizeThreeThird = mediaSizeThreeThird;
        this.mediaSizeTwoFirst = mediaSizeTwoFirst;
        this.mediaSizeTwoSecond = mediaSizeTwoSecond;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemArticleMediaBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, then adds the root to parent only if
     * attachToParent is true. A true flag with a null parent throws NullPointerException at
     * addView.
     */
    public static ItemArticleMediaBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_media_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is both containers first, then mediaSizeOneFirst, the three size-three views
     * and the two size-two views. The error names the first miss in that order. For example, if
     * mediaSizeThreeThird and mediaSizeTwoFirst are both missing, id ends as
     * R.id.mediaSizeThreeThird, because that view is checked earlier.
     */
    public static ItemArticleMediaBlockBinding bind(View rootView) {
        int id = R.id.mediaLayoutSizeThreeLayout;
        LinearLayout mediaLayoutSizeThreeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mediaLayoutSizeThreeLayout);
        if (mediaLayoutSizeThreeLayout != null) {
            id = R.id.mediaLayoutSizeTwoLayout;
            LinearLayout mediaLayoutSizeTwoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mediaLayoutSizeTwoLayout);
            if (mediaLayoutSizeTwoLayout != null) {
                id = R.id.mediaSizeOneFirst;
                MediaView mediaSizeOneFirst = (MediaView) ViewBindings.findChildViewById(rootView, R.id.mediaSizeOneFirst);
                if (mediaSizeOneFirst != null) {
                    id = R.id.mediaSizeThreeFirst;
                    MediaView mediaSizeThreeFirst = (MediaView) ViewBindings.findChildViewById(rootView, R.id.mediaSizeThreeFirst);
                    if (mediaSizeThreeFirst != null) {
                        id = R.id.mediaSizeThreeSecond;
                        MediaView mediaSizeThreeSecond = (MediaView) ViewBindings.findChildViewById(rootView, R.id.mediaSizeThreeSecond);
                        if (mediaSizeThreeSecond != null) {
                            id = R.id.mediaSizeThreeThird;
                            MediaView mediaSizeThreeThird = (MediaView) ViewBindings.findChildViewById(rootView, R.id.mediaSizeThreeThird);
                            if (mediaSizeThreeThird != null) {
                                id = R.id.mediaSizeTwoFirst;
                                MediaView mediaSizeTwoFirst = (MediaView) ViewBindings.findChildViewById(rootView, R.id.mediaSizeTwoFirst);
                                if (mediaSizeTwoFirst != null) {
                                    id = R.id.mediaSizeTwoSecond;
                                    MediaView mediaSizeTwoSecond = (MediaView) ViewBindings.findChildViewById(rootView, R.id.mediaSizeTwoSecond);
                                    if (mediaSizeTwoSecond != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // eight lookups pass, so a wrong root type shows up as
                                        // ClassCastException here.
                                        return new ItemArticleMediaBlockBinding((ConstraintLayout) rootView, mediaLayoutSizeThreeLayout, mediaLayoutSizeTwoLayout, mediaSizeOneFirst, mediaSizeThreeFirst, mediaSizeThreeSecond, mediaSizeThreeThird, mediaSizeTwoFirst, mediaSizeTwoSecond);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id left by the failed lookup into its resource name for the message.
        // The exception type is NullPointerException, even though the cause is a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
