/*
 * Turns a nested list of remote genres into flat sets of stored genre rows and parent-to-child
 * link rows, and turns a stored genre row back into a domain genre. collectGenres walks the tree
 * depth first. It recurses into each non-empty subgenre list with the current genre as parent and
 * merges the child results into its own sets. mapRemoteToDatabaseModel starts the walk with no
 * parent, so only the top level is marked as root. Because the results are sets, equal rows
 * produced twice collapse into one.
 */
package ru.calvovel.android.genres.data

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.core.models.genre.GenreToChildrenEntity
import ru.calvovel.android.network.foundation.models.genre.GenreFoundation

class GenreMapper {

    companion object {
        /**
         * Example: root A with children B and C, where C has child D, yields rows A(root,
         * hasChildren), B, C(hasChildren) and D, plus links A→B, A→C and C→D.
         */
        fun collectGenres(
            list: List<GenreFoundation>,
            parent: GenreFoundation?
        ): Result {
            val genreSet = mutableSetOf<GenreEntity>()
            val genreToChildrenSet = mutableSetOf<GenreToChildrenEntity>()

            list.forEach { remoteModel ->
                val isRoot = parent == null
                // True only for a non-null, non-empty subgenre list, which is also the condition
                // for recursing below.
                val hasChildren = !remoteModel.subgenres.isNullOrEmpty()
                genreSet.add(
                    GenreEntity(
                        genreId = remoteModel.id.toInt(),
                        name = remoteModel.name,
                        isRoot = isRoot,
                        hasChildren = hasChildren,
                        coverUrl = remoteModel.coverUrl,
                        url = remoteModel.url,
                    )
                )

                // Top-level genres get no link row; only genres reached through a parent are
                // linked.
                if (parent != null) {
                    genreToChildrenSet += GenreToChildrenEntity(
                        parentId = parent.id.toInt(),
                        childrenId = remoteModel.id.toInt()
                    )
                }

                remoteModel.subgenres
                    ?.takeIf { subgenres ->
                        subgenres.isNotEmpty()
                    }
                    ?.let { subgenres ->
                        val databaseModels = collectGenres(
                            list = subgenres,
                            parent = remoteModel
                        )
                        // Child rows join this level's sets, so the caller of the top-level call
                        // gets the whole tree in two flat sets.
                        genreSet += databaseModels.genreEntitySet
                        genreToChildrenSet += databaseModels.genreToChildrenSet
                    }
            }

            return Result(
                genreEntitySet = genreSet,
                genreToChildrenSet = genreToChildrenSet
            )
        }
    }

    /**
     * Children are left empty and the genre is not a tag here; the tree is not rebuilt from stored
     * genres.
     */
    fun mapDatabaseModelToDomain(genreEntity: GenreEntity): GenreDomain =
        GenreDomain(
            id = genreEntity.genreId.toLong(),
            title = genreEntity.name,
            isRoot = genreEntity.isRoot,
            hasChildren = genreEntity.hasChildren,
            coverUrl = genreEntity.coverUrl,
            children = emptyList(),
            isTag = false,
        )

    /**
     * A null parent makes every genre in the given list a root.
     */
    fun mapRemoteToDatabaseModel(remoteGenreList: List<GenreFoundation>): Result {
        return collectGenres(
            list = remoteGenreList,
            parent = null
        )
    }

    /**
     * Holds genre rows and link rows apart so they can be stored separately.
     */
    data class Result(
        val genreEntitySet: Set<GenreEntity>,
        val genreToChildrenSet: Set<GenreToChildrenEntity>
    )
}
