/*
 * Packs four different composable calls behind one Function2, chosen by the kind number stored at
 * construction: 0 draws the push generation state block, 1 the mini art block texts, 2 the
 * subscription management block, and any other value the user devices message. Arguments sit in
 * three untyped slots and are cast back in invoke, so each kind depends on the constructor having
 * put the right type in each slot. Changed flags are derived once, from the stored flag with bit 0
 * set, before the switch.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.miniartblock.ui.MiniArtBlockLayoutKt;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementLayoutKt;
import ru.calvovel.android.user.devices.presentation.UserDevicesScreenKt;

public final class ScreenContentLambda implements Function2 {
    public final int $flag;
    /**
     * Selects the switch branch; 3 is the value the string-and-function constructor stores, and
     * any value outside 0 to 2 reaches the default branch.
     */
    public final int $kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.$kind;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1);
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (kind) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) first;
                PushGenerationUiState pushGenerationUiState = (PushGenerationUiState) second;
                String text = (String) third;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                PushGenerationScreenKt.pushGenerationStateBlock(columnScope, pushGenerationUiState, text, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                // Slot order is crossed here: the first text lives in third and the second text in
                // second, matching what the Modifier constructor stores.
                String firstText = (String) third;
                String secondText = (String) second;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                MiniArtBlockLayoutKt.miniArtBlockTexts(modifier, firstText, secondText, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope columnScope = (ColumnScope) first;
                LitresSubscriptionManagementCallbacks litresSubscriptionManagementCallbacks = (LitresSubscriptionManagementCallbacks) second;
                LitresSubscriptionManagementUiState.Data data = (LitresSubscriptionManagementUiState.Data) third;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                LitresSubscriptionManagementLayoutKt.manageSubscriptionBlock(columnScope, litresSubscriptionManagementCallbacks, data, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // In this branch first holds the second text, as the last constructor stores it,
                // and second holds the callback.
                String firstText = (String) third;
                String secondText = (String) first;
                Function0 function0 = (Function0) second;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                UserDevicesScreenKt.userDevicesMessage(firstText, secondText, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for the kinds that read a ColumnScope from first, namely 0 and 2; the caller picks the
     * kind and must pass second and third of the types that branch casts to, for example a
     * PushGenerationUiState and a String for kind 0.
     */
    public ScreenContentLambda(ColumnScope columnScope, Object second, Object third, int flag, int kind) {
        this.$kind = kind;
        this.first = columnScope;
        this.second = second;
        this.third = third;
        this.$flag = flag;
    }

    public ScreenContentLambda(Modifier modifier, String firstText, String secondText, int flag) {
        this.$kind = 1;
        this.first = modifier;
        this.third = firstText;
        this.second = secondText;
        this.$flag = flag;
    }

    /**
     * Stores kind 3, so invoke takes the default branch; the first text, second text and callback
     * go into third, first and second respectively.
     */
    public ScreenContentLambda(String firstText, String secondText, Function0 function0, int flag) {
        this.$kind = 3;
        this.third = firstText;
        this.first = secondText;
        this.second = function0;
        this.$flag = flag;
    }
}
