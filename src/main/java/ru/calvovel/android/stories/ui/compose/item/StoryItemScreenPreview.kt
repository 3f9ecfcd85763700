package ru.calvovel.android.stories.ui.compose.item

import android.annotation.SuppressLint
import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import org.koin.compose.KoinApplicationPreview

import ru.calvovel.android.core.models.Story

/**
 * The screen builds its view model inside the composable, which lint flags; suppressed for the
 * preview only.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
@Preview(showBackground = true, showSystemUi = false, backgroundColor = 0xFF000000)
fun StoryItemScreenPreview(
    @PreviewParameter(StoryPreviewParameterProvider::class) story: Story
) {
    // Preview Koin modules stand in for every dependency the screen resolves, so the preview
    // renders without the app's graph.
    KoinApplicationPreview(
        application = {
            modules(
                previewStoryModule(),

                previewRouterModule(),
                previewRemoteConfigModule(),
                previewAnalyticsModule(),
                previewPreferenceStoreModule(),
                previewPlayerModule(),
                previewStoryPlayerModule(),
                previewNotificationPermissionModule(),
                previewLogoutHelperModule(),
            )
        },
        content = {
            StoryItemScreen(
                story = story,
                storyTagLine = { null },
                close = {},
                previous = { null },
                next = { null },
                logger = { Log.e("StoryItemProgress", it) },
            )
        }
    )
}
