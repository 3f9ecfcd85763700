/*
 * Provides DebugCrashDataStore on demand, resolved from the Koin scope of the stored
 * ComponentCallbacks.
 */
package ru.calvovel.android

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.datasource.DebugCrashDataStore

class LitresAppSpecialInlinedInjectDefaultClosure15(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : Function0<DebugCrashDataStore> {
    /**
     * Every call goes to Koin again and forwards the optional qualifier and parameters as given.
     */
    override fun invoke(): DebugCrashDataStore =
        callbacks.getKoinScope().get(DebugCrashDataStore::class, qualifier, parameters)
}
