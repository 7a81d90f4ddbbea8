/*
 * Wraps the views of the search layout: the back, clear, filter and voice buttons, the search text
 * field, the progress bar, the Epoxy recycler view and a nested error binding. bind looks up each
 * required ID in a fixed order, binds the included error view through ErrorBinding, and builds the
 * binding. If any lookup fails, it throws naming that ID. The inflate overloads inflate the
 * layout, attach it if asked, and call bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.oblelio.anixart.R;

public final class FragmentSearchBinding implements ViewBinding {
    /**
     * The RelativeLayout root returned by getRoot; bind passes the same object for rootLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageButton clear;

    /**
     * Typed binding for the included error view, built by ErrorBinding.bind from the view found
     * under R.id.error.
     */
    @NonNull
    public final ErrorBinding error;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final ImageButton filter;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Not looked up separately: it is the cast root, identical to rootView.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageButton voiceSearch;

    /**
     * Four ImageButton parameters arrive in the order back, clear, filter, voice search. The
     * compiler cannot catch a swap between them, so the order in bind's call decides which button
     * lands in which field.
     */
    public FragmentSearchBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull ErrorBinding errorBinding, @NonNull AppCompatEditText appCompatEditText, @NonNull ImageButton imageButton3, @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull RelativeLayout relativeLayout2, @NonNull ImageButton imageButton4) {
        this.rootView = relativeLayout;
        this.back = imageButton;
        this.clear = imageButton2;
        this.error = errorBinding;
        this.etSearch = appCompatEditText;
        this.filter = imageButton3;
        this.progressBar = progressBar;
        this.recyclerView = epoxyRecyclerView;
        this.rootLayout = relativeLayout2;
        this.voiceSearch = imageButton4;
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        // id follows the lookup in progress. The throw after the chain turns it into the name of
        // the first view that was not found.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        // appbar, container and search_linearLayout are required to exist but are not kept in the
        // binding.
        if (appBarLayout != null) {
            id = R.id.back;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.back);
            if (imageButton != null) {
                id = R.id.clear;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.clear);
                if (imageButton2 != null) {
                    id = R.id.container;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.container);
                    if (coordinatorLayout != null) {
                        id = R.id.error;
                        View errorView = ViewBindings.findChildViewById(view, R.id.error);
                        if (errorView != null) {
                            // Nested bind of the error subtree; its own missing children make
                            // ErrorBinding.bind fail, not this method.
                            ErrorBinding errorBinding = ErrorBinding.bind(errorView);
                            id = R.id.etSearch;
                            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etSearch);
                            if (appCompatEditText != null) {
                                id = R.id.filter;
                                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, R.id.filter);
                                if (imageButton3 != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                    if (progressBar != null) {
                                        id = R.id.recycler_view;
                                        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                        if (epoxyRecyclerView != null) {
                                            // Casting the root happens midway through the chain. A
                                            // non-RelativeLayout root throws ClassCastException
                                            // even when every child exists.
                                            RelativeLayout relativeLayout = (RelativeLayout) view;
                                            id = R.id.search_linearLayout;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.search_linearLayout);
                                            if (linearLayout != null) {
                                                id = R.id.voice_search;
                                                ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, R.id.voice_search);
                                                if (imageButton4 != null) {
                                                    // relativeLayout fills both rootView and rootLayout.
                                                    return new FragmentSearchBinding(relativeLayout, imageButton, imageButton2, errorBinding, appCompatEditText, imageButton3, progressBar, epoxyRecyclerView, relativeLayout, imageButton4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, with voice_search absent, every earlier lookup succeeds and the exception
        // names "package:id/voice_search".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The no-parent overload gives the root no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the root's layout params. The attach,
        // if any, is done next.
        View root = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws NullPointerException here.
            viewGroup.addView(root);
        }
        // Bind runs after the attach, so the root may already be in the parent when bind throws.
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
