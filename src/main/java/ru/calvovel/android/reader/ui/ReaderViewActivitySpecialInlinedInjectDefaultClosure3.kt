/*
 * Resolves a BookHelperWrapper from the stored component's Koin scope whenever invoked; a null
 * parameters factory means the definition is built without injected parameters.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper

class ReaderViewActivitySpecialInlinedInjectDefaultClosure3(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> BookHelperWrapper {

    override fun invoke(): BookHelperWrapper {

        return key.getKoinScope().get(qualifier, parameters)

    }
}
