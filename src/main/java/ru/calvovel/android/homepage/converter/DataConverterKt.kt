/*
 * Converts the homepage network response into domain models: a map from each tab to its content,
 * plus the list of typed blocks shown on a block-list tab. HomepageResponse.convert dispatches on
 * the tab response type. Block-list tabs go through toHomeTabBlocks and createContentBlockList,
 * while art-list and editorial tabs wrap a single content URL. Unknown tab and block responses are
 * dropped rather than failing the conversion. joinNames builds most block ids, and
 * convertContentTypeDto maps the optional content type of the slider blocks.
 */
package ru.calvovel.android.homepage.converter

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.network.foundation.models.homepage.BlockArtRatingResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockBannerResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockBookFinderQuizResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockCollectionsResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockDomainToggleResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockEditorialCollectionResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockFourthBookGiftResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockGenreResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockNextBookInSeriesResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockQuotesResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockSelveNixResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockSoonInSalesArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockStoriesResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockUnknownResponse
import ru.calvovel.android.network.foundation.models.homepage.ContentTypeDto
import ru.calvovel.android.network.foundation.models.homepage.HomepageResponse
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabArtListResponse
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabBlockListResponse
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabEditorialResponse
import ru.calvovel.android.network.foundation.models.homepage.HomepageUnknownTabResponse
import ru.calvovel.android.network.foundation.models.homepage.PromoBlocArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.SecretRoomArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.SwitchableTabsArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.TabResponse
import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.ContentArtList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockArtRating
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCatalit
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCollectionsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.domain.models.ContentEditorialList
import ru.calvovel.android.shared.homepage.domain.models.HomeEditorialTabList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.domain.models.HomeTabList
import ru.calvovel.android.shared.homepage.domain.models.LocalDataBlock
import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent

/**
 * Each tab response yields at most one HomePage pair, and each pair becomes one map entry, so the
 * result never has more entries than the response has tabs.
 */
fun HomepageResponse.convert(): Map<HomeTab, Content> {
    // A LinkedHashMap keeps tabs in response order. If a later tab is equal to an earlier one, its
    // content replaces the earlier content while the key keeps its first position.
    val result = LinkedHashMap<HomeTab, Content>()
    // A null payload or a null data list skips the loop, and the map comes back empty.
    payload?.data?.forEach { tabContentResponse ->
        val page = when (tabContentResponse) {
            is HomepageTabBlockListResponse -> {
                // The tab keeps only name, title and deep link name; the blocks are built
                // separately from the same response.
                val tab = tabContentResponse.toHomeTabBlocks()
                // Both calls read the same response, so the tab metadata and its blocks stay
                // paired under one map key.
                val content = tabContentResponse.createContentBlockList()

                HomePage(tab, content)
            }

            is HomepageTabArtListResponse -> {
                // The tab is given the URL read back from its content object, so key and value
                // always hold the same content URL.
                val tabContent = ContentArtList(tabContentResponse.content.contentUrl)
                val tab = HomeTabList(
                    name = tabContentResponse.name,
                    title = tabContentResponse.title,
                    contentUrl = tabContent.contentUrl,
                    deepLinkName = tabContentResponse.deepLinkName,
                )

                HomePage(tab, tabContent)
            }

            is HomepageTabEditorialResponse -> {
                // Same shape as the art-list case; only the tab and content types differ, and that
                // is all that marks a tab as editorial here.
                val tabContent = ContentEditorialList(tabContentResponse.content.contentUrl)
                val tab = HomeEditorialTabList(
                    name = tabContentResponse.name,
                    title = tabContentResponse.title,
                    contentUrl = tabContent.contentUrl,
                    deepLinkName = tabContentResponse.deepLinkName,
                )

                HomePage(tab, tabContent)
            }

            is HomepageUnknownTabResponse -> null
        }
        // Null comes only from HomepageUnknownTabResponse, so unknown tabs are skipped and the
        // remaining tabs still convert.
        if (page != null) {
            result[page.tab] = page.content
        }
    }
    return result
}

/**
 * Pairs a tab with its content so each when branch can return one value, which the loop then
 * stores in the map.
 */
private data class HomePage(
    val tab: HomeTab,
    val content: Content
)

/**
 * Builds the block list in response order. mapNotNull drops each BlockUnknownResponse, so the
 * result can be shorter than content. Every switchable tab starts unselected, a null genre
 * requiredParams becomes empty, and null quiz URLs become empty strings, so these domain fields
 * never receive null.
 */
