package ru.calvovel.android.chapterlist.ui.compose.chapter

// Maps an item index to the content type produced for that item
class ChaptersTabLayoutChaptersTabLayoutLambdaInlinedItemsDefaultClosure1x3x0x3(
    private val mapper: (Any?) -> Any?,
    private val items: List<ChapterUiModel>,
) : (Int) -> Any? {
    /**
     * Index must be within items; the mapper may return null, which is passed through unchanged.
     */
    override fun invoke(index: Int): Any? = mapper.invoke(items[index])
}
