package app.listeners3;

import android.content.DialogInterface;

import com.oblelio.anixart.ui.activity.MainActivity;
import com.oblelio.anixart.utils.Common;
import com.oblelio.anixart.utils.OnExternalLink;

/**
 * Opens the link's url through Common.openUrl with the activity; the pressed button index which
 * is never read, so any button wired to this listener opens the link.
 */
public final class ExternalLinkClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final OnExternalLink link;

    public ExternalLinkClickListener(final MainActivity activity, final OnExternalLink link, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.link = link;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final OnExternalLink link = this.link;
        final MainActivity activity = this.activity;
        switch (this.kind) {
            default: {
                Common.openUrl(activity, link.getUrl());
                break;
            }
            case 0: {
                Common.openUrl(activity, link.getUrl());
                break;
            }
        }
    }
}
