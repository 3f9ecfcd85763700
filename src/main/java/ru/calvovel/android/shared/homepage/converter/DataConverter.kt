/*
 * Converts the homepage network response into domain tabs and the content each tab shows.
 * HomepageResponse.convert walks the tabs in server order and picks a domain tab and content model
 * by the tab's response subtype. For block-list tabs it calls toHomeTabBlocks for the header and
 * createContentBlockList for the blocks. createContentBlockList maps each block DTO by its
 * subtype, building ids either by joining fields through joinWithUnderscore or from the DTO's own
 * id. Unrecognised tabs and some block kinds become null and are dropped, and none of the
 * functions keep state between calls.
 */
package ru.calvovel.android.shared.homepage.converter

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
import ru.calvovel.android.network.foundation.models.homepage.BlockRecommendationsSurveyResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockSearchedTodayResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockSectionsListResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockSimpleGenreListResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockSimpleTagListResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockSoonInSalesArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockStoriesResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockSubscriptionPromoSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockUnknownResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockHighlightsResponse
import ru.calvovel.android.network.foundation.models.homepage.BlockThematicCollectionsResponse
import ru.calvovel.android.network.foundation.models.homepage.ContentTypeDto
import ru.calvovel.android.network.foundation.models.homepage.HomepageResponse
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabArtListResponse
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabBlockListResponse
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabEditorialResponse
import ru.calvovel.android.network.foundation.models.homepage.HomepageUnknownTabResponse
import ru.calvovel.android.network.foundation.models.homepage.PromoBlocArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.SecretRoomArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.SwitchableDynamicTabsArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.SwitchableTabsArtSliderResponse
import ru.calvovel.android.network.foundation.models.homepage.TabResponse
import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.ContentArtList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockArtRating
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCatalit
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCollectionsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDomainToggle
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDynamicSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockFourthArtGift
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockRecommendationsSurvey
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSearchedToday
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSectionsList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.domain.models.ContentEditorialList
import ru.calvovel.android.shared.homepage.domain.models.HomeEditorialTabList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.domain.models.HomeTabList
import ru.calvovel.android.shared.homepage.domain.models.SelveNixBlock
import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent

/**
 * Maps the network content-type enum one-to-one onto the domain enum. Because this `when` is an
 * expression over an enum, adding a DTO constant stops compilation until a branch is added here.
 */
internal fun ContentTypeDto.convert(): ContentType = when(this) {
    ContentTypeDto.RECOMMENDATIONS -> ContentType.RECOMMENDATIONS
    ContentTypeDto.UNSUPPORTED -> ContentType.UNSUPPORTED
}

/**
 * A null payload or null data gives an empty map through orEmpty, and unknown tabs are skipped by
 * mapNotNull. associateBy keeps insertion order, so the map iterates tabs in server order. If two
 * tabs are equal as keys, the later tab's content replaces the earlier one.
 */
internal fun HomepageResponse.convert(): Map<HomeTab, Content> =
    payload?.data?.mapNotNull { homepageTabResponse ->
        when (homepageTabResponse) {
            is HomepageTabBlockListResponse -> {
                // `with` makes the tab response the receiver, so toHomeTabBlocks and
                // createContentBlockList run on it. The toHomeTabBlocks call compiles only because
                // this response type is a TabResponse.
                with(homepageTabResponse) {
                    // HomePage pairs a tab with its content; associateBy below reads back its
                    // `tab` and `content` properties as key and value.
                    HomePage(
                        tab = toHomeTabBlocks(),
                        content = createContentBlockList()
                    )
                }
            }
            is HomepageTabArtListResponse -> {
                // For art-list tabs the same content.contentUrl is passed both to the tab model
                // and to ContentArtList, so both point at one source.
                with(homepageTabResponse) {
                    // The name, title and deep-link name are copied unchanged; only the url is
                    // taken from the nested content object.
                    HomePage(
                        tab = HomeTabList(
                            name = name,
                            title = title,
                            contentUrl = content.contentUrl,
                            deepLinkName = deepLinkName
                        ),
                        content = ContentArtList(
                            contentUrl = content.contentUrl
                        )
                    )
                }
            }
            is HomepageTabEditorialResponse -> {
                // Editorial tabs have the same shape as art-list tabs but map to the editorial
                // domain types, so later code can tell the two apart by type.
                with(homepageTabResponse) {
                    // As with art lists, content.contentUrl feeds both HomeEditorialTabList and
                    // ContentEditorialList.
                    HomePage(
                        tab = HomeEditorialTabList(
                            name = name,
                            title = title,
                            contentUrl = content.contentUrl,
                            deepLinkName = deepLinkName
                        ),
                        content = ContentEditorialList(
                            contentUrl = content.contentUrl
                        )
                    )
                }
            }
            is HomepageUnknownTabResponse -> null
        }
    }.orEmpty().associateBy(
        { it.tab },
        { it.content }
    )

