// Stand-in for Firebase Auth (com.google.firebase.auth), a sign-in service not usable here: sign-in always fails.
package com.google.firebase.auth;

/** An ID token (never produced here). */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
