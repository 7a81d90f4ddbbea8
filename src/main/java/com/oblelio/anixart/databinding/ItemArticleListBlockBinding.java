/*
 * Binding for item_article_list_block, a layout made of a single LinearLayout. bind casts the root
 * and returns it as both rootView and content, so views added to content go straight into the view
 * getRoot returns. inflate creates the layout and passes it to bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.oblelio.anixart.R;

public final class ItemArticleListBlockBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout content;

    public ItemArticleListBlockBinding(LinearLayout rootView, LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemArticleListBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleListBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_list_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArticleListBlockBinding bind(View rootView) {
        // A null root fails here with the message "rootView"; a non-null root of another type
        // fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) rootView;
        return new ItemArticleListBlockBinding(linearLayout, linearLayout);
    }
}
