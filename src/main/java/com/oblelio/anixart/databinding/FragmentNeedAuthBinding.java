/*
 * Binds the fragment_need_auth layout, which has a LinearLayout root, and exposes only its
 * MaterialButton with ID reg_button. inflate creates the tree and calls bind, which requires both
 * animation_view and reg_button and throws with the missing ID's name otherwise.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class FragmentNeedAuthBinding implements ViewBinding {
    public final LinearLayout root;
    @NonNull
    public final MaterialButton regButton;

    public FragmentNeedAuthBinding(@NonNull LinearLayout root, @NonNull MaterialButton regButton) {
        this.root = root;
        this.regButton = regButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNeedAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNeedAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_need_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNeedAuthBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first and required, even though the binding keeps only the button. If both
            // views were missing, the exception would name animation_view.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.reg_button;
            MaterialButton regButton = ViewBindings.findChildViewById(rootView, id);
            if (regButton == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, so a missing ID is reported before a wrong root
            // type.
            return new FragmentNeedAuthBinding((LinearLayout) rootView, regButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
