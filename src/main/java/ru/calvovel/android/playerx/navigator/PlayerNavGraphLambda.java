/*
 * Turns a three-argument function call into a player screen render. The activity and navigator
 * captured at construction are combined with the screen destination, composer and change flags
 * passed on each call. All five are handed to PlayerBelveToGraphKt.playerScreen, and its result is
 * returned.
 */
package ru.calvovel.android.playerx.navigator;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function3;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;

public final class PlayerNavGraphLambda implements Function3 {
    public final FragmentActivity activity;
    public final ComposeFeatureNavigator navigator;

    public PlayerNavGraphLambda(ComposeFeatureNavigator composeFeatureNavigator, FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.navigator = composeFeatureNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScreen.Player player = (ComposeScreen.Player) obj;
        Composer composer = (Composer) obj2;
        // The third argument arrives boxed as an Integer, so unboxing throws if it is null or of
        // another type.
        int intValue = ((Integer) obj3).intValue();
        return PlayerBelveToGraphKt.playerScreen(this.activity, this.navigator, player, composer, intValue);
    }
}
