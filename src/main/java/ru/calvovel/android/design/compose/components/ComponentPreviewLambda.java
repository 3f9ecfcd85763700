/*
 * Re-runs one of several preview composables during recomposition, chosen by the index fixed at
 * construction. Each invocation unboxes the changed argument, which must be a non-null Integer,
 * then calls the selected preview with the Composer.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerSyncButtonKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabKt;

public final class ComponentPreviewLambda implements Function2 {
    /**
     * Indexes 0, 1 and 2 pick specific previews; every other value, negative ones included, falls
     * to the default branch.
     */
    public final int previewIndex;
    public final int flags;

    public ComponentPreviewLambda(int flags, int previewIndex) {
        this.previewIndex = previewIndex;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int previewIndex = this.previewIndex;
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        int flags = this.flags;
        switch (previewIndex) {
            case 0:
                // Passes the stored flags with bit 0 set, which Compose reads as a forced
                // recomposition, so the preview body runs instead of being skipped.
                CommonErrorStateKt.CommonErrorStateDataLoadErrorPreview(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                NotificationBlockKt.NotificationBlockPreview(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                // Unlike the other branches, this one hands the stored flags and the raw incoming
                // changed mask to the helper and returns whatever the helper returns.
                int changed2 = ((Integer) changed).intValue();
                return PlayerSyncButtonKt.renderPlayerSyncButtonPreview(flags, c, changed2);
            default:
                ReaderQuotesTabKt.CenteredProgress(c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
