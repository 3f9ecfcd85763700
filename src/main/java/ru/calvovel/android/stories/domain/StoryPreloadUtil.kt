/*
 * Warms Glide's image cache with each story element's background image. A null list does nothing.
 * The list is copied before iterating, and each image is requested at low priority with no
 * animation.
 */
package ru.calvovel.android.stories.domain

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

import ru.calvovel.android.commons.glide.toGlideUrl
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.Story

@AllOpen
class StoryPreloadUtil(private val context: Context) {
    open fun preloadImages(result: List<Story>?) {
        if (result == null) return
        val stories: ArrayList<Story> = ArrayList<Story>(result)
        for (story in stories) {
            if (story.storyElements.isEmpty()) continue
            for (storyElement in story.storyElements) {
                val options: RequestOptions = RequestOptions()
                    .priority(Priority.LOW)
                // Each request only preloads, so nothing is displayed, and a null url is passed to
                // load as null.
                Glide.with(context)
                    .load(storyElement.imageBackgroundUrl?.let { it.toGlideUrl() })
                    .apply(options)
                    .dontAnimate()
                    .preload()
            }
        }
    }
}
