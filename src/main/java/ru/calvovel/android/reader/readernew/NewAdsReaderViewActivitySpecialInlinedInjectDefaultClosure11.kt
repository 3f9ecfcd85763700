/*
 * Resolves GetDetailedCardBookInfoUseCase from the Koin scope of the given Android component when
 * invoked, so it can back a deferred dependency of the reader activity.
 */
package ru.calvovel.android.reader.readernew

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase

class NewAdsReaderViewActivitySpecialInlinedInjectDefaultClosure11(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?
) : Function0<GetDetailedCardBookInfoUseCase> {
    /**
     * A null qualifier picks the default definition and a null function passes no parameters;
     * every call repeats the lookup and Koin throws when no definition matches.
     */
    override fun invoke(): GetDetailedCardBookInfoUseCase {
        return callbacks.getKoinScope().get<GetDetailedCardBookInfoUseCase>(
            GetDetailedCardBookInfoUseCase::class, qualifier, function)
    }
}
