package ru.calvovel.android.reader.generated;

/**
 * Told by the parser what it found about the document
 */
public abstract class ReaderDocumentInfoObserver {
    public abstract void onFindDocumentInfo(ReaderDocumentInfo info);
}
