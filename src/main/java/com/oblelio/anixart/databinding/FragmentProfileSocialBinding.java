/*
 * Inflates or wraps the fragment_profile_social layout and exposes its back button, five page
 * EditTexts, save button and progress bar as final fields. Both inflate overloads end in bind, and
 * bind is the only path that checks the views exist. bind looks up the children in a fixed order,
 * nesting each check inside the previous one, and either builds the binding or throws with the
 * first id not found. There are no null annotations here, but bind never passes a null view to the
 * constructor.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.oblelio.anixart.R;

/**
 * Holds the views of fragment_profile_social: the back button, the five page fields, save and the
 * progress bar.
 */
public final class FragmentProfileSocialBinding implements ViewBinding {

    /**
     * The field is named root, not rootView. bind fills it by casting the view it is given to
     * LinearLayout.
     */
    public final LinearLayout root;

    public final ImageButton back;

    public final EditText vkPage;

    public final EditText tgPage;

    public final EditText instPage;

    public final EditText ttPage;

    public final EditText discordPage;

    public final MaterialButton save;

    public final ProgressBar progressBar;

    public FragmentProfileSocialBinding(LinearLayout rootView, ImageButton back, EditText vkPage, EditText tgPage, EditText instPage, EditText ttPage, EditText discordPage, MaterialButton save, ProgressBar progressBar) {
        this.root = rootView;
        this.back = back;
        this.vkPage = vkPage;
        this.tgPage = tgPage;
        this.instPage = instPage;
        this.ttPage = ttPage;
        this.discordPage = discordPage;
        this.save = save;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentProfileSocialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileSocialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root for bind; parent
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_profile_social, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. The root is attached before bind runs, so it stays attached if
        // bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the first required id not found under rootView.
     */
    public static FragmentProfileSocialBinding bind(View rootView) {
        int id = R.id.back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        // Each nested if runs only if every earlier lookup succeeded. id is reassigned before each
        // search, so when a lookup returns null, control drops to the throw with id naming that
        // view.
        if (back != null) {
            id = R.id.vk_page;
            EditText vkPage = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (vkPage != null) {
                id = R.id.tg_page;
                EditText tgPage = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (tgPage != null) {
                    id = R.id.inst_page;
                    EditText instPage = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (instPage != null) {
                        id = R.id.tt_page;
                        EditText ttPage = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (ttPage != null) {
                            id = R.id.discord_page;
                            EditText discordPage = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (discordPage != null) {
                                id = R.id.save;
                                MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (save != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    // Example: if tg_page is missing, back and vk_page are found
                                    // and id becomes R.id.tg_page. tgPage is null, so the later
                                    // five views are never searched and the message names tg_page.
                                    if (progressBar != null) {
                                        // Only a LinearLayout root passes this cast. Any other
                                        // root type throws ClassCastException here, not the
                                        // missing-view error.
                                        return new FragmentProfileSocialBinding((LinearLayout) rootView, back, vkPage, tgPage, instPage, ttPage, discordPage, save, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the
        // package:type/entry form of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
