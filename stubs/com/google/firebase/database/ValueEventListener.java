// Replacement for the Firebase Realtime Database listener (no such server can be had here, and
// the client isn't served).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
