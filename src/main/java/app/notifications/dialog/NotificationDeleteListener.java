/*
 * Handles a click in a list dialog of notification options. When the chosen item's text equals the
 * fragment's delete string, it asks the fragment's presenter to delete the notification by its id.
 * It then shows a notification-deleted toast through the stored context. A click on any other item
 * does nothing.
 */
package app.notifications.dialog;

import android.content.DialogInterface;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.fragment.main.notifications.NotificationsFragment;
import com.oblelio.anixart.utils.DialogUtils;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDeleteListener implements DialogInterface.OnClickListener {

    public final String[] items;

    public final NotificationsFragment fragment;

    public final long notificationId;

    public final FragmentContextWrapper context;

    public NotificationDeleteListener(String[] items, NotificationsFragment fragment, long notificationId, FragmentContextWrapper context) {
        this.items = items;
        this.fragment = fragment;
        this.notificationId = notificationId;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        NotificationsFragment fragment = this.fragment;
        String[] items = this.items;
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The match is on displayed text, so items must hold exactly the localized R.string.delete
        // value. The value of which must be a valid index into items, or the array access throws.
        if (Intrinsics.areEqual(items[which], fragment.getString(R.string.delete))) {
            fragment.getPresenter().deleteNotification(this.notificationId);
            FragmentContextWrapper context = this.context;
            String string = fragment.getString(R.string.notification_deleted);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The toast comes straight after the delete call and does not wait on any result from
            // the presenter.
            DialogUtils.showToast(context, string, 0);
        }
    }
}
