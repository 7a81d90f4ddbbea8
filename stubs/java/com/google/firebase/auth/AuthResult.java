// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a sign-in's outcome.
package com.google.firebase.auth;

public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
