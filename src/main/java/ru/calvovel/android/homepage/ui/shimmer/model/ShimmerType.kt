/*
 * Int-backed value class that tags which homepage placeholder a shimmer item draws, using the
 * constant ids 1 to 5.
 */
package ru.calvovel.android.homepage.ui.shimmer.model

@JvmInline
value class ShimmerType(val shimmerId: Int) {

    companion object {
        const val SHIMMER_SEARCH_TYPE = 1
        const val SHIMMER_TABS_TYPE = 2
        const val SHIMMER_BANNER_TYPE = 3
        const val SHIMMER_STORIES_TYPE = 4
        const val SHIMMER_BOOK_LIST_TYPE = 5
    }

}
