/*
 * Keeps the state of an ELK element screen: dispatch hands intents to ElkClickHandler on the main
 * scope, and updateState merges partial changes into a ControllerState under a mutex, emits it,
 * then saves it to uiRamStorage after a 50 ms debounce on the IO scope. Private helpers judge
 * whether widget trees are hidden, strip redundant spacers, and report show, hide and error to
 * statusHandler behind once-only flags.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

class ELKViewModel(
    private val uiRamStorage: DataShowStateHolder,
    private val elkInteractor: ElementInteractor,
    private val clickInteractor: ElementClickInteractor,
    private val statusHandler: DataShowStateHandler,
    private val coroutineScopes: CoroutineScopes
) : ViewModel() {

    private var hasHandledShow: Boolean = false
    private var hasHandledError: Boolean = false
    private var hasHandledHide: Boolean = false

    private val uiStateFlow = MutableStateFlow<ELKData>(ELKSpacer())

    private val stateFlow = MutableStateFlow(StateFlowInitializer.createInitialState())
    val state= stateFlow

    private val mutex = Mutex()
    private var pendingJob: Job? = null

    internal var isReady: Boolean = false
        private set

    /**
     * The cast requires a SidCoroutineScopes; any other implementation throws ClassCastException.
     */
    fun dispatch(intent: DataShowContract) {
        (coroutineScopes as SidCoroutineScopes).mainScope.launch {
            ElkClickHandler.handle(intent, this@ELKViewModel)
        }
    }

    // Ключ элемента в картах видимости и кэше секций
    private fun keyOf(data: ELKData): String? =
        if (data is ElkRoot) data.load + data.keySuffix() else data.load

    /**
     * Containers count as hidden only when every child is hidden; leaves follow the visibility
     * map, or count as hidden when not filled if their key is null.
     */
    private fun isHiddenWidget(entity: ELKData, visibilityMap: HashMap<String, Any>, ): Boolean {
        val isAlwaysVisible = entity is ElkRoot ||
                entity is NoScrollSection ||
                entity is ListSectionModel ||
                entity is ELKScrollSection ||
                entity is ELKTableSection ||
                entity is SliderSectionData

        val isDataType = entity is HotKey ||
                entity is HotKeyPrime ||
                entity is ELKInfoCard ||
                entity is ElkColors ||
                entity is ItemDataButtonBlock ||
                entity is PhoneBlock ||
                entity is ELKSpacer ||
                entity is ELKUserInfo ||
                entity is ElkUserInfoMini ||
                entity is ELKOfferMedium ||
                entity is ELKChip ||
                entity is InputElementData

        return when {
            isAlwaysVisible -> {
                // Containers without their own widgets fall back to the section cached in
                // uiRamStorage under keyOf.
                val widgetsToCheck = entity.widgets
                    ?: (uiRamStorage.sectionFlow.value[keyOf(entity)] as ELKData?)?.widgets

                // No widgets anywhere gives null, so visible; an empty list counts as hidden,
                // since all() on an empty list is true.
                widgetsToCheck?.all { isHiddenWidget(it, visibilityMap) } == true
            }
            // ELKCustomElement instances and unlisted types fall through to else and throw
            // NoWhenBranchMatchedException.
            isDataType && entity !is ELKCustomElement -> {
                // A key mapped to false means hidden; an absent key yields null, not false, so
                // visible; only a null key uses !isFill.
                keyOf(entity)?.let { key -> visibilityMap[key] == false } ?: !entity.isFill
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Recursively checks whether all non-spacer descendants are hidden; a root missing from
     * uiState, or an entity without any widget list, counts as not hidden.
     */
    private fun allChildrenHidden(
        entity: ELKData,
        visibilityMap: HashMap<String, Any>,
        uiState: HashMap<String, Any>
    ): Boolean {
        val isRoot = entity is ElkRoot

        if (isRoot && !uiState.containsKey(keyOf(entity))) return false
        // A non-root marked true under keyOf or toString() ends the recursion, counting as hidden
        // only when not filled.
        if (!isRoot && (visibilityMap[keyOf(entity)] == true || visibilityMap[entity.toString()] == true)) {
            return (visibilityMap[keyOf(entity)] == true || visibilityMap[entity.toString()] == true) && !entity.isFill
        }

        val widgets = entity.widgets ?: (uiRamStorage.sectionFlow.value[keyOf(entity)] as ELKData?)?.widgets
        // Spacers are ignored, so a container holding only spacers counts as hidden.
        val children = widgets?.filter { it !is ELKSpacer } ?: return false

        return children.all { allChildrenHidden(it, visibilityMap, uiState) }
    }

    /**
     * Null arguments keep the current value, so fields can be changed but never cleared to null.
     */
    private suspend fun updateState(
        _isVisible: Boolean? = null,
        _isLoading: Boolean? = null,
        _isEnabled: Boolean? = null,
        _style: SliderStyleState? = null,
        data: ELKData? = null
    ) {
        // The lock keeps read, merge and emit atomic so concurrent calls keep each other's
        // changes.
        mutex.withLock {
            val current = state.value
            val controllerState = ControllerState(
                isVisible = _isVisible ?: current.isVisible,
                isLoading = _isLoading ?: current.isLoading,
                isEnabled = _isEnabled ?: current.isEnabled,
                style = _style ?: current.style,
                data = data ?: current.data,
            )

            stateFlow.emit(controllerState)

            // Debounces persistence: three updates 20 ms apart leave only the last one written to
            // contentSnapshot.
            pendingJob?.cancel()

            pendingJob = (coroutineScopes as SidCoroutineScopes).ioScope.launch {
                delay(50)
                uiRamStorage.contentSnapshot = controllerState
            }

        }
    }


    // Удаляет разделители в начале, в конце и идущие подряд
    private fun removeEdgeSeparators(data: ELKData): ELKData {

        if (data.widgets.isNullOrEmpty()) return data

        val widgets: MutableList<ELKData>? = data.widgets?.toMutableList()
        val sizeWidget: Int = widgets?.size ?: 0

        val removeElements = mutableSetOf<Int>()

        var previousIndex = Int.MIN_VALUE

        // Example: [S, A, S, S, B, S] marks 0 (leading), 3 (follows the spacer at 2) and 5
        // (trailing), leaving [A, S, B].
        widgets?.forEachIndexed { i, el ->
            when {
                i == 0 && el is ELKSpacer -> {
                    removeElements.add(i)
                    previousIndex = 0
                }

                sizeWidget - 1 == i && el is ELKSpacer -> {
                    removeElements.add(i)
                }

                i != 0 && el is ELKSpacer -> {
                    if (i - 1 == previousIndex) removeElements.add(i)
                    previousIndex = i
                }
            }
        }

        if (removeElements.size == 0) return data


        removeElements.reversed().forEach {
            widgets?.removeAt(it)
        }

        // Repeats until a pass removes nothing, since removal can expose a new edge: [A, S, S]
        // loses index 2, then [A, S] its trailing spacer.
        return removeEdgeSeparators(data = data.replaceWidgets(widgets?.toList()))

    }

    private fun handleHide(data: ELKData) {
        if (hasHandledHide) return

        // Only an ElkRoot is reported and sets the flag; other data leaves it unset.
        if (data is ElkRoot) {

            statusHandler.actionHidenData(data = data, isLoading = state.value.isLoading)

            if (data.containerKind == ContainerKind.MAIN_SCREEN) statusHandler.storage.emitEvent(
                ELKEvents.HideELK
            )
            hasHandledHide= true
        }
    }


    private fun handleError(data: ELKData) {
        if (hasHandledError) return
        statusHandler.actionErrorData(data = data)
        if (data is ElkRoot && data.containerKind == ContainerKind.MAIN_SCREEN) { statusHandler.storage.emitEvent(ELKEvents.ErrorELK)
        }
        hasHandledError= true
    }

    private fun handleShow(data: ELKData) {
        // Repeats while the state is visible; stops only once shown and no longer visible.
        if (hasHandledShow && !state.value.isVisible) return
        hasHandledShow= true

        if (data is ELKOfferMedium) {
            elkInteractor.getBlockList(data = data)
        }

        statusHandler.actionShowData(data = data)

        if (data is ElkRoot && data.containerKind == ContainerKind.MAIN_SCREEN) {
            statusHandler.storage.emitEvent(ELKEvents.ShowELK)
        } else {
            // Other data is reported by widgetName, or by type when widgetName is null.
            data.widgetName?.let { statusHandler.storage.showWidget(it) } ?: run { statusHandler.storage.showWidget(data.type) }
        }

    }
}
