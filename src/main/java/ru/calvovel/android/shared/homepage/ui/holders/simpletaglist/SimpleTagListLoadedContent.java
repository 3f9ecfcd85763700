/*
 * Draws the loaded tag list for a block. It reads the title from the block and the items from the
 * loaded state, then passes both to SimpleTagListLayout with a remembered item-click handler. The
 * handler is kept in the composer's remembered slot, and a new TagItemClickLambda is built only on
 * the first run or after an input changed.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class SimpleTagListLoadedContent implements Function2<Composer, Integer, Unit> {
    public final ContentBlockSimpleTagList block;
    public final BlockLoadedState.SimpleTagListLoadedState loadedState;
    public final SimpleTagListBlockViewModel viewModel;
    public final HomeTab tab;

    public SimpleTagListLoadedContent(
            ContentBlockSimpleTagList block,
            BlockLoadedState.SimpleTagListLoadedState loadedState,
            SimpleTagListBlockViewModel viewModel,
            HomeTab tab
    ) {
        this.block = block;
        this.loadedState = loadedState;
        this.viewModel = viewModel;
        this.tab = tab;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The body runs unless the low two bits equal 2 and the composer is allowed to skip. For
        // example, changed = 2 gives (2 & 3) != 2 false, so the composer may skip. changed = 3
        // gives 3 != 2 true, so the body executes.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -2006475643,
                        changed,
                        -1,
                        "ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListLoadedState.<anonymous> (SimpleTagListBlock.kt:123)"
                );
            }
            String title = block.getTitle();
            PersistentList<SimpleTagListItem> items = loadedState.getItems();
            // Non-short-circuit | makes all three checks run on every pass. Each changed call
            // reads and records its own slot, so skipping one would shift the slots that later
            // reads expect. viewModel and tab are compared by instance, block by changed.
            boolean inputsChanged = composer.changedInstance(viewModel)
                    | composer.changedInstance(tab)
                    | composer.changed(block);
            // Reuse the remembered click handler unless one of its inputs changed
            Object onItemClick = composer.rememberedValue();
            // Composer.Companion.getEmpty() is what rememberedValue returns on the first
            // composition. In that case a handler is built and stored even when no input reports a
            // change.
            if (inputsChanged || onItemClick == Composer.Companion.getEmpty()) {
                onItemClick = new TagItemClickLambda(block, tab, viewModel);
                composer.updateRememberedValue(onItemClick);
            }
            // The remembered value is cast to Function2. This relies on the slot holding only the
            // TagItemClickLambda stored above.
            SimpleTagListBlockKt.SimpleTagListLayout(
                    title,
                    items,
                    (Function2) onItemClick,
                    composer,
                    0
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the whole group is left as it was, and the remembered handler stays
            // in its slot for the next pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
