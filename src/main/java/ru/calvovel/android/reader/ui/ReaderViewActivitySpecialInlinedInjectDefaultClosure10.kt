/*
 * Resolves a ResetLogoutProcessUseCase from the Koin scope of the stored component each time it is
 * invoked, passing the stored qualifier and parameters factory.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.authorization.domain.usecase.ResetLogoutProcessUseCase

class ReaderViewActivitySpecialInlinedInjectDefaultClosure10(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> ResetLogoutProcessUseCase {

    override fun invoke(): ResetLogoutProcessUseCase {

        // A missing definition makes Koin throw here.
        return key.getKoinScope().get(qualifier, parameters)

    }
}
