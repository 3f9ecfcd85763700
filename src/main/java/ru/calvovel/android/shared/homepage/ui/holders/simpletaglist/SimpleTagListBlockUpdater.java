/*
 * Holds the block, tab, click callback and flag word of one SimpleTagListBlock call. invoke
 * repeats that call with the composer it is given. The Integer argument plays no part in the
 * result.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;

public final class SimpleTagListBlockUpdater implements Function2<Composer, Integer, Unit> {
    public final ContentBlockSimpleTagList block;
    public final HomeTab tab;
    public final Function0<Unit> onClick;
    public final int changedFlags;

    public SimpleTagListBlockUpdater(
            ContentBlockSimpleTagList block,
            HomeTab tab,
            Function0<Unit> onClick,
            int changedFlags
    ) {
        this.block = block;
        this.tab = tab;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignoredChanged) {
        // Each replay passes the same three captured values. The flags are the stored word with
        // its lowest bit forced on (6 | 1 = 7), adjusted by updateChangedFlags; the incoming
        // Integer is ignored.
        SimpleTagListBlockKt.SimpleTagListBlock(
                block,
                tab,
                onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
