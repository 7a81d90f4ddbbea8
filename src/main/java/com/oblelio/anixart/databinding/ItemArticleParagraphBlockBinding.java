/*
 * Binding for item_article_paragraph_block, whose root is a lone TextView. bind casts it and
 * stores it as both rootView and text, so text is the very view getRoot returns, and no children
 * are searched. inflate inflates the layout and hands the root to bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemArticleParagraphBlockBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView text;

    public ItemArticleParagraphBlockBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemArticleParagraphBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleParagraphBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_paragraph_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArticleParagraphBlockBinding bind(View rootView) {
        // A null root fails here with the message "rootView"; a non-null root that is not a
        // TextView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new ItemArticleParagraphBlockBinding(textView, textView);
    }
}
