/*
 * Builds the ordered list of adapter items for the my-books screen from a MyBooksEntity, choosing
 * one of two layouts. When the offline-mode scenario returns true, it emits a short offline list
 * and returns early. Otherwise it emits the online list: an optional login block, progress and
 * review blocks, then a fixed series of shelf sections. The injected MyBooksListItemCreator builds
 * the section rows, while the account provider, the app configuration and the use cases decide
 * which optional items appear. Items are gathered in a local list and appended in one step, so the
 * result keeps insertion order.
 */
package ru.calvovel.android.user.mybooks.presentation.factory

import androidx.annotation.StringRes
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.domain.entity.MyBooksEntity
import ru.calvovel.android.user.mybooks.domain.usecase.IsFollowReviewInMyBooksEnabledUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookShelvesTitleItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.DescriptionSubTextItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.DescriptionTextItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.LoginAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.MyBooksDelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.LandeRioAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.NoActionBookSectionCardContainerAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.SelveNixAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.YearReviewAdapterItem
import ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario

/**
 * Keeps no state of its own. Each create call asks the providers and scenarios again, so two calls
 * with the same entity can return different lists if their answers change.
 */
internal class MyBooksListItemFactoryImpl(
    private val accountProvider: AccountProvider,
    private val listItemCreator: MyBooksListItemCreator,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val isNeedToShowYearReviewScenario: IsNeedToShowYearReviewScenario,
    private val shouldShowOfflineModeScenario: ShouldShowOfflineModeByAppConnectionScenario,
    private val isFollowReviewEnabledUseCase: IsFollowReviewInMyBooksEnabledUseCase,
) : MyBooksListItemFactory {

    /**
     * Returns a new list on every call. Missing counts fall back to 0 through the ?: 0 defaults,
     * so a null sectionBookCount still yields every online section row. Example: with
     * sectionBookCount null online, Purchased, Downloaded, BySubscription, Read, Archive and Lists
     * are each shown with count 0.
     */
    override fun create(myBooksEntity: MyBooksEntity): List<MyBooksDelegateAdapterItem> {
        return mutableListOf<MyBooksDelegateAdapterItem>().apply {
            // Offline mode shows only downloaded books and the cloud section
            if (shouldShowOfflineModeScenario()) {
                // Offline items are collected here and appended with one addAll just before the
                // early return, so no online item is ever added in offline mode.
                val offlineItems = mutableListOf<MyBooksDelegateAdapterItem>()

                // The read-goal card appears offline only while goalNone is null, so the goalNone
                // passed below is always null here; online the card is added unconditionally.
                if (myBooksEntity.selveNixEntity.goalNone == null) {
                    offlineItems.add(
                        SelveNixAdapterItem(
                            goalAchieveProgressPerDay = myBooksEntity.selveNixEntity.goalAchievePerDay,
                            goalAchieveProgressPerYear = myBooksEntity.selveNixEntity.goalAchievePerYear,
                            goalNone = myBooksEntity.selveNixEntity.goalNone,
                        )
                    )
                }
                // In offline mode the description item always sits after the optional goal card
                // and before the Downloaded header.
                offlineItems.add(DescriptionTextItem())
                // The header count comes from sectionBookCount, not from downloadedBooks.size, so
                // the header and the card container below can show different numbers.
                offlineItems.add(
                    listItemCreator.createBookSectionAdapterItem(
                        titleResId = R.string.book_section_name_downloaded,
                        iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_downloaded_24,
                        totalBooksCount = myBooksEntity.sectionBookCount?.downloaded ?: 0,
                        bookSectionType = BookSectionType.Downloaded,
                    )
                )

                // With no downloaded books, a subtext item takes the place of the card container.
                // Either way, exactly one item follows the Downloaded header.
                if (myBooksEntity.downloadedBooks.isEmpty()) {
                    offlineItems.add(DescriptionSubTextItem())
                } else {
                    // Reuses the postponed-sublist builder with the Downloaded section type.
                    // Passing downloadedBooks.size as the total makes the total equal the number
                    // of books handed in.
                    offlineItems.add(
                        NoActionBookSectionCardContainerAdapterItem(
                            books = listItemCreator.createPostponedSublistItems(
                                postponedBooks = myBooksEntity.downloadedBooks,
                                totalPostponedBookCount = myBooksEntity.downloadedBooks.size,
                                bookSectionType = BookSectionType.Downloaded,
                            )
                        )
                    )
                }

                // The Cloud row is left out for the Listen configuration. It passes a null count,
                // unlike the other rows, which default to 0.
                if (appConfigurationProvider.appConfiguration != AppConfiguration.Listen) {
                    offlineItems.add(
                        listItemCreator.createBookSectionAdapterItem(
                            titleResId = R.string.book_section_name_cloud,
                            iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_cloud_24,
                            totalBooksCount = null,
                            bookSectionType = BookSectionType.Cloud,
                        )
                    )
                }
                addAll(offlineItems)

                // Returns from the apply lambda, not from create. apply still hands back the
                // receiver list, which at this point holds only the offline items.
                return@apply
            }

            val onlineItems = mutableListOf<MyBooksDelegateAdapterItem>()

            // The login block is shown when there is no user or the user is an auto user. When
            // shown, it is the first online item.
            if (accountProvider.getUser() == null || accountProvider.isAutoUser()) {
                // The counts only choose the text. Example: inProgress 0, postponed 2 and
                // purchased 0 give the has-books text, while all three at 0, or a null
                // sectionBookCount, give the plain login description.
                val loginBlockText = setLoginBlockStringResource(
                    inProgressCount = myBooksEntity.sectionBookCount?.inProgress ?: 0,
                    postponedCount = myBooksEntity.sectionBookCount?.postponed ?: 0,
                    purchasedCount = myBooksEntity.sectionBookCount?.purchased ?: 0,
                )
                onlineItems.add(LoginAdapterItem(description = loginBlockText))
            }

            onlineItems.add(
                SelveNixAdapterItem(
                    goalAchieveProgressPerDay = myBooksEntity.selveNixEntity.goalAchievePerDay,
                    goalAchieveProgressPerYear = myBooksEntity.selveNixEntity.goalAchievePerYear,
                    goalNone = myBooksEntity.selveNixEntity.goalNone,
                )
            )
            // The read-and-listen block always comes right after the goal card and before the
            // optional year-review item.
            onlineItems.add(listItemCreator.getReadAndListenBlock(myBooksEntity))

            if (isNeedToShowYearReviewScenario()) {
                onlineItems.add(YearReviewAdapterItem())
            }

            // Follows are added even when the list is empty; the item receives landeRio as is.
            onlineItems.add(LandeRioAdapterItem(myBooksEntity.landeRio))
            // hasFollowReviewBlockBelow repeats the condition used just below. It is true exactly
            // when the follow-review block is added directly after this section. If one condition
            // changes without the other, the section would signal a block that is absent. Example:
            // a lastReadBook with the use case enabled gives true and the block follows, while a
            // null lastReadBook gives false and no block.
            onlineItems.add(
                listItemCreator.createOutlineBookSectionAdapterItem(
                    titleResId = R.string.book_section_name_postponed,
                    iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_empty_postponed,
                    totalBooksCount = myBooksEntity.sectionBookCount?.postponed ?: 0,
                    sectionType = BookSectionType.Postponed,
                    hasFollowReviewBlockBelow = myBooksEntity.lastReadBook != null && isFollowReviewEnabledUseCase(),
                )
            )
            // The use case is invoked a second time here instead of reusing the earlier result, so
            // both calls must agree for the flag above to hold.
            if (isFollowReviewEnabledUseCase()) {
                myBooksEntity.lastReadBook?.let { lastReadBook ->
                    onlineItems.add(listItemCreator.getFollowReviewBlock(lastReadBook))
                }
            }
            // The shelves title divides the upper blocks from the section rows. The row order
            // below is Purchased, Downloaded, BySubscription, InLibrary for library users, Read,
            // Cloud unless Listen, Archive, then Lists.
            onlineItems.add(BookShelvesTitleItem())

            onlineItems.add(
                listItemCreator.createBookSectionAdapterItem(
                    titleResId = R.string.my_books_screen_bought,
                    iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_purchased_24,
                    totalBooksCount = myBooksEntity.sectionBookCount?.purchased ?: 0,
                    bookSectionType = BookSectionType.Purchased,
                )
            )
            onlineItems.add(
                listItemCreator.createBookSectionAdapterItem(
                    titleResId = R.string.book_section_name_downloaded,
                    iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_downloaded_24,
                    totalBooksCount = myBooksEntity.sectionBookCount?.downloaded ?: 0,
                    bookSectionType = BookSectionType.Downloaded,
                )
            )
            onlineItems.add(
                listItemCreator.createBookSectionAdapterItem(
                    titleResId = R.string.book_section_name_by_subscription,
                    iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_subscription_24,
                    totalBooksCount = myBooksEntity.sectionBookCount?.bySubscription ?: 0,
                    bookSectionType = BookSectionType.BySubscription,
                )
            )

            // The InLibrary row appears only for library users, between BySubscription and Read.
            if (accountProvider.isLibraryUser()) {
                onlineItems.add(
                    listItemCreator.createBookSectionAdapterItem(
                        titleResId = R.string.book_section_name_library,
                        iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_library_24,
                        totalBooksCount = myBooksEntity.sectionBookCount?.inLibrary ?: 0,
                        bookSectionType = BookSectionType.InLibrary,
                    )
                )
            }

            onlineItems.add(
                listItemCreator.createBookSectionAdapterItem(
                    titleResId = R.string.book_section_name_readed,
                    iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_readed_24,
                    totalBooksCount = myBooksEntity.sectionBookCount?.readed ?: 0,
                    bookSectionType = BookSectionType.Read,
                )
            )
            // Same Listen check as in the offline branch; the Cloud row again carries a null
            // count.
            if (appConfigurationProvider.appConfiguration != AppConfiguration.Listen) {
                onlineItems.add(
                    listItemCreator.createBookSectionAdapterItem(
                        titleResId = R.string.book_section_name_cloud,
                        iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_cloud_24,
                        totalBooksCount = null,
                        bookSectionType = BookSectionType.Cloud,
                    )
                )
            }
            onlineItems.add(
                listItemCreator.createBookSectionAdapterItem(
                    titleResId = R.string.book_section_name_archive,
                    iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_archive_24,
                    totalBooksCount = myBooksEntity.sectionBookCount?.archive ?: 0,
                    bookSectionType = BookSectionType.Archive,
                )
            )
            onlineItems.add(
                listItemCreator.createBookSectionAdapterItem(
                    titleResId = R.string.book_section_name_lists,
                    iconResId = ru.calvovel.android.user.mybooks.R.drawable.ic_lists_24,
                    totalBooksCount = myBooksEntity.sectionBookCount?.lists ?: 0,
                    bookSectionType = BookSectionType.Lists,
                )
            )

            addAll(onlineItems)
        }
    }

    /**
     * Any count above zero among in-progress, postponed or purchased selects the has-books text;
     * otherwise the plain login description is used. Zero and negative counts both count as having
     * no books.
     */
    @StringRes
    private fun setLoginBlockStringResource(inProgressCount: Int, postponedCount: Int, purchasedCount: Int): Int {
        return if (inProgressCount > 0 || postponedCount > 0 || purchasedCount > 0) {
            R.string.my_books_not_auth_has_books_text
        } else {
            R.string.my_books_login_description
        }
    }
}
