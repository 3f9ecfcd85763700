/*
 * Turns a homepage network response into a map from each displayable tab to its content. convert
 * walks the response's tabs in order and chooses a tab model and a content model for each tab
 * type. For block-list tabs it also maps every block response to a domain block and drops unknown
 * blocks. Most blocks get a string id that buildKey builds from their own fields, and content
 * types pass through toContentType. Unknown tabs are skipped, and the map keeps the order in which
 * tabs were added.
 */
package ru.calvovel.android.homepage.data.converter

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.network.foundation.models.homepage.BlockArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockBannerResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockBookFinderQuizResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockCollectionsResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockDomainToggleResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockEditorialCollectionResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockFourthBookGiftResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockGenreResponse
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
import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.ContentArtList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCatalit
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCollectionsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockList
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
 * Joins the parts with underscores in the order given, so buildKey("top", "Top", "/arts/top")
 * gives "top_Top_/arts/top". A single part comes back unchanged, and blocks whose parts are
 * identical get identical keys.
 */
private fun buildKey(vararg params: String): String {
    return params.joinToString(separator = "_") { it }
}

/**
 * Maps the transport enum to the domain enum one to one. The when is the return value and has no
 * else, so a new ContentTypeDto constant stops compilation here until it gets a branch.
 */
private fun ContentTypeDto.toContentType(): ContentType {
    return when (this) {
        ContentTypeDto.RECOMMENDATIONS -> ContentType.RECOMMENDATIONS
        ContentTypeDto.UNSUPPORTED -> ContentType.UNSUPPORTED
    }
}

/**
 * mutableMapOf creates a LinkedHashMap, so iterating the result follows the order of tabs in the
 * response. A missing payload or a missing data list gives an empty map, not an error.
 */
