/*
 * Turns the homepage network response into a map from each tab description to the content shown
 * for it. `convert` walks the tabs in payload order. For block-list tabs it calls
 * `toHomeTabBlocks` for the tab header and `createContentBlockList` for the blocks. Art-list and
 * editorial tabs are built inline. Each known block response subtype becomes one domain block with
 * a fixed ContentBlockType, and its id is either the server id as text or name, title and URL
 * parts joined by `joinWithUnderscores`. Unknown tabs and unknown blocks are dropped instead of
 * failing the whole conversion.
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
 * Builds the map one tab at a time, with no state shared between tabs. If two tabs produce equal
 * HomeTab keys, the later tab's content replaces the earlier one's, but the key keeps its first
 * position in iteration order.
 */
fun HomepageResponse.convert(): Map<HomeTab, Content> {
    // mutableMapOf is backed by a LinkedHashMap, so iterating the returned map follows the order
    // in which the server listed the tabs; callers see it only through the read-only Map type.
    val result = mutableMapOf<HomeTab, Content>()
    // The safe calls mean a response with a null payload or null data yields an empty map rather
    // than throwing.
    payload?.data?.forEach { tab ->
        when (tab) {
            is HomepageTabBlockListResponse -> {
                // The HomePage pair lets every branch store its entry the same way. The header and
                // the block list are derived independently from the same tab response.
                val homePage = HomePage(
                    tab.toHomeTabBlocks(),
                    tab.createContentBlockList(),
                )
                // Assignment rather than putIfAbsent, so a duplicate key overwrites the earlier
                // content.
                result[homePage.tab] = homePage.content
            }

            is HomepageTabArtListResponse -> {
                // The same content URL goes into both the tab and its content, so the tab header
                // and the list it opens read from one source.
                val homePage = HomePage(
                    HomeTabList(
                        name = tab.name,
                        title = tab.title,
                        contentUrl = tab.content.contentUrl,
                        deepLinkName = tab.deepLinkName,
                    ),
                    ContentArtList(
                        contentUrl = tab.content.contentUrl,
                    ),
                )
                result[homePage.tab] = homePage.content
            }

            is HomepageTabEditorialResponse -> {
                // Shaped like the art-list branch, but it yields the editorial tab and content
                // types so consumers can tell the two apart.
                val homePage = HomePage(
                    HomeEditorialTabList(
                        name = tab.name,
                        title = tab.title,
                        contentUrl = tab.content.contentUrl,
                        deepLinkName = tab.deepLinkName,
                    ),
                    ContentEditorialList(
                        contentUrl = tab.content.contentUrl,
                    ),
                )
                // Unknown tabs reach no assignment, so they never appear as keys.
                result[homePage.tab] = homePage.content
            }

            is HomepageUnknownTabResponse -> {
                // Unknown tabs are skipped
            }
        }
    }
    // The caller receives the filled map directly, with no copy made.
    return result
}

/**
 * mapNotNull keeps the server order of blocks and drops every branch that returns null. For
 * example, [art slider, unknown, banner] becomes a two-element list. Switchable-tab sliders, book
 * finder quizzes, next-book-in-series and art rating blocks take the server id as text instead of
 * a joined id. The quiz content and choices URLs fall back to empty strings when they are null.
 */
