/*
 * Binds the dropdown_menu_popup_item layout, whose root view is itself a TextView, so the binding
 * holds just that one view. The inflate overloads create it and pass it to bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class DropdownMenuPopupItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public DropdownMenuPopupItemBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Unlike a child lookup, this binding has nothing to search, so the only checks are a non-null
     * root and the TextView cast.
     */
    @NonNull
    public static DropdownMenuPopupItemBinding bind(@Nullable View rootView) {
        // Rejects a null root explicitly, since the parameter is marked Nullable; the exception
        // message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a TextView.
        return new DropdownMenuPopupItemBinding((TextView)rootView);
    }

    @NonNull
    public static DropdownMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns a non-null view, so the null check in bind never fires on this
        // path.
        View root = inflater.inflate(R.layout.dropdown_menu_popup_item, parent, false);
        // A true flag requires a parent; with the one-argument overload this never runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
