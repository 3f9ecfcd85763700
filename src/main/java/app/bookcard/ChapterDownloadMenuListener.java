/*
 * Holds two untyped values and serves as three unrelated callbacks, each of which casts first and
 * second to the types it expects, so an instance only works for the callback its constructor
 * arguments were chosen for. As a popup menu listener it reports a chapter download click. As a
 * session callback it sends a list of media items to a media session. As a listener-set event it
 * forwards an audio attributes change to an analytics listener.
 */
package app.bookcard;

import android.os.RemoteException;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.BundleListRetriever;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.a3_2;
import androidx.media3.session.u2_2;

import java.util.List;

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterViewHolder;

public final class ChapterDownloadMenuListener implements PopupMenu.OnMenuItemClickListener, a3_2.c, ListenerSet.Event {
    /**
     * Holds the view holder, the a3_2 instance or the event time, depending on which callback is
     * used; a mismatched type throws ClassCastException only when that callback runs.
     */
    public final Object first;
    public final Object second;

    public ChapterDownloadMenuListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        WebtoonChapterViewHolder holder = (WebtoonChapterViewHolder) this.first;
        WebtoonChapterAdapterItem item = (WebtoonChapterAdapterItem) this.second;
        // The chapter id comes from the item captured when the menu was built, not from the
        // holder's current item, so a rebind in between does not change the target. Returning true
        // marks the click as handled.
        holder.listener.onCLick(new ActionType.OnWebtoonChapterDownloadClick(item.getChapterId()));
        return true;
    }

    @Override
    public void a(IMediaSession iMediaSession, int sequence) throws RemoteException {
        a3_2 controller = (a3_2) this.first;
        List mediaItems = (List) this.second;
        // Each list element is turned into a Bundle with a u2_2 instance, and the result is
        // wrapped in a BundleListRetriever for the binder call. Field c and the sequence number
        // are passed on unchanged, and a RemoteException from the session propagates to the
        // caller.
        iMediaSession.addMediaItems(controller.c, sequence, new BundleListRetriever(BundleCollectionUtil.toBundleList(mediaItems, new u2_2())));
    }

    /**
     * Every listener in the set receives the same event time and attributes captured in the
     * constructor.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioAttributesChanged((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second);
    }
}
