/*
 * Binds the discover_super_menu layout to its LinearLayout root and the Epoxy list it contains.
 * bind casts the root first, then finds super_menu_recycler_view. A missing list throws a
 * NullPointerException naming that ID. inflate builds the tree and delegates to bind.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class DiscoverSuperMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EpoxyRecyclerView superMenuRecyclerView;

    /**
     * Keeps both views as given; bind always passes non-null values.
     */
    public DiscoverSuperMenuBinding(@NonNull LinearLayout root, @NonNull EpoxyRecyclerView superMenuRecyclerView) {
        this.root = root;
        this.superMenuRecyclerView = superMenuRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DiscoverSuperMenuBinding bind(@NonNull View rootView) {
        // Casting first means a root of the wrong type fails with ClassCastException before the
        // list is searched for.
        LinearLayout rootLayout = (LinearLayout)rootView;
        EpoxyRecyclerView superMenuRecyclerView = ViewBindings.findChildViewById(rootView, R.id.super_menu_recycler_view);
        if (superMenuRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.super_menu_recycler_view)));
        }

        return new DiscoverSuperMenuBinding(rootLayout, superMenuRecyclerView);
    }

    @NonNull
    public static DiscoverSuperMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverSuperMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater uses the parent only for layout params; the view is
        // attached below if asked.
        View root = inflater.inflate(R.layout.discover_super_menu, parent, false);
        // A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
