package ru.calvovel.android.stories.ui.compose.item

import kotlin.random.Random
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.StoryElement
import ru.calvovel.android.core.models.StoryElementItemType

/**
 * Mock stories for the story previews (StoryPreviewParameterProvider).
 */
object StoryMock {

    /** count stories with random ids, each with one to three unreviewed pages. */
    @JvmStatic
    fun getRandomStories(count: Int): List<Story> = List(count) {
        val storyId = Random.nextInt(1, Int.MAX_VALUE)
        Story(
            id = storyId,
            title = "Story $storyId",
            storyElements = List(Random.nextInt(1, 4)) { index ->
                StoryElement(
                    id = index + 1,
                    title = "Page ${index + 1}",
                    text = "Story $storyId, page ${index + 1}",
                    storyType = null,
                    imageBackgroundUrl = null,
                    storyDeepLink = null,
                    storyItemType = StoryElementItemType.BOOK,
                    isReviewed = false,
                    storyId = storyId,
                )
            },
        )
    }
}
