/*
 * Builds the ordered list of adapter items for the school variant of the My Books screen from a
 * MyBooksEntity. MyBooksListItemCreator builds each item, and this factory decides only which
 * items appear and in what order. The read-and-listen block comes first, then the section rows,
 * then an optional card of book lists. A missing section count becomes zero.
 */
package ru.calvovel.android.user.mybooks.presentation.factory

import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntity
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookListsSectionCardContainerAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem

class MyBooksSchoolListItemFactory(
    private val myBooksListItemCreator: MyBooksListItemCreator,
    ) :
    MyBooksListItemFactory {

    /**
     * buildList keeps insertion order, so the order of the add calls below is the order of the
     * items on screen.
     */
    override fun create(myBooksEntity: MyBooksEntity): List<MyBooksDelegateAdapterItem> = buildList {

        add(myBooksListItemCreator.getReadAndListenBlock(myBooksEntity))

        // Purchased is the only section row that is hidden when empty: if purchased is 0, or
        // sectionBookCount is null, the row is skipped, and if purchased is 3 the row is added
        // with 3.
        if ((myBooksEntity.sectionBookCount?.purchased ?: 0) > 0) {
            add(
                myBooksListItemCreator.createBookSectionAdapterItem(
                    R.string.book_section_name_purchased,
                    R.drawable.ic_purchased_24,
                    myBooksEntity.sectionBookCount?.purchased ?: 0,
                    BookSectionType.Purchased
                )
            )
        }
        // The remaining section rows are always added, even when their count is zero.
        add(
            myBooksListItemCreator.createBookSectionAdapterItem(
                R.string.book_section_name_postponed,
                R.drawable.ic_postponed_24,
                myBooksEntity.sectionBookCount?.postponed ?: 0,
                BookSectionType.Postponed
            )
        )
        add(
            myBooksListItemCreator.createBookSectionAdapterItem(
                R.string.book_section_name_downloaded,
                R.drawable.ic_downloaded_24,
                myBooksEntity.sectionBookCount?.downloaded ?: 0,
                BookSectionType.Downloaded
            )
        )
        add(
            myBooksListItemCreator.createBookSectionAdapterItem(
                R.string.book_section_name_library,
                R.drawable.ic_library_24,
                myBooksEntity.sectionBookCount?.inLibrary ?: 0,
                BookSectionType.InLibrary
            )
        )
        add(
            myBooksListItemCreator.createBookSectionAdapterItem(
                R.string.book_section_name_readed,
                R.drawable.ic_readed_24,
                myBooksEntity.sectionBookCount?.readed ?: 0,
                BookSectionType.Read
            )
        )
        add(
            myBooksListItemCreator.createBookSectionAdapterItem(
                R.string.book_section_name_archive,
                R.drawable.ic_archive_24,
                myBooksEntity.sectionBookCount?.archive ?: 0,
                BookSectionType.Archive
            )
        )
        add(
            myBooksListItemCreator.createBookSectionAdapterItem(
                R.string.book_section_name_lists,
                R.drawable.ic_lists_24,
                myBooksEntity.sectionBookCount?.lists ?: 0,
                BookSectionType.Lists
            )
        )

        // The book-lists card appears only when there is at least one list. It gets the lists
        // together with the lists section count, which also falls back to zero.
        if (myBooksEntity.bookLists.isNotEmpty()) {
            add(
                BookListsSectionCardContainerAdapterItem(
                    myBooksListItemCreator.createBookListsSublistItems(
                        myBooksEntity.bookLists,
                        myBooksEntity.sectionBookCount?.lists ?: 0
                    )
                )
            )
        }
    }
}
