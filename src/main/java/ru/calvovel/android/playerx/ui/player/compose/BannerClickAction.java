/*
 * Holds a kind code and two captured objects and dispatches on the code when invoked with no
 * arguments. Code 0 returns the result of PlayerScreenKt.onStartTimerUntilChapterEnd for two view
 * models. Code 1 returns the result of running two callbacks through the sleep timer helper. Any
 * other code passes a banner item to the banner click callback and returns Unit.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.core.models.banner.BannerFromServerDomain;
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.SleepTimerVIewKt;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.Callbacks;

/* Runs one of several lambda bodies, chosen by kind. */
public final class BannerClickAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BannerClickAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The arguments are taken in reverse order here: second must hold the controls
                // view model and first the player view model.
                return PlayerScreenKt.onStartTimerUntilChapterEnd((PlayerXControlsViewModel) this.second, (PlayerViewModel) this.first);
            case 1:
                return SleepTimerVIewKt.invokeStopAndStartCallbacks((Function0) this.first, (Function0) this.second);
            default:
                Callbacks $callbacks = (Callbacks) this.first;
                BannerFromServerDomain $bannerItem = (BannerFromServerDomain) this.second;
                $callbacks.getOnBannerClick().invoke($bannerItem);
                return Unit.INSTANCE;
        }
    }
}
