/*
 * Book option entry that implements BookOption with a default icon; the caller must supply the
 * title resource, since it has no default.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Data class equality also compares totalBookListCount and tilesActionScreen, so two entries for
 * the same bookId are unequal when either of these differs.
 */
data class RemoveFromAllBookLists(
    @DrawableRes override val iconResource: Int = R.drawable.ic_remove_book_list,
    @StringRes override val titleResource: Int,
    override val bookId: Long,
    val totalBookListCount: Int,
    val tilesActionScreen: TilesActionScreen,
) : BookOption
