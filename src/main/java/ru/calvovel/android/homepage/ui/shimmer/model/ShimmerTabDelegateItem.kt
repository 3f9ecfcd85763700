/*
 * Tabs placeholder item for the homepage list, identified only by its shimmerType.
 */
package ru.calvovel.android.homepage.ui.shimmer.model

import ru.calvovel.android.homepage.ui.model.HomepageDelegateItem

class ShimmerTabDelegateItem(
    val shimmerType: ShimmerType = ShimmerType(
        ShimmerType.SHIMMER_TABS_TYPE
    )
) : HomepageDelegateItem {

    override fun id(): Long {
        // The value class hashes to its Int, so the default id is 2.
        return shimmerType.hashCode().toLong()
    }

    override fun content(): Any = shimmerType.toString()
}
