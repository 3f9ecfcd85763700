/*
 * Builds a PodcastEpisodesListFoundationRepositoryImpl from an ArtListFoundationRepository and a
 * BookRepository resolved from the given Koin scope, and returns it as Any.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.foundation.booklist.data.PodcastEpisodesListFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

class BookcardModuleBaseBookcardModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {
    /**
     * Both lookups use no qualifier and no parameters, so the scope must hold a default definition
     * of each type. ArtListFoundationRepository is resolved first because arguments are evaluated
     * in source order.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        PodcastEpisodesListFoundationRepositoryImpl(
            artListFoundationRepository = Scope.get(
                clazz = ArtListFoundationRepository::class,
                qualifier = null,
                parameters = null
            ),
            bookRepository = Scope.get(
                clazz = BookRepository::class,
                qualifier = null,
                parameters = null
            ),
        )
}
