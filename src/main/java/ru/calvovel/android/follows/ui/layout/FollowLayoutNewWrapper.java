/*
 * Captures the sixteen constructor arguments of one FollowLayoutNew call, fourteen values and two
 * changed masks, so the Compose runtime can replay it through invoke. Each value field is
 * forwarded in constructor order, after which the Composer and the two masks follow. Only the
 * first mask gets bit 0 set.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.follows.ui.model.FollowData;
import ru.calvovel.android.follows.ui.model.FollowPersonItem;
import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class FollowLayoutNewWrapper implements Function2 {

    public final FollowCallbacks $callbacks;
    public final FollowContentItem.ContentData $contentData;
    public final FollowData $followData;
    public final ImmutableList $items;
    public final boolean $isEmpty;
    public final boolean $isRefreshing;
    public final boolean $isSticky;
    public final ImmutableSet $selectedIds;
    public final FollowPersonItem.PersonData $personData;
    public final int $selectedIndex;
    public final boolean $showFooter;
    public final boolean $showHeader;
    public final boolean $showMenu;
    public final boolean $showSort;
    /**
     * Mask for the first group of parameters; the last-but-one constructor argument.
     */
    public final int $$changed;
    /**
     * Mask for the remaining parameters; the last constructor argument.
     */
    public final int $$changed1;

    /**
     * Most arguments are booleans, so their order is the only thing tying each flag to its
     * meaning. Refreshing and empty come first; header and footer are seventh and eighth; menu,
     * sort and sticky are twelfth to fourteenth.
     */
    public FollowLayoutNewWrapper(boolean z, boolean z2, FollowPersonItem.PersonData personData, FollowContentItem.ContentData contentData, FollowCallbacks followCallbacks, FollowData followData, boolean z3, boolean z4, ImmutableList immutableList, int i, ImmutableSet immutableSet, boolean z5, boolean z6, boolean z7, int i2, int i3) {
        this.$isRefreshing = z;
        this.$isEmpty = z2;
        this.$personData = personData;
        this.$contentData = contentData;
        this.$callbacks = followCallbacks;
        this.$followData = followData;
        this.$showHeader = z3;
        this.$showFooter = z4;
        this.$items = immutableList;
        this.$selectedIndex = i;
        this.$selectedIds = immutableSet;
        this.$showMenu = z5;
        this.$showSort = z6;
        this.$isSticky = z7;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The first mask gets bit 0 set by OR-ing 1 before updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        int i2 = this.$$changed1;
        // The second mask goes through updateChangedFlags without any extra bit.
        FollowLayoutNewKt.FollowLayoutNew(this.$isRefreshing, this.$isEmpty, this.$personData, this.$contentData, this.$callbacks, this.$followData, this.$showHeader, this.$showFooter, this.$items, this.$selectedIndex, this.$selectedIds, this.$showMenu, this.$showSort, this.$isSticky, composer, iUpdateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }
}
