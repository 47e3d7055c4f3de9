// Replacement for the Firebase Realtime Database reference (no such server can be had here, and
// the client isn't served): a slash-separated path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    static final Gson GSON = new Gson();

    private final FirebaseDatabase database;
    private final String path;
    private final List<String> keys = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
        keys.add("");
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** Stores the value by its fields at this path; null removes the node. */
    public void setValue(Object value) {
        JsonObject parent = database.holder;
        for (String key : keys.subList(0, keys.size() - 1)) {
            JsonElement node = parent.get(key);
            if (node == null || !node.isJsonObject()) {
                node = new JsonObject();
                parent.add(key, node);
            }
            parent = node.getAsJsonObject();
        }
        String last = keys.get(keys.size() - 1);
        if (value == null) {
            parent.remove(last);
        } else {
            parent.add(last, GSON.toJsonTree(value));
        }
    }

    /** Answers the listener at once with the node's current value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = database.holder;
        for (String key : keys) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        listener.onDataChange(new DataSnapshot(node));
    }
}
