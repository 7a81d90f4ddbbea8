/*
 * Wraps the item_discover_discuss layout in one object that holds a final reference to each of its
 * eight child views: three image views and five text views under a LinearLayout root. Both inflate
 * overloads and any caller holding an already inflated view end up in bind. bind finds each child
 * by id in a fixed order and throws NullPointerException for the first id it cannot find. The
 * fields never change after construction, so a list holder can keep the binding and reuse the same
 * references every time it is refilled.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemDiscoverDiscussBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView favorite;

    @NonNull
    public final AppCompatImageView popular;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView episodeText;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView commentsPerDay;

    @NonNull
    public final TextView status;

    /**
     * Stores the views exactly as given and checks nothing, so only bind guarantees that every
     * reference was actually found under the root.
     */
    public ItemDiscoverDiscussBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView favorite,
            @NonNull AppCompatImageView popular,
            @NonNull TextView title,
            @NonNull TextView episodeText,
            @NonNull TextView score,
            @NonNull TextView commentsPerDay,
            @NonNull TextView status) {
        this.rootView = rootView;
        this.image = image;
        this.favorite = favorite;
        this.popular = popular;
        this.title = title;
        this.episodeText = episodeText;
        this.score = score;
        this.commentsPerDay = commentsPerDay;
        this.status = status;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoverDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToParent false, so the parent supplies layout
     * params and the call returns the layout's own root rather than the parent. The root is then
     * added by hand only if requested. Passing attachToParent true with a null parent fails at
     * addView.
     */
    @NonNull
    public static ItemDiscoverDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_discover_discuss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverDiscussBinding bind(@NonNull View rootView) {
        // Holds the id being searched at each step. When a lookup fails it still names that view,
        // and not the last one that was found.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw. Example: if image and favorite are found but popular is not, id equals
        // R.id.popular when the block is left.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.favorite;
            AppCompatImageView favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.popular;
            AppCompatImageView popular = ViewBindings.findChildViewById(rootView, id);
            if (popular == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.episodeText;
            TextView episodeText = ViewBindings.findChildViewById(rootView, id);
            if (episodeText == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.comments_per_day;
            TextView commentsPerDay = ViewBindings.findChildViewById(rootView, id);
            if (commentsPerDay == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast requires the passed root to be
            // a LinearLayout, otherwise it throws ClassCastException.
            return new ItemDiscoverDiscussBinding((LinearLayout) rootView, image, favorite, popular, title, episodeText, score, commentsPerDay, status);
        }
        // getResourceName turns the int id into its full package:type/entry name. A missing
        // comments_per_day view therefore appears as "…:id/comments_per_day" in the message rather
        // than as a raw number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
