/*
 * Replays a WebtoonUpsellLayout call with the captured view model, lifecycle owner and callbacks,
 * using the Composer passed to invoke and returning Unit.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellViewModel;

public final class WebtoonUpsellLayoutContent implements Function2 {
    /**
     * The three captured objects are passed through by reference; this class reads nothing from
     * them and keeps them for every replay.
     */
    public final WebtoonUpsellViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;
    public final WebtoonUpsellCallbacks callbacks;
    public final int changedBits;
    public final int defaultBits;

    public WebtoonUpsellLayoutContent(
            WebtoonUpsellViewModel viewModel,
            LifecycleOwner lifecycleOwner,
            WebtoonUpsellCallbacks callbacks,
            int changedBits,
            int defaultBits
    ) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.callbacks = callbacks;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The Integer argument is unboxed and ignored. Only two masks reach the call: changedBits,
        // with its lowest bit set and run through updateChangedFlags, and defaultBits, unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        WebtoonUpsellLayoutKt.WebtoonUpsellLayout(viewModel, lifecycleOwner, callbacks, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
