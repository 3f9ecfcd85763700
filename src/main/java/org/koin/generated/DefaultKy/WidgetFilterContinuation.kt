/*
 * Picks the widgets to show for the current ELK data and pushes the result through updateState. It
 * looks up the data's loading flag, init flag and stored copy by key, drops settled widgets and
 * excluded ones, and strips edge separators. It then derives the hidden and empty flags.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Фильтрует виджеты по картам состояний и обновляет состояние экрана
 */
internal suspend fun ELKViewModel.filterWidgets(
    initMap: HashMap<String?, Boolean>,
    loadingMap: HashMap<String?, Boolean>,
    mapData: HashMap<String?, ELKData>,
    CmpApp: Set<String>,
    processor: SliderStyleState
) {
    val state =
        stateFlowView.value as ControllerState
    val key: ELKData =
        uiStateFlow.value as ELKData
    // When keyOf returns null, the data's toString() is the key. A missing map entry counts as
    // false.
    val hashCodeParsedIfComponentState: String =
        keyOf(key) ?: (uiStateFlow.value as ELKData).toString()
    val bundle: Boolean =
        loadingMap[hashCodeParsedIfComponentState] ?: false
    val propagatedService: Boolean =
        initMap[hashCodeParsedIfComponentState] ?: false
    val entityInfo: ELKData =
        mapData[hashCodeParsedIfComponentState] ?: (uiStateFlow.value as ELKData)
    var newWidget = entityInfo
    if (!entityInfo.widgets.isNullOrEmpty()) {
        // A widget is kept if it is fill, has no true init flag under its key or string form, or
        // is loading under either. An initialised, non-loading, non-fill widget is dropped.
        val filteredList = entityInfo.widgets?.filter { child ->
            child.isFill || (initMap[keyOf(child)] != true && initMap[child.toString()] != true) || (loadingMap[keyOf(
                child
            )] == true || loadingMap[child.toString()] == true)
        }
        // The list is replaced only when filtering changed its contents.
        if (entityInfo.widgets != filteredList) {
            newWidget = entityInfo.replaceWidgets(filteredList)
        }
    }
    if (CmpApp.isNotEmpty() && !newWidget.widgets.isNullOrEmpty()) {
        val filteredList = newWidget.widgets?.filter { child ->
            !CmpApp.contains(child.toString())
        }
        newWidget = newWidget.replaceWidgets(filteredList)
    }
    val cleanWidget: ELKData =
        removeEdgeSeparators(newWidget)
    val isRoot = entityInfo is ElkRoot && !cleanWidget.widgets.isNullOrEmpty()
    val AppProfile = if (isRoot) {

        isHiddenWidget(cleanWidget, loadingMap as Map<String, Boolean>)
    } else {
        false
    }
    // Under an ElkRoot state, the data is empty only if it is not loading and all its children are
    // hidden. Otherwise the stored init flag is used.
    val isSimilarState = if (state.rootData is ElkRoot) {
        //Проверка на пустой симл
        val void = !bundle && allChildrenHidden(
            cleanWidget,
            initMap as Map<String, Boolean>,
            loadingMap as Map<String, Boolean>
        )
        void
    } else {
        propagatedService
    }
    // Data that has no key and is not fill is recorded as invalid under its string form.
    if (keyOf(entityInfo) == null && !entityInfo.isFill) {

        cachedStorage.recordInvalid(entityInfo.toString(), true)
    }
    updateState(
        bundle,
        isSimilarState,
        AppProfile,
        processor,
        cleanWidget
    )
}
