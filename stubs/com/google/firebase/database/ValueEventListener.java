// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which no
// registry here serves and whose server can't be had: a small working replacement that keeps the
// database as an in-memory tree for the app's process. See README.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
