/*
 * Resolves HUB-type A/B test flags and fetches their values from a hub backend. The inherited
 * screen and whole-app test maps are narrowed to HUB tests. isFeatureEnabled checks the inherited
 * abValues first, then the user's stored JSON, and finally the remote-config switcher kept in
 * hubTestResults. On login, abValues is cleared and a request is launched on the IO dispatcher.
 * The request drops non-numeric ids and ids that already have a value, reloads the switcher, calls
 * the use case, merges the results into abValues, and pushes the resulting JSON to the data
 * collector and to the user.
 */
package ru.calvovel.android.abtesthub

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.calvovel.android.abtesthub.domain.usecase.RequestHubAbTestsUseCase
import ru.calvovel.android.abtesthub.utils.filterDefined
import ru.calvovel.android.abtesthub.utils.filterNotNullKeys
import ru.calvovel.android.abtesthub.utils.type.TypeAbTest
import ru.calvovel.android.account.domain.user.UpdateUserABTestUseCase
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.AbTestGroup
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Implements UserAuthCallback, so login and logout both reset the inherited abValues.
 */
@AllOpen
class HubAbTestService(
    private val updateUserABTestUseCase: UpdateUserABTestUseCase,
    private val accountProvider: AccountProvider,
    remoteConfig: RemoteConfig,
    appConfigurationProvider: AppConfigurationProvider,
    private val requestHubAbTestsUseCase: RequestHubAbTestsUseCase,
    userAuthObserver: UserAuthObserver,
    private val defaultDataCollector: DefaultDataCollector,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : AbTestManager(
    appConfigurationProvider = appConfigurationProvider,
    remoteConfig = remoteConfig,
    userAuthObserver = userAuthObserver
), UserAuthCallback {

    companion object {
        const val NO_USER_AB_TEST = "NO_USER_AB_TEST"
    }

    /**
     * The constructor parameter is not a property, so it is kept here to read the switcher after
     * it has been passed to the base class.
     */
    private val remoteConfig2: RemoteConfig = remoteConfig
    /**
     * Replaced wholesale on every request that finds missing ids; a true entry enables a test
     * whatever its group.
     */
    private var hubTestResults: Map<ABTest.Id, Boolean> = emptyMap()

    /**
     * Both overrides recompute on every access and keep only HUB-typed entries of the base maps.
     */
    override val abTestIdsScreen: Map<ABTest.Id, ABTest>
        get() = super.abTestIdsScreen.filterValues {
            it.typeAbTest == TypeAbTest.HUB
        }

    override val abTestIdsWholeApp: Map<ABTest.Id, ABTest>
        get() = super.abTestIdsWholeApp.filterValues {
            it.typeAbTest == TypeAbTest.HUB
        }

    /**
     * Ranges are inclusive: startId 3 and endId 5 give ids "3", "4" and "5", each carrying the
     * same placeholder value. A range with startId above endId contributes nothing.
     */
    val backendTests: List<ABTest.Id>
        get() = backendAbTestsList.flatMap {
            when (it) {
                is BackendAbTest.AbTestRange -> IntRange(it.startId, it.endId).map { id ->
                    ABTest.Id(id.toString(), ABTestValue.StringValue("skipped"))
                }

                is BackendAbTest.AbTestSingular -> listOf(
                    ABTest.Id(it.id.toString(), ABTestValue.StringValue("skipped"))
                )
            }
        }

    /**
     * Never returns null despite the nullable type; the result is always a BooleanValue.
     */
    override fun getFeatureValue(abTestId: ABTest.Id): ABTestValue? = ABTestValue.BooleanValue(isFeatureEnabled(abTestId))

    /**
     * A missing user, a null string or an empty string yields null, which lets isFeatureEnabled
     * fall through to the switcher alone.
     */
    private fun getUserTests(): Map<ABTest.Id, ABTestFlag>? = accountProvider.getUser()?.testHubAB.let {
        if (it.isNullOrEmpty()) {
            null
        } else {
            Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it)
                .toMapTests(abTestsForAppConfiguration)
        }
    }

    /**
     * Non-empty abValues take priority over the stored user tests. For example, with abValues
     * empty and the stored JSON lacking the id, the result still becomes true when hubTestResults
     * maps that id to true.
     */
    override fun isFeatureEnabled(abTestId: ABTest.Id): Boolean = (abValues.takeIf { it.isNotEmpty() } ?: getUserTests())
        ?.get(abTestId)
        .let {
            (it is ABTestFlag.NotEmpty && it.group == AbTestGroup.TEST) || (hubTestResults[abTestId] == true)
        }

    override fun onUserLoggedIn() {
        // Without this clear, the subtract step would skip ids that were already known for the
        // previous user, so nothing would be refetched.
        abValues = emptyMap()
        applicationScopeProvider.getApplicationScope().launch(coroutineDispatcherProvider.io()) {
            // The intersection is a set; adding backendTests keeps it a set, which selects the
            // id-based overload.
            requestABTestFromHub(actualABTestIds.intersect(abTestIdsWholeApp.keys) + backendTests)
        }
    }

    override fun onUserLoggedOut(isAutoUser: Boolean) {
        abValues = emptyMap()
    }

    suspend fun requestABTestFromHub(requestedABTests: Iterable<ABTest>) {
        // Removes NotRequested and non-HUB tests, applies filterDefined, then keeps only ids
        // present in actualABTestIds before delegating to the id overload.
        val requestedHubAbTestIds = requestedABTests
            .filter { it.type != ABTest.Type.NotRequested }
            .filter { it.typeAbTest == TypeAbTest.HUB }
            .filterDefined(appConfiguration)
            .filter { actualABTestIds.contains(it) }
        requestABTestFromHub(requestedHubAbTestIds)
    }

    // Separate JVM name: same erased signature as the overload taking tests
    @JvmName("requestABTestFromHubByIds")
    final suspend fun requestABTestFromHub(requestedAbTestsIds: Iterable<ABTest.Id>) {
        val actualAbTestIdsValid = requestedAbTestsIds.filter {
            // Number "42" is kept; "abc" is dropped.
            val isInteger = it.number.toIntOrNull() != null
            isInteger
        }
        // Only tests without a known value are requested
        val requestedHubAbTestsIds = actualAbTestIdsValid.subtract(abValues.keys)
        // When nothing is new, the current config JSON is still republished, but no state change
        // or network call happens.
        if (requestedHubAbTestsIds.isEmpty()) {
            defaultDataCollector.updateABTestHubValue(
                mapToJsonTest(serverAbTestsConfig())
            )
            return
        }

        // Every path below ends in Error or Updated when updateAbTestState is called after the use
        // case returns.
        updateAbTestState(AbTestState.Loading)

        val type = object : TypeToken<Map<String, Boolean>>() {}.type
        // A failed cast gives an empty map, and response ids that cannot be resolved are dropped.
        hubTestResults = (remoteConfig2.getObjectOld(type, "ab_tests_switcher") as? Map<String, Boolean>)
            ?.mapKeys { (id, _) -> abTestsForAppConfiguration.getByResponseOrNull(id) }?.filterNotNullKeys() ?: emptyMap()

        withContext(coroutineDispatcherProvider.io()) {
            val response = requestHubAbTestsUseCase()
            val newState = when (response) {
                is Either.Left -> {
                    AbTestState.Error
                }

                is Either.Right -> {
                    val abTestResponse = response.value
                    val newAbValues = calculateABValues(requestedHubAbTestsIds, abTestResponse)
                    // New values overwrite existing entries with the same key.
                    abValues = abValues + newAbValues
                    val testHubAB = mapToJsonTest(serverAbTestsConfig())
                    defaultDataCollector.updateABTestHubValue(testHubAB)
                    accountProvider.getUser()?.let { user ->
                        launch {
                            updateUserABTestUseCase(user, testHubAB)
                        }
                    }
                    AbTestState.Updated
                }
            }
            updateAbTestState(newState)
        }
    }

    suspend fun requestAllTurnOnTests(additionalTests: Iterable<ABTest.Id> = emptyList()) {
        // Whole-app tests are always included, while screen tests are included only if they are
        // already enabled; additionalTests are appended unfiltered.
        val actualAbTestIdsWholeApp = actualABTestIds.filter { id ->
            abTestIdsWholeApp.containsKey(id) || (abTestIdsScreen.containsKey(id) && isFeatureEnabled(id))
        }
        requestABTestFromHub(actualAbTestIdsWholeApp + additionalTests)
    }
}
