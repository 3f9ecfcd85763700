/*
 * Captures one UpsellScreen call so Compose can replay it when its scope restarts. The item id,
 * close callback, view model, analytics source and dependency provider are stored at construction.
 * They are forwarded with the change mask, lowest bit set, and with the defaults mask as captured.
 */
package ru.calvovel.android.reader.upsale.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider;

public final class UpsellScreenLambda implements Function2 {
    public final int $$changedFlags;
    public final int $$defaultFlags;
    public final UpsellDependencyProvider $dependencyProvider;
    /**
     * A primitive long, so the id is stored by value and stays fixed between replays.
     */
    public final long $itemId;
    public final Function0 $onClose;
    public final SourceInternal $source;
    /**
     * Held by reference, so every replay gets the same view model instance.
     */
    public final UpsellViewModel $viewModel;

    public UpsellScreenLambda(long itemId, Function0 onClose, UpsellViewModel viewModel, SourceInternal source, UpsellDependencyProvider dependencyProvider, int changedFlags, int defaultFlags) {
        this.$itemId = itemId;
        this.$onClose = onClose;
        this.$viewModel = viewModel;
        this.$source = source;
        this.$dependencyProvider = dependencyProvider;
        this.$$changedFlags = changedFlags;
        this.$$defaultFlags = defaultFlags;
    }

    /**
     * Unboxes and drops the changed argument. A null there would throw NullPointerException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        UpsellScreenKt.UpsellScreen(this.$itemId, this.$onClose, this.$viewModel, this.$source, this.$dependencyProvider, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1), this.$$defaultFlags);
        return Unit.INSTANCE;
    }
}
