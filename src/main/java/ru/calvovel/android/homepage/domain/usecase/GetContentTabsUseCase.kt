/*
 * Loads the content for one home tab through the repository. When the tab is named drafts and its
 * content is a block list, a banner block is put in front of it. Any other content passes through
 * unchanged.
 */
package ru.calvovel.android.homepage.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.homepage.domain.repository.HomePageRepository
import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCatalit
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

@AllOpen
class GetContentTabsUseCase(private val repository: HomePageRepository) {
    suspend operator fun invoke(tab: HomeTab): Content = fetchContentBlock(tab)

    private suspend fun fetchContentBlock(tab: HomeTab): Content {
        val contentBlock = repository.getContentBlock(tab)
        // The drafts tab gets a banner block placed before its content
        if (contentBlock is ContentBlockList && tab.name == "drafts")
            // A new list is built instead of changing the loaded one, so three loaded blocks give
            // four in the result, with the banner at index 0. Content that is not a
            // ContentBlockList skips this step even on the drafts tab.
            return ContentBlockList(
                listOf(
                    ContentBlockCatalit(
                        "draft_banner_android",
                        ContentBlockType.DRAFT_BANNER,
                        "draft_banner_android"
                    )
                ) + contentBlock.blocks)
        return contentBlock
    }
}
