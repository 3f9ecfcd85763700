package androidx.compose.material3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellDirection;
import ru.calvovel.android.core.navigator.ComposeScreen;

/**
 * Kind 0 toggles an app-bar item. Any other kind builds Koin parameters for an upsell screen.
 */
public final class AppBarItemToggleOrUpsellParametersLambda implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public AppBarItemToggleOrUpsellParametersLambda(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ToggleableAppBarItem toggleableAppBarItem = (ToggleableAppBarItem) this.receiver;
                AppBarMenuState appBarMenuState = (AppBarMenuState) this.argument;
                // The callback gets the negation of the item's current a. The menu is dismissed
                // only after the callback returns.
                toggleableAppBarItem.b.invoke(Boolean.valueOf(!toggleableAppBarItem.a));
                appBarMenuState.dismiss();
                return Unit.INSTANCE;
            default:
                // The parameter order is art id, then chapter id, then direction. Consumers that
                // read by position rely on it.
                return ParametersHolderKt.parametersOf(((ComposeScreen.AudioSerialEpisodeUpsell) this.receiver).getArtId(), ((ComposeScreen.AudioSerialEpisodeUpsell) this.receiver).getFromChapterId(), (AudioSerialEpisodeUpsellDirection) this.argument);
        }
    }
}
