/*
 * Binds the fragment_profile_badge layout, a RelativeLayout root holding back and info buttons, a
 * card, three AppCompatImageViews, a Lottie animation view, a login text, a separator, a refresh
 * container, an Epoxy list, a progress bar and a nested error section. inflate only produces the
 * root and passes it to bind, which looks up thirteen ids one at a time in the order the fields
 * are declared. The first id that comes back null stops the search and is named in a
 * NullPointerException, so bind never returns a binding with a missing view. The error section is
 * the only child wrapped in its own binding class.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.oblelio.anixart.R;

public final class FragmentProfileBadgeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageButton btnInfo;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivBadge;

    @NonNull
    public final LottieAnimationView ivBadgeAnim;

    @NonNull
    public final AppCompatImageView ivVerified;

    @NonNull
    public final TextView tvLogin;

    /**
     * Held as a plain View, so only View methods are available through this field without a cast.
     */
    @NonNull
    public final View separator;

    /**
     * Filled from the view with id R.id.refresh.
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Wraps the view under R.id.error through ErrorBinding.bind.
     */
    @NonNull
    public final ErrorBinding error;

    public FragmentProfileBadgeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton back,
            @NonNull ImageButton btnInfo,
            @NonNull CardView cardView,
            @NonNull AppCompatImageView ivAvatar,
            @NonNull AppCompatImageView ivBadge,
            @NonNull LottieAnimationView ivBadgeAnim,
            @NonNull AppCompatImageView ivVerified,
            @NonNull TextView tvLogin,
            @NonNull View separator,
            @NonNull SwipeRefreshLayout refresh,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull ErrorBinding error) {
        this.rootView = rootView;
        this.back = back;
        this.btnInfo = btnInfo;
        this.cardView = cardView;
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
        this.ivBadgeAnim = ivBadgeAnim;
        this.ivVerified = ivVerified;
        this.tvLogin = tvLogin;
        this.separator = separator;
        this.refresh = refresh;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.error = error;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the addView step below runs
        // only when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBadgeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception names the first missing view.
        int id;
        // The fourteen-argument constructor is reached only if every lookup inside this block
        // succeeds; the first null breaks straight to the throw.
        missingId: {
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnInfo;
            ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.cardView;
            // findChildViewById searches every descendant of the root and yields null when the id
            // is absent.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBadge;
            AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.ivBadgeAnim;
            LottieAnimationView ivBadgeAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgeAnim == null) {
                break missingId;
            }

            id = R.id.ivVerified;
            AppCompatImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
            if (ivVerified == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.separator;
            // Any View type is accepted here, so changing the separator's widget type in the
            // layout does not break this lookup.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.error;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // If ErrorBinding.bind throws, the exception passes out of this method and no outer
            // binding is built.
            ErrorBinding error = ErrorBinding.bind(errorView);

            // The root must be a RelativeLayout; any other type throws ClassCastException.
            return new FragmentProfileBadgeBinding((RelativeLayout) rootView, back, btnInfo, cardView, ivAvatar, ivBadge, ivBadgeAnim, ivVerified, tvLogin, separator, refresh, recyclerView, progressBar, error);
        }
        // With ivBadge and tvLogin both missing, the message names ivBadge, because id was set to
        // R.id.ivBadge when the search stopped.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
