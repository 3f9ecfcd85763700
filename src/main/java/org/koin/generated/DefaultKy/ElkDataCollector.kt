/*
 * Shows a new ELKData and then sets up the flows that react to it. The data is emitted as UI
 * state, reported to the state store when it has no key and is not filled, and handed to the
 * interactor with its load flag and root user id. Visibility is then set from whether it has a
 * key. Finally the function starts a combined filter collector in the I/O scope and two view-model
 * collectors for content errors and later UI states.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import sid.sdk.ui.models.root.ELKData

suspend fun ELKViewModel.ElkDataCollector(
    elkData: ELKData
) {
    uiStateFlow.emit(elkData)

    if (elkData.keyOf() == null && !elkData.isFill) {
        (elkInteractor.elementRegistry.stateStore as ElkStateStore).reportNotValidData(elkData.toString(), true)
    }
    elkInteractor.handleElkData(
        elkData,
        elkData.load,
        (elkData as? ElkRoot)?.userId
    )

    val isVisible = elkData.keyOf() != null
    updateState(isVisible, null, null, null, elkData)

    (stateStore as ElkStateStore).apply {
        combine(
            tabFilterStateFlow,
            selectedPageStateFlow,
            widgetKeyFlow,
            widgetGroupFlow,
            showInternalWidgetsFlow
        ) { tabFilter, selectedPage, widgetKey, widgetGroup, showInternalWidgets ->
            this@ElkDataCollector.applyWidgetFilters(tabFilter, selectedPage, widgetKey, widgetGroup, showInternalWidgets)
        }
            .launchIn(coroutineScopes.ioScope)
    }

    viewModelScope.launch {
        // Skips the first value the flow delivers, so only later emissions can clear the UI state
        // and show a toast.
        showContentFlow.drop(1).collect {
            if (it.first.not() && it.second.isNotEmpty()) {
                uiStateFlow.emit(null)
                ELKConfig.getContext()?.toastMessage(it.second)
            }
        }
    }

    viewModelScope.launch {
        // Skips the first value, so only later UI states stop the shimmer and are stored in the
        // global config.
        uiStateFlow.drop(1)
            .collect {
                isShimmerShowing.emit(false)
                ELKConfig.getElkConfig().data = it
            }
    }
}
