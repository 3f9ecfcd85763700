/*
 * Exposes the observe and observeHistory extensions as static methods for Java fragments. Each
 * method ties collection to the fragment's viewLifecycleOwner. That property throws if the
 * fragment has no view, so calls belong between view creation and destruction.
 */
package ru.calvovel.android.core.compat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.extentions.History
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.observeHistory
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.mvvm.SingleLiveEvent
import ru.calvovel.android.core.mvvm.UIState

/**
 * Методы для обратной совместимости при работе с Java-фрагментами и ViewModel'ями
 */
@Deprecated(message = "Используется исключительно для обратной совместимости с Java файлами." +
        "В Kotlin использовать нельзя.")
object FragmentJavaViewModelCompat {

    @JvmStatic
    fun <S : UIState> observeEvents(
        fragment: Fragment,
        viewModel: BaseViewModel<S>,
        block: (SingleLiveEvent) -> Unit
    ) {
        // STARTED is passed as the lifecycle state, as in observeState and observeUiState.
        viewModel.events.observe(
            fragment.viewLifecycleOwner,
            Lifecycle.State.STARTED,
            block
        )
    }

    /**
     * Takes any Flow rather than a view model, for Java code that holds a flow directly.
     */
    @JvmStatic
    fun <S> observeState(
        fragment: Fragment,
        flow: Flow<S>,
        block: (S) -> Unit
    ) {
        flow.observe(
            fragment.viewLifecycleOwner,
            Lifecycle.State.STARTED,
            block
        )
    }

    @JvmStatic
    fun <S : UIState> observeUiState(
        fragment: Fragment,
        viewModel: BaseViewModel<S>,
        block: (S) -> Unit
    ) {
        viewModel.uiState.observe(
            fragment.viewLifecycleOwner,
            Lifecycle.State.STARTED,
            block
        )
    }

    @JvmStatic
    fun <S : UIState> observeWithHistoryUiState(
        fragment: Fragment,
        viewModel: BaseViewModel<S>,
        block: (History<S>) -> Unit
    ) {
        // No lifecycle state is passed here, so observeHistory's default applies; the lambda
        // adapts block to the collector parameter.
        viewModel.uiState.observeHistory(
            fragment.viewLifecycleOwner,
            collector = { block(it) },
        )
    }
}
