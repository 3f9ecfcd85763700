/*
 * Turns a bound ChaptersFragmentViewModel into a (Chapter) -> Unit that calls onChapterClick and
 * is used as the chapter item click callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package ru.calvovel.android.chapterlist.ui.chapter

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.chapterlist.domain.models.Chapter

internal class PlayerXChaptersFragmentCompositeAdapterClosure2x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Chapter) -> Unit {
    /**
     * Casting the receiver throws ClassCastException for any other receiver type.
     */
    override fun invoke(chapter: Chapter) {
        (receiver as ChaptersFragmentViewModel).onChapterClick(chapter)
    }
}
