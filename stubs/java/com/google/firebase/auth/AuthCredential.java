// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a credential to sign in with.
package com.google.firebase.auth;

public class AuthCredential {
    final String email;
    final String idToken;

    AuthCredential(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }
}
