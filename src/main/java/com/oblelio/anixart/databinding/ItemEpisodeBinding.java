/*
 * Binds the item_episode layout, a LinearLayout holding two text views, primaryText and more. The
 * inflate overloads inflate the layout and call bind. bind finds both views or throws
 * NullPointerException naming the first one it could not find.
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

import com.oblelio.anixart.R;

public final class ItemEpisodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView more;

    public ItemEpisodeBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryText, @NonNull TextView more) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.more = more;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false at the inflater, so the returned view is the layout root. A
        // true flag then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEpisodeBinding bind(@NonNull View rootView) {
        // id starts at primaryText and changes to more only once primaryText is found. The throw
        // below therefore names whichever view failed first.
        int id = R.id.primaryText;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        // Nested checks replace a labeled block. Falling out of either if reaches the throw.
        if (primaryText != null) {
            id = R.id.more;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more != null) {
                // Both views exist here. The root must be a LinearLayout for the cast.
                return new ItemEpisodeBinding((LinearLayout) rootView, primaryText, more);
            }
        }
        // Example: with primaryText present but more missing, id is R.id.more and the message
        // names more.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
