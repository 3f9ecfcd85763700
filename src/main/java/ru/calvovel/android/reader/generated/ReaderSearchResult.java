package ru.calvovel.android.reader.generated;

/**
 * One hit of a text search: the chapter, the text around the hit, the searched text and the hit's pointer
 */
public final class ReaderSearchResult {
    final String mChapterTitle;
    final String mSearchResult;
    final String mSearchText;
    final String mOriginalStartPointer;

    public ReaderSearchResult(
            String chapterTitle,
            String searchResult,
            String searchText,
            String originalStartPointer) {
        this.mChapterTitle = chapterTitle;
        this.mSearchResult = searchResult;
        this.mSearchText = searchText;
        this.mOriginalStartPointer = originalStartPointer;
    }

    public String getChapterTitle() {
        return mChapterTitle;
    }

    public String getSearchResult() {
        return mSearchResult;
    }

    public String getSearchText() {
        return mSearchText;
    }

    public String getOriginalStartPointer() {
        return mOriginalStartPointer;
    }
}
