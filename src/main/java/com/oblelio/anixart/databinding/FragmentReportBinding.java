/*
 * Wraps the views of the report layout so code can reach each widget through a typed field instead
 * of looking it up by ID. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up every required child ID in a fixed order, checks each is present, casts it, and
 * passes the found views to the constructor. If any lookup fails, bind throws with the name of
 * that ID. getRoot then returns the root LinearLayout, which the caller attaches or returns from
 * its fragment.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.AppCompatAutoCompleteTextView;

public final class FragmentReportBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind passes the same cast root
     * view here and to rootLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextInputEditText message;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Uses the app's own AppCompatAutoCompleteTextView from the ui.view package, not the androidx
     * widget with the same simple name, so the layout must declare that class or the cast in bind
     * fails.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView reason;

    @NonNull
    public final Button reportSend;

    /**
     * The same object as rootView, because bind passes the root LinearLayout for both arguments.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView rules;

    /**
     * Kept as a plain View, so bind stores it without a cast and any view type in the layout is
     * accepted.
     */
    @NonNull
    public final View separatorButtons;

    @NonNull
    public final TextInputEditText targetEntityName;

    /**
     * Arguments are assigned in field order. Several parameters share a type (two Buttons, two
     * TextInputEditTexts, two LinearLayouts), so swapping two of them in a call still compiles but
     * binds the wrong widgets.
     */
    public FragmentReportBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull Button button, @NonNull TextInputEditText textInputEditText, @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar, @NonNull AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, @NonNull Button button2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull View view, @NonNull TextInputEditText textInputEditText2) {
        this.rootView = linearLayout;
        this.back = imageButton;
        this.cancel = button;
        this.message = textInputEditText;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.reason = appCompatAutoCompleteTextView;
        this.reportSend = button2;
        this.rootLayout = linearLayout2;
        this.rules = textView;
        this.separatorButtons = view;
        this.targetEntityName = textInputEditText2;
    }

    @NonNull
    public static FragmentReportBinding bind(@NonNull View view) {
        // id always holds the ID being looked up. When a lookup returns null, the code falls
        // through to the throw below, and id names the first missing view.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        // The app bar is only checked for presence and is not stored. container,
        // filterButtonsLayout, search_linearLayout and title are checked the same way, so the
        // layout must still contain all of them.
        if (appBarLayout != null) {
            id = R.id.back;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.back);
            if (imageButton != null) {
                id = R.id.cancel;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.cancel);
                if (button != null) {
                    id = R.id.container;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.container);
                    if (coordinatorLayout != null) {
                        id = R.id.filterButtonsLayout;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.filterButtonsLayout);
                        if (relativeLayout != null) {
                            id = R.id.message;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.message);
                            if (textInputEditText != null) {
                                id = R.id.nested_scroll_view;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
                                if (nestedScrollView != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                    if (progressBar != null) {
                                        id = R.id.reason;
                                        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.reason);
                                        if (appCompatAutoCompleteTextView != null) {
                                            id = R.id.report_send;
                                            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.report_send);
                                            if (button2 != null) {
                                                // The root itself is cast rather than looked up, so
                                                // a layout whose root is not a LinearLayout fails
                                                // here with ClassCastException instead of the
                                                // missing-view error.
                                                LinearLayout linearLayout = (LinearLayout) view;
                                                id = R.id.rules;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.rules);
                                                if (textView != null) {
                                                    id = R.id.search_linearLayout;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.search_linearLayout);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.separator_buttons;
                                                        View separatorView = ViewBindings.findChildViewById(view, R.id.separator_buttons);
                                                        if (separatorView != null) {
                                                            id = R.id.target_entity_name;
                                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.target_entity_name);
                                                            if (textInputEditText2 != null) {
                                                                id = R.id.title;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                if (appCompatTextView != null) {
                                                                    // linearLayout appears twice, filling both rootView
                                                                    // and rootLayout. The views checked only for
                                                                    // presence are not passed.
                                                                    return new FragmentReportBinding(linearLayout, imageButton, button, textInputEditText, nestedScrollView, progressBar, appCompatAutoCompleteTextView, button2, linearLayout, textView, separatorView, textInputEditText2);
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

        // For example, if R.id.message is absent, id still holds R.id.message, and getResourceName
        // turns it into the form "package:id/message" for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater build layout params for
        // the root from that parent without attaching it. Attaching, if requested, happens on the
        // next line.
        View root = layoutInflater.inflate(R.layout.fragment_report, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        // Binding runs after any attach, so a missing view throws even though the root is already
        // added to viewGroup.
        return bind(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root LinearLayout given to the constructor; it is the same object as
        // rootLayout.
        return this.rootView;
    }
}
