// Replacement for the Firebase Realtime Database error (no such server can be had here, and the
// client isn't served): the in-memory tree never fails, so nothing creates one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
