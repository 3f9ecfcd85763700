/*
 * Provides one dispatcher, the main one, for both io and ui requests.
 */
package ru.calvovel.android.stories.ui.compose.item

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

internal class StoryItemScreenPreviewStoryItemScreenPreviewCoroutineDispatcherProviderClosure2x1: CoroutineDispatcherProvider {
    /**
     * io() also returns Main, so work requested here runs on the main thread.
     */
    override fun io(): MainCoroutineDispatcher = Dispatchers.Main
    override fun ui(): MainCoroutineDispatcher = Dispatchers.Main
}
