/*
 * Resolves ReaderSelectionNoteMapper from the Koin scope of an Android component on invocation,
 * with the stored optional qualifier and parameter supplier.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.reader.ReaderSelectionNoteMapper

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure13(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<ReaderSelectionNoteMapper> {
    /**
     * Every call queries the scope again; whether the mapper is shared depends on its Koin
     * definition, and a missing definition makes Koin throw.
     */
    override fun invoke(): ReaderSelectionNoteMapper {
        return callbacks.getKoinScope().get<ReaderSelectionNoteMapper>(
            ReaderSelectionNoteMapper::class, qualifier, function)
    }
}
