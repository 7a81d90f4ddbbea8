// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * getIdToken ignores forceRefresh here and always gives the stored token; Firebase's can fetch a
 * fresh one.
 */
public final class FirebaseUser {
    private final String email;
    private final String idToken;

    FirebaseUser(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
