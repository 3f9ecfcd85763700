/*
 * Defers resolving GetResultWorkUploadBookFileUseCase from Koin until invoke, and passes the three
 * constructor values unchanged to the lookup.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.userlocalbook.domain.GetResultWorkUploadBookFileUseCase

class MainActivitySpecialInlinedInjectDefaultClosure45(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetResultWorkUploadBookFileUseCase {
    /**
     * If no definition matches the type and qualifier, Koin's get throws here, at invoke time
     * rather than at construction.
     */
    override fun invoke(): GetResultWorkUploadBookFileUseCase = callbacks.getKoinScope().get(qualifier, parameters)
}
