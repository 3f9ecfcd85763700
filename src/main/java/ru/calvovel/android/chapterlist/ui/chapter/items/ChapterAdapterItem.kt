/*
 * Wraps a Chapter as an adapter item whose id is the chapter id and whose content is the chapter
 * itself.
 */
package ru.calvovel.android.chapterlist.ui.chapter.items

import ru.calvovel.android.chapterlist.domain.models.Chapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ChapterAdapterItem(val chapter: Chapter) : DelegateAdapterItem {
    override fun id(): Long = chapter.id

    override fun content(): Any = chapter
}
