// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), a sign-in service that
// can't be had here. Only what the app's Google sign-in uses. The sign-in screen hands the app a
// local Google account whose ID token the local server (stubs/server) knows, so the app's own
// Firebase sign-in completion runs against it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    static final String ID_TOKEN = "localIdToken";

    static String localAccount = "local-google-mika";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The account the sign-in screen answered with; a cancelled sign-in brings none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(ID_TOKEN);
        if (idToken == null) return Tasks.forException(new IllegalStateException("Sign-in cancelled"));
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }

    /** Which local Google account the next sign-in hands over (a token the local server's seed names, or a new one). */
    public static void setLocalAccount(String idToken) {
        localAccount = idToken;
    }
}
