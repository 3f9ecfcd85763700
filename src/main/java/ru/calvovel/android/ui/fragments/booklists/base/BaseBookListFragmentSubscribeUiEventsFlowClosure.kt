package ru.calvovel.android.ui.fragments.booklists.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class BaseBookListFragmentSubscribeUiEventsFlowClosure(
    private val fragment: BaseBookListFragment<*, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Effects emitted while the view is below STARTED are not collected here, so whether they
        // are lost depends on how uiEffectFlow buffers them.
        fragment.bookListViewModel.uiEffectFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED).collect(
                fragment::onUIEffect
            )
    }
}
