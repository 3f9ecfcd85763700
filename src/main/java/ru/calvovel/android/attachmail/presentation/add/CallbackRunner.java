/*
 * Wraps a no-argument callback and runs it on each invoke, returning Unit. Kind 0 calls the
 * callback directly, while any other kind first reads the static $stable field of
 * RecommendationsSurveyBannerViewHolder and then calls it. Exceptions thrown by the callback
 * propagate to the caller of invoke.
 */
package ru.calvovel.android.attachmail.presentation.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.booklist.ui.holders.RecommendationsSurveyBannerViewHolder;

public final class CallbackRunner implements Function0 {
    public final int kind;
    public final Function0 callback;

    public CallbackRunner(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Function0 callback = this.callback;
        switch (kind) {
            case 0:
                callback.invoke();
                return Unit.INSTANCE;
            default:
                // touches the holder class before running the callback
                int stable = RecommendationsSurveyBannerViewHolder.$stable;
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
