/*
 * Undoes three registrations on one view when invoked. It removes the scroll listener from the
 * view's ViewTreeObserver and the layout and attach-state listeners from the view itself, then
 * returns Unit.
 */
package androidx.activity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PipHintListenersCleanup implements Function0 {
    public final View a;
    public final PipHintScrollListener b;
    public final l0_2 c;
    public final PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1 d;

    public PipHintListenersCleanup(View view, PipHintScrollListener scrollChangedListener, l0_2 layoutChangeListener, PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1 attachStateChangeListener) {
        this.a = view;
        this.b = scrollChangedListener;
        this.c = layoutChangeListener;
        this.d = attachStateChangeListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View view = this.a;
        // Removal matches by instance, so these must be the same listener objects that were
        // registered.
        view.getViewTreeObserver().removeOnScrollChangedListener(this.b);
        view.removeOnLayoutChangeListener(this.c);
        view.removeOnAttachStateChangeListener(this.d);
        return Unit.INSTANCE;
    }
}
