/*
 * Shows the story block as a horizontal RecyclerView nested in a store row. The inner adapter
 * starts with an empty list and is reused across binds. Each bind replaces its stories with a copy
 * of the block's list.
 */
package ru.calvovel.android.ui.fragments.store.main.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.models.Story
import ru.calvovel.android.ui.adapters.MainStoreTabAdapter
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock
import ru.calvovel.android.commons.utils.getBlockingChangeScreenListener

class StoriesHolder(
    view: View,
    storyClickListener: MainStoreTabAdapter.StoryClickItemListener
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.Stories>(view) {

    override var item: MainBlock.Stories? = null
    private val storiesList = view.findViewById<RecyclerView>(R.id.storiesList)!!
    /**
     * Receives the inner list's own itemAnimator.
     */
    private val adapter = MainStoreTabAdapter.StoriesAdapter(ArrayList<Story>(), storyClickListener, storiesList.itemAnimator)

    init {
        with(storiesList) {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            addOnItemTouchListener(getBlockingChangeScreenListener())
            // The qualifier is needed: inside with(storiesList) a bare adapter refers to the
            // RecyclerView's property, not this holder's field.
            adapter = this@StoriesHolder.adapter
        }
    }

    override fun onBind(data: MainBlock.Stories) {
        // A null stories list leaves the previous stories in place on a recycled holder.
        data.stories?.let {
            // The ArrayList constructor copies the elements, so changes to the block's list made
            // later are not visible to the adapter.
            adapter.setStories(ArrayList(it))
        }
    }
}
