/*
 * Captures one FollowPersonsLayout call so the Compose runtime can replay it: callbacks, the
 * person list, loading and has-more flags, the selected person and ids, the sort type and two menu
 * flags. invoke forwards them in constructor order, adding the Composer and an adjusted mask.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

import ru.calvovel.android.follows.ui.model.FollowPersonItem;
import ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks;
import ru.calvovel.android.follows.ui.viewmodel.SortPersonsType;

public final class FollowPersonsLayoutWrapper implements Function2 {

    public final FollowPersonsCallbacks $callbacks;
    public final boolean $hasMore;
    public final boolean $loading;
    public final ImmutableList $persons;
    public final ImmutableSet $selectedIds;
    /**
     * The person whose menu may be shown; it is forwarded as given, with no null check.
     */
    public final FollowPersonItem.PersonData $selectedPerson;
    public final boolean $showPersonMenu;
    public final boolean $showMenu;
    public final SortPersonsType $sortType;
    public final int $$changed;

    /**
     * Four booleans are spread through the argument list: loading third, person-menu fifth,
     * has-more seventh and menu ninth. Their positions alone tie each to its field.
     */
    public FollowPersonsLayoutWrapper(FollowPersonsCallbacks followPersonsCallbacks, ImmutableList immutableList, boolean z, FollowPersonItem.PersonData personData, boolean z2, ImmutableSet immutableSet, boolean z3, SortPersonsType sortPersonsType, boolean z4, int i) {
        this.$callbacks = followPersonsCallbacks;
        this.$persons = immutableList;
        this.$loading = z;
        this.$selectedPerson = personData;
        this.$showPersonMenu = z2;
        this.$selectedIds = immutableSet;
        this.$hasMore = z3;
        this.$sortType = sortPersonsType;
        this.$showMenu = z4;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The mask gets bit 0 set by OR-ing 1 and is passed through updateChangedFlags.
        FollowPersonsLayoutKt.FollowPersonsLayout(this.$callbacks, this.$persons, this.$loading, this.$selectedPerson, this.$showPersonMenu, this.$selectedIds, this.$hasMore, this.$sortType, this.$showMenu, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
