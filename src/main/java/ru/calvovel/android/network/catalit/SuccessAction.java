/*
 * Adapts a SuccessHandler to an RxJava Action1: call ignores the emitted value, such as the
 * Boolean.TRUE from CatalitRequestOnSubscribe, and runs handleSuccess.
 */
package ru.calvovel.android.network.catalit;

import rx.functions.Action1;

public final class SuccessAction implements Action1 {

    public final LTCatalitClient.SuccessHandler handler;

    public SuccessAction(LTCatalitClient.SuccessHandler handler) {
        this.handler = handler;
    }

    @Override // rx.functions.Action1
    public final void call(Object aBoolean) {
        this.handler.handleSuccess();
    }
}
