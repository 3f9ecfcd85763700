/*
 * Resolves GetReaderSettingsUseCase from the Koin scope of the given component, passing the stored
 * qualifier and parameter producer on every call.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<GetReaderSettingsUseCase?> {
    /**
     * The return type is narrowed to non-null: Koin's get throws when no matching definition
     * exists, and it never returns null.
     */
    public override fun invoke(): GetReaderSettingsUseCase {
        return callbacks.getKoinScope()
            .get(GetReaderSettingsUseCase::class, qualifier, parameters)
    }
}
