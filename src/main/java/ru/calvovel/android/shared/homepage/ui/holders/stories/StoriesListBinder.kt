/*
 * Sets up the stories RecyclerView once per view holder. On the first bind it builds a
 * StoriesAdapter wired to the view model's click listener, registers it with the holder's prefetch
 * pool and attaches it to the list.
 */
package ru.calvovel.android.shared.homepage.ui.holders.stories

import ru.calvovel.android.core.models.Story
import ru.calvovel.android.shared.homepage.ui.utils.ViewHolderSupplier
import ru.calvovel.android.shared.homepage.ui.utils.producer.StoryProducer
import ru.calvovel.android.stories.databinding.StoreListItemStoriesBinding
import ru.calvovel.android.stories.ui.StoriesAdapter

class StoriesListBinder(
    private val viewHolder: StoriesItemViewHolder,
    private val viewModel: StoriesItemViewModel
) : (StoreListItemStoriesBinding) -> Unit {

    override fun invoke(binding: StoreListItemStoriesBinding) {
        // A non-null viewHolder.adapter marks setup as done, so later binds of the same holder
        // change nothing.
        if (viewHolder.adapter == null) {
            val data = arrayListOf<Story>()
            val recyclerViewAdapter =
                StoriesAdapter(data, viewModel.storyClickItemListener, binding.storiesList.itemAnimator)
            viewHolder.prefetchViewPool.apply {
                // The supplier is installed only when the pool asks for one, but the prefetch
                // bound is set on every first bind.
                if (needSetupSupplier) {
                    setupSupplier(ViewHolderSupplier(
                        viewHolder.itemView.context,
                        StoryProducer(recyclerViewAdapter),
                        viewHolder.logger,
                    ))
                }

                setPrefetchBound(32, 15)
            }
            viewHolder.adapter = recyclerViewAdapter
            binding.storiesList.apply {
                adapter = recyclerViewAdapter
            }
        }
    }
}
