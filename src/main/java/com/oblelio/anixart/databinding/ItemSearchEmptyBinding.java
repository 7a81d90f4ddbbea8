/*
 * Binds the item_search_empty layout: a LinearLayout root and one required MaterialButton with id
 * button. The inflate overloads create the tree and pass it to bind. bind either finds the button
 * and builds the binding or throws a NullPointerException naming the missing id.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ItemSearchEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as MaterialButton, so a view with this id but of another class fails with
     * ClassCastException at the lookup, not with the missing-view exception.
     */
    @NonNull
    public final MaterialButton button;

    public ItemSearchEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root carries no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so bind gets the item root; the manual addView below
        // handles attaching.
        View root = inflater.inflate(R.layout.item_search_empty, parent, false);
        // attachToParent true with a null parent would call addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchEmptyBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemSearchEmptyBinding((LinearLayout) rootView, button);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
