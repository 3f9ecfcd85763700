package ru.calvovel.android.stories.ui.compose.item

import android.annotation.SuppressLint

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import androidx.compose.foundation.layout.ComposeLambdaDispatcher
import app.di.typed
import org.koin.compose.KoinApplicationPreview

import ru.calvovel.android.core.models.Story
import ru.calvovel.android.stories.di.storiesModule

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
            // This version's preview loads the app's stories module (KoinModuleLambda case 13).
            modules(
                storiesModule().value,
            )
        },
        // The body (view model built from the Koin scope, StoryItemScreen in PreviewLitresTheme)
        // is the compiled preview lambda that ComposeLambdaDispatcher's else branch holds.
        content = ComposeLambdaDispatcher(story, 4).typed()
    )
}
