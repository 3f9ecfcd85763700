/*
 * Pairs home tab block data with content blocks that may be null.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class DashboardDataDomain (
    val dashboardData: HomeTabBlocks,
    val contentBlockList: List<ContentBlock?>
)
