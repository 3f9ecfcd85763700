package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.input.ImeAction;

import com.vk.id.internal.auth.AuthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType;
import ru.calvovel.android.customview.showcase.GuideView;
import ru.calvovel.android.customview.showcase.config.DismissType;
import ru.calvovel.android.performance.PerformanceRepositoryImpl;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel$bookDownloadManagerDelegate$1;

/**
 * Function0 whose case number chooses the action on b; every case not listed runs b as a
 * Function0.
 */
public final class ActionOnCapturedFunction0 implements Function0 {
    // Selects which action invoke() runs.
    public final int a;
    // Receiver of the selected action.
    public final Object b;

    public ActionOnCapturedFunction0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0: {
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = (CoreTextFieldSemanticsModifierNode) obj;
                coreTextFieldSemanticsModifierNode.s.getOnImeActionPerformed().invoke(ImeAction.box_impl(coreTextFieldSemanticsModifierNode.y.getImeAction_eUduSuo()));
                // Reports the IME action as handled in every case.
                return Boolean.TRUE;
            }
            case 1: {
                GuideView.Companion companion = GuideView.Companion;
                ((GuideView) obj).dismiss(DismissType.DISMISS_BUTTON);
                break;
            }
            case 2:
                return AuthActivity.g((AuthActivity) obj);
            case 3: {
                Double sampleRate = ((PerformanceRepositoryImpl) obj).settings.getSampleRate();
                // True only when a sample rate is set and is above zero; a null, zero or negative
                // rate gives false.
                return (sampleRate == null || !(sampleRate.doubleValue() > 0.0d) ? null : sampleRate) != null;
            }
            case 4:
                ((Function1) obj).invoke(BonusFaqType.BONUS_EXPIRE);
                break;
            case 5:
                return PlayerViewModel$bookDownloadManagerDelegate$1.getDownloadCancelledAction((PlayerViewModel) obj);
            default:
                ((Function0) obj).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
