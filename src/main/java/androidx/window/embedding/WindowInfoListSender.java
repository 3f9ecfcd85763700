/*
 * Forwards each accepted value to the producer scope with the non-suspending trySend. It casts the
 * value to List without checking its elements, so a non-List throws ClassCastException.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowInfoListSender implements Consumer {
    public final ProducerScope scope;

    public WindowInfoListSender(ProducerScope producerScope) {
        this.scope = producerScope;
    }

    @Override
    public final void accept(Object obj) {
        this.scope.trySend_JP2dKIU((List) obj);
    }
}
