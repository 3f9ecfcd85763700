package app.compose.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.playerx.ui.player.compose.menu.PlayerMenuItem;
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchEvent;
import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicSwitchableTabsArtSliderBlockViewModel;
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder;

/**
 * A zero-argument action shared by several screens; kind selects the behaviour and the casts of
 * first and second must match it.
 */
public final class ScreenActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.first).invoke(new ReaderSearchEvent.NavigateToHit(((SearchHit) this.second).getPointer()));
                return Unit.INSTANCE;
            case 1:
                // This case returns the menu handler's own result rather than Unit.
                // The built PlayerPopUpMenu.kt holds the handler inline: the item's action, then the dismiss.
                ((PlayerMenuItem) this.first).getOnItemClicked().invoke();
                return ((Function0) this.second).invoke();
            case 2:
                ((DynamicSwitchableTabsArtSliderBlockViewModel) this.first).openList((HomeTab) this.second);
                return Unit.INSTANCE;
            case 3:
                SubscriptionPromoSliderViewHolder holder = (SubscriptionPromoSliderViewHolder) this.first;
                ContentBlockSubscriptionPromoSlider block = (ContentBlockSubscriptionPromoSlider) this.second;
                // The read value is unused and has no effect on the call below.
                int i = SubscriptionPromoSliderViewHolder.$stable;
                holder.getViewModel().openList(block, holder.getHomeTab());
                return Unit.INSTANCE;
            case 4:
                MutableState openBottomSheet = (MutableState) this.first;
                Function0 onClick = (Function0) this.second;
                // The sheet is closed before the callback runs, so the callback sees the sheet
                // state already false.
                openBottomSheet.setValue(Boolean.FALSE);
                onClick.invoke();
                return Unit.INSTANCE;
            default:
                // Every kind from 5 up lands here, so first must be the VK ID storage and second a
                // Context.
                // R8's merged copy of a private lambda of the VK ID SDK's encrypted storage: the SDK is a
                // sign-in stand-in here (stubs/), and no caller builds this variant.
                throw new UnsupportedOperationException("InternalVKIDEncryptedSharedPreferencesStorage");
        }
    }
}
