/*
 * Captures one FollowMenuBlock call, including a bottom-sheet SheetState and the person and
 * content data, so the Compose runtime can run it again through invoke. Every field is forwarded
 * in constructor order with an adjusted mask.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.follows.ui.model.FollowPersonItem;
import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class FollowMenuBlockWrapper implements Function2 {

    public final FollowCallbacks $callbacks;
    public final FollowContentItem.ContentData $contentData;
    public final boolean $fullScreen;
    public final boolean $isContentMode;
    public final boolean $isPersonMode;
    /**
     * Person data for the menu, forwarded as given, including null.
     */
    public final FollowPersonItem.PersonData $personData;
    public final SheetState $sheetState;
    public final boolean $visible;
    public final int $$changed;

    /**
     * Three booleans lead (visible, person mode, content mode), and a fourth full-screen flag
     * comes eighth. Reordering them compiles but changes which flag means what.
     */
    public FollowMenuBlockWrapper(boolean z, boolean z2, boolean z3, FollowCallbacks followCallbacks, SheetState sheetState, FollowPersonItem.PersonData personData, FollowContentItem.ContentData contentData, boolean z4, int i) {
        this.$visible = z;
        this.$isPersonMode = z2;
        this.$isContentMode = z3;
        this.$callbacks = followCallbacks;
        this.$sheetState = sheetState;
        this.$personData = personData;
        // Content data for the menu, forwarded as given.
        this.$contentData = contentData;
        this.$fullScreen = z4;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The mask gets bit 0 set by OR-ing 1 and is passed through updateChangedFlags.
        FollowLayoutKt.FollowMenuBlock(this.$visible, this.$isPersonMode, this.$isContentMode, this.$callbacks, this.$sheetState, this.$personData, this.$contentData, this.$fullScreen, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
