/*
 * Events a genres list emits to open a tag, an author, a genre at a given tab, or the popular
 * tags.
 */
package ru.calvovel.android.genres.presentation.genreslist

import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.navigator.GenreFragmentTab
import ru.calvovel.android.shared.author.presentation.AuthorAdapterItem

sealed class GenresListEvent{

    data class OpenTag(val tag: TagModel): GenresListEvent()

    data class OpenAuthor(val author: AuthorAdapterItem): GenresListEvent()

    data class OpenGenre(val subGenre: BaseGenre, val genreViewTab: GenreFragmentTab): GenresListEvent()

    /**
     * Carries no data, so one shared object serves every emission.
     */
    object OpenPopularTags: GenresListEvent()
}
