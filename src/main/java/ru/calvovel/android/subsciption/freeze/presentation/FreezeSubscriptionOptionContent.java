/*
 * Serves two composables from one class. The constructor overload picks $variant, and invoke
 * switches on it to call either FreezeSubscriptionContentKt.TitleBlock with a modifier or
 * ChooseConfirmTypeLayoutKt.OptionRow with a click callback. Both paths share title, subtitle and
 * change flags, and both rebuild the flags from $changed rather than from invoke's Integer.
 */
package ru.calvovel.android.subsciption.freeze.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.confirm.ui.ChooseConfirmTypeLayoutKt;

public final class FreezeSubscriptionOptionContent implements Function2 {
    // 0: $onSwipe holds a Modifier; otherwise it holds a Function0 for OptionRow
    public final int $variant;
    public final String $title;
    public final String $subtitle;
    /**
     * Its runtime type depends on which constructor ran; only $variant records that.
     */
    public final Object $onSwipe;
    public final int $changed;

    /**
     * A Modifier first or a Function0 third tells the two overloads apart, so the argument types,
     * not the parameter names, decide the variant.
     */
    public FreezeSubscriptionOptionContent(Modifier $onSwipe, String $title, String $subtitle, int $changed) {
        this.$variant = 0;
        this.$onSwipe = $onSwipe;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch ($variant) {
            case 0: {
                // This cast holds because variant 0 is set only by the constructor that stores a
                // Modifier.
                Modifier modifier = (Modifier) $onSwipe;
                Composer $composer = (Composer) o1;
                ((Integer) o2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                FreezeSubscriptionContentKt.TitleBlock(modifier, $title, $subtitle, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Any $variant other than 0 ends here, and the Function0 cast matches the second
                // constructor; a stored $changed of 4 calls OptionRow with updateChangedFlags(5).
                Function0 onClick = (Function0) $onSwipe;
                Composer $composer = (Composer) o1;
                ((Integer) o2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                ChooseConfirmTypeLayoutKt.OptionRow($title, $subtitle, onClick, $composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public FreezeSubscriptionOptionContent(String $title, String $subtitle, Function0 $onSwipe, int $changed) {
        this.$variant = 1;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$onSwipe = $onSwipe;
        this.$changed = $changed;
    }
}
