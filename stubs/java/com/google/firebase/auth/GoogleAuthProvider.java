// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): Google credentials.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(null, idToken);
    }
}
