/*
 * Holds one list row for a delegate adapter: a title resource plus the genres and tags shown under
 * it.
 */
package ru.calvovel.android.tags

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.models.tags.TagModel

data class GenreAndTagsItem(
    @StringRes val titleResId: Int,
    val genres: List<GenreModel>,
    val tags: List<TagModel>
) : DelegateAdapterItem {
    override fun content(): List<TagModel> = tags
    /**
     * Every instance gets the same id, taken from the class hash.
     */
    override fun id(): Long = GenreAndTagsItem::class.java.hashCode().toLong()
}
