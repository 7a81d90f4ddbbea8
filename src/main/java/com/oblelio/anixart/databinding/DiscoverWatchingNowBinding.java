/*
 * Binds the discover_watching_now layout, whose root is a LinearLayout, to fields for its Epoxy
 * list and show-all label. bind casts the root, then looks up watching_now_recycler_view and
 * watching_show_all in that order. It throws a NullPointerException naming the first ID it cannot
 * find. Both inflate overloads end in bind.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.oblelio.anixart.R;

public final class DiscoverWatchingNowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * The same LinearLayout as root; bind passes the cast root view for both fields.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EpoxyRecyclerView watchingNowRecyclerView;
    @NonNull
    public final TextView watchingShowAll;

    /**
     * Stores the four views as passed; bind never hands over null.
     */
    public DiscoverWatchingNowBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull EpoxyRecyclerView watchingNowRecyclerView, @NonNull TextView watchingShowAll) {
        this.root = root;
        this.container = container;
        this.watchingNowRecyclerView = watchingNowRecyclerView;
        this.watchingShowAll = watchingShowAll;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DiscoverWatchingNowBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException before any lookup if the root is not a LinearLayout.
        LinearLayout container = (LinearLayout)rootView;
        // If both children are missing, only this one is reported, because the method throws
        // before looking for watching_show_all.
        EpoxyRecyclerView watchingNowRecyclerView = ViewBindings.findChildViewById(rootView, R.id.watching_now_recycler_view);
        if (watchingNowRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.watching_now_recycler_view)));
        }

        TextView watchingShowAll = ViewBindings.findChildViewById(rootView, R.id.watching_show_all);
        if (watchingShowAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.watching_show_all)));
        }

        return new DiscoverWatchingNowBinding((LinearLayout)rootView, container, watchingNowRecyclerView, watchingShowAll);
    }

    @NonNull
    public static DiscoverWatchingNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverWatchingNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent can still supply layout params.
        View root = inflater.inflate(R.layout.discover_watching_now, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly; the
        // one-argument overload never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
