/*
 * Receives retrieved media info, called on the main thread.
 */
package ru.calvovel.android.mediaInforetriever;

import androidx.annotation.NonNull;

public interface MediaRetrieverCallback {
    void onComplete(@NonNull MediaInfo mediaInfo);
}
