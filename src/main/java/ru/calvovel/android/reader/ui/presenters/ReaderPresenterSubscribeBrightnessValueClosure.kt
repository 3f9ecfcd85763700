package ru.calvovel.android.reader.ui.presenters

internal class ReaderPresenterSubscribeBrightnessValueClosure(
    private val presenter: ReaderPresenter,
) : suspend (Int) -> Unit {
    // The brightness value itself is not tracked, only the gesture.
    override suspend fun invoke(brightness: Int) {
        // Every emitted value sends one event tagged with the book's hubId.
        presenter.readerAnalytics.trackBrightnessGestureEvent(presenter.book.hubId)
    }
}
