/*
 * Resolves AppConfigurationProvider from the Koin scope of the given component, passing the stored
 * qualifier and parameter producer on every call.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<AppConfigurationProvider?> {
    /**
     * Narrowed to a non-null result: a missing Koin definition surfaces as an exception from get,
     * not as null.
     */
    public override fun invoke(): AppConfigurationProvider {
        return callbacks.getKoinScope()
            .get(AppConfigurationProvider::class, qualifier, parameters)
    }
}
