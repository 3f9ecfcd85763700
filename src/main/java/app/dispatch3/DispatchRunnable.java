/*
 * Runnable whose id selects one of four deferred actions on the stored object: disposing a
 * main-thread disposable, clicking the gray color view, releasing a DRM session reference, or
 * closing the reader activity.
 */
package app.dispatch3;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter;

public final class DispatchRunnable implements Runnable {

    public final int id;
    public final Object obj;

    public DispatchRunnable(Object obj, int i) {
        this.id = i;
        this.obj = obj;
    }


    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((MainThreadDisposable) this.obj).onDispose();
                return;
            case 1:
                ((ReaderSelectionPopupAdapter.ColorSelectionViewHolder) this.obj).binding.vGraySelectionColor.callOnClick();
                return;
            case 2: {
                DefaultDrmSessionManager.c_2 reference = (DefaultDrmSessionManager.c_2) this.obj;
                // release only once
                if (!reference.c) {
                    DrmSession session = reference.b;
                    // A null b skips release, but the reference is still removed and marked.
                    if (session != null) {
                        session.release(reference.a);
                    }
                    reference.this$0.m.remove(reference);
                    reference.c = true;
                }
                return;
            }
            default:
                ((ReaderViewActivity) this.obj).closeActivityNoLibrary();
                return;
        }
    }
}
