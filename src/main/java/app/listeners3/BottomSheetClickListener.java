/*
 * Click handler for a bottom sheet dialog. It wraps the sheet's release in an event, posts that
 * event on the default EventBus for subscribers elsewhere, and then cancels the dialog. One class
 * serves three actions, told apart by kind.
 */
package app.listeners3;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblelio.anixart.utils.OnAddToList;
import com.oblelio.anixart.utils.OnBottomSheet;
import com.oblelio.anixart.utils.OnDeleteFavorite;
import com.oblelio.anixart.utils.OnDeleteHistory;

import org.greenrobot.eventbus.EventBus;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBottomSheet sheet;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(final OnBottomSheet sheet, final BottomSheetDialog dialog, final int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final BottomSheetDialog dialog = this.dialog;
        final OnBottomSheet sheet = this.sheet;
        // Kind 0 posts OnDeleteHistory and kind 1 posts OnAddToList. Every other value, including
        // 2, lands in the default branch and posts OnDeleteFavorite, even though default is
        // written first.
        switch (this.kind) {
            // Each branch hands its event to EventBus.getDefault().post before cancelling the dialog, so the
            // sheet closes whichever action runs.
            default: {
                // getRelease is read at click time, so the event carries whatever release the
                // sheet holds at that moment.
                final OnDeleteFavorite favorite = new OnDeleteFavorite(sheet.getRelease());
                EventBus.getDefault().post(favorite);
                dialog.cancel();
                break;
            }
            case 1: {
                final OnAddToList list = new OnAddToList(sheet.getRelease());
                EventBus.getDefault().post(list);
                dialog.cancel();
                break;
            }
            case 0: {
                final OnDeleteHistory history = new OnDeleteHistory(sheet.getRelease());
                EventBus.getDefault().post(history);
                dialog.cancel();
                break;
            }
        }
    }
}
