/*
 * Wraps a SuccessHandler so that a result passed as a plain Object is cast to CatalitBooksResponse
 * and handed to the wrapped handler.
 */
package ru.calvovel.catalit;

import ru.calvovel.catalit.models.CatalitBooksResponse;

final /* synthetic */ class LTCatalitClient$$Lambda$6 implements LTCatalitClient.SuccessHandler {
    private final LTCatalitClient.SuccessHandler arg$1;

    private LTCatalitClient$$Lambda$6(LTCatalitClient.SuccessHandler successHandler) {
        this.arg$1 = successHandler;
    }

    static LTCatalitClient.SuccessHandler get$Lambda(LTCatalitClient.SuccessHandler successHandler) {
        return new LTCatalitClient$$Lambda$6(successHandler);
    }

    @Override
    public void handleSuccess(Object obj) {
        // A result of any other type makes the cast throw ClassCastException before the wrapped
        // handler runs.
        this.arg$1.handleSuccess((CatalitBooksResponse) obj);
    }
}