fun HomepageResponse.convert(): Map<HomeTab, Content> {
    val result = mutableMapOf<HomeTab, Content>()

    // Each tab response yields either a HomePage that pairs a tab with its content, or null for a
    // tab kind that is not shown.
    payload?.data?.forEach { tabResponse ->
        val homePage = when (tabResponse) {
            is HomepageTabBlockListResponse -> {
                // Block-list tabs carry no content URL of their own; their content is the list of
                // blocks built below.
                val tab = HomeTabBlocks(
                    name = tabResponse.name,
                    title = tabResponse.title,
                    deepLinkName = tabResponse.deepLinkName
                )

                // mapNotNull keeps the response order and drops every block whose branch gives
                // null, which happens only for BlockUnknownResponse. A tab whose blocks are all
                // unknown still appears, with an empty block list.
                val blocks = tabResponse.content.mapNotNull { block ->
                    when (block) {
                        is BlockArtSliderResponse -> {
                            // The id joins name, title and content URL, so a block named "new"
                            // with title "New books" and URL "/arts/new" gets "new_New
                            // books_/arts/new". A null contentType stays null and does not become
                            // UNSUPPORTED.
                            ContentBlockSlider(
                                name = block.name,
                                title = block.title,
                                type = ContentBlockType.ART_SLIDER,
                                contentUrl = block.contentUrl,
                                linkedTab = block.linkedTab,
                                id = buildKey(block.name, block.title, block.contentUrl),
                                contentType = block.contentType?.toContentType(),
                                facetedContentUrl = block.facetedContentUrl
                            )
                        }
                        is PromoBlocArtSliderResponse -> {
                            // Uses the same fields and id rule as the plain art slider; only the
                            // model class and the block type differ.
                            ContentBlockPromoBlockSlider(
                                name = block.name,
                                title = block.title,
                                type = ContentBlockType.PROMO_BLOCK_ART_SLIDER,
                                contentUrl = block.contentUrl,
                                linkedTab = block.linkedTab,
                                id = buildKey(block.name, block.title, block.contentUrl),
                                contentType = block.contentType?.toContentType(),
                                facetedContentUrl = block.facetedContentUrl
                            )
                        }

                        is SecretRoomArtSliderResponse -> {
                            // Like the soon-in-sales slider, this model takes its composite value
                            // as key rather than id. It receives no linkedTab but does carry the
                            // description.
                            ContentBlockSecretRoomSlider(
                                name = block.name,
                                title = block.title,
                                type = ContentBlockType.SECRET_ROOM_ART_SLIDER,
                                key = buildKey(block.name, block.title, block.contentUrl),
                                contentUrl = block.contentUrl,
                                contentType = block.contentType?.toContentType(),
                                facetedContentUrl = block.facetedContentUrl,
                                description = block.description,
                            )
                        }

                        is BlockUnknownResponse -> null
                        is BlockEditorialCollectionResponse -> {
                            // The id is built from the name alone, so two editorial collections
                            // with the same name share an id even when their titles or URLs
                            // differ.
                            ContentBlockEditorialCollection(
                                name = block.name,
                                title = block.title,
                                type = ContentBlockType.EDITORIAL_COLLECTION,
                                contentUrl = block.contentUrl,
                                linkedTab = block.linkedTab,
                                id = buildKey(block.name)
                            )
                        }

                        is BlockStoriesResponse -> {
                            // Stories, quotes, fourth-book offer and domain toggle all become
                            // ContentBlockCatalit with only a name and a type. The type is the
                            // only thing that tells them apart in the result, and each id is
                            // simply the name.
                            ContentBlockCatalit(
                                name = block.name,
                                type = ContentBlockType.STORIES,
                                id = buildKey(block.name)
                            )
                        }

                        is BlockBannerResponse -> {
                            // A banner has no title, so its id joins the name and the content URL;
                            // for example "promo" and "/banners/1" give "promo_/banners/1".
                            ContentBlockBanner(
                                name = block.name,
                                type = ContentBlockType.BANNER,
                                contentUrl = block.contentUrl,
                                id = buildKey(block.name, block.contentUrl),
                                facetedContentUrl = block.facetedContentUrl
                            )
                        }

                        is BlockGenreResponse -> {
                            // The key joins name, title and info URL; the top arts URL is not part
                            // of it. Absent requiredParams become an empty map, so the model never
                            // holds null for them.
                            ContentBlockGenre(
                                name = block.name,
                                title = block.title,
                                type = ContentBlockType.GENRE,
                                infoUrl = block.infoUrl,
                                topArtsUrl = block.topArtsUrl,
                                key = buildKey(block.name, block.title, block.infoUrl),
                                requiredParams = block.requiredParams ?: emptyMap(),
                                additionalGenresUrl = block.additionalGenresUrl
                            )
                        }

                        is BlockCollectionsResponse -> {
                            // The collections slider id uses only the name. Its content URL is not
                            // part of the id.
                            ContentBlockCollectionsSlider(
                                name = block.name,
                                title = block.title,
                                type = ContentBlockType.COLLECTIONS_SLIDER,
                                id = buildKey(block.name),
                                contentUrl = block.contentUrl
                            )
                        }

                        is BlockSelveNixResponse -> {
                            // This response becomes a LocalDataBlock of type READ_GOAL_BANNER. It
                            // carries no URL, only the name and the id built from that name.
                            LocalDataBlock(
                                name = block.name,
                                type = ContentBlockType.READ_GOAL_BANNER,
                                id = buildKey(block.name)
                            )
                        }

                        is BlockQuotesResponse -> {
                            ContentBlockCatalit(
                                name = block.name,
                                type = ContentBlockType.QUOTES,
                                id = buildKey(block.name)
                            )
                        }

                        is BlockFourthBookGiftResponse -> {
                            ContentBlockCatalit(
                                name = block.name,
                                type = ContentBlockType.FOURTH_BOOK_OFFER,
                                id = buildKey(block.name)
                            )
                        }

                        is BlockDomainToggleResponse -> {
                            ContentBlockCatalit(
                                name = block.name,
                                type = ContentBlockType.DOMAIN_TOGGLE,
                                id = buildKey(block.name)
                            )
                        }

                        is SwitchableTabsArtSliderResponse -> {
                            // This block's id is the server id turned into text, so 42 becomes
                            // "42", rather than a buildKey value. Its description is exposed as
                            // subTitle.
                            ContentBlockSwitchableTabsSlider(
                                name = block.name,
                                title = block.title,
                                type = ContentBlockType.SWITCHABLE_TABS_ART_SLIDER,
                                id = block.id.toString(),
                                tabs = block.sliderTabs.map {
                                    // Each slider tab keeps its own fields. The last constructor
                                    // argument is passed by position as false for every tab. The
                                    // tabs stay in response order in a persistent list.
                                    SwitchableArtSliderTabContent(
                                        contentUrl = it.contentUrl,
                                        id = it.id,
                                        name = it.name,
                                        title = it.title,
                                        facetedContentUrl = it.facetedContentUrl,
                                        false,
                                    )
                                }.toPersistentList(),
                                subTitle = block.description,
                            )
                        }

                        is BlockBookFinderQuizResponse -> {
                            // The id also comes from the server id. A null contentUrl or
                            // choicesUrl becomes an empty string, and choicesUrl is stored under
                            // the name quizQuestionsUrl.
                            ContentBlockBookFinderQuiz(
                                name = block.name,
                                title = block.title,
                                type = ContentBlockType.BOOK_FINDER_QUIZ,
                                id = block.id.toString(),
                                contentUrl = block.contentUrl ?: "",
                                subTitle = block.description,
                                quizQuestionsUrl = block.choicesUrl ?: "",
                            )
                        }

                        is BlockSoonInSalesArtSliderResponse -> ContentBlockSoonInSalesArtSlider(
                            name = block.name,
                            type = ContentBlockType.SOON_IN_SALES_ART_SLIDER,
                            key = buildKey(block.name, block.title, block.contentUrl),
                            title = block.title,
                            contentType = block.contentType?.toContentType(),
                            contentUrl = block.contentUrl,
                            linkedTab = block.linkedTab,
                            facetedContentUrl = block.facetedContentUrl,
                            description = block.description
                        )
                    }

                }
                // The blocks are copied into an immutable list, so the content cannot change
                // through the mutable list that mapNotNull returned.
                HomePage(
                    tab = tab,
                    content = ContentBlockList(blocks.toImmutableList())
                )
            }

            is HomepageTabArtListResponse -> {
                // An art-list tab has a single content URL. It is stored in the content and,
                // through content.contentUrl, in the tab as well, so both always hold the same
                // value.
                val content = ContentArtList(
                    tabResponse.content.contentUrl
                )
                HomePage(
                    tab = HomeTabList(
                        name = tabResponse.name,
                        title = tabResponse.title,
                        contentUrl = content.contentUrl,
                        deepLinkName = tabResponse.deepLinkName,
                    ),
                    content = content
                )
            }

            is HomepageTabEditorialResponse -> {
                // Editorial tabs follow the art-list pattern with editorial models: the tab and
                // its content share one URL.
                val content = ContentEditorialList(
                    tabResponse.content.contentUrl
                )
                HomePage(
                    tab = HomeEditorialTabList(
                        name = tabResponse.name,
                        title = tabResponse.title,
                        contentUrl = content.contentUrl,
                        deepLinkName = tabResponse.deepLinkName
                    ),
                    content = content
                )
            }

            is HomepageUnknownTabResponse -> null

        }

        // Null results from unknown tabs are skipped. A later tab that is equal to an earlier one
        // replaces the earlier tab's content and keeps the earlier key's position in the map.
        homePage?.let {
            result[it.tab] = it.content
        }
    }

    return result
}
