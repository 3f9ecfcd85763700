/*
 * Carries a kind code and two captured objects, and performs one of three actions when invoked,
 * each returning Unit. Kind 0 passes two view models to PlayerScreenKt.onDownloadClick. Kind 1
 * asks a promo slider view model to load arts for a block. Any other kind reports the end of a
 * webtoon chapter through the ended callback.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider;
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel;
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonCallbacks;
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreenState;

/* Runs one of several lambda bodies, chosen by kind. */
public final class WebtoonEndedAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public WebtoonEndedAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Unlike kind 0 of BannerClickAction, this helper takes the controls view model
                // from first and the player view model from second.
                PlayerScreenKt.onDownloadClick((PlayerXControlsViewModel) this.first, (PlayerViewModel) this.second);
                return Unit.INSTANCE;
            case 1:
                PromoBlockArtSliderViewHolderViewModel viewModel = (PromoBlockArtSliderViewHolderViewModel) this.first;
                ContentBlockPromoBlockSlider $block = (ContentBlockPromoBlockSlider) this.second;
                // The block is passed in as captured, so each invocation requests arts for the
                // same block.
                viewModel.loadArts($block);
                return Unit.INSTANCE;
            default:
                WebtoonCallbacks $callbacks = (WebtoonCallbacks) this.first;
                WebtoonScreenState $webtoonState = (WebtoonScreenState) this.second;
                // The chapter id is read from the state when the action is invoked rather than
                // when it is built, and is passed to the callback returned by getOnWebtoonEnded.
                $callbacks.getOnWebtoonEnded().invoke($webtoonState.getChapterId());
                return Unit.INSTANCE;
        }
    }
}
