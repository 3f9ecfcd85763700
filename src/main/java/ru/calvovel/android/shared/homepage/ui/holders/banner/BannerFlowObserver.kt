/*
 * Merges the subscription dialog states with the resume state through a transform built from the
 * holder, and collects the result into the banner binding on the holder's lifecycle from CREATED
 * on.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.shared.homepage.databinding.MainPageBannerListBinding

class BannerFlowObserver(
    private val dialogFlow: Flow<SubscriptionDialogsNetworkStates>,
    private val resumeFlow: Flow<NetworkState<ShelfitemsMyBooks?>>,
    private val holder: BannerItemViewHolder
) : (MainPageBannerListBinding) -> Unit {
    override fun invoke(binding: MainPageBannerListBinding) {
        // combine emits only after both flows have emitted once, then again whenever either one
        // emits.
        dialogFlow
            .combine(
                resumeFlow,
                transform = mergeDialogsAndResumeTransform(
                    holder
                )
            )
            .observe(
                holder.lifecycleOwner,
                Lifecycle.State.CREATED,
                BannerStateCollector(binding)
            )
    }
}
