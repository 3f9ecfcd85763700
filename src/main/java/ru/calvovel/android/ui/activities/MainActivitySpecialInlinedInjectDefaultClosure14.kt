/*
 * Retrieves a BookCompleteStatusSyncHelper from the component's Koin scope whenever invoked. The
 * qualifier narrows which definition is used, and the parameters factory, if present, supplies the
 * injection parameters.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelper

class MainActivitySpecialInlinedInjectDefaultClosure14(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BookCompleteStatusSyncHelper {
    override fun invoke(): BookCompleteStatusSyncHelper =
        callbacks.getKoinScope().get(BookCompleteStatusSyncHelper::class, qualifier, parameters)
}
