package ru.calvovel.android.reader.generated;

/**
 * What the parser finds about the document
 */
public final class ReaderDocumentInfo {
    final String mArtId;

    public ReaderDocumentInfo(
            String artId) {
        this.mArtId = artId;
    }

    public String getArtId() {
        return mArtId;
    }
}
