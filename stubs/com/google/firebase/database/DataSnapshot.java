// Stand-in for Firebase Realtime Database's DataSnapshot: the value read at one path.
package com.google.firebase.database;

import androidx.annotation.Nullable;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    @Nullable
    public Object getValue() {
        return value;
    }
}
