/*
 * Forwards each accepted value to the producer scope with the non-suspending trySend. It casts the
 * value to EmbeddedActivityWindowInfo, so any other type throws ClassCastException.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowInfoSender implements Consumer {
    public final ProducerScope scope;

    public WindowInfoSender(ProducerScope producerScope) {
        this.scope = producerScope;
    }

    @Override
    public final void accept(Object obj) {
        this.scope.trySend_JP2dKIU((EmbeddedActivityWindowInfo) obj);
    }
}
