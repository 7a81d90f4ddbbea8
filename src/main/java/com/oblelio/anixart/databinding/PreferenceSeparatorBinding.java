/*
 * Wraps the LinearLayout root of R.layout.preference_separator. The layout has no required
 * children, so bind only checks the view for null and casts it.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class PreferenceSeparatorBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public PreferenceSeparatorBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    /**
     * A null view throws NullPointerException with message rootView; a non-null root that is not a
     * LinearLayout throws ClassCastException instead.
     */
    public static PreferenceSeparatorBinding bind(View view) {
        if (view != null) {
            return new PreferenceSeparatorBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static PreferenceSeparatorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null, since addView is called on it after inflation.
     */
    public static PreferenceSeparatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.preference_separator, viewGroup, false);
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
