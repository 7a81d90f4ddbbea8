/*
 * Gives typed access to the title text and WebView of the activity_kodik_ad layout, whose root
 * must be a LinearLayout. inflate builds the layout and passes its root to bind, which finds both
 * views by id and throws naming the first one missing.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ActivityKodikAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    public ActivityKodikAdBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKodikAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKodikAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params fit the parent; addView then
        // attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_kodik_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKodikAdBinding bind(@NonNull View rootView) {
        // Records which id was last tried, so the message after the labeled block names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast fails if the root is not a
            // LinearLayout.
            return new ActivityKodikAdBinding((LinearLayout) rootView, title, webView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
