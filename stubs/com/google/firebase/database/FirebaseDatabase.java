// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which no
// registry here serves and whose server can't be had: a small working replacement that keeps the
// database as an in-memory tree for the app's process. See README.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null)
            instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }
}
