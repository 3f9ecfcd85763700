/*
 * Fetches the Varioqub config on an IO coroutine, retries each minute after a failed fetch, and
 * then activates the config so the data collector gets its parameters. It also limits the
 * inherited test maps to APP_METRICA tests and reads flag values from Varioqub. fetchConfig does
 * nothing until the app reports that it is fully initialized. Login and logout cancel any fetch
 * wait or retry delay still pending and then start a new fetch.
 */
package ru.calvovel.android.abtesthub

import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.abtesthub.utils.type.TypeAbTest
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.remoteconfig.RemoteConfig

@AllOpen
class AppMetricaAbTestService(
    appConfigurationProvider: AppConfigurationProvider,
    userAuthObserver: UserAuthObserver,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    remoteConfig: RemoteConfig,
    private val dataCollector: DefaultDataCollector,
    private val logger: Logger,
    private val appInitializedChecker: IsLitresAppFullyInitializedInMainProcess,
) : AbTestManager(appConfigurationProvider, remoteConfig, userAuthObserver) {
    
    companion object {
        private const val TAG = "varioqube"
        private const val TAG_ABTEST = "abtest_varioqub"
        private val RETRY_TIMEOUT = 1.minutes
    }
    
    /**
     * Every fetch runs in this scope. Auth changes cancel only its children and never the scope
     * itself, so it can still launch new fetches afterwards.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())
    
    
    fun fetchConfig() {
        // When the app is not yet initialized, this returns without scheduling a retry, so a later
        // call has to start the fetch.
        if (!appInitializedChecker.status) return
        scope.launch {
            logger.d(TAG, "Varioqub.fetchConfig")
            // Suspends until one of the listener callbacks resumes it. Cancelling the coroutine,
            // as cancelChildren does, drops the wait.
            val fetchStatus = suspendCancellableCoroutine { cont ->
                Varioqub.fetchConfig(object : OnFetchCompleteListener {
                    override fun onSuccess() {
                        logger.d(TAG, "VarioQube fetch success")
                        cont.resume(Either.Right(Unit))
                    }

                    override fun onError(message: String, error: FetchError) {
                        logger.d(TAG, "VarioQube fetch error: $error with message $message")
                        // A throttled request still lets the cached config be activated
                        if (error == FetchError.REQUEST_THROTTLED) {
                            cont.resume(Either.Right(Unit))
                        } else {
                            // Any error other than throttling ends up as Left, which leads to the
                            // delayed retry below.
                            cont.resume(Either.Left(error))
                        }
                    }
                })
            }

            when (fetchStatus) {
                is Either.Left -> {
                    // Waits one minute and then calls fetchConfig again. That call checks
                    // initialization once more and launches a new coroutine, and this coroutine
                    // then finishes.
                    delay(RETRY_TIMEOUT)
                    fetchConfig()
                }
                is Either.Right -> {
                    logger.d(TAG, "activate config")
                    // Passes updateVarioQubeParams as the activation callback, so the collector
                    // gets the values once they are activated.
                    Varioqub.activateConfig(dataCollector::updateVarioQubeParams)
                }
            }

        }
    }

    override val abTestIdsScreen: Map<ABTest.Id, ABTest>
        get() = super.abTestIdsScreen.filterValues {
            it.typeAbTest == TypeAbTest.APP_METRICA
        }

    override val abTestIdsWholeApp: Map<ABTest.Id, ABTest>
        get() = super.abTestIdsWholeApp.filterValues {
            it.typeAbTest == TypeAbTest.APP_METRICA
        }

    open fun getActualVarioqubAbTestIds(): Map<ABTest.Id, ABTest> {
       // When both maps hold the same id, the entry from abTestIdsScreen wins, because in Kotlin
       // map addition the right-hand operand overrides the left.
       return abTestIdsWholeApp + abTestIdsScreen
    }

    override fun getFeatureValue(abTestId: ABTest.Id): ABTestValue? {
        // The subtype of defaultValueForDebug picks which conversion to use. The result is null
        // when Varioqub has no value or when no branch matches.
        return when (abTestId.defaultValueForDebug) {
            is ABTestValue.BooleanValue -> Varioqub.getValue(abTestId.number)?.asBoolean()?.let { ABTestValue.BooleanValue(it) }
            is ABTestValue.StringValue -> Varioqub.getValue(abTestId.number)?.asString()?.let { ABTestValue.StringValue(it) }
            is ABTestValue.LongValue -> Varioqub.getValue(abTestId.number)?.asLong()?.let { ABTestValue.LongValue(it) }
            is ABTestValue.DoubleValue -> Varioqub.getValue(abTestId.number)?.asDouble()?.let { ABTestValue.DoubleValue(it) }
            else -> null
        }
    }

    override fun isFeatureEnabled(abTestId: ABTest.Id): Boolean {
        // If the boolean read throws IllegalArgumentException, the string value is used instead.
        // Only "1" counts as enabled, and a missing value falls back to "0", which gives false.
        val result = try {
            Varioqub.getBoolean(abTestId.number, false)
        } catch (e: IllegalArgumentException) {
            "1" == Varioqub.getString(abTestId.number, "0")
        }
        // The tag is logged with the test number appended, so test number 1109 logs
        // "abtest_varioqub1109".
        logger.i(TAG_ABTEST, "$TAG_ABTEST${abTestId.number}")
        return result
    }

    override fun onUserLoggedIn() {
        // Cancelling first stops a fetch or retry delay that was started before the auth change.
        scope.coroutineContext.cancelChildren()
        fetchConfig()
    }

    override fun onUserLoggedOut(isAutoUser: Boolean) {
        scope.coroutineContext.cancelChildren()
        fetchConfig()
    }
}
