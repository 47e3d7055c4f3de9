// Replacement for the Firebase Realtime Database snapshot (no such server can be had here, and
// the client isn't served): the value of one node of the in-memory tree.
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** Reads the node into the given class; a missing node reads as null. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : DatabaseReference.GSON.fromJson(value, valueType);
    }
}
