/*
 * Creates story view holders by delegating to the supplied StoriesAdapter, for its story view type
 * only.
 */
package ru.calvovel.android.shared.homepage.ui.utils.producer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.shared.homepage.ui.utils.producer.base.ViewHolderProducer
import ru.calvovel.android.stories.ui.StoriesAdapter

class StoryProducer(
    private val storyAdapter: StoriesAdapter
) : ViewHolderProducer() {

    /**
     * Evaluated once, on first access; produce rejects every other type before produceInternal
     * runs.
     */
    override val itemTypes: List<Int> by lazy { listOf(StoriesAdapter.STORY_VIEW_TYPE) }

    override fun produceInternal(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        storyAdapter.createViewHolder(parent, viewType)
}
