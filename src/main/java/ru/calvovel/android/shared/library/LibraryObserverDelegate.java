/*
 * Relays LibraryManager audio callbacks to a LibraryObserver, passing the hub id, plus any error
 * code and message, through unchanged.
 */
package ru.calvovel.android.shared.library;

import ru.calvovel.android.core.observers.library.LibraryObserver;

public final class LibraryObserverDelegate implements LibraryManager.AudioDelegate {
    /**
     * Must be assigned before the first callback arrives, since each override dereferences it and
     * would throw NullPointerException while it is null.
     */
    public LibraryObserver libraryObserver;

    @Override
    public final void bookTimeExpired(long hubId) {
        libraryObserver.notifyBookTimeExpired(hubId);
    }

    @Override
    public final void errorRequestStatusDidChange(long hubId, int code, String errorMessage) {
        libraryObserver.notifyErrorRequestStatusDidChange(hubId, code, errorMessage);
    }

    @Override
    public final void requestStatusDidChange(long hubId) {
        libraryObserver.notifyRequestStatusDidChange(hubId);
    }
}
