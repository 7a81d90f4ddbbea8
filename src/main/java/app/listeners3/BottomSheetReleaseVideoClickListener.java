/*
 * Click handler for a release-video bottom sheet. It wraps the sheet's release video in an
 * add-favorite or delete-favorite event, posts the event on the default EventBus, and cancels the
 * dialog. The kind fixed at construction decides which event is sent.
 */
package app.listeners3;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblelio.anixart.utils.OnBottomSheetReleaseVideo;
import com.oblelio.anixart.utils.OnReleaseVideoAddFavorite;
import com.oblelio.anixart.utils.OnReleaseVideoDeleteFavorite;

import org.greenrobot.eventbus.EventBus;

public final class BottomSheetReleaseVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBottomSheetReleaseVideo video;
    public final BottomSheetDialog dialog;

    public BottomSheetReleaseVideoClickListener(final OnBottomSheetReleaseVideo video, final BottomSheetDialog dialog, final int kind) {
        this.kind = kind;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final BottomSheetDialog dialog = this.dialog;
        final OnBottomSheetReleaseVideo video = this.video;
        // Kind 0 adds to favorites. Any other kind falls to the default branch, which deletes, so
        // a new kind value would silently mean delete.
        switch (this.kind) {
            // In both branches the event goes to EventBus.getDefault().post before the dialog is cancelled.
            default: {
                // The video is fetched on each click rather than captured at construction.
                final OnReleaseVideoDeleteFavorite favorite = new OnReleaseVideoDeleteFavorite(video.getReleaseVideo());
                EventBus.getDefault().post(favorite);
                dialog.cancel();
                break;
            }
            case 0: {
                final OnReleaseVideoAddFavorite favorite = new OnReleaseVideoAddFavorite(video.getReleaseVideo());
                EventBus.getDefault().post(favorite);
                dialog.cancel();
                break;
            }
        }
    }
}
