/*
 * Wraps the bottom_sheet_profile_more layout, which holds a block row with its own label, plus
 * rows for copying a link, login history, process, report and share. inflate produces the views
 * and forwards them to bind. bind resolves seven IDs in sequence under a RelativeLayout root. A
 * NullPointerException naming the first absent ID is thrown instead of returning a partial
 * binding, so every field of a returned binding is set.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class BottomSheetProfileMoreBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout block;

    @NonNull
    public final TextView blockText;

    @NonNull
    public final LinearLayout copyLink;

    @NonNull
    public final LinearLayout loginHistory;

    @NonNull
    public final LinearLayout process;

    @NonNull
    public final LinearLayout report;

    @NonNull
    public final LinearLayout share;

    public BottomSheetProfileMoreBinding(@NonNull RelativeLayout rootView,
                                         @NonNull LinearLayout block, @NonNull TextView blockText,
                                         @NonNull LinearLayout copyLink,
                                         @NonNull LinearLayout loginHistory,
                                         @NonNull LinearLayout process,
                                         @NonNull LinearLayout report,
                                         @NonNull LinearLayout share) {
        this.rootView = rootView;
        this.block = block;
        this.blockText = blockText;
        this.copyLink = copyLink;
        this.loginHistory = loginHistory;
        this.process = process;
        this.report = report;
        this.share = share;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetProfileMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetProfileMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent provide layout parameters only. The view joins parent
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_profile_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetProfileMoreBinding bind(@NonNull View rootView) {
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the ID that was being searched for.
        int id;
        missingId:
        {
            id = R.id.block;
            LinearLayout block = ViewBindings.findChildViewById(rootView, id);
            if (block == null) {
                break missingId;
            }

            // blockText is a separate TextView from the block row, which gives callers direct
            // access to that row's label.
            id = R.id.blockText;
            TextView blockText = ViewBindings.findChildViewById(rootView, id);
            if (blockText == null) {
                break missingId;
            }

            id = R.id.copyLink;
            LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
            if (copyLink == null) {
                break missingId;
            }

            // The field loginHistory is bound from the ID login_history, so the Java name and the
            // layout ID are spelled differently.
            id = R.id.login_history;
            LinearLayout loginHistory = ViewBindings.findChildViewById(rootView, id);
            if (loginHistory == null) {
                break missingId;
            }

            id = R.id.process;
            LinearLayout process = ViewBindings.findChildViewById(rootView, id);
            if (process == null) {
                break missingId;
            }

            id = R.id.report;
            LinearLayout report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // All seven views were found, so the constructor receives only non-null values. The
            // root cast to RelativeLayout throws if the layout root has another type.
            return new BottomSheetProfileMoreBinding((RelativeLayout) rootView, block, blockText,
                copyLink, loginHistory, process, report, share);
        }
        // For example, if login_history is absent, block, blockText and copyLink have already been
        // found, id equals R.id.login_history, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
