/*
 * Runnable whose kind a selects one of five unrelated actions on the single stored object b. Kind
 * 0 releases a DefaultPreloadManager's k and l and then the looper of m. Kind 1 moves the first
 * banner to the end of its adapter. Kind 2 passes b to a static method of its own class. Kind 3
 * requests a new layout of the filters list. Other kinds may add a toolbar action button in the
 * reader.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.generated.DefaultKy.IIIIlIlIIIIII;

import ru.calvovel.android.banner.BannerRecyclerAdapter;
import ru.calvovel.android.banner.utils.BannerReplacePositionsListener;
import ru.calvovel.android.core.models.banner.Banner;
import ru.calvovel.android.filters.databinding.FragmentFiltersBinding;
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment;
import ru.calvovel.android.reader.ui.ReaderViewActivity;

public final class ReleaseManagerSwitchingRunnable implements Runnable {

    public final int a;
    public final Object b;

    /**
     * Here the object comes first and the kind second, the reverse of the other switching
     * runnables.
     */
    public ReleaseManagerSwitchingRunnable(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                DefaultPreloadManager defaultPreloadManager = (DefaultPreloadManager) obj;
                defaultPreloadManager.k.release();
                defaultPreloadManager.l.release();
                defaultPreloadManager.m.releaseLooper();
                return;
            case 1:
                final BannerReplacePositionsListener bannerReplacePositionsListener = (BannerReplacePositionsListener) obj;
                final Banner item = bannerReplacePositionsListener.bannerAdapter.getItem(0);
                // The recycled view pool is cleared before the list changes. The item is then
                // added again at index getItemCount(), which places it last, and removeItem is
                // called with its id.
                bannerReplacePositionsListener.recycledViewPool.clear();
                BannerRecyclerAdapter bannerRecyclerAdapter = bannerReplacePositionsListener.bannerAdapter;
                bannerRecyclerAdapter.addItem(bannerRecyclerAdapter.getItemCount(), item);
                bannerRecyclerAdapter.removeItem(item.getId());
                return;
            case 2:
                IIIIlIlIIIIII.do__3((IIIIlIlIIIIII) obj);
                return;
            case 3:
                FragmentFiltersBinding fragmentFiltersBinding = ((FiltersFragment) obj).binding;
                // A null binding or a null rvFilters makes this a no-op.
                RecyclerView recyclerView = fragmentFiltersBinding != null ? fragmentFiltersBinding.rvFilters : null;
                if (recyclerView == null) {
                    return;
                }
                recyclerView.requestLayout();
                return;
            default:
                ReaderViewActivity readerViewActivity = (ReaderViewActivity) obj;
                ReaderViewActivity.Companion companion = ReaderViewActivity.Companion;
                // The button is added only when isMine is false, isNotSubscr is true and
                // isDraftFullFree is false. Any other combination returns.
                if (readerViewActivity.getReaderBook().isMine() || !readerViewActivity.getReaderBook().isNotSubscr() || readerViewActivity.getReaderBook().isDraftFullFree()) {
                    return;
                }
                readerViewActivity.getReaderSyncHelper().addMainActionButtonView(readerViewActivity.getToolbar(), readerViewActivity);
                return;
        }
    }
}
