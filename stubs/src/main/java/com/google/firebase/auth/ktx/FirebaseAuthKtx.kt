// Stand-in for Firebase Auth's Kotlin extension (com.google.firebase.auth.ktx.auth), a sign-in service not usable here.
// Kotlin because callers import it as an extension property (Firebase.auth).
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
