/*
 * Resolves MarkBookmarkToDeleteUseCase from the Koin scope of the given Android component when
 * invoked, using the optional qualifier and parameter supplier stored at construction.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookmark.domain.text.usecase.MarkBookmarkToDeleteUseCase

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure12(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<MarkBookmarkToDeleteUseCase> {
    /**
     * Lookup repeats on each call; instance reuse depends on the Koin definition type, and an
     * unregistered use case makes Koin throw instead of returning null.
     */
    override fun invoke(): MarkBookmarkToDeleteUseCase {
        return callbacks.getKoinScope().get<MarkBookmarkToDeleteUseCase>(
            MarkBookmarkToDeleteUseCase::class, qualifier, function)
    }
}
