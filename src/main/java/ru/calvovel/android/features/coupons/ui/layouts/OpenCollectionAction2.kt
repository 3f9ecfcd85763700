/*
 * Holds one of two book actions behind a single function type; each public constructor fixes the
 * kind and the captured target, and invoke casts both to match that kind.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import android.content.Context
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.feature.coupons.R
import ru.calvovel.android.shared.library.LibraryManager

class OpenCollectionAction2 private constructor(
    private val kind: Int,
    private val bookId: Long,
    private val target: Any,
) : (Any) -> Any? {

    constructor(bookId: Long, context: Context) : this(0, bookId, context)
    constructor(libraryManager: LibraryManager, bookId: Long) : this(1, bookId, libraryManager)

    override fun invoke(p1: Any): Any? =
        when (kind) {
            // Kind 0 opens the collection with id bookId, titled from a string resource read
            // through the captured context.
            0 -> (target as Context).let { context ->
                (p1 as AppNavigator).openBookCollectionFragment(
                    collectionId = bookId,
                    bookCollectionName = context.getString(R.string.bonuses_collection),
                )
                // Returns Unit rather than the navigator call's result.
                Unit
            }

            else -> LibraryManager.onBookRefreshed(
                target as LibraryManager,
                bookId,
                p1 as DetailedBookDomain,
            )
        }
}
