/*
 * A function object that ignores the key it is given and always returns the map captured at
 * construction.
 */
package ru.calvovel.android.firstsessiononboarding.navigator

class FirstSessionOnboardingGraphNavigatorProviderImplGetAllEntriesLambdaInlinedEntryDefaultClosure0x2(private val map: Map<Any?, Any?>) : (Any?) -> Map<Any?, Any?> {
    override fun invoke(key: Any?): Map<Any?, Any?> = map
}
