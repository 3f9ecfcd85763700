/*
 * When invoked with a banner list binding, it combines both flows and keeps only the inverted
 * mappedFlow boolean. It hands that stream to observe along with the holder's fragment lifecycle,
 * CREATED and a collector for the binding; values from flow only trigger emissions.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.shared.homepage.databinding.MainPageBannerListBinding

class BindingReadyHandler(
    private val flow: Flow<Any?>,
    private val mappedFlow: Flow<Boolean>,
    private val holder: BannerItemViewHolder
) : (MainPageBannerListBinding) -> Unit {
    override fun invoke(it: MainPageBannerListBinding) {
        // combine emits nothing until both flows have emitted once, then emits on every new value
        // from either.
        flow.combine(
            mappedFlow
        ) { _, showDialogsAndResume -> !showDialogsAndResume }.observe(
            holder.fragmentLifecycle,
            Lifecycle.State.CREATED,
            BannerVisibilityCollector<Boolean>(it),
        )
    }
}
