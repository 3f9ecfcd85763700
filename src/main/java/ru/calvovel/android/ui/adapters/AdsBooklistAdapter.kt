/*
 * Subclasses the horizontal book-list adapter unchanged, passing books and list name straight
 * through.
 */
package ru.calvovel.android.ui.adapters

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.ui.fragments.booklists.LTBookListRecyclerAdapterHorizontal

class AdsBooklistAdapter(books: List<BookMainInfo?>, listName: String?) :
    LTBookListRecyclerAdapterHorizontal(books, listName)
