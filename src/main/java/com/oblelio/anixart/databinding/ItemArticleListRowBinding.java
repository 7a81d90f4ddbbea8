/*
 * Binding for item_article_list_row that keeps only its root LinearLayout. bind still requires the
 * children listRowTv and mark to exist and throws with the name of the first one missing, but then
 * discards both references. Callers that need those views must find them under getRoot themselves.
 * inflate inflates the row and runs the same check through bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemArticleListRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemArticleListRowBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemArticleListRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemArticleListRowBinding bind(View rootView) {
        // id starts at listRowTv and moves to mark only after listRowTv is found, so when both are
        // absent the message names listRowTv.
        int id = R.id.listRowTv;
        TextView listRowTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.listRowTv);
        if (listRowTv != null) {
            id = R.id.mark;
            ImageView mark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mark);
            if (mark != null) {
                // The cast happens only after both children are confirmed, so a root that is not a
                // LinearLayout fails here with ClassCastException.
                return new ItemArticleListRowBinding((LinearLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
