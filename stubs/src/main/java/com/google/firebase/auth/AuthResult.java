// Stand-in for Firebase Auth (com.google.firebase.auth), a sign-in service not usable here: sign-in always fails.
package com.google.firebase.auth;

/** Result of a sign-in (never produced here). */
public interface AuthResult {
}
