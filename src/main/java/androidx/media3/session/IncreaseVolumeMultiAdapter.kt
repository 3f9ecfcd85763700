/*
 * Holds one untyped delegate and serves five callback interfaces, each of which casts the delegate
 * to its own expected type before forwarding. This covers a media-session volume call, a
 * controller command, tab titles for book covers, header extraction from an okhttp Response and
 * file deletion. Only the method that matches the delegate's real type can be called, and the
 * others throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.media3.session

import android.os.RemoteException
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.sentry.okhttp.SentryOkHttpInterceptor
import io.sentry.util.network.NetworkDetailCaptureUtils
import io.sentry.util.runtime.IRuntimeManager
import java.io.File
import okhttp3.Response
import ru.calvovel.android.bookcard.domain.BookCardCoverItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.header.HeaderViewHolder
import ru.calvovel.android.commons.extensions.holderContext

class IncreaseVolumeMultiAdapter(@JvmField val delegate: Any) : c3_2.c_2,
    j7_2.h_2,
    TabLayoutMediator.TabConfigurationStrategy,
    IRuntimeManager.IRuntimeManagerCallback<Boolean>,
    NetworkDetailCaptureUtils.NetworkHeaderExtractor<Any> {
    /**
     * A RemoteException from the binder call reaches the caller unchanged.
     */
    @Throws(RemoteException::class)
    override fun a(session: IMediaSession, seq: Int) = with(delegate as c3_2) {
        session.increaseDeviceVolume(c, seq)
        Unit
    }
    override fun c(controller: MediaSession.ControllerInfo) = with(delegate as j7_2) {
        g.u.seekForward()
        Unit
    }
    /**
     * A null currentItem leaves the tab text as it was.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = with(delegate as HeaderViewHolder) {
        currentItem?.let {
            (it.covers[position] as BookCardCoverItem).let { coverItem ->
                val type = coverItem.bookTypeEnum
                tab.text = holderContext().getString(type.label)
            }
        }
        Unit
    }
    /**
     * The request must actually be an okhttp Response, and its headers are converted through the
     * interceptor's own toMap.
     */
    override fun extract(request: Any): Map<String, String> = with(delegate as SentryOkHttpInterceptor) {
        this.toMap((request as Response).headers)
    }
    /**
     * Returns File.delete's result, which is false when nothing was removed.
     */
    override fun run(): Boolean = with(delegate as File) { delete() }
}
