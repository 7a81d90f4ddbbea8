/*
 * Binds the fragment_confirm layout, whose root is a NestedScrollView, to fields for the OTP input
 * and the resend button. inflate hands off to bind, which looks up each required id in order and
 * throws a NullPointerException naming the first one it cannot find. email_information and
 * imageView must be present but are not kept.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;
import com.oblelio.anixart.R;

public final class FragmentConfirmBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final OtpView codeOtp;

    /**
     * Same object as rootView: bind casts the root itself instead of finding a child by id.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialButton resendCodeButton;

    public FragmentConfirmBinding(
            @NonNull NestedScrollView rootView,
            @NonNull OtpView codeOtp,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialButton resendCodeButton
    ) {
        this.rootView = rootView;
        this.codeOtp = codeOtp;
        this.scrollView = scrollView;
        this.resendCodeButton = resendCodeButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used only to build the root's layout params; it must be non-null when
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_confirm, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            id = R.id.code_otp;
            OtpView codeOtp = (OtpView) ViewBindings.findChildViewById(rootView, id);
            if (codeOtp == null) {
                break missingId;
            }

            // Checked for presence only; if it is absent, bind still aborts even though no field
            // needs it.
            id = R.id.email_information;
            TextView emailInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailInformation == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast follows the first three lookups, so a root that is not a NestedScrollView
            // throws ClassCastException only after those views are found.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.resend_code_button;
            MaterialButton resendCodeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resendCodeButton == null) {
                break missingId;
            }

            // The same root fills both rootView and scrollView.
            return new FragmentConfirmBinding(
                    scrollView,
                    codeOtp,
                    scrollView,
                    resendCodeButton
            );
        }
        // id still holds the last id tried, so the message names the view that was missing.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
