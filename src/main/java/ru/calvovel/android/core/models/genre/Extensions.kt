/*
 * Reads genre hierarchy links from the local database and exposes them as cached suspend calls and
 * as deprecated Rx Singles. The two query functions join the genre-to-children link table with a
 * genre table, keep only rows that are not tags, and turn any SQLException into null. The Genre
 * extensions run those queries on the IO dispatcher, keep the result in the genre's rawChildren or
 * rawParents, and hand callers a copy. The BaseGenre overloads forward to them only when the
 * receiver is a Genre.
 */
package ru.calvovel.android.core.models.genre

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import rx.Single
import java.sql.SQLException

fun queryParentGenres(genreId: Long): List<Genre>? {
    try {
        val bookGenresQueryBuilder = DatabaseHelper.getInstance().bookGenresDao.queryBuilder()
        bookGenresQueryBuilder.where()
            .eq("is_tag", 0) // 0 - means false
        val genreToChildrenQueryBuilder = DatabaseHelper.getInstance().genreToChildrenDao.queryBuilder()

        genreToChildrenQueryBuilder.where()
            .eq("child_id", genreId)

        // Keeps non-tag rows whose _id equals the parent_id of a link row whose child is genreId,
        // so a genre with two parents yields two rows.
        bookGenresQueryBuilder.join(
            "_id",
            "parent_id",
            genreToChildrenQueryBuilder
        )
        return bookGenresQueryBuilder.query()
    } catch (e: SQLException) {
    }

    return null
}

fun queryChildGenres(genreId: Long): List<Genre>? {
    try {
        val genreQueryBuilder = CoreDependencyStorage.coreDependency.genreQueryBuilder
        genreQueryBuilder.where().eq("is_tag", 0) // 0 - means false
        val genreToChildrenQueryBuilder = DatabaseHelper.getInstance().genreToChildrenDao.queryBuilder()

        genreToChildrenQueryBuilder.where()
            .eq("parent_id", genreId)

        genreQueryBuilder.join(
            "_id",
            "child_id",
            genreToChildrenQueryBuilder
        )
        return genreQueryBuilder.query()
    } catch (e: SQLException) {
    }

    return null
}

suspend fun BaseGenre.getChildren(): List<Genre>? {
    // The smart cast makes this call resolve to the more specific Genre.getChildren below rather
    // than back to this function; other BaseGenre types get null.
    return if (this is Genre)
        getChildren()
    else
        null
}

@Deprecated(
    message = "Use suspend version",
    replaceWith = ReplaceWith("getChildren()")
)
fun BaseGenre.getChildrenSingle(): Single<List<Genre>> {
    return if (this is Genre)
        getChildrenSingle()
    else
        Single.just(null)
}

suspend fun BaseGenre.getParents(): List<Genre>? {
    return if (this is Genre)
        getParents()
    else
        null
}

@Deprecated(
    message = "Use suspend version",
    replaceWith = ReplaceWith("getParents()")
)
fun BaseGenre.getParentsSingle(): Single<List<Genre>> {
    return if (this is Genre)
        getParentsSingle()
    else
        Single.just(null)
}

suspend fun Genre.getChildren(): List<Genre>? = withContext(Dispatchers.IO) {
    // A null query result from an SQLException leaves rawChildren null, so the next call queries
    // again.
    if (!mIsChildrenFetched && rawChildren == null) {
        rawChildren = queryChildGenres(id.toLong()).also {
            mIsChildrenFetched = false
        }
    }
    rawChildren?.toList()
}

suspend fun Genre.getParents(): List<Genre>? = withContext(Dispatchers.IO) {
    if (isRoot) {
        null
    } else {
        // The flag is set even when the query fails and returns null, so a failed lookup is not
        // retried for this genre.
        if (!mIsParentsFetched && rawParents == null) {
            rawParents = queryParentGenres(id.toLong())
            mIsParentsFetched = true
        }
        rawParents?.toList()
    }
}

@Deprecated(message = "Use suspend version", replaceWith = ReplaceWith("getChildren()"))
fun Genre.getChildrenSingle(): Single<List<Genre>> {
    return Single.create(GenreChildrenOnSubscribe(this))
}

@Deprecated(message = "Use suspend version", replaceWith = ReplaceWith("getParents()"))
fun Genre.getParentsSingle(): Single<List<Genre>> {
    return Single.create(BelverexExclusivesNetworkApi(this))
}
