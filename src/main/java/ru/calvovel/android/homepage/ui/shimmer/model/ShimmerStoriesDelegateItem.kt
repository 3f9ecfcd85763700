/*
 * Stories placeholder item for the homepage list, identified only by its shimmerType.
 */
package ru.calvovel.android.homepage.ui.shimmer.model

import ru.calvovel.android.homepage.ui.model.HomepageDelegateItem

class ShimmerStoriesDelegateItem(
    val shimmerType: ShimmerType = ShimmerType(
        ShimmerType.SHIMMER_STORIES_TYPE
    )
) : HomepageDelegateItem {

    override fun id(): Long {
        // The value class hashes to its Int, so the default id is 4.
        return shimmerType.hashCode().toLong()
    }

    override fun content(): Any = shimmerType.toString()
}
