/*
 * Stores two arguments, a changed mask and a selector, and on invoke replays one of eight
 * composable calls. Each branch casts first and second to its target's parameter types and keeps
 * them in stored order. It checks that the second invoke argument is an Integer and passes the
 * composer plus the stored mask with bit 0 set. Cases 5, 6 and the default take a layout scope as
 * the first stored value. Fields are final, so every invoke repeats the same call and returns
 * Unit.
 */
package app.paywall.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.code.TimerCodeCallbacks;
import ru.calvovel.android.authorization.presentation.code.TimerCodeKt;
import ru.calvovel.android.authorization.presentation.code.TimerCodeState;
import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.miniartblock.ui.MiniArtBlockLayoutKt;
import ru.calvovel.android.paywall.ui.SequencePriceItemData;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutKt;
import ru.calvovel.android.playersettings.ui.PlayerSettingsCallbacks;
import ru.calvovel.android.playersettings.ui.PlayerSettingsLayoutKt;
import ru.calvovel.android.reader.upsale.compose.UpsellContentType;
import ru.calvovel.android.reader.upsale.compose.UpsellScreenKt;
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerItemKt;
import ru.calvovel.android.slider.view.SliderSubTitleKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

// Recompose restart lambda for two-argument composables; caseIndex selects which one is invoked again.
public final class ParameterizedContentLambda implements Function2 {
    /**
     * Values 0 to 6 pick fixed targets, and any other value runs SliderSubTitle, because the
     * selector is never range-checked.
     */
    public final int caseIndex;
    public final Object first;
    public final int changedFlags;
    public final Object second;

    /**
     * Parameter order differs from field order, with changedFlags first and caseIndex third. For
     * example, (6, item, 0, onClick) replays PriceItem with item and onClick and a mask of 7
     * before updateChangedFlags.
     */
    public ParameterizedContentLambda(int changedFlags, Object first, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerObject;
        switch (caseIndex) {
            case 0:
                SequencePriceItemData item = (SequencePriceItemData) this.first;
                ((Integer) changedObject).getClass();
                Function1<String, Unit> onClickItem = (Function1<String, Unit>) this.second;
                // Mask example: a stored 4 is passed as updateChangedFlags(5).
                SequencePaywallDataLayoutKt.PriceItem(item, onClickItem, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                TimerCodeState state = (TimerCodeState) this.first;
                ((Integer) changedObject).getClass();
                TimerCodeCallbacks openKeyboard = (TimerCodeCallbacks) this.second;
                TimerCodeKt.TimerCodeLayout(state, openKeyboard, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                String coverId = (String) this.first;
                ((Integer) changedObject).getClass();
                ArtCover cover = (ArtCover) this.second;
                MiniArtBlockLayoutKt.coverBlock(coverId, cover, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                PlayerSettingsCallbacks callbacks = (PlayerSettingsCallbacks) this.first;
                ((Integer) changedObject).getClass();
                // The State object is forwarded as is and its value is not read in this branch.
                State settingsState = (State) this.second;
                PlayerSettingsLayoutKt.PlayerSettingsLayoutContent(callbacks, settingsState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                UpsellContentType.Error errorContent = (UpsellContentType.Error) this.first;
                ((Integer) changedObject).getClass();
                // Only the Function0 interface is checked at runtime, because the Unit type
                // argument is erased.
                Function0<Unit> errorCallback = (Function0<Unit>) this.second;
                UpsellScreenKt.TitleRow(errorContent, errorCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                BoxScope boxScope = (BoxScope) this.first;
                ((Integer) changedObject).getClass();
                Function0<Unit> bannerCallback = (Function0<Unit>) this.second;
                // The BoxScope receiver is passed as the first argument, the same way the
                // ColumnScope branches below pass theirs.
                BannerItemKt.adLabel(boxScope, bannerCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                ColumnScope columnScope = (ColumnScope) this.first;
                ((Integer) changedObject).getClass();
                SubscriptionPlanUiModel plan = (SubscriptionPlanUiModel) this.second;
                NewSubscriptionPlansPricesKt.NewPriceBlock(columnScope, plan, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ColumnScope subtitleColumnScope = (ColumnScope) this.first;
                ((Integer) changedObject).getClass();
                String subTitle = (String) this.second;
                // Reached for caseIndex 7, negatives and anything above 7, so a mistyped selector
                // lands here and usually fails at the String cast.
                SliderSubTitleKt.SliderSubTitle(subtitleColumnScope, subTitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
