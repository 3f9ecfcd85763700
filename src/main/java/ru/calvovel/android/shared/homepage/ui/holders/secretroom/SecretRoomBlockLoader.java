/*
 * When invoked, feeds a secret-room slider block and its home tab into the secret-room view model,
 * using the same three steps in the same order as the searched-today loader.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;

public final class SecretRoomBlockLoader implements Function0<Unit> {
    public final SecretRoomViewHolderViewModel viewModel;
    public final ContentBlockSecretRoomSlider block;
    public final HomeTab tab;

    /**
     * The constructor takes the block and the tab first and the view model last, which differs
     * from the field order, so callers must pass arguments in this order.
     */
    public SecretRoomBlockLoader(ContentBlockSecretRoomSlider block,
                                 HomeTab tab,
                                 SecretRoomViewHolderViewModel viewModel) {
        this.viewModel = viewModel;
        this.block = block;
        this.tab = tab;
    }

    @Override
    public final Unit invoke() {
        // Loaded becomes true and analytics-sent becomes false before the visibility-and-data
        // call, which receives true, the block, and the tab's internal source, title and name.
        viewModel.setIsDataLoaded(true);
        viewModel.setIsAnalyticsWasSent(false);
        viewModel.setVisibilityAndContentBlockData(
                true,
                block,
                tab.getSourceInternal(),
                tab.getTitle(),
                tab.getName()
        );
        return Unit.INSTANCE;
    }
}
