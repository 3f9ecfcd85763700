package ru.calvovel.android.tiles.delegate

/**
 * A source of global events that GlobalListenersHolder can watch.
 */
enum class EventSource {
    BookDownloadManager,
    PurchaseObserver,
    BookShelvesManager,
    BookCompleteStatus,
    LibraryAudio,
    AccountManager,
    SafeModeStatus,
    AudioPlayer,
    PostponeStatusChange,
}
