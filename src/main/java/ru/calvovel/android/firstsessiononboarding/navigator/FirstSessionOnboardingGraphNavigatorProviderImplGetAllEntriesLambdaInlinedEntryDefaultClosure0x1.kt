/*
 * A function object that maps any key to its navigation3 default content key by calling
 * defaultContentKey.
 */
package ru.calvovel.android.firstsessiononboarding.navigator

import androidx.navigation3.runtime.defaultContentKey

object FirstSessionOnboardingGraphNavigatorProviderImplGetAllEntriesLambdaInlinedEntryDefaultClosure0x1 : (Any) -> Any by ({ k ->
    defaultContentKey(
        k
    )
})
