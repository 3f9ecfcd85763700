/*
 * Wraps resolution of GetListBookItemUseCase as a no-argument function, so the lookup in the
 * component's Koin scope waits until the function is called.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase

internal class OrderDoneFragmentSpecialInlinedInjectDefaultClosure8(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val function: (() -> ParametersHolder)?
) : () -> GetListBookItemUseCase {
    /**
     * When the parameter supplier is not null, it is handed to Koin unchanged.
     */
    override fun invoke(): GetListBookItemUseCase = callbacks.getKoinScope().get(GetListBookItemUseCase::class, qualifier, function)
}
