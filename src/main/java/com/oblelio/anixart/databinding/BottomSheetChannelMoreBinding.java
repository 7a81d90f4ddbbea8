/*
 * Wraps the bottom_sheet_channel_more layout, which consists of five LinearLayout rows under a
 * RelativeLayout root. inflate creates the view tree and calls bind. bind finds each row by ID,
 * copyLink first and share last. If any row is missing, bind throws a NullPointerException with
 * that row's resource name; otherwise it returns a binding holding all five rows.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class BottomSheetChannelMoreBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout copyLink;

    @NonNull
    public final LinearLayout edit;

    @NonNull
    public final LinearLayout process;

    @NonNull
    public final LinearLayout report;

    @NonNull
    public final LinearLayout share;

    public BottomSheetChannelMoreBinding(@NonNull RelativeLayout rootView,
                                         @NonNull LinearLayout copyLink,
                                         @NonNull LinearLayout edit,
                                         @NonNull LinearLayout process,
                                         @NonNull LinearLayout report,
                                         @NonNull LinearLayout share) {
        this.rootView = rootView;
        this.copyLink = copyLink;
        this.edit = edit;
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
    public static BottomSheetChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only informs the layout parameters. Attachment
        // is a separate step that requires parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_channel_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetChannelMoreBinding bind(@NonNull View rootView) {
        // Because id is updated before each search, a break out of the labeled block always leaves
        // the failing ID in id.
        int id;
        missingId:
        {
            id = R.id.copyLink;
            LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
            if (copyLink == null) {
                break missingId;
            }

            id = R.id.edit;
            LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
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

            // Reached only when every row exists. The cast throws ClassCastException if the root
            // view is not a RelativeLayout.
            return new BottomSheetChannelMoreBinding((RelativeLayout) rootView, copyLink, edit, process,
                report, share);
        }
        // For example, if edit and the rows after it exist but copyLink does not, the search stops
        // at the first step, and the message names copyLink.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
