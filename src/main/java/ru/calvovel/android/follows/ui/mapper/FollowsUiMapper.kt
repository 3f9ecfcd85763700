/*
 * Converts follow-feed domain models into the UI models and display values used by the follows
 * screens. The person and art mappers both call the smaller type, update-event and last-update
 * mappers, so a change to a shared mapper such as the last-update one shows up in both person rows
 * and content rows. The conversions are exhaustive when expressions with no else, so adding a
 * domain constant stops them compiling until a branch is added. The role mapper calls
 * stringResource and can run only inside composition, while the sort mappers produce plain
 * lowercase string keys.
 */
package ru.calvovel.android.follows.ui.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.follows.model.FollowLastUpdateDomain
import ru.calvovel.android.follows.model.FollowedArtDomain
import ru.calvovel.android.follows.model.FollowedPersonDomain
import ru.calvovel.android.follows.model.PersonRoles
import ru.calvovel.android.follows.model.SubscribedItemTypeDomain
import ru.calvovel.android.follows.model.UpdateEventDomain
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowLastUpdate
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles
import ru.calvovel.android.follows.ui.model.FollowsContentType
import ru.calvovel.android.follows.ui.model.PersonUiShortModel
import ru.calvovel.android.follows.ui.model.SequenceUiShortModel
import ru.calvovel.android.follows.ui.model.SubscribedItemType
import ru.calvovel.android.follows.ui.model.UpdateEvent
import ru.calvovel.android.follows.ui.model.UpdateReason
import ru.calvovel.android.follows.ui.viewmodel.SortContentType
import ru.calvovel.android.follows.ui.viewmodel.SortPersonsType
import ru.calvovel.android.strings.R

/**
 * Maps each constant to the UI constant of the same name. UNSUPPORTED is passed through as a value
 * rather than dropped, and the art mapper relies on this for subscribedItemType.
 */
internal fun SubscribedItemTypeDomain.toSubscribedItemType(): SubscribedItemType {
    return when(this) {
        SubscribedItemTypeDomain.DRAFT -> SubscribedItemType.DRAFT
        SubscribedItemTypeDomain.PODCAST -> SubscribedItemType.PODCAST
        SubscribedItemTypeDomain.PREORDER -> SubscribedItemType.PREORDER
        SubscribedItemTypeDomain.WEBTOON -> SubscribedItemType.WEBTOON
        SubscribedItemTypeDomain.SERIES -> SubscribedItemType.SERIES
        SubscribedItemTypeDomain.PERSON -> SubscribedItemType.PERSON
        SubscribedItemTypeDomain.UNSUPPORTED -> SubscribedItemType.UNSUPPORTED
    }
}

/**
 * Because this calls stringResource, it must be called from a composable. READER resolves to the
 * narrator string and PAINTER to follows_artis, which matches how the person mapper below turns
 * NARRATOR into READER.
 */
@Composable
internal fun FollowPersonsRoles.mapToString(): String {
    return when(this) {
        FollowPersonsRoles.AUTHOR -> stringResource(R.string.follows_author)
        FollowPersonsRoles.READER -> stringResource(R.string.follows_narrator)
        FollowPersonsRoles.PAINTER -> stringResource(R.string.follows_artis)
        FollowPersonsRoles.TRANSLATOR -> stringResource(R.string.follows_translator)
    }
}

/**
 * Builds a person row. hasSmthNew is the negation of isLastUpdateViewed, so an unviewed update
 * marks the row as new. The last update is mapped with the redesign flag fixed to false, so Today
 * and Yesterday always get the follows_update_*_status labels here.
 */
