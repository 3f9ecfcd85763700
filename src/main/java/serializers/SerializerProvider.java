/*
 * A single Function0 whose result depends on the kind code fixed at construction, so one class can
 * act as several lazy suppliers. Kinds 0 to 2 build a kotlinx ObjectSerializer for a singleton
 * object, pairing its fully qualified serial name with its INSTANCE and an empty annotation array.
 * Every other kind returns Unit. Kinds 3, 5 and 6 first read a ComposableSingletons INSTANCE,
 * which makes the JVM load and initialise that class before Unit comes back.
 */
package serializers;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.bonusannounce.presentation.score.ComposableSingletons$LoyaltyStatusLayoutsKt;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.design.compose.components.ComposableSingletons$CommonErrorStateKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsFullScreenKt;

public final class SerializerProvider implements Function0 {
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so each serializer case builds a new object and repeated calls return
        // distinct instances.
        switch (this.kind) {
            case 0:
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError.TerminalError.ServerAuthorizationFailed", ConfirmError.TerminalError.ServerAuthorizationFailed.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Push", SourceInternal.Push.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("ru.calvovel.android.core.models.auth.AuthDefaultState.SocNet", AuthDefaultState.SocNet.INSTANCE, new Annotation[0]);
            case 3:
                // Only the static read matters here, because it initialises the reader-settings
                // singletons class; the local variable is never used.
                ComposableSingletons$ReaderSettingsFullScreenKt composableSingletons$ReaderSettingsFullScreenKt = ComposableSingletons$ReaderSettingsFullScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                ComposableSingletons$LoyaltyStatusLayoutsKt composableSingletons$LoyaltyStatusLayoutsKt = ComposableSingletons$LoyaltyStatusLayoutsKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                ComposableSingletons$CommonErrorStateKt composableSingletons$CommonErrorStateKt = ComposableSingletons$CommonErrorStateKt.INSTANCE;
                return Unit.INSTANCE;
            // Any code above 6, and any negative code, returns Unit with no side effect.
            default:
                return Unit.INSTANCE;
        }
    }
}
