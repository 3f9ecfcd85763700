/*
 * Holds the arguments of one ArtsSwitcherChip call and replays that call each time it is invoked
 * with a Composer and an Integer, so the chip can be composed again with the same value, title,
 * selection state and click handler.
 */
package homepage.sliders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.ArtsSwitcherChipKt;

public final class ArtsSwitcherChipLambda implements Function2 {
    public final long chipValue;
    public final String chipTitle;
    public final boolean isSelected;
    public final Function1 onChipClick;
    public final int changed;

    public ArtsSwitcherChipLambda(long chipValue, String chipTitle, boolean isSelected, Function1 onChipClick, int changed) {
        this.chipValue = chipValue;
        this.chipTitle = chipTitle;
        this.isSelected = isSelected;
        this.onChipClick = onChipClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags, so a stored 4 goes in as 5;
        // the incoming Integer is cast only to check its type and is otherwise ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ArtsSwitcherChipKt.ArtsSwitcherChip(this.chipValue, this.chipTitle, this.isSelected, this.onChipClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
