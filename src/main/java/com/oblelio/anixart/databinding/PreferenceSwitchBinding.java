/*
 * Wraps a layout whose root is itself a MaterialSwitch, so rootSwitch is both the only field and
 * the view getRoot returns. bind does no child lookups; it only rejects null and casts.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.oblelio.anixart.R;

public final class PreferenceSwitchBinding implements ViewBinding {
    public final MaterialSwitch rootSwitch;

    public PreferenceSwitchBinding(MaterialSwitch materialSwitch) {
        this.rootSwitch = materialSwitch;
    }

    /**
     * A null view throws NullPointerException with message rootView; any root that is not a
     * MaterialSwitch throws ClassCastException.
     */
    public static PreferenceSwitchBinding bind(View view) {
        if (view != null) {
            return new PreferenceSwitchBinding((MaterialSwitch) view);
        }
        throw new NullPointerException("rootView");
    }

    public static PreferenceSwitchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The switch is inflated unattached; with z true it is added to viewGroup, which must then be
     * non-null.
     */
    public static PreferenceSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.preference_switch, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the switch itself, since it is the layout root.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootSwitch;
    }
}
