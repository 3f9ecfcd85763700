/*
 * Keeps the in-memory stand, partner and ClickStream settings as plain fields plus StateFlows that
 * observers collect. Each setter first writes its plain field, then launches the flow emission on
 * the IO scope and logs, so the flow value can lag behind the call. standJob and partnerJob hold
 * the last launched jobs. setCurrentStand and setOidcStand both emit into the same stand flow, so
 * whichever emission runs last sets its value. getOidcStandId falls back to the partner ID while
 * the OIDC flow holds null.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sid.sdk.global.models.StandName

/** Callers that read the stand text and jobs cast to the storage under this name. */
typealias GeneralRamStorageImpl = StandStorage

class StandStorage(private val coroutineScopes: CoroutineScopes) : GeneralRamStorage {

    /**
     * Holds the last stand emission job; each setCurrentStand replaces it without cancelling the
     * previous job.
     */
    var standJob: Job? = null
    var partnerJob: Job? = null
    private var currentStand: StandName = StandName.PROM
    private val defaultStandFlow = MutableStateFlow<SidNamedBase>(
        PromStandSingleton.INSTANCE
    )
    override val standFlow: MutableStateFlow<SidNamedBase> = defaultStandFlow
    var partnerId: String = ""
    var standText: String = ""

    // Смена стенда
    override fun setCurrentStand(stand: StandName) {
        currentStand = stand
        standJob = coroutineScopes.ioScope.launch {
            defaultStandFlow.emit(stand.toEnvironmentConfig())
        }
        Logger.log(
            "GRamStorage",
            "Current stand setted - $stand"
        )
    }

    override fun getCurrentStand(): StandName = currentStand

    /**
     * Seeded from currentStand at construction, so it starts as PROM.
     */
    internal val currentStandFlow: MutableStateFlow<StandName> = MutableStateFlow(currentStand)
    override val currentStandState: StateFlow<StandName> = currentStandFlow.asStateFlow()

    /**
     * Получение ID партнера
     */
    override fun getPartnerId(): StateFlow<String?> = partnerIdFlow.asStateFlow()

    /**
     * Установка ID партнера
     */
    override fun setPartnerId(partnerID: String) {
        partnerId = partnerID
        partnerJob = coroutineScopes.ioScope.launch {
            partnerIdFlow.emit(partnerID)
        }
        Logger.log(
            "GRamStorage",
            "PartnerID setted - $partnerID"
        )
    }

    /**
     * Starts as an empty string, not null, so getPartnerId first yields "".
     */
    private val partnerIdFlow = MutableStateFlow<String?>("")


    private val oidcStandSource = MutableStateFlow<String?>(null)
    override val oidcStandFlow: MutableStateFlow<String?> = oidcStandSource

    // Без значения во флоу возвращается сохраненный ID партнера
    override fun getOidcStandId(): String {
        // Example: with the flow at null and partnerId set to "p1", this returns "p1".
        return oidcStandSource.value ?: partnerId
    }

    // Смена OIDC стенда
    override fun setOidcStand(otherStand: SidNamedBase) {
        // Unlike setCurrentStand, this method does not keep the emission job.
        coroutineScopes.ioScope.launch {
            defaultStandFlow.emit(otherStand)
        }
        Logger.log(
            "GRamStorage",
            "OIDCStand setted - $otherStand"
        )
    }

    /**
     * Установка стендов ClickStream
     */
    override fun setClickStreamStands(stands: EnvironmentType) {
        coroutineScopes.ioScope.launch {
            // The when expression covers every EnvironmentType value, so adding a value makes this
            // fail to compile until it is mapped.
            val environment = when (stands) {
                EnvironmentType.PROM -> PromEnvironment.instance
                EnvironmentType.TEST -> TestEnvironment.instance
                EnvironmentType.PRE -> PreEnvironment.instance
            }
            clickStreamsSource.emit(environment)
        }
        Logger.log(
            "GRamStorage",
            "ClickStreamStands setted - $stands"
        )
    }

    /**
     * Holds the PROM environment until setClickStreamStands emits a new one.
     */
    private val clickStreamsSource = MutableStateFlow<SidNamedBase>(PromEnvironment.instance)
    override val clickStreams: MutableStateFlow<SidNamedBase> = clickStreamsSource

}
