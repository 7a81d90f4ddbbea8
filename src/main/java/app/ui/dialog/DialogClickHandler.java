/*
 * Handles dialog button clicks with behaviour chosen by the action code given at construction.
 * Most codes only close the dialog, either by cancel(), which also fires any OnCancelListener, or
 * by dismiss(), which does not. A few post event-bus events instead of, or after, closing. The
 * index of the clicked button is ignored.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.oblelio.anixart.utils.EventBusKt;
import com.oblelio.anixart.utils.OnGoogleUnbind;
import com.oblelio.anixart.utils.OnLogOut;
import com.oblelio.anixart.utils.OnVkUnbind;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Codes 0 to 28 have explicit cases; any other value, negative ones included, dismisses the
     * dialog.
     */
    public final int action;

    public DialogClickHandler(int action) {
        this.action = action;
    }

    // Unused no-op click handler
    private final void ignoreClick(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Cancel and dismiss are not interchangeable: codes 0, 1, 3, 10, 13, 23, 24, 26, 27 and 28
        // cancel, so listeners tied to cancelling still run, and the remaining closing codes
        // dismiss.
        switch (this.action) {
            case 0: {
                dialogInterface.cancel();
                break;
            }
            case 1: {
                dialogInterface.cancel();
                break;
            }
            case 2: {
                // Code 2 does nothing here; the dialog is neither cancelled nor dismissed by this
                // handler.
                break;
            }
            case 3: {
                dialogInterface.cancel();
                break;
            }
            case 4: {
                dialogInterface.dismiss();
                break;
            }
            case 5: {
                dialogInterface.dismiss();
                break;
            }
            case 6: {
                dialogInterface.dismiss();
                break;
            }
            case 7: {
                dialogInterface.dismiss();
                break;
            }
            case 8: {
                dialogInterface.dismiss();
                break;
            }
            case 9: {
                dialogInterface.dismiss();
                break;
            }
            case 10: {
                dialogInterface.cancel();
                break;
            }
            case 11: {
                dialogInterface.dismiss();
                break;
            }
            case 12: {
                dialogInterface.dismiss();
                break;
            }
            case 13: {
                dialogInterface.cancel();
                break;
            }
            case 14: {
                dialogInterface.dismiss();
                // The dialog is dismissed before OnLogOut is posted, so it is already closing when
                // subscribers react.
                EventBusKt.postEvent(new OnLogOut());
                break;
            }
            case 15: {
                dialogInterface.dismiss();
                break;
            }
            case 16: {
                // Codes 16 and 17 only post their unbind event and leave closing the dialog to
                // other code.
                EventBusKt.postEvent(new OnVkUnbind());
                break;
            }
            case 17: {
                EventBusKt.postEvent(new OnGoogleUnbind());
                break;
            }
            case 18: {
                dialogInterface.dismiss();
                break;
            }
            case 19: {
                dialogInterface.dismiss();
                break;
            }
            case 20: {
                dialogInterface.dismiss();
                break;
            }
            case 21: {
                dialogInterface.dismiss();
                break;
            }
            case 22: {
                dialogInterface.dismiss();
                break;
            }
            case 23: {
                dialogInterface.cancel();
                break;
            }
            case 24: {
                dialogInterface.cancel();
                break;
            }
            case 25: {
                dialogInterface.dismiss();
                break;
            }
            case 26: {
                dialogInterface.cancel();
                break;
            }
            case 27: {
                dialogInterface.cancel();
                break;
            }
            case 28: {
                dialogInterface.cancel();
                break;
            }
            default: {
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
