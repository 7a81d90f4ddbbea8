/*
 * Wraps the bottom_sheet_bookmark_filter layout, which holds an apply button, a radio group and
 * three radio buttons. inflate creates the view tree and passes it to bind. bind resolves each
 * required view by ID in a fixed order and stops at the first one that is absent. An absent view
 * ends in a NullPointerException naming its ID; otherwise the found views are stored in final
 * fields for the caller.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.oblelio.anixart.R;

public final class BottomSheetBookmarkFilterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnApply;

    @NonNull
    public final MaterialRadioButton rbNoFilter;

    @NonNull
    public final RadioButton rbOnlyAnnounce;

    @NonNull
    public final RadioButton rbWithoutAnnounce;

    @NonNull
    public final RadioGroup rgFilter;

    public BottomSheetBookmarkFilterBinding(@NonNull RelativeLayout rootView,
                                            @NonNull MaterialButton btnApply,
                                            @NonNull MaterialRadioButton rbNoFilter,
                                            @NonNull RadioButton rbOnlyAnnounce,
                                            @NonNull RadioButton rbWithoutAnnounce,
                                            @NonNull RadioGroup rgFilter) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.rbNoFilter = rbNoFilter;
        this.rbOnlyAnnounce = rbOnlyAnnounce;
        this.rbWithoutAnnounce = rbWithoutAnnounce;
        this.rgFilter = rgFilter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBookmarkFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBookmarkFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view while still using parent for layout
        // parameters. The explicit addView then attaches it only on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.bottom_sheet_bookmark_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBookmarkFilterBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if rbOnlyAnnounce is missing, id holds
        // R.id.rbOnlyAnnounce when the break fires, and rbWithoutAnnounce and rgFilter are never
        // searched for.
        int id;
        missingId:
        {
            id = R.id.btnApply;
            MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.rbNoFilter;
            // Typed as MaterialRadioButton while the other two options are plain RadioButton. The
            // view in the layout must match this type, or the assignment fails with
            // ClassCastException.
            MaterialRadioButton rbNoFilter = ViewBindings.findChildViewById(rootView, id);
            if (rbNoFilter == null) {
                break missingId;
            }

            id = R.id.rbOnlyAnnounce;
            RadioButton rbOnlyAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (rbOnlyAnnounce == null) {
                break missingId;
            }

            id = R.id.rbWithoutAnnounce;
            RadioButton rbWithoutAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (rbWithoutAnnounce == null) {
                break missingId;
            }

            id = R.id.rgFilter;
            RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
            if (rgFilter == null) {
                break missingId;
            }

            // Only reached after all five views are found. The root must be a RelativeLayout, or
            // the cast throws.
            return new BottomSheetBookmarkFilterBinding((RelativeLayout) rootView, btnApply, rbNoFilter,
                rbOnlyAnnounce, rbWithoutAnnounce, rgFilter);
        }
        // Turns the numeric ID left in id into its resource name, so the error points at the exact
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
