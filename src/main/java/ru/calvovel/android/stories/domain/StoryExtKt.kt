/*
 * Maps stories between network models, domain models and database entities, and builds image urls.
 * Network data becomes domain stories whose image urls are prefixed with the current web domain.
 * For storage, domain stories are split into story rows and element rows. Stored stories joined
 * with their elements are turned back into domain stories. Item types are stored as enum names and
 * matched back case-insensitively.
 */
@file:JvmName("StoryExtKt")

package ru.calvovel.android.stories.domain

import java.util.Locale

import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.StoryElement
import ru.calvovel.android.core.models.StoryElementItemType
import ru.calvovel.android.core.models.room.stories.StoryElementEntity
import ru.calvovel.android.core.models.room.stories.StoryEntity
import ru.calvovel.android.core.models.room.stories.StoryEntityWithElements
import ru.calvovel.android.network.foundation.models.story.StoryNetworkModel
import ru.calvovel.android.network.foundation.models.story.StoryResponseList
import ru.calvovel.android.network.helper.LTDomainHelper

fun StoryResponseList.storyResponseListToDomain(): List<Story> = channels.map(StoryNetworkModel::storyResponseToDomain)

/**
 * The web domain is read once per call, so the preview and every element image of one story share
 * the same prefix. The link falls back to the website url when the deeplink is null. An item type
 * that matches no enum name becomes null.
 */
fun StoryNetworkModel.storyResponseToDomain(): Story {
    val webDomain = LTDomainHelper.getInstance().webDomain
    val previewUrl = joinUrl(webDomain, imageUrl)
    val stories = stories.map { storyElementResult ->
        StoryElement(
            storyElementResult.id,
            storyElementResult.title,
            storyElementResult.text,
            storyElementResult.type,
            joinUrl(webDomain, storyElementResult.imageUrl),
            storyElementResult.itemDeeplink ?: storyElementResult.websiteUrl,
            StoryElementItemType.entries.find { type ->
                storyElementResult.itemType.equals(
                    type.name,
                    ignoreCase = true
                )
            },
            storyElementResult.isUserViewed
        )
    }
    return Story(id, title, previewUrl, stories)
}

/**
 * Only the story's own fields are kept, so its elements must be saved separately with
 * storyElementListToEntity.
 */
fun Story.storyToEntity(): StoryEntity = StoryEntity(id = id, title = title, previewUrl = previewUrl)

fun List<Story>.storyListToEntity() = map { it.storyToEntity() }

/**
 * The item type is stored as its enum name, which storyElementEntityToDomain matches again on
 * read. A null type is stored as null.
 */
fun StoryElement.storyElementToEntity() = StoryElementEntity(
    id = id,
    storyId = storyId,
    type = storyType,
    itemType = storyItemType?.name,
    itemDeeplink = storyDeepLink,
    imageBackgroundUrl = imageBackgroundUrl,
    duration = duration,
    title = title,
    text = text,
    isReviewed = isReviewed
)

fun List<StoryElement>.storyElementListToEntity() = map { it.storyElementToEntity() }

fun List<StoryEntityWithElements>.toDomain(): List<Story> {
    return map {
        it.story.storyEntityToDomain(it.storyElements)
    }
}

fun StoryEntity.storyEntityToDomain(storyElements: List<StoryElementEntity>): Story {
    return Story(
        id = id,
        title = title,
        previewUrl = previewUrl,
        storyElements = storyElements.storyElementEntityListToDomain()
    )
}

fun List<StoryElementEntity>.storyElementEntityListToDomain() = map(StoryElementEntity::storyElementEntityToDomain)

/**
 * A missing story id becomes 0, and a stored item type that names no enum entry becomes null.
 */
fun StoryElementEntity.storyElementEntityToDomain(): StoryElement {
    return StoryElement(
        id = id,
        title = title,
        text = text,
        storyType = type,
        imageBackgroundUrl = imageBackgroundUrl,
        storyDeepLink = itemDeeplink,
        storyItemType = StoryElementItemType.entries.find { type ->
            itemType.equals(type.name, ignoreCase = true)
        },
        isReviewed = isReviewed,
        storyId = storyId ?: 0,
        duration = duration
    )
}

fun joinUrl(base: String?, relative: String?): String {
    var baseStr = base
    // Drop the trailing slash of the base so the joined url has no double slash
    if (baseStr != null && baseStr.endsWith("/") && relative != null && relative.startsWith("/")) {
        baseStr = baseStr.substring(0, baseStr.length - 1)
    }
    return String.format(Locale.getDefault(), "%s%s", baseStr, relative)
}

fun StoryElement.copyReviewed(isReviewed: Boolean): StoryElement {
    return copy(isReviewed = isReviewed)
}
