/*
 * Koin factory for MarkBookmarkToDeleteUseCase. Unlike the other use-case factories, it depends on
 * another use case rather than on the repository directly.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.usecase.MarkBookmarkToDeleteUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.UpdateBookmarkInLocalStorageUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, MarkBookmarkToDeleteUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): MarkBookmarkToDeleteUseCase {
        // This lookup runs the UpdateBookmarkInLocalStorageUseCase factory. Each
        // MarkBookmarkToDeleteUseCase gets its own new update use case, which in turn holds the
        // repository single.
        return MarkBookmarkToDeleteUseCase(
            scope.get(UpdateBookmarkInLocalStorageUseCase::class, null, null)
        )
    }
}
