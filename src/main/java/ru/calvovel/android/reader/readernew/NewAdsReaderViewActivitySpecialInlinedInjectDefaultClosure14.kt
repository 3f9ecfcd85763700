/*
 * Resolves UpdateBookmarkInLocalStorageUseCase from the Koin scope of the given Android component
 * when invoked, using the optional qualifier and parameter supplier kept in its fields.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookmark.domain.text.usecase.UpdateBookmarkInLocalStorageUseCase

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure14(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<UpdateBookmarkInLocalStorageUseCase> {
    /**
     * A null qualifier selects the unqualified definition and a null function supplies no
     * parameters; the lookup repeats per call and Koin throws if nothing is registered.
     */
    override fun invoke(): UpdateBookmarkInLocalStorageUseCase {
        return callbacks.getKoinScope().get<UpdateBookmarkInLocalStorageUseCase>(
            UpdateBookmarkInLocalStorageUseCase::class, qualifier, function)
    }
}
