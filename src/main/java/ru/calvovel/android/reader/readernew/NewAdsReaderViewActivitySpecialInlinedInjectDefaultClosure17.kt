/*
 * Resolves NoteEditorScreenHost from the Koin scope of the given Android component when invoked,
 * using the optional qualifier and parameter supplier passed in.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorScreenHost

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure17(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<NoteEditorScreenHost> {
    /**
     * The lookup runs again on every call; instance reuse depends on the Koin definition, and an
     * unregistered type makes Koin throw.
     */
    override fun invoke(): NoteEditorScreenHost {
        return callbacks.getKoinScope().get<NoteEditorScreenHost>(NoteEditorScreenHost::class, qualifier, function)
    }
}
