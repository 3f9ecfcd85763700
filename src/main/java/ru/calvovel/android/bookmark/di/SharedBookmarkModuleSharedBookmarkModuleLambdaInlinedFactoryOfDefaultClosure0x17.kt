/*
 * Koin factory function that produces a SubscribeOnBookBookmarksUseCase whose only dependency is
 * the BookmarkRepository bound in the calling Scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.SubscribeOnBookBookmarksUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x17 : Function2<Scope, ParametersHolder, SubscribeOnBookBookmarksUseCase> {
    /**
     * Builds a new instance on each call, ignores the ParametersHolder and resolves the
     * unqualified repository binding.
     */
    operator override fun invoke(`$this$factory`: Scope, it: ParametersHolder): SubscribeOnBookBookmarksUseCase = SubscribeOnBookBookmarksUseCase(
        `$this$factory`.get<BookmarkRepository>(BookmarkRepository::class, null, null))
}
