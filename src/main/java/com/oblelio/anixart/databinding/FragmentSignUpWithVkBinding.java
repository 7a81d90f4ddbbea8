/*
 * Gives typed access to the login field, email field and sign-up button of the
 * fragment_sign_up_with_vk layout. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order. If one is absent it throws an
 * exception naming that id; otherwise it builds the binding, and getRoot returns the same scroll
 * view that bind received.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.anixart.R;

/**
 * Binding for fragment_sign_up_with_vk.
 */
public final class FragmentSignUpWithVkBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to NestedScrollView; getRoot returns it as is.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final TextInputEditText loginEditText;
    @NonNull
    public final TextInputLayout loginInputLayout;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final MaterialButton signUpButton;

    /**
     * Stores the views exactly as given with no checks, so callers that skip bind must supply all
     * six themselves.
     */
    public FragmentSignUpWithVkBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText loginEditText, @NonNull TextInputLayout loginInputLayout, @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout, @NonNull MaterialButton signUpButton) {
        this.rootView = rootView;
        this.loginEditText = loginEditText;
        this.loginInputLayout = loginInputLayout;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.signUpButton = signUpButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpWithVkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpWithVkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below lets the inflater use parent's
        // layout params without attaching the view twice.
        View root = inflater.inflate(R.layout.fragment_sign_up_with_vk, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpWithVkBinding bind(@NonNull View rootView) {
        // This is reassigned before each lookup, so after a break it still holds the id of the
        // view that was not found.
        int id;
        missingId:
        {
            id = R.id.login_edit_text;
            TextInputEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
            if (loginEditText == null) {
                break missingId;
            }
            id = R.id.login_input_layout;
            TextInputLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginInputLayout == null) {
                break missingId;
            }
            id = R.id.email_edit_text;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.email_input_layout;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }
            id = R.id.sign_up_button;
            MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a NestedScrollView, even when
            // every child was found.
            return new FragmentSignUpWithVkBinding((NestedScrollView) rootView, loginEditText, loginInputLayout, emailEditText, emailInputLayout, signUpButton);
        }
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
