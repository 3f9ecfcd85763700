/*
 * Builds a shorter item list for a free-reading variant of the my-books screen from the same
 * MyBooksEntity. It emits the read-and-listen block, an optional follow-review block, Postponed
 * and Purchased rows only when their counts are positive, and always a Read row. All blocks and
 * rows come from the injected MyBooksListItemCreator. There is no offline branch, login block or
 * goal card here.
 */
package ru.calvovel.android.user.mybooks.presentation.factory

import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntity
import ru.calvovel.android.user.mybooks.domain.usecase.IsFollowReviewInMyBooksEnabledUseCase
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem

internal class MyBooksReadFreeListItemFactory(
    private val listItemCreator: MyBooksListItemCreator,
    private val isFollowReviewEnabledUseCase: IsFollowReviewInMyBooksEnabledUseCase,
) : MyBooksListItemFactory {

    override fun create(myBooksEntity: MyBooksEntity): List<MyBooksDelegateAdapterItem> {
        return mutableListOf<MyBooksDelegateAdapterItem>().apply {
            add(listItemCreator.getReadAndListenBlock(myBooksEntity))
            // The follow-review block needs both the enabled use case and a non-null lastReadBook,
            // and then sits directly after the read-and-listen block.
            if (isFollowReviewEnabledUseCase()) {
                myBooksEntity.lastReadBook?.let { lastReadBook ->
                    add(listItemCreator.getFollowReviewBlock(lastReadBook))
                }
            }
            // A null sectionBookCount counts as 0, which leaves out both Postponed and Purchased.
            // Example: postponed 3 adds the row with count 3, while postponed 0 leaves it out.
            if ((myBooksEntity.sectionBookCount?.postponed ?: 0) > 0) {
                add(
                    listItemCreator.createBookSectionAdapterItem(
                        titleResId = R.string.tab_header_free_books_during_reading,
                        iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_postponed_24,
                        totalBooksCount = myBooksEntity.sectionBookCount?.postponed ?: 0,
                        bookSectionType = BookSectionType.Postponed,
                    )
                )
            }
            if ((myBooksEntity.sectionBookCount?.purchased ?: 0) > 0) {
                add(
                    listItemCreator.createBookSectionAdapterItem(
                        titleResId = R.string.book_section_name_purchased,
                        iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_purchased_24,
                        totalBooksCount = myBooksEntity.sectionBookCount?.purchased ?: 0,
                        bookSectionType = BookSectionType.Purchased,
                    )
                )
            }
            // The Read row is added even when its count is 0, so the list always holds at least
            // the read-and-listen block and this row.
            add(
                listItemCreator.createBookSectionAdapterItem(
                    titleResId = R.string.book_section_name_readed,
                    iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_readed_24,
                    totalBooksCount = myBooksEntity.sectionBookCount?.readed ?: 0,
                    bookSectionType = BookSectionType.Read,
                )
            )
        }
    }
}
