/*
 * Resolves BookHelperWrapper from the Koin scope of the given component, forwarding the stored
 * qualifier and parameter producer on each invocation.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<BookHelperWrapper?> {
    /**
     * Returns non-null; a missing definition makes Koin's get throw instead of yielding null.
     */
    public override fun invoke(): BookHelperWrapper {
        return callbacks.getKoinScope()
            .get(BookHelperWrapper::class, qualifier, parameters)
    }
}
