package ru.calvovel.android.reader.generated;

/**
 * Follows the engine's pagination of the whole book
 */
public interface ReaderPaginationObserver {
    void onStart();

    void onProgress(float progress);

    void onCompletion(java.util.ArrayList<ReaderPageMeta> titles);
}
