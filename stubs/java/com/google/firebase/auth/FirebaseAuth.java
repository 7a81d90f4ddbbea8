// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves. Only
// what the app's Google sign-in uses. There is no Firebase to sign in with here: a Google credential
// signs in a local user whose ID token is the credential's own, one the local server (stubs/server)
// knows, so the app's sign-in completion runs against it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        currentUser = new FirebaseUser(credential.email, credential.idToken);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }
}
