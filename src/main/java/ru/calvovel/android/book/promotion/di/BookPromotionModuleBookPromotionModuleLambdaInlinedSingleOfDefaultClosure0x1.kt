/*
 * Builds DropCacheByUrlUseCase around the ArtListFoundationRepository taken from the Koin scope
 * and ignores the parameters. It is registered with single, so Koin runs it once and shares the
 * result.
 */
package ru.calvovel.android.book.promotion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.DropCacheByUrlUseCase

class BookPromotionModuleBookPromotionModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, DropCacheByUrlUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DropCacheByUrlUseCase {
        return DropCacheByUrlUseCase(
            scope.get<ArtListFoundationRepository>()
        )
    }
}
