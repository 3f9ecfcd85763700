/*
 * Schedules c7_2 on handler owner.g.l through Util.postOrRun, which runs it at once when already
 * on that handler's thread and posts it otherwise.
 */
package androidx.media3.session;

import androidx.media3.common.util.Util;

public final class PostDeferredRunnable implements Runnable {
    public final j7_2 owner;

    public PostDeferredRunnable(j7_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        j7_2 owner = this.owner;
        Util.postOrRun(owner.g.l, new c7_2(owner, 0));
    }
}
