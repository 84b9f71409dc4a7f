// Stand-in for Firebase Auth (com.google.firebase.auth), a sign-in service not usable here: sign-in always fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/** A signed-in user; none exists here, since sign-in always fails. */
public abstract class FirebaseUser {
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseException("Firebase Auth is not available"));
    }
}
