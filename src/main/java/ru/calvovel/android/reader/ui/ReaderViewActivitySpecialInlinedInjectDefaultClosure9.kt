/*
 * Resolves an IsOnLogoutProcessUseCase from the stored component's Koin scope each time it is
 * invoked; whether repeated calls share one instance depends on how Koin defines that type.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.authorization.domain.usecase.IsOnLogoutProcessUseCase

class ReaderViewActivitySpecialInlinedInjectDefaultClosure9(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> IsOnLogoutProcessUseCase {

    override fun invoke(): IsOnLogoutProcessUseCase {

        return key.getKoinScope().get(qualifier, parameters)

    }
}
