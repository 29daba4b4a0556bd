// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which no
// registry here serves and whose server can't be had: a small working replacement that keeps the
// database as an in-memory tree for the app's process. See README.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The stored node as the class asked for, or null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return node == null ? null : new Gson().fromJson(node, valueType);
    }
}
