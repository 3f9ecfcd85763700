/*
 * Packages a DraftInfo, an index and a changed and a default bitmask as a function of (Composer,
 * Integer). Each invoke calls DraftInfoBlock with these captured values and the Composer it is
 * given.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.lists.domain.model.DraftInfo;

public final class DraftInfoBlockContent
implements Function2 {
    public final DraftInfo $draftInfo;
    public final int $index;
    public final int $$changed;
    public final int $$default;

    public DraftInfoBlockContent(DraftInfo draftInfo, int index, int changed, int defaults) {
        this.$draftInfo = draftInfo;
        this.$index = index;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        DraftInfo sample = DraftInfoBlockKt.getSampleDraftInfo();
        DraftInfo draftInfo = this.$draftInfo;
        int index = this.$index;
        int changed = this.$$changed;
        // Bit 0 is ORed into the captured mask before it goes through updateChangedFlags, so a
        // captured 4 becomes 5. The default mask is passed on exactly as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int $$default = this.$$default;
        DraftInfoBlockKt.DraftInfoBlock(draftInfo, index, $composer, updatedFlags, $$default);
        return Unit.INSTANCE;
    }
}
