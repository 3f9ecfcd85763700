/*
 * Keeps the deeplink screen state in flows: the target app, the chosen deeplink type and the last
 * generated string. A generate request gets a one-time sid, builds a link from the current app
 * scheme and deeplink type, stores it, and sends a copy event. Selection changes only replace
 * state and never build a link themselves. The screen reads the state through read-only views and
 * collects events from getEvent.
 */
package ru.calvovel.android.customdebug.presentation.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.core.models.deeplink.DeeplinkSchemeDomain
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.di.deeplink.OtsDeeplinkGenerator

class DeeplinkGeneratorViewModel(
    private val getOneTimeSidUseCase: GetOneTimeSidUseCase,
    private val otsDeeplinkGenerator: OtsDeeplinkGenerator,
    resourceManager: ResourceManager
) : ViewModel() {

    private val events = MutableSharedFlow<DeeplinkGeneratorEvent>()
    private val eventFlow: SharedFlow<DeeplinkGeneratorEvent> = events.asSharedFlow()

    /**
     * Stays empty until the first successful generation.
     */
    private val generatedDeeplinkString = MutableStateFlow("")

    private val targetApp = MutableStateFlow(
        TargetApp(
            displayName = resourceManager.getString(R.string.litres_read),
            scheme = DeeplinkSchemeDomain.READ.value
        )
    )
    private val chosenDeeplink = MutableStateFlow(
        value = Deeplink(
            displayName = resourceManager.getString(R.string.auth_to_main),
            type = DeeplinkType.AUTH_TO_MAIN
        )
    )

    /**
     * Combining a single flow passes an array holding the current Deeplink, so firstOrNull gives
     * that item. For example, AUTH_TO_BOOK_INFO gives true and AUTH_TO_MAIN gives false.
     */
    private val extraInputVisible = combine(
        chosenDeeplink
    ) { deeplinks ->
        listOf(DeeplinkType.AUTH_TO_BOOK_OPEN, DeeplinkType.AUTH_TO_BOOK_INFO)
            .contains(deeplinks.firstOrNull()?.type)
    }

    val isExtraInputVisible: Flow<Boolean> get() = extraInputVisible

    fun getEvent(): Flow<DeeplinkGeneratorEvent> = eventFlow

    fun getCurrentChosenDeeplink(): StateFlow<Deeplink> = chosenDeeplink.asStateFlow()
    fun getCurrentGeneratedDeeplinkString(): StateFlow<String> = generatedDeeplinkString.asStateFlow()
    fun getCurrentTargetApp(): StateFlow<TargetApp> = targetApp.asStateFlow()

    /**
     * The scheme and type are read after the sid call returns, so a selection made while waiting
     * is used.
     */
    fun generateDeeplink(artId: String = "") {
        viewModelScope.launch {
            val sid = getOneTimeSidUseCase()
            // Only a Right result changes anything; a failed sid leaves the string unchanged and
            // sends no event.
            when(sid) {
                is Either.Right -> {
                    val deeplink = otsDeeplinkGenerator.generateDeeplink(
                        scheme = targetApp.value.scheme,
                        oneTimeSid = sid.value,
                        deeplinkType = chosenDeeplink.value.type,
                        artId = artId
                    )
                    // The string is set before the event, so a collector that reacts to the copy
                    // event already sees the new value.
                    generatedDeeplinkString.value = deeplink
                    // The event flow keeps no replay, so an event sent while nothing collects is
                    // lost; with collectors, emit suspends until they take it.
                    events.emit(DeeplinkGeneratorEvent.CopyDeeplinkToClipBoard(deeplink))
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    fun onNewDeeplinkChosen(deeplink: Deeplink) {
        // Setting an equal Deeplink causes no new emission, because StateFlow compares values by
        // equality.
        chosenDeeplink.value = deeplink
    }

    fun onNewTargetAppChosen(targetApp: TargetApp) {
        this.targetApp.value = targetApp
    }
}
