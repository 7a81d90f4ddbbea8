// Stand-in for Google Sign-In (see GoogleSignIn): the sign-in screen's intent carries the local account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName())
                .putExtra(GoogleSignIn.ID_TOKEN, GoogleSignIn.localAccount);
    }
}
