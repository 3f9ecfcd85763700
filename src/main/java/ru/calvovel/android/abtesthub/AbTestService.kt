/*
 * Contract for asking the hub for tests and reading their values. It exposes the same id lists as
 * AbTestManager, plus a separate map for Varioqub tests.
 */
package ru.calvovel.android.abtesthub

public interface AbTestService {

    public suspend fun requestABTestFromHub(requestedABTests: Iterable<ABTest?>)
    public suspend fun requestAllTurnOnTestsByHub()
    public fun isFeatureEnabled(abTest: ABTest): Boolean
    public fun getFeatureValue(abTest: ABTest): ABTestValue?
    public fun getFeatureValueForDebugScreen(abTest: ABTest): ABTestValue?
    public fun setCustomDefaultValue(abTestId: ABTest.Id, abTestValue: ABTestValue?)

    public fun fetchVarioQubeConfig()

    public val actualABTestIds: List<ABTest.Id>
    public val abTestIdsWholeApp: Map<ABTest.Id, ABTest>
    public val abTestIdsScreen: Map<ABTest.Id, ABTest>

    public val actualVarioQubeABTestIds: Map<ABTest.Id, ABTest>

}
