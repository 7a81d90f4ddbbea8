/*
 * Neutral-button listener that closes the dialog it is attached to and logs the dismissal both to
 * the Android log and to the java.util.logging global logger.
 */
package com.oblelio.about;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismissDialog(dialog);
        Log.i("Dialog", "Dismissed");
        Logger.getGlobal().log(Level.INFO, "Dialog Cancelled");
    }

    /**
     * Chooses the dismiss call by runtime type, and every branch ends in dismiss(); an argument
     * that is not a DialogInterface fails the final cast.
     */
    protected void dismissDialog(Object dialog) {
        if(dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).dismiss();
        } else if(dialog instanceof Dialog){
            ((Dialog) dialog).dismiss();
        } else {
            ((DialogInterface) dialog).dismiss();
        }
    }
}
