/*
 * Replays one of several composables when the Compose runtime recomposes its scope, using a single
 * captured object whose type depends on the branch. invoke dispatches on lambdaId: 0 draws the
 * episode upsell loading stub in a column, 1 the collapsed art view and 2 the hard-update screen.
 * Any other value hands the call to UpdateLocaleKt.a with the captured Function2.
 */
package ru.calvovel.android.audioserialupsell.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.vk.id.util.UpdateLocaleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ArtUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.ArtUiModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateScreenKt;

// Shared restart lambda; lambdaId selects which composable is re-invoked with the captured argument.
public final class AudioSerialUpsellContentLambda implements Function2 {
    public final int lambdaId;

    public final Object captured;

    public final int changed;

    /**
     * The arguments come in the order captured value, changed mask, then lambdaId, which differs
     * from the field order. For example, new AudioSerialUpsellContentLambda(navigator, 6, 2) later
     * calls HardUpdateScreen(navigator, composer, updateChangedFlags(7)).
     */
    public AudioSerialUpsellContentLambda(Object obj, int i, int i2) {
        this.lambdaId = i2;
        this.captured = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                ((Integer) obj2).intValue();
                AudioSerialEpisodeUpsellLoadingStubKt.AudioSerialEpisodeUpsellLoadingStub((ColumnScope) this.captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                ArtUiModelViewKt.collapsedArtView((ArtUiModel) this.captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                HardUpdateScreenKt.HardUpdateScreen((ComposeFeatureNavigator) this.captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one forwards the raw changed mask without
                // setting bit 0, together with the unboxed int argument.
                return UpdateLocaleKt.a(this.changed, (Composer) obj, ((Integer) obj2).intValue(), (Function2) this.captured);
        }
    }
}
