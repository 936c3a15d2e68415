// Stands in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served). The app only signs out; no
// Firebase user is ever signed in here, so signOut() has nothing to clear.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
