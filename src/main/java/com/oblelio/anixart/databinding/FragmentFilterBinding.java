/*
 * Gives typed, final references to the views of the fragment_filter layout: the apply, reset and
 * back buttons, one input field per filter criterion, hint and warning views, a nested hint
 * binding and a progress bar. Both inflate overloads build the view tree from
 * R.layout.fragment_filter and pass it to bind. bind looks up each required child by ID in a fixed
 * order, then either calls the constructor or throws with the name of the first ID it could not
 * find. An instance holds only the views it was given, and none of its fields change after
 * construction.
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
import com.google.android.material.textfield.TextInputLayout;
import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.AppCompatAutoCompleteTextView;

/**
 * Instances are normally made by bind, which hands the constructor only views it has already
 * found. Every reference is final, so views held here stay valid only as long as the view tree
 * they came from.
 */
public final class FragmentFilterBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind, which is the bound view itself rather than one of its
     * children. getRoot returns it.
     */
    public final LinearLayout root;
    @NonNull
    public final TextInputEditText ageRatingInput;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final AppCompatAutoCompleteTextView categoryInput;
    @NonNull
    public final AppCompatAutoCompleteTextView countryInput;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final AppCompatAutoCompleteTextView episodeDurationInput;
    @NonNull
    public final AppCompatAutoCompleteTextView episodesInput;
    @NonNull
    public final RelativeLayout filterButtonsLayout;
    @NonNull
    public final TextView filterGenresHint;
    @NonNull
    public final LinearLayout filterGenresWarning;
    /**
     * A nested binding made by ItemCustomFilterHintBinding.bind from the view with ID filter_hint.
     * The views of that included layout are reached through this object, not through fields of
     * this class.
     */
    @NonNull
    public final ItemCustomFilterHintBinding filterHint;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final TextInputEditText genresInput;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView profileListExclusionsHint;
    @NonNull
    public final TextInputLayout profileListExclusionsLayout;
    @NonNull
    public final TextInputEditText profileListExclusionsInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout searchLayout;
    /**
     * Typed as plain View, so any view class found under separator_buttons is accepted by bind.
     */
    @NonNull
    public final View separatorButtons;
    @NonNull
    public final AppCompatAutoCompleteTextView seasonInput;
    @NonNull
    public final AppCompatAutoCompleteTextView sortInput;
    @NonNull
    public final AppCompatAutoCompleteTextView sourceInput;
    @NonNull
    public final AppCompatAutoCompleteTextView statusInput;
    @NonNull
    public final AppCompatAutoCompleteTextView studioInput;
    @NonNull
    public final TextInputEditText typesInput;
    @NonNull
    public final TextInputEditText yearInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public FragmentFilterBinding(
            @NonNull LinearLayout root,
            @NonNull Button applyButton,
            @NonNull ImageButton backButton,
            @NonNull Button resetButton,
            @NonNull RelativeLayout filterButtonsLayout,
            @NonNull TextView filterGenresHint,
            @NonNull LinearLayout filterGenresWarning,
            @NonNull ItemCustomFilterHintBinding filterHint,
            @NonNull LinearLayout filterLayout,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull TextView profileListExclusionsHint,
            @NonNull TextInputLayout profileListExclusionsLayout,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout searchLayout,
            @NonNull View separatorButtons,
            @NonNull TextInputEditText ageRatingInput,
            @NonNull AppCompatAutoCompleteTextView categoryInput,
            @NonNull AppCompatAutoCompleteTextView countryInput,
            @NonNull AppCompatAutoCompleteTextView episodeDurationInput,
            @NonNull AppCompatAutoCompleteTextView episodesInput,
            @NonNull TextInputEditText genresInput,
            @NonNull TextInputEditText profileListExclusionsInput,
            @NonNull AppCompatAutoCompleteTextView seasonInput,
            @NonNull AppCompatAutoCompleteTextView sortInput,
            @NonNull AppCompatAutoCompleteTextView sourceInput,
            @NonNull AppCompatAutoCompleteTextView statusInput,
            @NonNull AppCompatAutoCompleteTextView studioInput,
            @NonNull TextInputEditText typesInput,
            @NonNull TextInputEditText yearInput,
            @NonNull AppCompatTextView titleView) {
        this.root = root;
        this.ageRatingInput = ageRatingInput;
        this.applyButton = applyButton;
        this.categoryInput = categoryInput;
        this.countryInput = countryInput;
        this.backButton = backButton;
        this.resetButton = resetButton;
        this.episodeDurationInput = episodeDurationInput;
        this.episodesInput = episodesInput;
        this.filterButtonsLayout = filterButtonsLayout;
        this.filterGenresHint = filterGenresHint;
        this.filterGenresWarning = filterGenresWarning;
        this.filterHint = filterHint;
        this.filterLayout = filterLayout;
        this.genresInput = genresInput;
        this.nestedScrollView = nestedScrollView;
        this.profileListExclusionsHint = profileListExclusionsHint;
        this.profileListExclusionsLayout = profileListExclusionsLayout;
        this.profileListExclusionsInput = profileListExclusionsInput;
        this.progressBar = progressBar;
        this.searchLayout = searchLayout;
        this.separatorButtons = separatorButtons;
        this.seasonInput = seasonInput;
        this.sortInput = sortInput;
        this.sourceInput = sourceInput;
        this.statusInput = statusInput;
        this.studioInput = studioInput;
        this.typesInput = typesInput;
        this.yearInput = yearInput;
        this.titleView = titleView;
    }

    /**
     * Returns the same LinearLayout on every call: the view that bind received.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Passes a null parent. LayoutInflater then has no parent from which to build layout params,
     * so the layout_ attributes on the layout's top element are not applied to the returned root.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false. The parent is used only to build layout params for
     * the new root, and attaching is done by hand below. When attachToParent is true the parent
     * must not be null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If bind then throws for a missing view, the
            // root stays attached to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from fragment_filter and returns a new binding on each
     * call. ViewBindings.findChildViewById searches below rootView, not rootView itself, so the
     * root's own ID never satisfies a lookup.
     */
    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup. After a break, id therefore holds the ID of the
        // view that was not found, and the code after the block uses it for the message.
        int id;
        // The labeled block can be left only by the return at its end or by a break. Any break
        // skips the constructor call and falls through to the throw below.
        missingId:
        {
            // Lookups run top to bottom, and the first missing view stops the sequence. If both
            // apply and title were missing, the exception would name apply, because apply is
            // checked first.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // The view with ID apply becomes applyButton, and btnReset becomes resetButton. The
            // constructor receives them as its second and fourth arguments.
            id = R.id.apply;
            Button apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            // The container must be present for bind to succeed, even though the constructor call
            // receives no container argument.
            id = R.id.container;
            CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.filterButtonsLayout;
            RelativeLayout filterButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterButtonsLayout == null) {
                break missingId;
            }

            id = R.id.filterGenresHint;
            TextView filterGenresHint = ViewBindings.findChildViewById(rootView, id);
            if (filterGenresHint == null) {
                break missingId;
            }

            id = R.id.filterGenresWarning;
            LinearLayout filterGenresWarning = ViewBindings.findChildViewById(rootView, id);
            if (filterGenresWarning == null) {
                break missingId;
            }

            // Found first as a plain View. Only after the null check is it passed to
            // ItemCustomFilterHintBinding.bind, so the nested binding never receives null from
            // this method.
            id = R.id.filter_hint;
            View filterHint = ViewBindings.findChildViewById(rootView, id);
            if (filterHint == null) {
                break missingId;
            }
            ItemCustomFilterHintBinding filterHintBinding = ItemCustomFilterHintBinding.bind(filterHint);

            id = R.id.filterLayout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            // Required for bind to succeed. The genre field the binding exposes is tGenres, looked
            // up separately further down and stored as genresInput.
            id = R.id.genresLayout;
            TextInputLayout genresLayout = ViewBindings.findChildViewById(rootView, id);
            if (genresLayout == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.profileListExclusionsHint;
            TextView profileListExclusionsHint = ViewBindings.findChildViewById(rootView, id);
            if (profileListExclusionsHint == null) {
                break missingId;
            }

            id = R.id.profileListExclusionsLayout;
            TextInputLayout profileListExclusionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileListExclusionsLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout. Because it
            // comes after thirteen lookups, a missing view among those is reported first and the
            // wrong root type only after that.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.search_linearLayout;
            // searchLayout is looked up and must exist, and the constructor call below passes it
            // on.
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.separator_buttons;
            View separatorButtons = ViewBindings.findChildViewById(rootView, id);
            if (separatorButtons == null) {
                break missingId;
            }

            // findChildViewById returns whatever type the assignment asks for without checking it.
            // If the layout puts a different view class under tAgeRating, a ClassCastException is
            // thrown here rather than the missing-view exception.
            id = R.id.tAgeRating;
            TextInputEditText tAgeRating = ViewBindings.findChildViewById(rootView, id);
            if (tAgeRating == null) {
                break missingId;
            }

            // The t-prefixed IDs map to the Input fields: tCategory to categoryInput, tCountry to
            // countryInput, and likewise down to tYear to yearInput.
            id = R.id.tCategory;
            AppCompatAutoCompleteTextView tCategory = ViewBindings.findChildViewById(rootView, id);
            if (tCategory == null) {
                break missingId;
            }

            id = R.id.tCountry;
            AppCompatAutoCompleteTextView tCountry = ViewBindings.findChildViewById(rootView, id);
            if (tCountry == null) {
                break missingId;
            }

            id = R.id.tEpisodeDuration;
            AppCompatAutoCompleteTextView tEpisodeDuration = ViewBindings.findChildViewById(rootView, id);
            if (tEpisodeDuration == null) {
                break missingId;
            }

            id = R.id.tEpisodes;
            AppCompatAutoCompleteTextView tEpisodes = ViewBindings.findChildViewById(rootView, id);
            if (tEpisodes == null) {
                break missingId;
            }

            id = R.id.tGenres;
            TextInputEditText tGenres = ViewBindings.findChildViewById(rootView, id);
            if (tGenres == null) {
                break missingId;
            }

            id = R.id.tProfileListExclusions;
            TextInputEditText tProfileListExclusions = ViewBindings.findChildViewById(rootView, id);
            if (tProfileListExclusions == null) {
                break missingId;
            }

            id = R.id.tSeason;
            AppCompatAutoCompleteTextView tSeason = ViewBindings.findChildViewById(rootView, id);
            if (tSeason == null) {
                break missingId;
            }

            id = R.id.tSort;
            AppCompatAutoCompleteTextView tSort = ViewBindings.findChildViewById(rootView, id);
            if (tSort == null) {
                break missingId;
            }

            id = R.id.tSource;
            AppCompatAutoCompleteTextView tSource = ViewBindings.findChildViewById(rootView, id);
            if (tSource == null) {
                break missingId;
            }

            id = R.id.tStatus;
            AppCompatAutoCompleteTextView tStatus = ViewBindings.findChildViewById(rootView, id);
            if (tStatus == null) {
                break missingId;
            }

            id = R.id.tStudio;
            AppCompatAutoCompleteTextView tStudio = ViewBindings.findChildViewById(rootView, id);
            if (tStudio == null) {
                break missingId;
            }

            id = R.id.tTypes;
            TextInputEditText tTypes = ViewBindings.findChildViewById(rootView, id);
            if (tTypes == null) {
                break missingId;
            }

            id = R.id.tYear;
            TextInputEditText tYear = ViewBindings.findChildViewById(rootView, id);
            if (tYear == null) {
                break missingId;
            }

            id = R.id.title;
            // The fully qualified name refers to the same AppCompatTextView as the import, so
            // title can be passed straight in as the titleView argument.
            androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The last required lookup. Reaching the return means every ID above was found.
            id = R.id.typeLayout;
            TextInputLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }

            // The child search layout is stored as the search layout
            return new FragmentFilterBinding(root, apply, back, btnReset, filterButtonsLayout, filterGenresHint,
                    filterGenresWarning, filterHintBinding, filterLayout, nestedScrollView, profileListExclusionsHint,
                    profileListExclusionsLayout, progressBar, searchLayout, separatorButtons, tAgeRating, tCategory, tCountry,
                    tEpisodeDuration, tEpisodes, tGenres, tProfileListExclusions, tSeason, tSort, tSource, tStatus,
                    tStudio, tTypes, tYear, title);
        }
        // getResourceName returns the ID's full name in package:type/entry form. A missing apply
        // view gives a message ending in the package followed by :id/apply.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying that resource name, not as an exception type
        // specific to view binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
