/*
 * Supplies a ReaderSelectionNoteMapper on demand by resolving it from the Koin scope of the given
 * component, so it can serve as a lazy injection.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.reader.ReaderSelectionNoteMapper

class AdsReaderViewActivitySpecialInlinedInjectDefaultClosure8(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<ReaderSelectionNoteMapper> {
    override fun invoke(): ReaderSelectionNoteMapper {
        // Each call does a new scope lookup with the stored qualifier and parameters; a null
        // qualifier picks the unqualified definition.
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}
