/*
 * Binds the item_empty_center_top layout, a LinearLayout whose one required child is a text view
 * with id textView. The inflate overloads create the layout and call bind. bind returns the
 * binding or throws NullPointerException naming textView when it is absent.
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

public final class ItemEmptyCenterTopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    public ItemEmptyCenterTopBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyCenterTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyCenterTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately false at the inflater, so the result is the layout root.
        // It is added to the parent afterwards only if asked.
        View root = inflater.inflate(R.layout.item_empty_center_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyCenterTopBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // With a single lookup, leaving this block always means textView was not found.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast demands a LinearLayout root. Any other root type throws ClassCastException
            // here, not NullPointerException.
            return new ItemEmptyCenterTopBinding((LinearLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
