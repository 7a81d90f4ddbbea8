/*
 * Binds the discover_social_super_menu layout to its LinearLayout root and the Epoxy list inside
 * it. bind looks up social_super_menu_recycler_view and throws a NullPointerException naming that
 * ID if it is missing. It then casts the root and builds the binding. The inflate overloads create
 * the view and route it through bind.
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

public final class DiscoverSocialSuperMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EpoxyRecyclerView socialSuperMenuRecyclerView;

    /**
     * Keeps both views as given; bind never passes null for either.
     */
    public DiscoverSocialSuperMenuBinding(@NonNull LinearLayout root, @NonNull EpoxyRecyclerView socialSuperMenuRecyclerView) {
        this.root = root;
        this.socialSuperMenuRecyclerView = socialSuperMenuRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DiscoverSocialSuperMenuBinding bind(@NonNull View rootView) {
        // The child lookup happens before the root cast, so a missing list is reported even when
        // the root type is also wrong.
        EpoxyRecyclerView socialSuperMenuRecyclerView = ViewBindings.findChildViewById(rootView, R.id.social_super_menu_recycler_view);
        if (socialSuperMenuRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.social_super_menu_recycler_view)));
        }

        // Throws ClassCastException here if the inflated root is not a LinearLayout.
        return new DiscoverSocialSuperMenuBinding((LinearLayout)rootView, socialSuperMenuRecyclerView);
    }

    @NonNull
    public static DiscoverSocialSuperMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverSocialSuperMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params at this point; attachToRoot stays false and
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.discover_social_super_menu, parent, false);
        // A true flag with a null parent fails in addView, so attaching needs a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