fun HomepageTabBlockListResponse.createContentBlockList() = ContentBlockList(
    this
        .content
        .mapNotNull { blockResponse ->
            when (blockResponse) {
                is BlockArtSliderResponse -> {
                    // The id joins name, title and contentUrl. For name "new", a null title and
                    // contentUrl "/arts" it becomes "new__/arts". A null contentType stays null
                    // because the mapping is only called through the safe call.
                    ContentBlockSlider(
                        name = blockResponse.name,
                        title = blockResponse.title,
                        type = ContentBlockType.ART_SLIDER,
                        contentUrl = blockResponse.contentUrl,
                        subtitle = blockResponse.description,
                        linkedTab = blockResponse.linkedTab,
                        id = joinWithUnderscores(
                            blockResponse.name,
                            blockResponse.title,
                            blockResponse.contentUrl,
                        ),
                        contentType = blockResponse.contentType?.toContentType(),
                        facetedContentUrl = blockResponse.facetedContentUrl,
                    )
                }

                is BlockGenreResponse -> {
                    // The id uses infoUrl, not topArtsUrl, so two genre blocks that differ only in
                    // their top-arts URL get the same id. A missing requiredParams map becomes an
                    // empty map, so consumers never see null.
                    ContentBlockGenre(
                        name = blockResponse.name,
                        title = blockResponse.title,
                        type = ContentBlockType.GENRE,
                        infoContentUrl = blockResponse.infoUrl,
                        topArtsContentUrl = blockResponse.topArtsUrl,
                        id = joinWithUnderscores(
                            blockResponse.name,
                            blockResponse.title,
                            blockResponse.infoUrl,
                        ),
                        requiredParams = blockResponse.requiredParams ?: emptyMap(),
                        additionalGenresUrl = blockResponse.additionalGenresUrl,
                    )
                }

                is BlockEditorialCollectionResponse -> {
                    // The id comes from the name alone, so two editorial blocks with the same name
                    // share an id regardless of their URLs.
                    ContentBlockEditorialCollection(
                        name = blockResponse.name,
                        title = blockResponse.title,
                        type = ContentBlockType.EDITORIAL_COLLECTION,
                        contentUrl = blockResponse.contentUrl,
                        linkedTab = blockResponse.linkedTab,
                        id = joinWithUnderscores(blockResponse.name),
                    )
                }

                is BlockStoriesResponse -> {
                    // Stories, quotes, fourth-book-gift and domain-toggle blocks all become
                    // ContentBlockCatalit. They carry no URL and are told apart only by their
                    // type.
                    ContentBlockCatalit(
                        name = blockResponse.name,
                        type = ContentBlockType.STORIES,
                        id = joinWithUnderscores(blockResponse.name),
                    )
                }

                is BlockBannerResponse -> {
                    // The banner id joins name and contentUrl with no title, for example
                    // "promo_/banner" for name "promo" and contentUrl "/banner".
                    ContentBlockBanner(
                        name = blockResponse.name,
                        type = ContentBlockType.BANNER,
                        contentUrl = blockResponse.contentUrl,
                        id = joinWithUnderscores(
                            blockResponse.name,
                            blockResponse.contentUrl,
                        ),
                        facetedContentUrl = blockResponse.facetedContentUrl,
                    )
                }

                is BlockQuotesResponse -> {
                    // Only the type separates this block from the stories block. With equal names,
                    // the two share an id.
                    ContentBlockCatalit(
                        name = blockResponse.name,
                        type = ContentBlockType.QUOTES,
                        id = joinWithUnderscores(blockResponse.name),
                    )
                }

                is BlockFourthBookGiftResponse -> {
                    // The same Catalit shape is used, with the fourth-book-offer type.
                    ContentBlockCatalit(
                        name = blockResponse.name,
                        type = ContentBlockType.FOURTH_BOOK_OFFER,
                        id = joinWithUnderscores(blockResponse.name),
                    )
                }

                is PromoBlocArtSliderResponse -> {
                    // The mapping matches the art slider except for the type and the target class,
                    // and no subtitle is copied from the response.
                    ContentBlockPromoBlockSlider(
                        name = blockResponse.name,
                        title = blockResponse.title,
                        type = ContentBlockType.PROMO_BLOCK_ART_SLIDER,
                        contentUrl = blockResponse.contentUrl,
                        linkedTab = blockResponse.linkedTab,
                        id = joinWithUnderscores(
                            blockResponse.name,
                            blockResponse.title,
                            blockResponse.contentUrl,
                        ),
                        contentType = blockResponse.contentType?.toContentType(),
                        facetedContentUrl = blockResponse.facetedContentUrl,
                    )
                }

                is SecretRoomArtSliderResponse -> {
                    // Unlike the promo slider, this one copies the description as a subtitle and
                    // passes no linkedTab or contentType.
                    ContentBlockSecretRoomSlider(
                        name = blockResponse.name,
                        title = blockResponse.title,
                        type = ContentBlockType.SECRET_ROOM_ART_SLIDER,
                        contentUrl = blockResponse.contentUrl,
                        id = joinWithUnderscores(
                            blockResponse.name,
                            blockResponse.title,
                            blockResponse.contentUrl,
                        ),
                        facetedContentUrl = blockResponse.facetedContentUrl,
                        subTitle = blockResponse.description,
                    )
                }

                is SwitchableTabsArtSliderResponse -> ContentBlockSwitchableTabsSlider(
                    name = blockResponse.name,
                    title = blockResponse.title,
                    type = ContentBlockType.SWITCHABLE_TABS_ART_SLIDER,
                    id = blockResponse.id.toString(),
                    tabs = blockResponse
                        .sliderTabs
                        .map { sliderTabResponse ->
                            SwitchableArtSliderTabContent(
                                sliderTabResponse.contentUrl,
                                sliderTabResponse.id,
                                sliderTabResponse.name,
                                sliderTabResponse.title,
                                sliderTabResponse.facetedContentUrl,
                                false,
                            )
                        }
                        .toPersistentList(),
                    subTitle = blockResponse.description,
                )

                is BlockCollectionsResponse -> ContentBlockCollectionsSlider(
                    name = blockResponse.name,
                    title = blockResponse.title,
                    type = ContentBlockType.COLLECTIONS_SLIDER,
                    id = joinWithUnderscores(blockResponse.name),
                    contentUrl = blockResponse.contentUrl,
                )

                is BlockSelveNixResponse -> {
                    // Only name, type and id are taken from the response. The resulting
                    // LocalDataBlock carries no URL to load content from.
                    LocalDataBlock(
                        name = blockResponse.name,
                        type = ContentBlockType.READ_GOAL_BANNER,
                        id = joinWithUnderscores(blockResponse.name),
                    )
                }

                is BlockDomainToggleResponse -> {
                    // The domain toggle reuses the Catalit shape with the DOMAIN_TOGGLE type, and
                    // its id is the name alone.
                    ContentBlockCatalit(
                        name = blockResponse.name,
                        type = ContentBlockType.DOMAIN_TOGGLE,
                        id = joinWithUnderscores(blockResponse.name),
                    )
                }

                is BlockBookFinderQuizResponse -> ContentBlockBookFinderQuiz(
                    name = blockResponse.name,
                    title = blockResponse.title,
                    type = ContentBlockType.BOOK_FINDER_QUIZ,
                    id = blockResponse.id.toString(),
                    subtitle = blockResponse.description,
                    quizContentUrl = blockResponse.contentUrl.orEmpty(),
                    choicesContentUrl = blockResponse.choicesUrl.orEmpty(),
                )

                is BlockSoonInSalesArtSliderResponse -> ContentBlockSoonInSalesArtSlider(
                    name = blockResponse.name,
                    type = ContentBlockType.SOON_IN_SALES_ART_SLIDER,
                    id = joinWithUnderscores(
                        blockResponse.name,
                        blockResponse.title,
                        blockResponse.contentUrl,
                    ),
                    title = blockResponse.title,
                    contentUrl = blockResponse.contentUrl,
                    linkedTab = blockResponse.linkedTab,
                    contentType = blockResponse.contentType?.toContentType(),
                    facetedContentUrl = blockResponse.facetedContentUrl,
                    subTitle = blockResponse.description
                )

                is BlockNextBookInSeriesResponse -> ContentBlockNextBookInSeries(
                    name = blockResponse.name,
                    title = blockResponse.title,
                    type = ContentBlockType.NEXT_BOOK_IN_SERIES_BLOCK,
                    contentUrl = blockResponse.contentUrl,
                    id = blockResponse.id.toString()
                )

                is BlockArtRatingResponse -> {
                    // The id is the server id turned into text, so it does not depend on the name
                    // at all.
                    ContentBlockArtRating(
                        name = blockResponse.name,
                        type = ContentBlockType.ART_RATING,
                        id = blockResponse.id.toString(),
                    )
                }

                is BlockUnknownResponse -> {
                    // Returning null here lets mapNotNull drop unknown blocks instead of failing
                    // the whole tab.
                    null
                }
            }
        }
        .toImmutableList()
)

/**
 * Defined on TabResponse, so any tab subtype can produce a header. Only name, title and
 * deepLinkName are copied, with no content URL.
 */
fun TabResponse.toHomeTabBlocks() = HomeTabBlocks(
    name = name,
    title = title,
    deepLinkName = deepLinkName
)

/**
 * The when has no else branch. Adding a constant to ContentTypeDto therefore stops compilation
 * here until that constant is mapped.
 */
private fun ContentTypeDto.toContentType(): ContentType {
    return when (this) {
        ContentTypeDto.RECOMMENDATIONS -> ContentType.RECOMMENDATIONS
        ContentTypeDto.UNSUPPORTED -> ContentType.UNSUPPORTED
    }
}

/**
 * Null components become empty strings, but their separators remain, so n components always yield
 * n-1 underscores. For example, ("a", null, "c") gives "a__c", and a single null component gives
 * an empty id.
 */
private fun joinWithUnderscores(vararg components: String?): String {
    return components.joinToString(separator = "_") { it.orEmpty() }
}
