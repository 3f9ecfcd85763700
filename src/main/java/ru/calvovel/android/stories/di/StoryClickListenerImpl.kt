/*
 * Handles a story click: when no stories are being watched and an activity is shown, it logs
 * analytics, opens the full-screen story and marks watching as started. It then waits in that
 * activity's lifecycle scope until watching finishes and calls the update callback. onRestore
 * starts that wait again in the currently shown activity if watching is still active.
 */
package ru.calvovel.android.stories.di

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.stories.analytics.StoriesAnalytics
import ru.calvovel.android.stories.ui.StoriesWatchingStatusHolder
import ru.calvovel.android.stories.ui.StoryClickItemListener

class StoryClickListenerImpl(
    private val updateStoriesCallback: () -> Unit
) : StoryClickItemListener, KoinComponent {

    private val appNavigator: AppNavigator by inject()
    private val storiesAnalytics: StoriesAnalytics by inject()
    private val storiesWatchingStatusHolder: StoriesWatchingStatusHolder by inject()
    private val activityShownObserver: ActivityShownObserver by inject()

    private fun updateStoriesWhenClosed(
        activity: Activity?,
    ) {
        (activity as? ComponentActivity)?.lifecycleScope?.launch {
            storiesWatchingStatusHolder.waitUntilFinished()
            updateStoriesCallback()
        }
    }

    override fun onRestore() {
        if (storiesWatchingStatusHolder.isWatching()) {
            updateStoriesWhenClosed(activityShownObserver.getCurrentShownActivity())
        }
    }

    override fun onStoryItemClicked(
        view: View,
        story: Story
    ) {
        // Ignores clicks while stories are already being watched, so one click opens only one
        // viewer and one waiter.
        if (storiesWatchingStatusHolder.isWatching()) return
        val activity = activityShownObserver.getCurrentShownActivity() ?: return
        storiesAnalytics.sendStoryClickEvent(story.id)
        appNavigator.openStoryFullScreen(view = view, selectedStory = story)
        // After this call isWatching guards against further clicks until watching finishes.
        storiesWatchingStatusHolder.startStories()
        updateStoriesWhenClosed(activity = activity)
    }
}
