/*
 * Maps follows filter, role, content type and subscription enums to string resource ids, analytics
 * labels and domain types. Each mapping is a `when` expression with no else branch, so adding an
 * enum entry breaks compilation until the entry is mapped. The JvmName annotation fixes the facade
 * class name that Java callers see.
 */
@file:JvmName("FollowDataKt")

package ru.calvovel.android.follows.ui.model

import ru.calvovel.android.follows.model.SubscribedItemTypeDomain
import ru.calvovel.android.strings.R

/**
 * Returns a resource id rather than text, so callers resolve the label against their own
 * resources.
 */
fun FollowsContentFilter.toNameFilter(): Int =
    when (this) {
        FollowsContentFilter.DRAFT -> R.string.follows_drafts_filter
        FollowsContentFilter.PODCAST -> R.string.follows_podcats_filter
        FollowsContentFilter.WEBTOON -> R.string.follows_webtoons_filter
        FollowsContentFilter.BOOK -> R.string.follows_books
        FollowsContentFilter.PERSON -> R.string.persons
        FollowsContentFilter.SERIES -> R.string.book_shelves_sequences
    }

fun FollowPersonsRoles.toNameFilter(): Int =
    when (this) {
        FollowPersonsRoles.PAINTER -> R.string.follows_painterses
        FollowPersonsRoles.AUTHOR -> R.string.follows_authors
        FollowPersonsRoles.READER -> R.string.follows_narrators
        FollowPersonsRoles.TRANSLATOR -> R.string.follows_translators
    }

/**
 * The audio and text variants of drafts share one label, and so do those of art, so analytics
 * cannot tell them apart.
 */
fun FollowsContentType.toAnalyticsData(): String = when (this) {
    FollowsContentType.DRAFT_AUDIO, FollowsContentType.DRAFT_TEXT -> "draft"
    FollowsContentType.PODCAST -> "podcast"
    FollowsContentType.WEBTOON -> "webtoon"
    FollowsContentType.ART_AUDIO, FollowsContentType.ART_TEXT -> "book"
}

/**
 * Maps one-to-one by name, including UNSUPPORTED, so no value is dropped.
 */
fun SubscribedItemType.toDomain(): SubscribedItemTypeDomain = when (this) {
    SubscribedItemType.DRAFT -> SubscribedItemTypeDomain.DRAFT
    SubscribedItemType.PODCAST -> SubscribedItemTypeDomain.PODCAST
    SubscribedItemType.PERSON -> SubscribedItemTypeDomain.PERSON
    SubscribedItemType.PREORDER -> SubscribedItemTypeDomain.PREORDER
    SubscribedItemType.WEBTOON -> SubscribedItemTypeDomain.WEBTOON
    SubscribedItemType.SERIES -> SubscribedItemTypeDomain.SERIES
    SubscribedItemType.UNSUPPORTED -> SubscribedItemTypeDomain.UNSUPPORTED
}

/**
 * Emits fixed numeric codes as strings instead of role names; for example, READER is sent as "6".
 */
fun FollowPersonsRoles.toAnalyticsData(): String = when (this) {
    FollowPersonsRoles.AUTHOR -> "0"
    FollowPersonsRoles.PAINTER -> "3"
    FollowPersonsRoles.READER -> "6"
    FollowPersonsRoles.TRANSLATOR -> "1"
}
