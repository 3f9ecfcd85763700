/*
 * Restart lambda for WebtoonUpsellLayout. It holds the view model, lifecycle owner, callbacks and
 * the two int masks from the original call. When Compose invokes it with a Composer, it reruns the
 * layout with the same inputs. The changed mask gets its lowest bit set and is normalized by
 * updateChangedFlags, while the defaults mask is passed through as captured.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellViewModel;

public final class WebtoonUpsellLayoutLambda implements Function2<Composer, Integer, Unit> {
    public final WebtoonUpsellViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;
    public final WebtoonUpsellCallbacks callbacks;
    public final int changed;
    /**
     * Passed unchanged as the last argument of WebtoonUpsellLayout on every rerun.
     */
    public final int defaults;

    public WebtoonUpsellLayoutLambda(WebtoonUpsellViewModel webtoonUpsellViewModel, LifecycleOwner lifecycleOwner, WebtoonUpsellCallbacks webtoonUpsellCallbacks, int changed, int defaults) {
        this.viewModel = webtoonUpsellViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.callbacks = webtoonUpsellCallbacks;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer argument is only unboxed, so a null throws NullPointerException; its value
        // is not forwarded.
        num.intValue();
        WebtoonUpsellLayoutKt.WebtoonUpsellLayout(this.viewModel, this.lifecycleOwner, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
