/*
 * Positive-button listener that closes the dialog, starts an ACTION_VIEW intent for the hard-coded
 * channel link from the dialog's context, and logs the redirect to both loggers.
 */
package com.oblelio.about;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TelegramLinkListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getContext is reached through a cast to Dialog, so this listener expects to be attached
        // to a Dialog instance.
        dialog.dismiss();
        ((Dialog) dialog).getContext().startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/samplemaker")));
        Log.i("Dialog", "Redirected");
        Logger.getGlobal().log(Level.INFO, "Dialog Channel Link Clicked");
    }
}