internal fun FollowedPersonDomain.mapToUi(): FollowPersonItem.PersonData {
    return FollowPersonItem.PersonData(
        id = id,
        name = name,
        cover = avatarUrl,
        role = when(role) {
            PersonRoles.AUTHOR -> FollowPersonsRoles.AUTHOR
            // Domain NARRATOR becomes the UI READER role, and the other three roles keep their
            // names.
            PersonRoles.NARRATOR -> FollowPersonsRoles.READER
            PersonRoles.PAINTER -> FollowPersonsRoles.PAINTER
            PersonRoles.TRANSLATOR -> FollowPersonsRoles.TRANSLATOR
        },
        followersCount = followersCount,
        hasSmthNew = !isLastUpdateViewed,
        lastUpdate = lastUpdate.mapToUi(false),
        updateEvent = updateEventDomain.mapToUi()
    )
}

/**
 * Returns a lowercase string key rather than a domain type. For example, RECENTLY_UPDATED yields
 * "recently_updated".
 */
internal fun SortContentType.toDomain() =
    when (this) {
        SortContentType.RECENTLY_UPDATED -> "RECENTLY_UPDATED".lowercase()
        SortContentType.RECENTLY_SUBSCRIBED -> "RECENTLY_SUBSCRIBED".lowercase()
    }

/**
 * Produces the same two keys as the content sort mapper; the SORT_ prefix on these constants is
 * not part of the key.
 */
internal fun SortPersonsType.toDomain() =
    when (this) {
        SortPersonsType.SORT_RECENTLY_UPDATED -> "RECENTLY_UPDATED".lowercase()
        SortPersonsType.SORT_RECENTLY_SUBSCRIBED -> "RECENTLY_SUBSCRIBED".lowercase()
    }

/**
 * Builds a content row. isRedesignEnabled reaches only the last-update mapping, and every other
 * field is independent of it.
 */
internal fun FollowedArtDomain.mapToUi(
    isRedesignEnabled: Boolean
): FollowContentItem.ContentData {
    // Computed once for subscribedItemType. The updateReason branches call toSubscribedItemType
    // again on the same value, which yields the same constant.
    val itemType = subscribedItemTypeDomain.toSubscribedItemType()

    return FollowContentItem.ContentData(
        id = id,
        title = title,
        coverUrl = coverUrl,
        nameAuthor = nameAuthor,
        artType = when (artType) {
            // Several analytic types collapse onto one UI type: PDF shows as ART_TEXT, both
            // podcast types become PODCAST, both webtoon types become WEBTOON, and AUDIO_SERIAL
            // becomes ART_AUDIO.
            AnalyticArtType.TEXT -> FollowsContentType.ART_TEXT
            AnalyticArtType.DRAFT -> FollowsContentType.DRAFT_TEXT
            AnalyticArtType.AUDIO_DRAFT -> FollowsContentType.DRAFT_AUDIO
            AnalyticArtType.AUDIO -> FollowsContentType.ART_AUDIO
            AnalyticArtType.PODCAST,
            AnalyticArtType.PODCAST_EPISODE -> FollowsContentType.PODCAST
            AnalyticArtType.PDF -> FollowsContentType.ART_TEXT
            AnalyticArtType.WEBTOON,
            AnalyticArtType.WEBTOON_CHAPTER -> FollowsContentType.WEBTOON
            AnalyticArtType.AUDIO_SERIAL -> FollowsContentType.ART_AUDIO
        },
        isArtComplete = isArtCompleted,
        lastUpdateAt = lastUpdate.mapToUi(isRedesignEnabled),
        isLastUpdateViewed = isLastUpdateViewed,
        updateEvent = updateEventDomain.mapToUi(),
        subscribedItemId = subscribedItemId,
        subscribedItemType = itemType,
        updateReason = when(subscribedItemTypeDomain) {
            // DRAFT, PODCAST, PREORDER and WEBTOON give a CommonUpdates that carries only a string
            // resource. SERIES and PERSON also wrap subscribedItemId and subscribedItemName into a
            // short sequence or person model.
            SubscribedItemTypeDomain.DRAFT -> {
                UpdateReason.CommonUpdates(
                    text = R.string.updates_draft,
                    subscribedItemType = subscribedItemTypeDomain.toSubscribedItemType()
                )
            }
            SubscribedItemTypeDomain.PODCAST -> {
                UpdateReason.CommonUpdates(
                    text = R.string.updates_podcast,
                    subscribedItemType = subscribedItemTypeDomain.toSubscribedItemType()
                )
            }
            SubscribedItemTypeDomain.PREORDER -> {
                UpdateReason.CommonUpdates(
                    text = R.string.updates_preorder,
                    subscribedItemType = subscribedItemTypeDomain.toSubscribedItemType()
                )
            }
            SubscribedItemTypeDomain.WEBTOON -> {
                UpdateReason.CommonUpdates(
                    text = R.string.updates_webtoon,
                    subscribedItemType = subscribedItemTypeDomain.toSubscribedItemType()
                )
            }
            // The id put into the sequence model is the same subscribedItemId that is copied to
            // the row's own subscribedItemId field, so the two always match.
            SubscribedItemTypeDomain.SERIES -> {
                UpdateReason.SequenceUpdates(
                    text = R.string.updates_sequence,
                    sequence = SequenceUiShortModel(
                        id = subscribedItemId,
                        name = subscribedItemName
                    ),
                    subscribedItemType = subscribedItemTypeDomain.toSubscribedItemType()
                )
            }
            SubscribedItemTypeDomain.PERSON -> {
                UpdateReason.AuthorUpdates(
                    text = R.string.updates_author,
                    author = PersonUiShortModel(
                        id = subscribedItemId,
                        name = subscribedItemName
                    ),
                    subscribedItemType = subscribedItemTypeDomain.toSubscribedItemType()
                )
            }

            // No reason text is attached for this type, although subscribedItemType on the row
            // still carries UNSUPPORTED.
            SubscribedItemTypeDomain.UNSUPPORTED -> {
                UpdateReason.None
            }
        }
    )
}

