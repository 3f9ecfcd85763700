package ru.calvovel.android.bookcard.domain.model

/** The book sliders of a book card; [analyticsBlockName] names the block in analytics. */
enum class BooksContainerType(val analyticsBlockName: String) {
    SIMILAR_ARTS("similar_arts"),
    AUTHOR_OTHERS_BOOKS("author_arts"),
    BOOK_SEQUENCE("series"),
    ADVERTISING_SIMILAR_ARTS("advertising_similar_arts"),
    SIMILAR_ARTS_CONTENT_BASED("similar_arts_content_based")
}
