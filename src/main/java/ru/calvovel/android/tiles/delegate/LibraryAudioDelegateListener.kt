/*
 * Turns library audio listener callbacks into LibraryObserverEvent values dispatched under the
 * LibraryAudio source, passing every argument along unchanged.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.core.observers.library.LibraryAudioListener

internal class LibraryAudioDelegateListener(
    private val holder: GlobalListenersHolderImpl,
) : LibraryAudioListener {
    /**
     * Only the book id is sent; what expiry means is left to the receiver of the event.
     */
    override fun bookTimeExpired(bookId: Long) {
        holder.dispatchEvent(
            LibraryObserverEvent.BookTimeExpired(bookId),
            source = EventSource.LibraryAudio
        )
    }

    /**
     * errorMessage may be null and is forwarded as null; errorCode is not interpreted here.
     */
    override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
        holder.dispatchEvent(
            LibraryObserverEvent.ErrorRequestStatusDidChange(bookId, errorCode, errorMessage),
            source = EventSource.LibraryAudio
        )
    }

    override fun requestStatusDidChange(bookId: Long) {
        holder.dispatchEvent(
            LibraryObserverEvent.RequestStatusDidChange(bookId),
            source = EventSource.LibraryAudio
        )
    }
}
