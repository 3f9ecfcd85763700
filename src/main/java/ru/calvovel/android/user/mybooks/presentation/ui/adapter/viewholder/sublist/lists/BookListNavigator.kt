package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists

import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.menu.BookListActionMenuBottomSheetDialogFragment

/**
 * Navigation of a user's book list card: its page (the list's shelf section, with filters) and
 * its actions menu. Does nothing while no navigation is available.
 */
internal class BookListNavigator(private val navigation: BaseNavigation?) {

    fun openPage(bookList: BookList) {
        navigation?.pushFragment(SectionFragment.newInstance(BookSectionType.Shelves(bookList.id, bookList.serverId, bookList.title)))
    }

    fun openActionsDialog(bookList: BookList) {
        navigation?.pushDialogFragment(
            BookListActionMenuBottomSheetDialogFragment.newInstance(
                bookList.id,
                bookList.totalBookCount,
                bookList.title
            )
        )
    }
}

/**
 * The book list navigator over the navigation available right now.
 */
internal fun NavigatorProvider.getSeriesNavigator(): BookListNavigator = BookListNavigator(provide())
