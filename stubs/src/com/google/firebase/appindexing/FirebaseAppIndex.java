// Stand-in for Firebase App Indexing's FirebaseAppIndex (firebase-appindexing), which no registry here serves:
// the on-device index of the app's content is kept in memory, one entry per URL (a later update of a URL
// replaces its entry, as the library's does); nothing is handed to Google Play services or sent.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {
    private static FirebaseAppIndex instance;

    private final Map<String, Indexable> entries = new LinkedHashMap<>();

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    /** Adds the items to the index, or replaces the entries of their URLs; the task is complete at once. */
    public Task<Void> update(Indexable... indexables) {
        synchronized (entries) {
            for (Indexable indexable : indexables) {
                entries.put(((Indexable.Builder.Item) indexable).url, indexable);
            }
        }
        return Tasks.forResult(null);
    }
}
