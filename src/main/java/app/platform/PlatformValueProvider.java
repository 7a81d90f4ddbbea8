/*
 * Implements several unrelated Firebase, Epoxy and DivKit callback interfaces in one class, with
 * the int mode given at construction choosing the branch that each shown method takes. One
 * instance is therefore meant for the interface and mode it was built for. Every switch ends in a
 * fallback branch, so a mode that a method does not list still returns a value from that branch
 * instead of failing. The version extractor reads from Context, the component factory hands out
 * executors or transport objects, the span callback forwards to profile UI controllers, and the
 * histogram filter forwards to HistogramFilter.Companion.
 */
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.airbnb.epoxy.EpoxyModel;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.oblelio.anixart.ui.controller.main.profile.ProfileBadgeUiController;
import com.oblelio.anixart.ui.controller.main.profile.ProfileBlockListUiController;
import com.oblelio.anixart.ui.controller.main.profile.comments.ProfileCommentsTabUiController;
import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendRequestsUiController;
import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendsUiController;
import com.oblelio.anixart.ui.controller.main.profile.lists.ProfileListsTabUiController;
import com.oblelio.anixart.ui.controller.main.profile.videos.ProfileReleaseVideosTabUiController;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.histogram.util.Cancelable;
import com.yandex.div.internal.AssertionErrorHandler;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class PlatformValueProvider implements LibraryVersionComponent.VersionExtractor,
        EpoxyModel.SpanSizeOverrideCallback, Cancelable, HistogramFilter, ComponentRegistrarProcessor,
        AssertionErrorHandler, ComponentFactory {
    /**
     * Fixed for the life of the instance; each method reads it on every call, and different
     * methods use different ranges (0 to 3 in b, 19 to 26 in c, 4 to 28 in d, 10 in report).
     */
    public final int mode;

    public PlatformValueProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        final ComponentRegistrar registrar = componentRegistrar;
        return registrar.getComponents();
    }

    @Override
    public final String b(Context context) {
        final Context ctx = context;
        // Any mode other than 0, 1 or 2 reaches the installer branch, for example mode 3.
        switch (this.mode) {
            case 0: {
                ApplicationInfo app = ctx.getApplicationInfo();
                // A missing ApplicationInfo gives an empty string instead of null, so callers
                // always get a String.
                return app != null ? String.valueOf(app.targetSdkVersion) : "";
            }
            case 1: {
                ApplicationInfo app = ctx.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get an
                // empty string even when app info is present.
                return (app == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(app.minSdkVersion);
            }
            case 2: {
                final int sdkInt = Build.VERSION.SDK_INT;
                // The checks run in a fixed order, tv, then watch, then automotive, then embedded,
                // and the first match wins. The embedded feature is queried only from API 26. A
                // device with none of these features gives an empty string.
                return ctx.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : ctx.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : ctx.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt >= 26 && ctx.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
            }
            default: {
                String installerPackageName = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
                // A null installer, as for a sideloaded app, gives an empty string, and
                // FirebaseCommonRegistrar.a is never called with null.
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
            }
        }
    }

    @Override
    public final Object c(ComponentContainer componentContainer) {
        // Each executor case calls get() on a Lazy field of ExecutorsRegistrar and casts the
        // result to ScheduledExecutorService.
        switch (this.mode) {
            case 19: {
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            }
            case 20: {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 21: {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }
            case 22: {
                final Lazy lazy = ExecutorsRegistrar.a;
                // Returns the shared UiExecutor singleton; the lazy local above is not used in the
                // result.
                return UiExecutor.INSTANCE;
            }
            case 25: {
                return TransportRegistrar.c(componentContainer);
            }
            case 26: {
                return TransportRegistrar.b(componentContainer);
            }
        }
        // Every mode not listed above, including 0, falls through to TransportRegistrar.a.
        return TransportRegistrar.a(componentContainer);
    }

    @Override
    public final int d(int sourceId, int start, int count) {
        // The three ints pass unchanged to a static span-size method of a profile controller
        // chosen by mode; for example, mode 15 returns ProfileFriendsUiController.getItemSpanSize
        // for the same arguments.
        switch (this.mode) {
            case 4: {
                return ProfileBadgeUiController.getItemSpanSize(sourceId, start, count);
            }
            case 5: {
                return ProfileBadgeUiController.getSpanSize(sourceId, start, count);
            }
            case 6: {
                return ProfileBlockListUiController.getSpanSize(sourceId, start, count);
            }
            case 7: {
                return ProfileCommentsTabUiController.getSpanSize(sourceId, start, count);
            }
            case 8: {
                return ProfileCommentsTabUiController.getItemSpanSize(sourceId, start, count);
            }
            case 13: {
                return ProfileFriendRequestsUiController.getSpanSize(sourceId, start, count);
            }
            case 14: {
                return ProfileFriendsUiController.getFooterSpanSize(sourceId, start, count);
            }
            case 15: {
                return ProfileFriendsUiController.getItemSpanSize(sourceId, start, count);
            }
            case 16: {
                return ProfileFriendsUiController.getSpanSize(sourceId, start, count);
            }
            case 17: {
                return ProfileFriendsUiController.getHeaderSpanSize(sourceId, start, count);
            }
            case 23: {
                return ProfileListsTabUiController.getItemSpanSize(sourceId, start, count);
            }
            case 24: {
                return ProfileListsTabUiController.getSpanSize(sourceId, start, count);
            }
            case 28: {
                return ProfileReleaseVideosTabUiController.getItemSpanSize(sourceId, start, count);
            }
        }
        // Mode 28 and any unlisted mode, such as 0 or 29, end up on the release-videos controller:
        // 28 on its item span size and the rest on its getSpanSize.
        return ProfileReleaseVideosTabUiController.getSpanSize(sourceId, start, count);
    }

    @Override
    public final boolean report(String string) {
        final String callSignature = string;
        switch (this.mode) {
            case 10: {
                return HistogramFilter.Companion.a(callSignature);
            }
        }
        // Only mode 10 uses Companion.a; every other mode decides through Companion.b.
        return HistogramFilter.Companion.b(callSignature);
    }
}
