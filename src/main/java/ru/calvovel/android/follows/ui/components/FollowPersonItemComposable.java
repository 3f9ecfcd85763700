/*
 * Keeps the nine arguments of one FollowPersonItem call together with a changed mask and, on
 * invoke, calls FollowPersonItemKt.FollowPersonItem again with them on the supplied Composer,
 * unboxing and discarding the Integer second argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.model.FollowLastUpdate;

public final class FollowPersonItemComposable implements Function2 {
    public final Modifier $modifier;
    public final String $avatarUrl;
    public final boolean $followed;
    public final String $subtitle;
    public final String $description;
    public final int $count;
    public final Function0 $onClick;
    public final Function0 $onMoreClick;
    public final FollowLastUpdate $followedAt;
    public final int $$changed;

    public FollowPersonItemComposable(Modifier modifier, String avatarUrl, boolean followed, String subtitle, String description, int count, Function0 onClick, Function0 onMoreClick, FollowLastUpdate followedAt, int changed) {
        this.$modifier = modifier;
        this.$avatarUrl = avatarUrl;
        this.$followed = followed;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$count = count;
        this.$onClick = onClick;
        this.$onMoreClick = onMoreClick;
        this.$followedAt = followedAt;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Arguments go out in constructor order, and only the mask changes: it is ORed with 1 (8
        // becomes 9) and passed through updateChangedFlags. No defaults mask is passed, unlike
        // FollowEmptyView or FollowsContentCard.
        FollowPersonItemKt.FollowPersonItem(this.$modifier, this.$avatarUrl, this.$followed, this.$subtitle, this.$description, this.$count, this.$onClick, this.$onMoreClick, this.$followedAt, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