fun HomepageTabBlockListResponse.createContentBlockList() =
    ContentBlockList(
        blocks = content.mapNotNull {
            /**
             * In most branches the response name becomes code and the response title becomes name.
             * ART_RATING, BANNER and the ContentBlockCatalit and LocalDataBlock kinds keep only
             * the response name, as name. Ids come from joinNames of name, title and URL (sliders,
             * genre), of name and URL (banner), or of name alone (collections, editorial, quotes,
             * stories, gift, toggle, read goal). Switchable tabs, next book in series, rating and
             * quiz instead use the server id as text. For example, a slider named top with title
             * Top and URL /top gets id top_Top_/top.
             */
            when (it) {
                is BlockArtSliderResponse -> ContentBlockSlider(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.ART_SLIDER,
                    contentUrl = it.contentUrl,
                    linkedTab = it.linkedTab,
                    id = joinNames(it.name, it.title, it.contentUrl),
                    contentType = it.contentType?.let { contentType ->
                        convertContentTypeDto(contentType)
                    },
                    facetedContentUrl = it.facetedContentUrl,
                )

                is PromoBlocArtSliderResponse -> ContentBlockPromoBlockSlider(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.PROMO_BLOCK_ART_SLIDER,
                    contentUrl = it.contentUrl,
                    linkedTab = it.linkedTab,
                    id = joinNames(it.name, it.title, it.contentUrl),
                    contentType = it.contentType?.let { contentType ->
                        convertContentTypeDto(contentType)
                    },
                    facetedContentUrl = it.facetedContentUrl,
                )

                is SecretRoomArtSliderResponse -> ContentBlockSecretRoomSlider(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.SECRET_ROOM_ART_SLIDER,
                    contentUrl = it.contentUrl,
                    id = joinNames(it.name, it.title, it.contentUrl),
                    facetedContentUrl = it.facetedContentUrl,
                    description = it.description,
                )

                is SwitchableTabsArtSliderResponse -> ContentBlockSwitchableTabsSlider(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.SWITCHABLE_TABS_ART_SLIDER,
                    id = it.id.toString(),
                    tabs = it.sliderTabs.map { tab ->
                        SwitchableArtSliderTabContent(
                            id = tab.id,
                            name = tab.name,
                            title = tab.title,
                            contentUrl = tab.contentUrl,
                            facetedContentUrl = tab.facetedContentUrl,
                            isSelected = false,
                        )
                    }.toPersistentList(),
                    description = it.description,
                )

                is BlockSoonInSalesArtSliderResponse -> ContentBlockSoonInSalesArtSlider(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.SOON_IN_SALES_ART_SLIDER,
                    contentUrl = it.contentUrl,
                    linkedTab = it.linkedTab,
                    id = joinNames(it.name, it.title, it.contentUrl),
                    contentType = it.contentType?.let { contentType ->
                        convertContentTypeDto(contentType)
                    },
                    facetedContentUrl = it.facetedContentUrl,
                    description = it.description
                )

                is BlockNextBookInSeriesResponse -> ContentBlockNextBookInSeries(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.NEXT_BOOK_IN_SERIES_BLOCK,
                    contentUrl = it.contentUrl,
                    id = it.id.toString(),
                )

                is BlockArtRatingResponse -> ContentBlockArtRating(
                    name = it.name,
                    type = ContentBlockType.ART_RATING,
                    id = it.id.toString(),
                )

                is BlockGenreResponse -> ContentBlockGenre(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.GENRE,
                    infoUrl = it.infoUrl,
                    topArtUrl = it.topArtsUrl,
                    id = joinNames(it.name, it.title, it.infoUrl),
                    requiredParams = it.requiredParams.orEmpty(),
                    additionalGenresUrl = it.additionalGenresUrl,
                )

                is BlockCollectionsResponse -> ContentBlockCollectionsSlider(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.COLLECTIONS_SLIDER,
                    id = joinNames(it.name),
                    contentUrl = it.contentUrl,
                )

                is BlockEditorialCollectionResponse -> ContentBlockEditorialCollection(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.EDITORIAL_COLLECTION,
                    contentUrl = it.contentUrl,
                    linkedTab = it.linkedTab,
                    id = joinNames(it.name),
                )

                is BlockBannerResponse -> ContentBlockBanner(
                    name = it.name,
                    type = ContentBlockType.BANNER,
                    contentUrl = it.contentUrl,
                    id = joinNames(it.name, it.contentUrl),
                    facetedContentUrl = it.facetedContentUrl,
                )

                is BlockQuotesResponse -> ContentBlockCatalit(
                    name = it.name,
                    type = ContentBlockType.QUOTES,
                    id = joinNames(it.name),
                )

                is BlockStoriesResponse -> ContentBlockCatalit(
                    name = it.name,
                    type = ContentBlockType.STORIES,
                    id = joinNames(it.name),
                )

                is BlockFourthBookGiftResponse -> ContentBlockCatalit(
                    name = it.name,
                    type = ContentBlockType.FOURTH_BOOK_OFFER,
                    id = joinNames(it.name),
                )

                is BlockDomainToggleResponse -> ContentBlockCatalit(
                    name = it.name,
                    type = ContentBlockType.DOMAIN_TOGGLE,
                    id = joinNames(it.name),
                )

                is BlockSelveNixResponse -> LocalDataBlock(
                    name = it.name,
                    type = ContentBlockType.READ_GOAL_BANNER,
                    id = joinNames(it.name)
                )

                is BlockBookFinderQuizResponse -> ContentBlockBookFinderQuiz(
                    code = it.name,
                    name = it.title,
                    type = ContentBlockType.BOOK_FINDER_QUIZ,
                    id = it.id.toString(),
                    description = it.description,
                    contentUrl = it.contentUrl ?: "",
                    choicesUrl = it.choicesUrl ?: "",
                )

                is BlockUnknownResponse -> null
            }
        }.toImmutableList()
    )

/**
 * Copies only name, title and deep link name. convert uses it for block-list tabs, whose blocks
 * come from createContentBlockList instead.
 */
fun TabResponse.toHomeTabBlocks() =
    HomeTabBlocks(
        name = name,
        title = title,
        deepLinkName = deepLinkName
    )

/**
 * Joins the parts with underscores in argument order, so ("a", "b", "c") gives "a_b_c" and a
 * single part comes back unchanged. An underscore inside a part is kept as is.
 */
private fun joinNames(vararg names: String) = names.joinToString(separator = "_") { it }

/**
 * The when is an expression, so the compiler requires a branch for each ContentTypeDto value, and
 * a new DTO value must be mapped here before the code compiles.
 */
private fun convertContentTypeDto(contentType: ContentTypeDto) =
    when (contentType) {
        ContentTypeDto.RECOMMENDATIONS -> ContentType.RECOMMENDATIONS
        ContentTypeDto.UNSUPPORTED -> ContentType.UNSUPPORTED
    }
