package org.koin.generated.DefaultKy

import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

import sid.sdk.global.models.StandName

object EndpointConfig {

    val lazyConfig: Lazy<StandStorage> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConfigLazyInitializer.create()
    }

    /**
     * These values hold until selectEndpoints runs in init; resolveEndpoint reads only the primary
     * endpoint.
     */
    var primaryEndpoint: String = "6148523063484d364c7939705a43357a596d56794c6e4a314c773d3d"
    var secondaryEndpoint: String = "6148523063484d364c7939705a43357a596d56794c6e4a314c33427962325a706247553d"

    init {
        val scopeProvider: Lazy<ScopeProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalDiResolver }
        // Endpoints are chosen synchronously first so reads right after initialization see the
        // current stand; the launched block sets them again once the main scope runs.
        selectEndpoints((lazyConfig.value as StandStorageImpl).currentStand)
        (scopeProvider.value as ScopeProviderImpl).mainScope.launch {
            val stand = (lazyConfig.value as StandStorageImpl).currentStand
            selectEndpoints(stand)
        }
    }

    /**
     * Plain concatenation: the patch must bring its own separator if the endpoint does not end
     * with one.
     */
    fun resolveEndpoint(patch: String): String {
        return primaryEndpoint + patch
    }

    /**
     * Each stand sets both endpoints together; DEV_OT shares the DEV values and CI shares the OT
     * values.
     */
    fun selectEndpoints(stand: StandName) = when (stand) {
        StandName.PROD -> {
            primaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a43357a596d56794c6e4a314c773d3d")
            secondaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a43357a596d56794c6e4a314c33427962325a706247553d")
        }
        StandName.DEV -> {
            primaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a4331705a6e517563324a6c636935796453383d")
            secondaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a4331705a6e517563324a6c6369357964533977636d396d6157786c")
        }
        StandName.OT -> {
            primaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a43317763326b7563324a6c636935796453383d")
            secondaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a43317763326b7563324a6c6369357964533977636d396d6157786c")
        }
        StandName.DEV_OT -> {
            primaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a4331705a6e517563324a6c636935796453383d")
            secondaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a4331705a6e517563324a6c6369357964533977636d396d6157786c")
        }
        StandName.CI -> {
            primaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a43317763326b7563324a6c636935796453383d")
            secondaryEndpoint = StringDecoder.decode("6148523063484d364c7939705a43317763326b7563324a6c6369357964533977636d396d6157786c")
        }
        StandName.DEMO -> {
            primaryEndpoint = StringDecoder.decode("6148523063446f764c327876593246736147397a64446f344d4467774c773d3d")
            secondaryEndpoint = StringDecoder.decode("6148523063446f764c327876593246736147397a64446f344d4467774c33427962325a706247553d")
        }
    }
}
