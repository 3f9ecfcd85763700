package ru.calvovel.android.chapterlist.ui.compose.chapter

// Maps an item index to the key produced for that item
class ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x3x0x2(
    private val mapper: (Any?) -> Any,
    private val items: List<ChapterUiModel>,
) : (Int) -> Any {
    /**
     * Index must be within items; out of range throws IndexOutOfBoundsException. The mapper result
     * must be non-null.
     */
    override operator fun invoke(index: Int): Any = mapper.invoke(items[index])
}
