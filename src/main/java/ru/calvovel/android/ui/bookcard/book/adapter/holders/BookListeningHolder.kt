/*
 * Shows a book-card row for a book in the player, turning player events into the play, pause, stop
 * and progress states of the listen button. onBind sets the first state from the shared
 * AudioPlayerInteractor and the item's position. After that, the AudioPlayerInteractor.Delegate
 * callbacks update the button, but only when the event's book id equals the id of the bound
 * ListeningBookItem. Play/pause and progress taps go straight to the adapter's delegate.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookListenBinding
import ru.calvovel.android.player.AudioPlayerInteractor
import ru.calvovel.android.player.event.PlaybackChangeEvent
import ru.calvovel.android.player.event.PlayingItem
import ru.calvovel.android.player.event.PlayingMetadata
import ru.calvovel.android.player.event.SleepTimerState
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ListeningBookItem

class BookListeningHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemWithResourceHolder(delegate, view), AudioPlayerInteractor.Delegate {

    private val binding: ItemBookListenBinding = ItemBookListenBinding.bind(view)
    /**
     * Text and resources are read from the live button, so they reflect whatever state the player
     * callbacks last set.
     */
    override fun getText(): CharSequence
        = binding.bookListen.mainBtn.text

    override fun getBookItemResources(): BookItemResources
        = BookItemResources(
            binding.bookListen.mainBtn.buttonBackground, binding.bookListen.mainBtn
                .currentTextColor, null
        )

    /**
     * A single shared interactor instance is asked at bind time whether playback is running.
     */
    private val playerInteractor: AudioPlayerInteractor = AudioPlayerInteractor.getInstance()
    private val listenButton: ViewBookCardListenButton = binding.bookListen

    init {
        listenButton.setOnClickListener(object : ViewBookCardListenButton.OnClickListener {
            override fun onPlayPauseClick() {
                delegate.onPlayPauseClick()
            }

            override fun onProgressClick() {
                delegate.onProgressClick()
            }
        })
        // Starts in DEFAULT until a bind or a player event supplies the real state.
        listenButton.state = ViewBookCardListenButton.State.DEFAULT
    }

    override fun onBind(item: BookItem) {
        item as ListeningBookItem
        // isPlaying takes no book id, so the state chosen here follows the player as a whole. The
        // item's curPos and duration then set the progress.
        if (playerInteractor.isPlaying()) {
            listenButton.state = ViewBookCardListenButton.State.PLAYING
        } else {
            listenButton.state = ViewBookCardListenButton.State.PAUSED
        }
        listenButton.setProgress(item.curPos, item.duration)
    }

    override fun onPlayBackChange(playbackChangeEvent: PlaybackChangeEvent) {
        // Loading is cleared for every playback event, before the book id is checked.
        listenButton.setLoadingIndeterminate(false)
        listenButton.hideLoading()
        // Copied to a local so the is-check below can smart-cast it.
        val item = item
        if (item is ListeningBookItem && playbackChangeEvent.bookId == item.bookId) {
            // For example, a PAUSE event carrying this book's id shows PAUSED; any other event
            // type leaves the state unchanged.
            when (playbackChangeEvent.type) {
                PlaybackChangeEvent.PlayerState.PLAY -> listenButton.state = ViewBookCardListenButton.State.PLAYING
                PlaybackChangeEvent.PlayerState.PAUSE -> listenButton.state = ViewBookCardListenButton.State.PAUSED
                PlaybackChangeEvent.PlayerState.STOP -> listenButton.state = ViewBookCardListenButton.State.DEFAULT
                else -> {}
            }
        }
    }

    override fun onProgressChange(
        bookId: Long,
        progress: PlayingItem,
        sleepItem: SleepTimerState?
    ) {
        // Progress events for other books are ignored; those for this book force PLAYING.
        val item = item
        if (item !is ListeningBookItem || bookId != item.bookId) return
        listenButton.state = ViewBookCardListenButton.State.PLAYING
        // totalProgress and totalDuration are converted with toInt before they are passed to the
        // button.
        listenButton.setProgress(progress.totalProgress.toInt(), progress.totalDuration.toInt())
    }

    override fun onBookInPlayerStateChanged(playingMetadata: PlayingMetadata?) {
        // do nothing
    }
}
