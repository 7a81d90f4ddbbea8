/*
 * Binds the item_collection_stats layout: a LinearLayout root holding a toggle row, a release
 * count text, two nested layouts, six bar views and five count texts. inflate creates the tree and
 * passes its root to bind. bind resolves all fifteen children in a fixed order and throws, naming
 * the id, at the first absent one. Otherwise it passes them to the constructor in the same order.
 * Bars are bound as plain View, while the counts are TextView.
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

import com.oblelio.anixart.R;

public final class ItemCollectionStatsBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout statsToggle;

    @NonNull
    public final TextView releaseCountText;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final LinearLayout barsLayout;

    /**
     * The bars are typed as plain View, so whatever class the layout uses at these ids binds
     * without a cast failure.
     */
    @NonNull
    public final View watchingBar;

    @NonNull
    public final View plannedBar;

    @NonNull
    public final View completedBar;

    @NonNull
    public final View onHoldBar;

    @NonNull
    public final View droppedBar;

    /**
     * otherBar is the only bar without a matching count text among the bound fields.
     */
    @NonNull
    public final View otherBar;

    @NonNull
    public final TextView watchingCountText;

    @NonNull
    public final TextView plannedCountText;

    @NonNull
    public final TextView completedCountText;

    @NonNull
    public final TextView onHoldCountText;

    @NonNull
    public final TextView droppedCountText;

    /**
     * The constructor takes sixteen views in bind's order and stores them unchecked; bind is what
     * guarantees none is missing.
     */
    public ItemCollectionStatsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout statsToggle,
            @NonNull TextView releaseCountText,
            @NonNull LinearLayout statsLayout,
            @NonNull LinearLayout barsLayout,
            @NonNull View watchingBar,
            @NonNull View plannedBar,
            @NonNull View completedBar,
            @NonNull View onHoldBar,
            @NonNull View droppedBar,
            @NonNull View otherBar,
            @NonNull TextView watchingCountText,
            @NonNull TextView plannedCountText,
            @NonNull TextView completedCountText,
            @NonNull TextView onHoldCountText,
            @NonNull TextView droppedCountText) {
        this.rootView = rootView;
        this.statsToggle = statsToggle;
        this.releaseCountText = releaseCountText;
        this.statsLayout = statsLayout;
        this.barsLayout = barsLayout;
        this.watchingBar = watchingBar;
        this.plannedBar = plannedBar;
        this.completedBar = completedBar;
        this.onHoldBar = onHoldBar;
        this.droppedBar = droppedBar;
        this.otherBar = otherBar;
        this.watchingCountText = watchingCountText;
        this.plannedCountText = plannedCountText;
        this.completedCountText = completedCountText;
        this.onHoldCountText = onHoldCountText;
        this.droppedCountText = droppedCountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, since attach is false; attaching happens below
        // when requested.
        View root = inflater.inflate(R.layout.item_collection_stats, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionStatsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // Order runs statsToggle, releaseCountText, statsLayout, barsLayout, the six bars, then
        // the five count texts. If plannedBar and droppedCountText were both absent, the break at
        // plannedBar means only it is reported.
        missingId: {
            id = R.id.statsToggle;
            LinearLayout statsToggle = ViewBindings.findChildViewById(rootView, id);
            if (statsToggle == null) {
                break missingId;
            }

            // R.id.releaseCountText is also looked up by ItemCollectionCompactBinding. Each search
            // starts from its own root, so the shared id does not clash.
            id = R.id.releaseCountText;
            TextView releaseCountText = ViewBindings.findChildViewById(rootView, id);
            if (releaseCountText == null) {
                break missingId;
            }

            id = R.id.statsLayout;
            LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            id = R.id.barsLayout;
            LinearLayout barsLayout = ViewBindings.findChildViewById(rootView, id);
            if (barsLayout == null) {
                break missingId;
            }

            id = R.id.watchingBar;
            // Because the lookup is typed View, it cannot throw ClassCastException. It only breaks
            // when the id is not found.
            View watchingBar = ViewBindings.findChildViewById(rootView, id);
            if (watchingBar == null) {
                break missingId;
            }

            id = R.id.plannedBar;
            View plannedBar = ViewBindings.findChildViewById(rootView, id);
            if (plannedBar == null) {
                break missingId;
            }

            id = R.id.completedBar;
            View completedBar = ViewBindings.findChildViewById(rootView, id);
            if (completedBar == null) {
                break missingId;
            }

            id = R.id.onHoldBar;
            View onHoldBar = ViewBindings.findChildViewById(rootView, id);
            if (onHoldBar == null) {
                break missingId;
            }

            id = R.id.droppedBar;
            View droppedBar = ViewBindings.findChildViewById(rootView, id);
            if (droppedBar == null) {
                break missingId;
            }

            id = R.id.otherBar;
            View otherBar = ViewBindings.findChildViewById(rootView, id);
            if (otherBar == null) {
                break missingId;
            }

            // The count texts are typed TextView, so a view of another class at these ids throws
            // ClassCastException on assignment rather than breaking.
            id = R.id.watchingCountText;
            TextView watchingCountText = ViewBindings.findChildViewById(rootView, id);
            if (watchingCountText == null) {
                break missingId;
            }

            id = R.id.plannedCountText;
            TextView plannedCountText = ViewBindings.findChildViewById(rootView, id);
            if (plannedCountText == null) {
                break missingId;
            }

            id = R.id.completedCountText;
            TextView completedCountText = ViewBindings.findChildViewById(rootView, id);
            if (completedCountText == null) {
                break missingId;
            }

            id = R.id.onHoldCountText;
            TextView onHoldCountText = ViewBindings.findChildViewById(rootView, id);
            if (onHoldCountText == null) {
                break missingId;
            }

            id = R.id.droppedCountText;
            TextView droppedCountText = ViewBindings.findChildViewById(rootView, id);
            if (droppedCountText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // child was found.
            return new ItemCollectionStatsBinding((LinearLayout) rootView, statsToggle, releaseCountText, statsLayout, barsLayout, watchingBar, plannedBar, completedBar, onHoldBar, droppedBar, otherBar, watchingCountText, plannedCountText, completedCountText, onHoldCountText, droppedCountText);
        }
        // id still holds the first id whose lookup failed, which is turned into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
