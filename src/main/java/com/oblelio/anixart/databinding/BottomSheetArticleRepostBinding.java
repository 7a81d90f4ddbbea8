/*
 * Wraps the bottom_sheet_article_repost layout, which holds two buttons, a progress bar and an
 * Epoxy list. inflate builds the view tree and hands it to bind, which looks up each view by ID
 * and keeps it in a final field. A missing ID makes bind throw a NullPointerException naming that
 * ID, so the layout and these lookups must change together.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class BottomSheetArticleRepostBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnCreate;

    @NonNull
    public final MaterialButton btnEdit;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public BottomSheetArticleRepostBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCreate,
                                           @NonNull MaterialButton btnEdit, @NonNull ProgressBar progressBar,
                                           @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.btnEdit = btnEdit;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetArticleRepostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetArticleRepostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching the view. Attaching
        // happens below only when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_article_repost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetArticleRepostBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a break leaves the labeled block, the message
        // below names the first view that was not found.
        int id;
        missingId:
        {
            id = R.id.btnCreate;
            MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new BottomSheetArticleRepostBinding((RelativeLayout) rootView, btnCreate, btnEdit,
                progressBar, recyclerView);
        }
        // For example, if btnCreate is found but btnEdit is not, id still equals R.id.btnEdit, and
        // the exception text ends with that full resource name, of the form package:id/btnEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
