/*
 * Wraps the item_article_header_block layout, whose root is itself an ArticleHeaderTextView, so
 * nothing is looked up by ID. bind casts the root and stores it twice, as rootView and as
 * headerText, so both fields refer to one view. inflate builds the view and delegates to bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;
import com.oblelio.anixart.articles.ui.views.ArticleHeaderTextView;

public final class ItemArticleHeaderBlockBinding implements ViewBinding {
    public final ArticleHeaderTextView rootView;
    public final ArticleHeaderTextView headerText;

    public ItemArticleHeaderBlockBinding(ArticleHeaderTextView rootView, ArticleHeaderTextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemArticleHeaderBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleHeaderBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_header_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArticleHeaderBlockBinding bind(View rootView) {
        // Null is rejected here with the message "rootView". A non-null root that is not an
        // ArticleHeaderTextView instead throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ArticleHeaderTextView headerText = (ArticleHeaderTextView) rootView;
        return new ItemArticleHeaderBlockBinding(headerText, headerText);
    }
}