internal fun FollowLastUpdateDomain.mapToUi(isRedesignEnabled: Boolean): FollowLastUpdate {
    // ExactlyDay is detected by type because it carries a date, while None, Today and Yesterday
    // are matched with == below.
    val isExactDateLastUpdate = this is FollowLastUpdateDomain.ExactlyDay

    // Today and Yesterday set isHighlighted to true; exact dates and None set it to false. The
    // redesign flag only swaps the label resource for Today and Yesterday.
    val (isToday, resId) = when {
        // The branches are checked in order. A value matching none of the four throws
        // NoWhenBranchMatchedException instead of getting a default label.
        isExactDateLastUpdate -> false to R.string.follows_update_in_status
        this == FollowLastUpdateDomain.None -> false to R.string.follows_no_update_status
        this == FollowLastUpdateDomain.Today -> true to (if (isRedesignEnabled) R.string.today else R.string.follows_update_today_status)
        this == FollowLastUpdateDomain.Yesterday -> true to (if (isRedesignEnabled) R.string.news_title_yesterday else R.string.follows_update_yesterday_status)
        else -> throw NoWhenBranchMatchedException()
    }

    // The cast runs only when isExactDateLastUpdate is true, so it cannot fail; every other case
    // gets an empty date. For example, Yesterday with the flag off gives isHighlighted true,
    // follows_update_yesterday_status and no date, while ExactlyDay gives false,
    // follows_update_in_status and its own date.
    return FollowLastUpdate(
        lastUpdateDate = (if (isExactDateLastUpdate) this as FollowLastUpdateDomain.ExactlyDay else null)?.date ?: "",
        isHighlighted = isToday,
        lastUpdateRes = resId
    )
}

/**
 * A direct constant-to-constant mapping with no default, shared by the person and art mappers.
 */
internal fun UpdateEventDomain.mapToUi(): UpdateEvent {
    return when (this) {
        UpdateEventDomain.NONE -> UpdateEvent.NONE
        UpdateEventDomain.ALL -> UpdateEvent.ALL
    }
}
