/*
 * Wires an analytics tracker for click events and hands each event to it on an IO coroutine scope.
 * Construction builds the tracker from the environment's decoded key and URL, with batching,
 * network delivery and device-info sources sharing one client config. The init block then keeps a
 * combined click-stream and partner-id flow collected on that same scope.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ClickstreamManager(
    private val context: Context,
    generalRamStorage: GeneralRamStorage,
    private val netClient: SidMarkerInterface,
    private val coroutineScopes: CoroutineScopes
) {
    private var settings: EnvironmentType = PromEnvironment
    /**
     * Has to stay below settings, because property initializers run top to bottom and
     * createDependencies reads it.
     */
    private var stateHolder = createDependencies(settings)
    private var pendingEvent = ""

    init {
        // The casts throw ClassCastException unless the injected objects are StandStorage and
        // SidCoroutineScopes; combine emits again whenever either flow does, pairing the latest
        // list with the latest partner id.
        combine((generalRamStorage as StandStorage).clickStreams, generalRamStorage.partnerId) { clickStreams, partnerId ->
            val _partnerId = partnerId ?: ""
            // Streams with remote data get loginIdHash replaced by the SHA-256 of the old hash
            // followed by the partner id; streams without remote data pass through unchanged.
            clickStreams.map { clickStream ->
                clickStream.copy(
                    remoteData = clickStream.remoteData?.copy(
                        basicOptions = clickStream.remoteData.basicOptions.copy(
                            loginIdHash = HashUtils.generateSha256(
                                "${clickStream.remoteData.basicOptions.loginIdHash}$_partnerId"
                            )
                        )
                    )
                )
            }
        }.launchIn((coroutineScopes as SidCoroutineScopes).ioScope)
    }


    private fun createDependencies(settings: EnvironmentType): StatePair {
        val (remoteApiKey, remoteUrl) = settings.apiKey.safeBase64Decode() to settings.url.safeBase64Decode()
        val config = ApiClientConfig(remoteUrl, remoteApiKey).apply {
            timeoutMillis = 10_000
            maxRetries = 10
        }
        checkNotNull(netClient) { "NetworkClientBuilder must be set" }
        val applicationContext = context.applicationContext!!
        // The also call stores the identity provider in ClickstreamDependencies while the first
        // argument is built, before the second argument reads it back, so both parts of the pair
        // hold that provider.
        return StatePair(
            AnalyticsEventTracker(
                viewModelHolder = ViewModelHolder(
                    batchingInterface = EventBatcher(config, ClickstreamDependencies.eventStorage),
                    deliveryInterface = NetworkSender(config, networkApiClient = netClient.networkApiClient),
                    repositoryInterface = SystemInfoSource(
                        DeviceInfoProvider(applicationContext, config),
                        DeviceIdentityProvider(
                            applicationContext,
                            ClickstreamDependencies.getDeviceIdProvider(applicationContext),
                            DeviceIdHolder(ClickstreamDependencies.getDeviceIdProvider(applicationContext))
                        ).also { ClickstreamDependencies.deviceIdentityProvider = it }
                    )
                ),
                repository = DeviceInfoRepository(
                    metaDataCollector = DeviceInfoCollector(
                        context = applicationContext,
                        batteryInfo = BatteryInfoReader(applicationContext),
                        locationProvider = LocationProvider(),
                        networkInfoProvider = NetworkAddressProvider(applicationContext, config)
                    )
                )
            ),
            ClickstreamDependencies.deviceIdentityProvider,
        )
    }

    fun onEvent(event: AnalyticsEvent) {
        (coroutineScopes as SidCoroutineScopes).ioScope.launch {

            // Runs in its own coroutine, so onEvent returns without waiting for tracking to
            // finish.
            stateHolder.analyticEventTracker.trackEvent(event)

        }
    }
}
