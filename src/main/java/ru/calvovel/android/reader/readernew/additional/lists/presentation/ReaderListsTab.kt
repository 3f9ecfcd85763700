package ru.calvovel.android.reader.readernew.additional.lists.presentation

/** The pages of the lists screen: contents, bookmarks and quotes. */
enum class ReaderListsTab {
    Toc,
    Bookmarks,
    Quotes,
}
