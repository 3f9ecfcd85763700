/*
 * Bundles the upsell result: a dashboard of home-tab blocks plus a separate list of content
 * blocks.
 */
package ru.calvovel.android.shared.upsell.domain

import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks

data class DynamicUpsellDataDomain(
    val upsellDashBoard: HomeTabBlocks,
    val contentBlockList: List<ContentBlock>
)
