/*
 * Resolves GetTalleZaScenario from the Koin scope of the given component, forwarding the stored
 * qualifier and parameter producer on each invocation.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.domain.GetTalleZaScenario

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<GetTalleZaScenario?> {
    /**
     * Non-null despite the nullable Function0 type: Koin's get throws if nothing matches.
     */
    public override fun invoke(): GetTalleZaScenario {
        return callbacks.getKoinScope()
            .get(GetTalleZaScenario::class, qualifier, parameters)
    }
}
