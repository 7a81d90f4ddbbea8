/*
 * Wraps the views of the sign-in layout, with a NestedScrollView root. The layout holds the login
 * and password fields with their input layouts, a Lottie logo, sign-in, skip, restore and sign-up
 * controls, two provider rows and a nested update-available item. bind looks up each required ID
 * in order, binds the update item through ItemUpdateAvailableAuthBinding.bind, and builds the
 * binding. On the first missing view it throws with that view's name. The inflate overloads
 * inflate, optionally attach, and call bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.anixart.R;

public final class FragmentSignInBinding implements ViewBinding {
    /**
     * Root of the layout and the return value of getRoot; bind passes the same NestedScrollView
     * for scrollView.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialButton authSkipButton;

    /**
     * Typed binding for the included update-available item, created from the view found under
     * R.id.item_update_available_auth.
     */
    @NonNull
    public final ItemUpdateAvailableAuthBinding itemUpdateAvailableAuth;

    /**
     * Both separator lines are plain Views, so they are stored without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final TextInputEditText loginEditText;

    @NonNull
    public final TextInputLayout loginInputLayout;

    @NonNull
    public final LottieAnimationView logo;

    /**
     * Always the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    /**
     * A TextView rather than a button, although its field name calls it a button.
     */
    @NonNull
    public final TextView restoreButton;

    @NonNull
    public final MaterialButton signInButton;

    /**
     * The two provider entries and the sign-up entry are RelativeLayouts, so callers work with the
     * container, not a Button.
     */
    @NonNull
    public final RelativeLayout signInWithGoogle;

    @NonNull
    public final RelativeLayout signInWithVk;

    @NonNull
    public final RelativeLayout signUpButton;

    /**
     * Many parameters share types: two MaterialButtons, two plain Views, two edit texts, two input
     * layouts and three RelativeLayouts. The argument order in bind's call is all that routes each
     * view to its field.
     */
    public FragmentSignInBinding(@NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton materialButton, @NonNull ItemUpdateAvailableAuthBinding itemUpdateAvailableAuthBinding, @NonNull View view, @NonNull View view2, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull NestedScrollView nestedScrollView2, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout2, @NonNull TextView textView, @NonNull MaterialButton materialButton2, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3) {
        this.rootView = nestedScrollView;
        this.authSkipButton = materialButton;
        this.itemUpdateAvailableAuth = itemUpdateAvailableAuthBinding;
        this.line = view;
        this.line2 = view2;
        this.loginEditText = textInputEditText;
        this.loginInputLayout = textInputLayout;
        this.logo = lottieAnimationView;
        this.scrollView = nestedScrollView2;
        this.passwordEditText = textInputEditText2;
        this.passwordInputLayout = textInputLayout2;
        this.restoreButton = textView;
        this.signInButton = materialButton2;
        this.signInWithGoogle = relativeLayout;
        this.signInWithVk = relativeLayout2;
        this.signUpButton = relativeLayout3;
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View view) {
        // id tracks the current lookup, so the throw after the chain can name whichever view was
        // missing.
        int id = R.id.auth_skip_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.auth_skip_button);
        if (materialButton != null) {
            id = R.id.item_update_available_auth;
            View updateAvailableView = ViewBindings.findChildViewById(view, R.id.item_update_available_auth);
            if (updateAvailableView != null) {
                // The included item is bound as soon as it is found. A missing child inside it
                // fails in ItemUpdateAvailableAuthBinding.bind, not in this method.
                ItemUpdateAvailableAuthBinding updateAvailableBinding = ItemUpdateAvailableAuthBinding.bind(updateAvailableView);
                id = R.id.line;
                View lineView = ViewBindings.findChildViewById(view, R.id.line);
                if (lineView != null) {
                    id = R.id.line_2;
                    View line2View = ViewBindings.findChildViewById(view, R.id.line_2);
                    if (line2View != null) {
                        id = R.id.login_edit_text;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.login_edit_text);
                        if (textInputEditText != null) {
                            id = R.id.login_input_layout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.login_input_layout);
                            if (textInputLayout != null) {
                                id = R.id.logo;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.logo);
                                if (lottieAnimationView != null) {
                                    // The root is cast only after the earlier lookups pass. A root
                                    // that is not a NestedScrollView throws ClassCastException
                                    // rather than the missing-view error.
                                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                                    // or_layout and or_text must exist but are only checked, never
                                    // stored.
                                    id = R.id.or_layout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.or_layout);
                                    if (linearLayout != null) {
                                        id = R.id.or_text;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.or_text);
                                        if (textView != null) {
                                            id = R.id.password_edit_text;
                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.password_edit_text);
                                            if (textInputEditText2 != null) {
                                                id = R.id.password_input_layout;
                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.password_input_layout);
                                                if (textInputLayout2 != null) {
                                                    id = R.id.restore_button;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.restore_button);
                                                    if (textView2 != null) {
                                                        id = R.id.sign_in_button;
                                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.sign_in_button);
                                                        if (materialButton2 != null) {
                                                            id = R.id.sign_in_with_google;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.sign_in_with_google);
                                                            if (relativeLayout != null) {
                                                                id = R.id.sign_in_with_vk;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.sign_in_with_vk);
                                                                if (relativeLayout2 != null) {
                                                                    id = R.id.sign_up_button;
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.sign_up_button);
                                                                    if (relativeLayout3 != null) {
                                                                        // nestedScrollView fills both rootView and
                                                                        // scrollView. The two presence-only views are left
                                                                        // out.
                                                                        return new FragmentSignInBinding(nestedScrollView, materialButton, updateAvailableBinding, lineView, line2View, textInputEditText, textInputLayout, lottieAnimationView, nestedScrollView, textInputEditText2, textInputLayout2, textView2, materialButton2, relativeLayout, relativeLayout2, relativeLayout3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if sign_in_with_vk is absent, id holds R.id.sign_in_with_vk and the message
        // ends with "package:id/sign_in_with_vk".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout params are not taken from any container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the parent only lends layout params. Attaching is done
        // manually below.
        View root = layoutInflater.inflate(R.layout.fragment_sign_in, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, or this throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        // Binding follows the attach, so a failed bind can leave the root already inside
        // viewGroup.
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the NestedScrollView root, the same object as scrollView.
        return this.rootView;
    }
}
