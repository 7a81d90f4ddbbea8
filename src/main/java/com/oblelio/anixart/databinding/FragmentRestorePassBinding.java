/*
 * Wraps the views of the restore-password layout, whose root is a NestedScrollView. bind looks up
 * the data field, the password field, the repeat-password field with their TextInputLayouts, and
 * the restore button, in that order. It throws on the first one missing and otherwise builds the
 * binding. The inflate overloads inflate the layout, optionally attach the root to a parent, and
 * then call bind.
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

public final class FragmentRestorePassBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; the same NestedScrollView as scrollView.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextInputEditText dataEditText;

    @NonNull
    public final TextInputLayout dataInputLayout;

    /**
     * Not looked up by ID: bind passes the cast root view here, so it is always the same object as
     * rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final TextInputEditText passwordRepeatEditText;

    @NonNull
    public final TextInputLayout passwordRepeatInputLayout;

    @NonNull
    public final MaterialButton restoreButton;

    /**
     * Three TextInputEditText and three TextInputLayout parameters share types, so the argument
     * order in bind is what pairs each edit text with its layout.
     */
    public FragmentRestorePassBinding(@NonNull NestedScrollView nestedScrollView, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull NestedScrollView nestedScrollView2, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputEditText textInputEditText3, @NonNull TextInputLayout textInputLayout3, @NonNull MaterialButton materialButton) {
        this.rootView = nestedScrollView;
        this.dataEditText = textInputEditText;
        this.dataInputLayout = textInputLayout;
        this.scrollView = nestedScrollView2;
        this.passwordEditText = textInputEditText2;
        this.passwordInputLayout = textInputLayout2;
        this.passwordRepeatEditText = textInputEditText3;
        this.passwordRepeatInputLayout = textInputLayout3;
        this.restoreButton = materialButton;
    }

    @NonNull
    public static FragmentRestorePassBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the error at the end names the view that was not
        // found.
        int id = R.id.data_edit_text;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.data_edit_text);
        if (textInputEditText != null) {
            id = R.id.data_input_layout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.data_input_layout);
            if (textInputLayout != null) {
                // The root is cast once both data views are found. A root of any other type throws
                // ClassCastException, not the missing-view error.
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                id = R.id.password_edit_text;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.password_edit_text);
                if (textInputEditText2 != null) {
                    id = R.id.password_input_layout;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.password_input_layout);
                    if (textInputLayout2 != null) {
                        id = R.id.password_repeat_edit_text;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.password_repeat_edit_text);
                        if (textInputEditText3 != null) {
                            id = R.id.password_repeat_input_layout;
                            TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.password_repeat_input_layout);
                            if (textInputLayout3 != null) {
                                id = R.id.restore_button;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.restore_button);
                                if (materialButton != null) {
                                    // nestedScrollView is passed twice, for rootView and for
                                    // scrollView.
                                    return new FragmentRestorePassBinding(nestedScrollView, textInputEditText, textInputLayout, nestedScrollView, textInputEditText2, textInputLayout2, textInputEditText3, textInputLayout3, materialButton);
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, with password_repeat_input_layout absent, the message ends with that
        // entry's full resource name, "package:id/password_repeat_input_layout".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentRestorePassBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentRestorePassBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params for the root here, since attachToRoot is false.
        // Attaching is done by hand below.
        View root = layoutInflater.inflate(R.layout.fragment_restore_pass, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(root);
        }
        // Binds after attaching, so a failed bind leaves the root already added to the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