/**
 * Null parts become empty strings rather than being skipped, so every part keeps its position. For
 * example ("genre", null, "/u") gives "genre__/u", and three nulls give "__". Equal inputs give
 * equal ids.
 */
private fun joinWithUnderscore(vararg parts: String?): String {
    return parts.joinToString(separator = "_") { it.orEmpty() }
}

/**
 * Maps the tab's blocks in order into an immutable list, dropping every branch that returns null.
 * Block order in the result matches the order the server sent.
 */
fun HomepageTabBlockListResponse.createContentBlockList(): ContentBlockList =
    ContentBlockList(
        blocks = content.mapNotNull { contentDto ->
            when(contentDto) {
                is BlockGenreResponse -> {
                    // Genre blocks take their id from name, title and infoUrl, since they have no
                    // content url.
                    with(contentDto) {
                        // A null requiredParams becomes an empty collection, so consumers never
                        // receive null for it.
                        ContentBlockGenre(
                            name = name,
                            title = title,
                            type = ContentBlockType.GENRE,
                            infoUrl = infoUrl,
                            topArtsUrl = topArtsUrl,
                            id = joinWithUnderscore(name, title, infoUrl),
                            requiredParams = requiredParams.orEmpty(),
                            additionalGenresUrl = additionalGenresUrl
                        )
                    }
                }
                is BlockArtSliderResponse -> {
                    // contentType is converted only when present and otherwise stays null. The
                    // DTO's description is passed on as subTitle.
                    with(contentDto) {
                        // The id joins name, title and contentUrl. For example "new", "New books"
                        // and "/arts/new" give "new_New books_/arts/new".
                        ContentBlockSlider(
                            name = name,
                            title = title,
                            type = ContentBlockType.ART_SLIDER,
                            contentUrl = contentUrl,
                            linkedTab = linkedTab,
                            id = joinWithUnderscore(name, title, contentUrl),
                            contentType = contentType?.convert(),
                            facetedContentUrl = facetedContentUrl,
                            subTitle = description
                        )
                    }
                }
                is PromoBlocArtSliderResponse -> {
                    // Promo sliders keep the regular slider fields but pass no subTitle and use
                    // their own block type.
                    with(contentDto) {
                        // The id is built like a regular slider's, so it is also formed from name,
                        // title and contentUrl.
                        ContentBlockPromoBlockSlider(
                            name = name,
                            title = title,
                            type = ContentBlockType.PROMO_BLOCK_ART_SLIDER,
                            contentUrl = contentUrl,
                            linkedTab = linkedTab,
                            id = joinWithUnderscore(name, title, contentUrl),
                            contentType = contentType?.convert(),
                            facetedContentUrl = facetedContentUrl
                        )
                    }
                }
                is BlockStoriesResponse -> {
                    // Stories and quotes both become ContentBlockCatalit; only the type field
                    // distinguishes them.
                    with(contentDto) {
                        // The id is the name alone; a single part has no separator, so "stories"
                        // stays "stories".
                        ContentBlockCatalit(
                            name = name,
                            type = ContentBlockType.STORIES,
                            id = joinWithUnderscore(name)
                        )
                    }
                }
                is BlockQuotesResponse -> {
                    // Same model as stories with the QUOTES type, again identified by name only.
                    with(contentDto) {
                        // Two quote blocks with the same name would share one id, because the id
                        // comes from the name alone.
                        ContentBlockCatalit(
                            name = name,
                            type = ContentBlockType.QUOTES,
                            id = joinWithUnderscore(name)
                        )
                    }
                }
                is BlockEditorialCollectionResponse -> {
                    // Unlike the sliders, the editorial collection's id uses only the name, even
                    // though title and contentUrl are also copied.
                    with(contentDto) {
                        // linkedTab is passed through so the block can refer to another tab.
                        ContentBlockEditorialCollection(
                            name = name,
                            title = title,
                            type = ContentBlockType.EDITORIAL_COLLECTION,
                            contentUrl = contentUrl,
                            linkedTab = linkedTab,
                            id = joinWithUnderscore(name)
                        )
                    }
                }
                is SecretRoomArtSliderResponse -> {
                    // Secret-room sliders carry no linkedTab or contentType, unlike regular art
                    // sliders.
                    with(contentDto) {
                        // The id joins name, title and contentUrl, and the description becomes
                        // subTitle.
                        ContentBlockSecretRoomSlider(
                            name = name,
                            title = title,
                            type = ContentBlockType.SECRET_ROOM_ART_SLIDER,
                            contentUrl = contentUrl,
                            id = joinWithUnderscore(name, title, contentUrl),
                            facetedContentUrl = facetedContentUrl,
                            subTitle = description
                        )
                    }
                }
                is SwitchableDynamicTabsArtSliderResponse -> {
                    // Dynamic switchable-tab sliders get only a content url, with no per-tab list;
                    // compare the static switchable slider further down.
                    with(contentDto) {
                        // The id is formed from name, title and contentUrl in the same way as the
                        // other sliders.
                        ContentBlockDynamicSwitchableTabsSlider(
                            name = name,
                            title = title,
                            type = ContentBlockType.SWITCHABLE_DYNAMIC_TABS_ART_SLIDER,
                            contentUrl = contentUrl,
                            id = joinWithUnderscore(name, title, contentUrl),
                            subTitle = description
                        )
                    }
                }
                is BlockDomainToggleResponse -> {
                    // The domain toggle carries only a name, type and name-based id.
                    with(contentDto) {
                        // Any two domain-toggle blocks with the same name end up with the same id.
                        ContentBlockDomainToggle(
                            name = name,
                            type = ContentBlockType.DOMAIN_TOGGLE,
                            id = joinWithUnderscore(name)
                        )
                    }
                }
                is BlockBannerResponse -> {
                    // Banners have no title, so their id joins only name and contentUrl. For
                    // example "promo" with a null url gives "promo_".
                    with(contentDto) {
                        // facetedContentUrl is passed through alongside the plain contentUrl.
                        ContentBlockBanner(
                            name = name,
                            type = ContentBlockType.BANNER,
                            contentUrl = contentUrl,
                            id = joinWithUnderscore(name, contentUrl),
                            facetedContentUrl = facetedContentUrl
                        )
                    }
                }
                is BlockFourthBookGiftResponse -> {
                    // The DTO is mapped to ContentBlockFourthArtGift with the FOURTH_BOOK_OFFER
                    // type.
                    with(contentDto) {
                        // The id is the block name alone.
                        ContentBlockFourthArtGift(
                            name = name,
                            type = ContentBlockType.FOURTH_BOOK_OFFER,
                            id = joinWithUnderscore(name)
                        )
                    }
                }
                is BlockSelveNixResponse -> {
                    // This block maps to SelveNixBlock and gets the READ_GOAL_BANNER type.
                    with(contentDto) {
                        // Only the name is copied; the id is built from that same name.
                        SelveNixBlock(
                            name = name,
                            type = ContentBlockType.READ_GOAL_BANNER,
                            id = joinWithUnderscore(name)
                        )
                    }
                }
                is BlockUnknownResponse, is BlockHighlightsResponse, is BlockThematicCollectionsResponse -> {
                    // Unknown block types, and the kinds no block here shows, return null, and the surrounding mapNotNull drops them.
                    // A newer server sending new block kinds leaves them out rather than failing
                    // the page.
                    null
                }
                is BlockCollectionsResponse -> {
                    // Collections sliders use a name-only id even though they also carry a title
                    // and contentUrl.
                    with(contentDto) {
                        // Only name, title and contentUrl are copied; no faceted url or subtitle
                        // is set.
                        ContentBlockCollectionsSlider(
                            name = name,
                            title = title,
                            type = ContentBlockType.COLLECTIONS_SLIDER,
                            id = joinWithUnderscore(name),
                            contentUrl = contentUrl
                        )
                    }
                }
                is SwitchableTabsArtSliderResponse -> {
                    // Here the id comes from the DTO's own id through toString instead of from
                    // joined fields.
                    with(contentDto) {
                        // Each entry in sliderTabs becomes one SwitchableArtSliderTabContent in
                        // the same order, stored as a persistent list.
                        ContentBlockSwitchableTabsSlider(
                            name = name,
                            title = title,
                            type = ContentBlockType.SWITCHABLE_TABS_ART_SLIDER,
                            id = id.toString(),
                            tabs = sliderTabs.map {
                                // Every tab is built with the same literal false as its final,
                                // positional constructor argument.
                                SwitchableArtSliderTabContent(
                                    contentUrl = it.contentUrl,
                                    id = it.id,
                                    name = it.name,
                                    title = it.title,
                                    facetedContentUrl = it.facetedContentUrl,
                                    false
                                )
                            }.toPersistentList(),
                            subTitle = description
                        )
                    }
                }
                is BlockBookFinderQuizResponse -> {
                    // The DTO's id is turned into a string for the block id.
                    with(contentDto) {
                        // A null contentUrl or choicesUrl becomes an empty string, and choicesUrl
                        // is passed on as quizQuestionsUrl.
                        ContentBlockBookFinderQuiz(
                            name = name,
                            title = title,
                            type = ContentBlockType.BOOK_FINDER_QUIZ,
                            id = id.toString(),
                            contentUrl = contentUrl.orEmpty(),
                            subTitle = description,
                            quizQuestionsUrl = choicesUrl.orEmpty()
                        )
                    }
                }
                is BlockSearchedTodayResponse -> {
                    // No block type is passed here, unlike most branches.
                    with(contentDto) {
                        // Only name, contentUrl, a stringified id and title are copied.
                        ContentBlockSearchedToday(
                            name = name,
                            contentUrl = contentUrl,
                            id = id.toString(),
                            title = title
                        )
                    }
                }
                is BlockSoonInSalesArtSliderResponse -> {
                    // The id is built from name, title and contentUrl rather than from a DTO id,
                    // like the other art sliders.
                    with(contentDto) {
                        // contentType is converted only when present, and the description becomes
                        // subTitle.
                        ContentBlockSoonInSalesArtSlider(
                            name = name,
                            type = ContentBlockType.SOON_IN_SALES_ART_SLIDER,
                            id = joinWithUnderscore(name, title, contentUrl),
                            title = title,
                            contentUrl = contentUrl,
                            linkedTab = linkedTab,
                            contentType = contentType?.convert(),
                            facetedContentUrl = facetedContentUrl,
                            subTitle = description
                        )
                    }
                }
                is BlockRecommendationsSurveyResponse -> {
                    // Only an id, type and name are copied for the recommendations survey.
                    with(contentDto) {
                        // The DTO id is stringified for the block id.
                        ContentBlockRecommendationsSurvey(
                            id = id.toString(),
                            type = ContentBlockType.RECOMMENDATIONS_SURVEY,
                            name = name
                        )
                    }
                }
                is BlockArtRatingResponse -> {
                    // Art-rating blocks have the same minimal shape as the survey block, with the
                    // ART_RATING type.
                    with(contentDto) {
                        // The id comes from the DTO's id through toString.
                        ContentBlockArtRating(
                            id = id.toString(),
                            type = ContentBlockType.ART_RATING,
                            name = name
                        )
                    }
                }
                is BlockNextBookInSeriesResponse -> {
                    // The id is the DTO id as a string, and contentUrl is passed through
                    // unchanged.
                    with(contentDto) {
                        // Name, title, type NEXT_BOOK_IN_SERIES_BLOCK and contentUrl are set.
                        ContentBlockNextBookInSeries(
                            name = name,
                            title = title,
                            type = ContentBlockType.NEXT_BOOK_IN_SERIES_BLOCK,
                            contentUrl = contentUrl,
                            id = id.toString()
                        )
                    }
                }

                is BlockSubscriptionPromoSliderResponse -> {
                    // No block type is passed for this block; the subscription fields tariffId,
                    // duration and planId are copied unchanged.
                    with(contentDto) {
                        // The DTO's bottomUrlTitle is passed on as bottomLinkTitle; the other
                        // fields keep their names.
                        ContentBlockSubscriptionPromoSlider(
                            name = name,
                            title = title,
                            id = id.toString(),
                            contentUrl = contentUrl,
                            tariffId = tariffId,
                            duration = duration,
                            planId = planId,
                            buttonTitle = buttonTitle,
                            description = description,
                            bottomLinkTitle = bottomUrlTitle
                        )
                    }
                }
                is BlockSectionsListResponse -> {
                    // Sections lists, simple tag lists and simple genre lists all copy the same
                    // four fields: id, name, title and contentUrl.
                    with(contentDto) {
                        // The id is the DTO id as a string.
                        ContentBlockSectionsList(
                            id = id.toString(),
                            name = name,
                            title = title,
                            contentUrl = contentUrl
                        )
                    }
                }
                is BlockSimpleTagListResponse -> {
                    // Same four fields as the sections list, mapped into the tag-list model.
                    with(contentDto) {
                        // The id comes from the DTO's id through toString.
                        ContentBlockSimpleTagList(
                            id = id.toString(),
                            name = name,
                            title = title,
                            contentUrl = contentUrl
                        )
                    }
                }
                is BlockSimpleGenreListResponse -> {
                    // Same four fields again, mapped into the genre-list model.
                    with(contentDto) {
                        // The id comes from the DTO's id through toString.
                        ContentBlockSimpleGenreList(
                            id = id.toString(),
                            name = name,
                            title = title,
                            contentUrl = contentUrl
                        )
                    }
                }
            }
        }.toImmutableList()
    )

/**
 * Builds the header for a block-list tab by copying name, title and deepLinkName from any
 * TabResponse; HomepageResponse.convert calls it for block-list tabs.
 */
fun TabResponse.toHomeTabBlocks(): HomeTabBlocks =
    HomeTabBlocks(
        name = name,
        title = title,
        deepLinkName = deepLinkName
    )
