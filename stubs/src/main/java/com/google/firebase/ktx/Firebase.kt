// Stand-in for Firebase's Kotlin entry object (com.google.firebase.ktx.Firebase); firebase-common is not on the class path.
// Kotlin because callers use it as an object receiver (Firebase.auth).
package com.google.firebase.ktx

/** Receiver of the Firebase extension properties. */
object Firebase
