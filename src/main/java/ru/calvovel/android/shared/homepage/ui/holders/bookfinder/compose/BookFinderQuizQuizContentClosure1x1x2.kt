package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

// Forwards each collected pager page to the scroll callback
internal class BookFinderQuizQuizContentClosure1x1x2(
    private val onPagerScrolled: (Int) -> Unit
) : suspend (Int) -> Unit {
    /**
     * A suspend function type, so it can run as a collector inside a coroutine.
     */
    override suspend fun invoke(page: Int) {
        onPagerScrolled(page)
    }
}
