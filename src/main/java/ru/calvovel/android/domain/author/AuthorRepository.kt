/*
 * Declares a suspending author fetch returning an Either: GetAuthorError on the left, Author on
 * the right.
 */
package ru.calvovel.android.domain.author

import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.utils.Either

interface AuthorRepository {

    suspend fun getAuthor(authorId: String): Either<GetAuthorError, Author>
}
