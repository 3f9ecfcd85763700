/*
 * Gives a reusable property reference whose get reads ChapterUiModel.id directly from the
 * receiver.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to ChapterUiModel.id
internal class ChaptersTabLayoutChaptersTabLayoutClosure2x3x1x1 : PropertyReference1Impl(ChapterUiModel::class.java, "id", "getId()J", 0) {
    companion object {
        /**
         * One shared instance serves every caller.
         */
        val instance: ChaptersTabLayoutChaptersTabLayoutClosure2x3x1x1 = ChaptersTabLayoutChaptersTabLayoutClosure2x3x1x1()
    }

    override fun get(receiver: Any?): Any? {
        // This throws for null or any receiver that is not a ChapterUiModel; the Long id is
        // returned boxed.
        return (receiver as ChapterUiModel).id
    }
}
