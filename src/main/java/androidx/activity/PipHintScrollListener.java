/*
 * Feeds a flow of the view's window bounds: on every scroll change, it recomputes the view's
 * rectangle in the window and offers it to the producer channel.
 */
package androidx.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.ProducerScope;

public final class PipHintScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope a;
    public final View b;

    public PipHintScrollListener(ProducerScope producerScope, View view) {
        this.a = producerScope;
        this.b = view;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ProducerScope producerScope = this.a;
        View view = this.b;
        Rect rect = PipHintTrackerKt._access$trackPipAnimationHintView$positionInWindow(view);
        // trySend does not suspend. If the channel is full or closed, the rectangle is dropped and
        // the failure result is ignored.
        producerScope.trySend_JP2dKIU(rect);
    }
}
