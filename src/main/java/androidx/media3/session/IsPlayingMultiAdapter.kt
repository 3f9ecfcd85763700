/*
 * Forwards three callbacks to a single delegate that each method casts to its own type. The
 * listener event reports a PlayerInfo value as the isPlaying state, and the menu path hands clicks
 * to the reader activity. The session path passes the delegate string to onUnsubscribe and
 * attaches a completion listener.
 */
package androidx.media3.session

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.common.util.concurrent.ListenableFuture
import ru.calvovel.android.reader.ui.ReaderViewActivity

class IsPlayingMultiAdapter(@JvmField val delegate: Any) : ListenerSet.Event<Any>,
    s9_2.f_2,
    Toolbar.OnMenuItemClickListener {
    /**
     * The info's x value is passed as the new playing state to each listener.
     */
    override fun invoke(it: Any) = with(delegate as PlayerInfo) {
        (it as Player.Listener).onIsPlayingChanged(x)
    }

    override fun b(
        session: p6_2,
        controller: MediaSession.ControllerInfo,
        mediaId: Int
    ): ListenableFuture<*> = with(delegate as String) {
        val stub = session as h5_2
        // The id sent to onUnsubscribe is the delegate string, not the mediaId parameter.
        val future: ListenableFuture<LibraryResult<Void>> = stub.K.onUnsubscribe(stub.J, stub.A(controller), this)
        // The listener runs through h5_2.I, and the same future is returned so the caller observes
        // the callback's own result.
        future.addListener(
            e5_2(stub, controller, this),
            { runnable -> h5_2.I(stub, runnable) }
        )
        future
    }

    override fun onMenuItemClick(item: MenuItem): Boolean =
        with(delegate as ReaderViewActivity) { onOptionsItemSelected(item) }
}
