/*
 * Loads an author through AuthorRepository. The suspend call returns the repository result
 * unchanged. The callback variant runs it on the io dispatcher, then delivers either the mapped
 * Author or the error on the ui dispatcher.
 */
package ru.calvovel.android.shared.author.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.author.data.toAuthor

class GetAuthorUseCase(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val authorRepository: AuthorRepository
) {
    suspend operator fun invoke(authorId: String): Either<GetAuthorError, AuthorDomain> {
        return authorRepository.getAuthor(authorId)
    }

    @Deprecated("Used only for Java. Use suspend version")
    fun invokeFromJava(
        authorId: String,
        successListener: (Author) -> Unit,
        errorListener: (GetAuthorError) -> Unit
    ) {
        // Each call creates a new scope and keeps no reference to its job, so nothing here can
        // cancel the request, and a listener may still run after its caller is gone.
        CoroutineScope(coroutineDispatcherProvider.io()).launch {
            when(val result = invoke(authorId)){
                is Either.Left -> withContext(coroutineDispatcherProvider.ui()){
                    errorListener.invoke(result.value)
                }
                is Either.Right -> withContext(coroutineDispatcherProvider.ui()){
                    // Java callers receive an Author, which toAuthor converts from the
                    // AuthorDomain.
                    successListener.invoke(result.value.toAuthor())
                }
            }
        }
    }
}
