package ru.calvovel.android.homepage.ui.block.list

import ru.calvovel.android.shared.homepage.domain.models.ContentBlock

/**
 * The feeds preloaded in this session: each tab's blocks under the tab's alias (its name).
 */
data class LatestPreloadedFeedsData(
    private val metaInfoList: Map<String, List<ContentBlock>>,
) {
    /**
     * The preloaded feeds by tab alias, without the given aliases.
     */
    fun getMetaInfoListExcluding(vararg excludedAliases: String): Map<String, List<ContentBlock>> =
        metaInfoList - excludedAliases.toSet()
}
