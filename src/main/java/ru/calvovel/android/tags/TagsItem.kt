/*
 * Wraps a title string resource and a tag list as one delegate-adapter row whose content is the
 * tag list.
 */
package ru.calvovel.android.tags

import androidx.annotation.StringRes

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.tags.TagOrGenreModel

data class TagsItem(@StringRes val titleResId: Int, val tags: List<TagOrGenreModel>) : DelegateAdapterItem {
    /**
     * The id comes from the class alone, so every TagsItem has the same id.
     */
    override fun id(): Long = TagsItem::class.java.hashCode().toLong()
    override fun content(): List<TagOrGenreModel> = tags
}
