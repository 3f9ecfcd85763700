/*
 * Fetches an author through the repository, either from a coroutine or through callbacks. The
 * suspending invoke only delegates to the repository. invokeFromJava launches that same call and,
 * depending on the Either side, hands the author or the error to exactly one listener.
 */
package ru.calvovel.android.domain.author

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.utils.Either

class GetAuthorUseCase(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val authorRepository: AuthorRepository
) {

    suspend operator fun invoke(authorId: String): Either<GetAuthorError, Author> {
        return authorRepository.getAuthor(authorId)
    }

    // Loads the author on the IO dispatcher and reports the result on the UI dispatcher
    fun invokeFromJava(
        authorId: String,
        successListener: (Author) -> Unit,
        errorListener: (GetAuthorError) -> Unit
    ) {
        // A new scope is created on every call and is not stored, so nothing here can cancel the
        // launched coroutine.
        val coroutineScope = CoroutineScope(coroutineDispatcherProvider.io())
        coroutineScope.launch {
            val result = invoke(authorId)
            // Either has only two branches, so exactly one listener fires for each call.
            when (result) {
                is Either.Left -> {
                    val error = result.value
                    // Switching context before each callback keeps listeners off the IO
                    // dispatcher.
                    withContext(coroutineDispatcherProvider.ui()) {
                        errorListener.invoke(error)
                    }
                }
                is Either.Right -> {
                    val author = result.value
                    withContext(coroutineDispatcherProvider.ui()) {
                        successListener.invoke(author)
                    }
                }
            }
        }
    }
}
