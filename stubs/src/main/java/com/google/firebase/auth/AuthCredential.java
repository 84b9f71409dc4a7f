// Stand-in for Firebase Auth (com.google.firebase.auth), a sign-in service not usable here: sign-in always fails.
package com.google.firebase.auth;

/** A provider's credential, held until sign-in (which fails here). */
public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }
}
