/*
 * Book-list placeholder item whose position tells apart several book-list shimmers that share one
 * type.
 */
package ru.calvovel.android.homepage.ui.shimmer.model

import ru.calvovel.android.homepage.ui.model.HomepageDelegateItem

class ShimmerBookListDelegateItem(
    val shimmerType: ShimmerType = ShimmerType(
        ShimmerType.SHIMMER_BOOK_LIST_TYPE
    ),
    val position: Int
) : HomepageDelegateItem {

    override fun id(): Long {
        // The Ints are summed before widening, so type 5 at position 2 gives id 7.
        return (shimmerType.hashCode() + position.hashCode()).toLong()
    }

    override fun content(): Any {
        // For position 0 this is "ShimmerType(shimmerId=5)0".
        return shimmerType.toString() + position
    }
}
