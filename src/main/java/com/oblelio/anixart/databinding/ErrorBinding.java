/*
 * Binds the error layout: a LinearLayout root with help and repeat buttons. bind casts the root,
 * then requires the IDs help and repeat in that order. It throws a NullPointerException naming the
 * first one absent. FragmentArticleBinding calls bind on its included error view, so these same
 * checks apply there.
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

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

public final class ErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * The same object as root; bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * The MaterialButton under R.id.help.
     */
    @NonNull
    public final MaterialButton helpButton;
    /**
     * The MaterialButton under R.id.repeat.
     */
    @NonNull
    public final MaterialButton repeatButton;

    public ErrorBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull MaterialButton helpButton, @NonNull MaterialButton repeatButton) {
        this.root = root;
        this.container = container;
        this.helpButton = helpButton;
        this.repeatButton = repeatButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ErrorBinding bind(@NonNull View rootView) {
        // A non-LinearLayout root fails here with ClassCastException before either button is
        // searched for; this also applies when the view comes from an enclosing binding.
        LinearLayout container = (LinearLayout)rootView;
        // When both buttons are missing, the exception names help, because the lookup for repeat
        // is never reached.
        MaterialButton helpButton = ViewBindings.findChildViewById(rootView, R.id.help);
        if (helpButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.help)));
        }

        MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, R.id.repeat);
        if (repeatButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.repeat)));
        }

        return new ErrorBinding((LinearLayout)rootView, container, helpButton, repeatButton);
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.error, parent, false);
        // attachToParent true needs a non-null parent or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
