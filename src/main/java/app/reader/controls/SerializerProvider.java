/*
 * Gathers eighteen no-argument providers in one class, chosen by variant: cases 0 to 16 each have
 * their own body, and every other value, negatives included, falls to the default. Some bodies
 * return kotlinx.serialization serializers for single objects, a sealed hierarchy,
 * companion-supplied types or a list of strings. Others return Unit, several after reading a
 * companion or singleton INSTANCE, and two return callbacks that do nothing. The caller must cast
 * the result to what its variant yields.
 */
package app.reader.controls;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import ru.calvovel.android.checkout.core.domain.model.PurchaseFailure;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.ComposableSingletons$CheckoutCompletionRootLayoutKt;
import ru.calvovel.android.checkout.support.PaymentEventBuilder;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.ListContentType;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.design.compose.components.ComposableSingletonsLitresTwoActionsDialogKt;
import ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks;
import ru.calvovel.android.features.talleza.ui.ComposableSingletons$TalleZaLayoutKt;
import ru.calvovel.android.firstsessiononboarding.screens.ComposableSingletonsOnboardingScreenKt;
import ru.calvovel.android.network.foundation.models.user.settings.UserViewedPopupRequest;
import ru.calvovel.android.playersettings.ui.ComposableSingletons$PlayerSettingsLayoutKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain;

public final class SerializerProvider implements Function0 {
    // Selects which provider body this lambda runs.
    public final int variant;

    public SerializerProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The reader bottom bar file holds no constant composable lambda, so no singleton class is generated to load.
                return Unit.INSTANCE;
            case 1:
                // The serial name is stored with the object's single instance, so decoding returns
                // that same instance.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.AuthorScreen", SourceInternal.AuthorScreen.INSTANCE, new Annotation[0]);
            case 2:
                PurchaseFailure.Companion purchaseFailureCompanion = PurchaseFailure.Companion;
                // Reading the companion first initializes PurchaseFailure's class; the sealed
                // serializer pairs subclass classes with serializers by index, and both arrays
                // here are empty.
                return new SealedClassSerializer("ru.calvovel.android.checkout.core.domain.model.PurchaseFailure", Reflection.getOrCreateKotlinClass(PurchaseFailure.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            case 3:
                PaymentEventBuilder.Companion paymentEventCompanion = PaymentEventBuilder.Companion;
                // The serializer comes from the payment method's companion, after the payment
                // event builder's companion has been read, which initializes that class.
                return PaymentMethodDomain.Companion.serializer();
            case 4:
                return new ObjectSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.CalculationUpdated", PurchaseErrorDomain.Backend.CalculationUpdated.INSTANCE, new Annotation[0]);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Reading INSTANCE makes the JVM initialize that singletons class if it has not
                // run yet, and Unit is returned; cases 8, 10, 11, 12 and 16 do the same with their
                // own companion or singleton.
                ComposableSingletonsLitresTwoActionsDialogKt dialogSingletons = ComposableSingletonsLitresTwoActionsDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                LitresSearchFieldCallbacks.Companion searchFieldCompanion = LitresSearchFieldCallbacks.Companion;
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                ComposableSingletons$TalleZaLayoutKt giftSingletons = ComposableSingletons$TalleZaLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                ComposableSingletonsOnboardingScreenKt onboardingSingletons = ComposableSingletonsOnboardingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$PlayerSettingsLayoutKt playerSettingsSingletons = ComposableSingletons$PlayerSettingsLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                // The driver-mode view's empty callback.
                return (Function0<Unit>) () -> Unit.INSTANCE;
            case 14:
                // The player toolbar's empty action.
                return (Function0<Unit>) () -> Unit.INSTANCE;
            case 15:
                // Reads the books-list screen's companion, initializing its class, then returns
                // the list content type's serializer.
                ComposeScreen.BooksList.Companion booksListCompanion = ComposeScreen.BooksList.Companion;
                return ListContentType.Companion.serializer();
            case 16:
                ComposableSingletons$CheckoutCompletionRootLayoutKt completionSingletons = ComposableSingletons$CheckoutCompletionRootLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                UserViewedPopupRequest.Companion popupRequestCompanion = UserViewedPopupRequest.Companion;
                // An ArrayListSerializer over StringSerializer handles a List of String, such as
                // ["a", "b"].
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }
}
