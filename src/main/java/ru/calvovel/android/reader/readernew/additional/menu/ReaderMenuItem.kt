package ru.calvovel.android.reader.readernew.additional.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.audio.R

/** The rows of the reader's menu sheet, in the order it shows them. */
enum class ReaderMenuItem(@DrawableRes val icon: Int, @StringRes val titleRes: Int) {
    GO_TO_BOOK(R.drawable.ic_reader_menu_book, R.string.reader_menu_go_to_book),
    SEARCH(R.drawable.ic_reader_menu_search, R.string.reader_menu_search),
    TOC(R.drawable.ic_reader_menu_toc, R.string.reader_menu_toc),
    SHARE(R.drawable.ic_reader_menu_share, R.string.reader_menu_share),
}
