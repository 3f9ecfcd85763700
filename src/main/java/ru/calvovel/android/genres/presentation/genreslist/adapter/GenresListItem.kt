/*
 * Models the rows of a genres list as a sealed hierarchy: a tag row, an authors row and genre rows
 * holding a genre with its subgenres. Genre rows resolve titles and drawables only when given a
 * Context. GenreItem titlecases stored titles and has no drawable, while LocalGenreItem maps known
 * subgenre ids to fixed strings and drawables through the companion functions, switched by
 * isDraftRebrandingEnabled.
 */
package ru.calvovel.android.genres.presentation.genreslist.adapter

import android.content.Context
import androidx.annotation.DrawableRes
import ru.calvovel.android.core.models.AuthorShortDomain
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.genres.R

sealed class GenresListItem {

    data class Tags(val tags: List<TagModel>) : GenresListItem()
    data class Authors(val authors: List<AuthorShortDomain>): GenresListItem()

    sealed class BaseGenreItem(
        open val genre: GenreDomain,
        open val subgenres: List<BaseGenre>
    ): GenresListItem() {
        /**
         * The parameter shadows the genre property, so implementations describe the passed
         * subgenre, not the row's own genre.
         */
        abstract fun getSubgenreTitle(genre: BaseGenre, context: Context): CharSequence

        /**
         * Null by default, so plain genre rows show no drawable; only LocalGenreItem overrides
         * this.
         */
        @DrawableRes
        open fun getGenreDrawable(context: Context, genre: BaseGenre): Int? = null

        abstract fun getGenreTitle(context: Context): CharSequence
    }

    data class GenreItem (
        override val genre: GenreDomain,
        override val subgenres: List<BaseGenre>
    ): BaseGenreItem(genre, subgenres) {
        override fun getSubgenreTitle(
            genre: BaseGenre,
            context: Context
        ): CharSequence {
            // Only the first character changes, e.g. "fantasy" becomes "Fantasy"; an empty title
            // stays empty.
            return genre.title.replaceFirstChar { it.titlecase() }
        }

        override fun getGenreTitle(context: Context): CharSequence {
            // Here genre is the row's own property, not a subgenre.
            return genre.title.replaceFirstChar { it.titlecase() }
        }
    }

    data class LocalGenreItem(
        override val genre: GenreDomain,
        override val subgenres: List<BaseGenre>,
        val isDraftRebrandingEnabled: Boolean
    ): BaseGenreItem(genre, subgenres) {

        @DrawableRes
        override fun getGenreDrawable(context: Context, genre: BaseGenre): Int  {
            return getLocalGenreDrawable(genre, isDraftRebrandingEnabled)
        }

        override fun getGenreTitle(context: Context): CharSequence {
            // Ignores genre.title and shows one fixed resource heading for every local row.
            return context.getString(ru.calvovel.android.strings.R.string.special_genres)
                .replaceFirstChar { it.titlecase() }
        }

        override fun getSubgenreTitle(
            genre: BaseGenre,
            context: Context
        ): CharSequence {
            // Resource text is returned as is, without the titlecasing GenreItem applies.
            return getLocalGenreName(context, genre, isDraftRebrandingEnabled)
        }
    }

    companion object {
        // Ids of the local genres: drafts, authors and free books
        fun getLocalGenreName(
            context: Context, genre: BaseGenre, isDraftRebrandingEnabled: Boolean
        ): String = with(genre) {
            // Unmatched ids fall back to the stored title unchanged.
            when (id) {
                223845L -> if (isDraftRebrandingEnabled) {
                    context.getString(ru.calvovel.android.strings.R.string.books_in_progress)
                } else {
                    context.getString(ru.calvovel.android.strings.R.string.store_item_draft_genre)
                }
                5678L -> context.getString(ru.calvovel.android.strings.R.string.store_item_authors_genre)
                4L -> context.getString(ru.calvovel.android.strings.R.string.store_item_free_genre)
                else -> title
            }
        }


        @DrawableRes
        fun getLocalGenreDrawable(genre: BaseGenre, isDraftRebrandingEnabled: Boolean): Int {
            // Uses the same ids as getLocalGenreName, so adding a local genre means updating both;
            // unmatched ids get the generic booklist placeholder.
            return when (genre.id) {
                223845L -> if (isDraftRebrandingEnabled) {
                    R.drawable.bg_in_progress_books_placeholder_genre
                } else {
                    R.drawable.bg_draft_placeholder_genre
                }
                5678L -> R.drawable.bg_authors_placeholder_genre
                4L -> R.drawable.bg_free_books_placeholder_genre
                else -> ru.calvovel.android.booklist.ui.R.drawable.placeholder_background
            }
        }
    }
}
