/*
 * Dispatches one Function2 to three composables by the stored kind: 0 draws the audio fragment
 * button, 1 runs CloseScreenWhenDrag from the design components, and any other value draws the
 * login and security layout. first and second are untyped slots cast per branch. For those three
 * cases first must be an OpenAudioFragmentButtonState, a Compose State or an
 * InfoForLoginViewModel.UiState, and second the matching Function0, DraggableContainerCallbacks or
 * InfoForLoginCallbacks. The incoming Integer is only cast; the changed value comes from the
 * stored flag.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.DraggableContainerCallbacks;
import ru.calvovel.android.design.compose.components.DraggableContainerKt;
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginCallbacks;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginLayoutKt;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel;

public final class XmlToComposeScreenLambda implements Function2 {
    public final int $flag;
    public final int $kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.$kind;
        // Bit 0 is set on the stored flag and the result is normalised by updateChangedFlags, once
        // for all branches.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1);
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                OpenAudioFragmentButtonState openAudioFragmentButtonState = (OpenAudioFragmentButtonState) first;
                Function0 function0 = (Function0) second;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                XmlToComposeArtCellKt.AudioFragmentButton(openAudioFragmentButtonState, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                DraggableContainerCallbacks draggableContainerCallbacks = (DraggableContainerCallbacks) second;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                // first is cast to the raw State type, so a State of any value type passes the
                // cast.
                DraggableContainerKt.CloseScreenWhenDrag((State) first, draggableContainerCallbacks, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                InfoForLoginCallbacks infoForLoginCallbacks = (InfoForLoginCallbacks) second;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                InfoForLoginLayoutKt.LoginAndSecurityLayout((InfoForLoginViewModel.UiState) first, infoForLoginCallbacks, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Same slot layout and parameter order as ScreenRouteLambda: flag, first, kind, second.
     */
    public XmlToComposeScreenLambda(int flag, Object first, int kind, Object second) {
        $kind = kind;
        this.first = first;
        this.second = second;
        $flag = flag;
    }
}
