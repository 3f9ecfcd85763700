/*
 * Routes A/B test lookups to either a hub service or an AppMetrica service, choosing by each
 * test's typeAbTest, and merges the two services' id maps for listings. A test is first resolved
 * to an id through the lazily read app configuration; when that yields no id, value lookups give
 * null and enabled checks give false. Outside release builds, with the custom-settings preference
 * on, preference flags and stored string overrides replace the remote results.
 * setCustomDefaultValue writes those overrides, and readStoredValue parses them back by the type
 * of the test's debug default.
 */
package ru.calvovel.android.abtesthub

import ru.calvovel.android.abtesthub.utils.type.TypeAbTest
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.preferences.LTPreferences

class AbTestServiceManager(
    private val hubAbTestService: HubAbTestService,
    private val appMetricaAbTestService: AppMetricaAbTestService,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val preferences: LTPreferences
) : AbTestService {

    /**
     * Map plus lets the right operand win, so an id present in both services resolves to the
     * AppMetrica entry.
     */
    override val abTestIdsScreen: Map<ABTest.Id, ABTest>
        get() = hubAbTestService.abTestIdsScreen + appMetricaAbTestService.abTestIdsScreen

    override val abTestIdsWholeApp: Map<ABTest.Id, ABTest>
        get() = hubAbTestService.abTestIdsWholeApp + appMetricaAbTestService.abTestIdsWholeApp

    /**
     * Only hub ids are reported here, not AppMetrica ones.
     */
    override val actualABTestIds: List<ABTest.Id>
        get() = hubAbTestService.actualABTestIds

    override val actualVarioQubeABTestIds: Map<ABTest.Id, ABTest>
        get() = appMetricaAbTestService.getActualVarioqubAbTestIds()

    /**
     * The app configuration is read once on first use; NONE means no locking, so first access
     * should happen on one thread.
     */
    private val appConfiguration: AppConfiguration by lazy(LazyThreadSafetyMode.NONE) {
        appConfigurationProvider.appConfiguration
    }

    override fun fetchVarioQubeConfig() {
        appMetricaAbTestService.fetchConfig()
    }

    override fun getFeatureValue(abTest: ABTest): ABTestValue? {
        // The override path needs three things: a non-release build, the global custom-settings
        // flag, and the per-test flag keyed by id.formatted(). Any of them missing sends the call
        // straight to the service for the test's type.
        return abTest.id(appConfiguration)?.let { id ->
            if (appConfigurationProvider.buildType() != BuildType.Release &&
                preferences.getBoolean("Profile.CustomSettings.Enabled", false) &&
                preferences.getBoolean(id.formatted(), false)
            ) {
                // Boolean tests never reach a service on this path, because readStoredValue
                // returns their debug default.
                readStoredValue(id) ?: if (abTest.typeAbTest == TypeAbTest.HUB) hubAbTestService.getFeatureValue(id) else appMetricaAbTestService.getFeatureValue(id)
            } else if (abTest.typeAbTest == TypeAbTest.HUB) {
                hubAbTestService.getFeatureValue(id)
            } else {
                appMetricaAbTestService.getFeatureValue(id)
            }
        }
    }

    override fun getFeatureValueForDebugScreen(abTest: ABTest): ABTestValue? {
        // Build type and flags are ignored here. The order is stored override, then service value,
        // then the debug default.
        return abTest.id(appConfiguration)?.let { id ->
            readStoredValue(id) ?: (if (abTest.typeAbTest == TypeAbTest.HUB) {
                hubAbTestService.getFeatureValue(id)
            } else {
                appMetricaAbTestService.getFeatureValue(id)
            }) ?: id.defaultValueForDebug
        }
    }

    // Custom value saved for debugging; boolean tests always use their debug default.
    private fun readStoredValue(id: ABTest.Id): ABTestValue? {
        // Boolean tests are not read from storage.
        if (id.defaultValueForDebug is ABTestValue.BooleanValue) {
            return id.defaultValueForDebug
        }
        val storedString = preferences.getString(id.formattedValueKey(), null)
        val defaultValue = id.defaultValueForDebug

        // No stored string gives null, so the caller falls back to the service. A stored "12" with
        // a Long default of 5 yields 12, while "abc" yields 5.
        return storedString?.let {
            when (defaultValue) {
                is ABTestValue.StringValue -> ABTestValue.StringValue(it)
                is ABTestValue.LongValue -> ABTestValue.LongValue(it.toLongOrNull() ?: defaultValue.value)
                is ABTestValue.DoubleValue -> ABTestValue.DoubleValue(it.toDoubleOrNull() ?: defaultValue.value)
                else -> defaultValue
            }
        }
    }


    override fun isFeatureEnabled(abTest: ABTest): Boolean {
        return abTest.id(appConfiguration)?.let {
            // The per-test flag is itself the answer, so an unset flag reads false even when the
            // remote service has the test enabled.
            if (appConfigurationProvider.buildType() != BuildType.Release && preferences.getBoolean("Profile.CustomSettings.Enabled", false)) {
                preferences.getBoolean(it.formatted(), false)
            } else if (abTest.typeAbTest == TypeAbTest.HUB) {
                hubAbTestService.isFeatureEnabled(abTest)
            } else {
                appMetricaAbTestService.isFeatureEnabled(abTest)
            }
        } ?: false
    }

    override suspend fun requestABTestFromHub(requestedABTests: Iterable<ABTest?>) {
        // Null entries are dropped before the hub sees the list.
        hubAbTestService.requestABTestFromHub(requestedABTests.filterNotNull())
    }

    override suspend fun requestAllTurnOnTestsByHub() {
        hubAbTestService.requestAllTurnOnTests(hubAbTestService.backendTests)
    }

    /**
     * Passing null deletes the override, which lets non-boolean tests fall back to service values.
     * The stored text is parsed back by readStoredValue.
     */
    override fun setCustomDefaultValue(abTestId: ABTest.Id, abTestValue: ABTestValue?) {
        if (abTestValue == null) {
            preferences.remove(abTestId.formattedValueKey())
        } else {
            preferences.putString(abTestId.formattedValueKey(), abTestValue.toStringValue())
        }
    }
}
