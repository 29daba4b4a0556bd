// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which no
// registry here serves and whose server can't be had: a small working replacement that keeps the
// database as an in-memory tree for the app's process. See README.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A '/'-separated path into the tree; empty segments are dropped. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    private String[] segments() {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
    }

    /** Stores the value's public fields as the database does; null removes the node. */
    public void setValue(Object value) {
        synchronized (database) {
            String[] keys = segments();
            JsonObject parent = database.root;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement next = parent.get(keys[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(keys[i], next);
                }
                parent = next.getAsJsonObject();
            }
            if (value == null)
                parent.remove(keys[keys.length - 1]);
            else
                parent.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
    }

    /** Reads the node once and hands it to the listener on the main looper. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonElement node = database.root;
            synchronized (database) {
                for (String key : segments()) {
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
                }
            }
            listener.onDataChange(new DataSnapshot(node == null ? null : node.deepCopy()));
        });
    }
}
