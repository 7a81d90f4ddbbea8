/*
 * Binds a preference layout made of a FrameLayout root, a CustomRadioGroup and three
 * CardRadioButton views: statusAll, statusRelease and statusSelected. inflate builds
 * R.layout.preference_notification_status and hands the tree to bind. bind requires the group and
 * all three buttons, in that order, and throws NullPointerException naming the first missing id.
 * Each view is looked up from the root by id, so bind does not check that the buttons sit inside
 * the group.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup;
import com.oblelio.anixart.ui.view.radiobutton.types.CardRadioButton;

public final class PreferenceNotificationStatusBinding implements ViewBinding {
    public final CustomRadioGroup radioGroup;
    public final FrameLayout rootLayout;
    public final CardRadioButton statusAll;
    public final CardRadioButton statusRelease;
    public final CardRadioButton statusSelected;

    /**
     * Stores arguments without checks; the three buttons share one type, so their order must match
     * the call in bind or the fields are silently swapped.
     */
    public PreferenceNotificationStatusBinding(FrameLayout frameLayout, CustomRadioGroup customRadioGroup, CardRadioButton cardRadioButton, CardRadioButton cardRadioButton2, CardRadioButton cardRadioButton3) {
        this.rootLayout = frameLayout;
        this.radioGroup = customRadioGroup;
        this.statusAll = cardRadioButton;
        this.statusRelease = cardRadioButton2;
        this.statusSelected = cardRadioButton3;
    }

    /**
     * i follows the lookup in progress. For example, with radioGroup and statusAll present but
     * statusRelease absent, the throw names R.id.statusRelease and statusSelected is never looked
     * up.
     */
    public static PreferenceNotificationStatusBinding bind(View view) {
        int i = R.id.radioGroup;
        CustomRadioGroup customRadioGroup = (CustomRadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup);
        if (customRadioGroup != null) {
            i = R.id.statusAll;
            CardRadioButton cardRadioButton = (CardRadioButton) ViewBindings.findChildViewById(view, R.id.statusAll);
            if (cardRadioButton != null) {
                i = R.id.statusRelease;
                CardRadioButton cardRadioButton2 = (CardRadioButton) ViewBindings.findChildViewById(view, R.id.statusRelease);
                if (cardRadioButton2 != null) {
                    i = R.id.statusSelected;
                    CardRadioButton cardRadioButton3 = (CardRadioButton) ViewBindings.findChildViewById(view, R.id.statusSelected);
                    if (cardRadioButton3 != null) {
                        // The root must be a FrameLayout; any other class throws
                        // ClassCastException after all four children were found.
                        return new PreferenceNotificationStatusBinding((FrameLayout) view, customRadioGroup, cardRadioButton, cardRadioButton2, cardRadioButton3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PreferenceNotificationStatusBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null because addView is called on it directly.
     */
    public static PreferenceNotificationStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.preference_notification_status, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
