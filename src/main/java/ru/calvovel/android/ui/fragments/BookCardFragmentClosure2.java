/*
 * Handles the listen button on a book card by pausing playback or starting audio playback for that
 * book.
 */
package ru.calvovel.android.ui.fragments;

import ru.calvovel.android.models.Book;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.commons.views.ViewBookCardListenButton;
import ru.calvovel.android.utils.AudioBookHelper;

class BookCardFragmentClosure2 implements ViewBookCardListenButton.OnClickListener {

    final BookCardFragment fragment;
    final PlayingItem bookInPlayer;
    final Book book;

    BookCardFragmentClosure2(BookCardFragment fragment, PlayingItem bookInPlayer, Book book) {
        this.fragment = fragment;
        this.bookInPlayer = bookInPlayer;
        this.book = book;
    }

    @Override
    public void onPlayPauseClick() {
        // Pauses only when the player is playing and its item has the same hub id as this book. A
        // null item, a stopped player or another book each start this book through playBook with
        // false instead.
        if (AudioPlayerInteractor.getInstance().isPlaying() && bookInPlayer != null
                && book.getHubId() == bookInPlayer.getHubId())
            AudioPlayerInteractor.getInstance().pause();
        else
            AudioBookHelper.playBook(fragment.getActivity(), book, false);
    }

    @Override
    public void onProgressClick() {
        AudioBookHelper.playBook(fragment.getActivity(), book);
    }
}
