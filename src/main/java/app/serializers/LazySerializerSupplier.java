/*
 * Supplies lazily requested values chosen by a fixed variant: kotlinx serializers for lists,
 * singleton objects and two sealed hierarchies, a serial descriptor, a composable lambda from the
 * sleep timer singletons, a fixed test tag string, or Unit. Most arms only build and return a
 * value, but variant 2 runs a preview reset and variant 7 throws. The default arm is written
 * first, yet Java matches cases by value, so values 0 to 16 take their own arms and anything else
 * returns the tag.
 */
package app.serializers;

import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;


import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsScreenKt;
import ru.calvovel.android.design.compose.components.ComposableSingletons$LitresButtonKt;
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem;
import ru.calvovel.android.network.foundation.models.books.card.UpdateEvents;
import ru.calvovel.android.network.foundation.models.user.subscription.ShortennedOfferFlowDto;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.ComposableSingletons$SleepTimerVIewKt;
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.SleepTimerLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.SleepTimerPreviewCallbacksKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsFullScreenKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.ComposableSingletons$ChooseFreeBookBlockKt;
import ru.calvovel.android.year.review.ui.YearReviewLargeViewHolderLayoutKt;

// Shared lazy initializer; the variant selects which serializer or value is produced.
public final class LazySerializerSupplier implements Function0 {
/**
 * Fixed at construction; a value such as 17 or -5 selects the default arm instead of failing.
 */
public final int variant;

public LazySerializerSupplier(final int variant) {
super();
this.variant = variant;
}

@Override
public final Object invoke() {
switch (this.variant) {
default: {
// The composition local is read, but its value is not consulted; the returned tag is always this
// literal.
final ProvidableCompositionLocal<String> testTagLocal = ExposedDropdownMenuPopup_androidKt.getLocalPopupTestTag();
return "DEFAULT_TEST_TAG";
}
case 16: {
final TextStyle headingTextStyle = YearReviewLargeViewHolderLayoutKt.getHeadingTextStyle();
return Unit.INSTANCE;
}
case 15: {
return Unit.INSTANCE;
}
case 14: {
// Returns the sleep timer's composable lambda itself rather than invoking it, so the caller gets a
// function to compose later.
return ComposableSingletons$SleepTimerVIewKt.INSTANCE.getLambda$1323273736$audio();
}
case 13: {
final ComposableSingletons$LitresButtonKt instance = ComposableSingletons$LitresButtonKt.INSTANCE;
return Unit.INSTANCE;
}
case 12: {
return Unit.INSTANCE;
}
case 11: {
final GoogleBillingRepository.StartBillingError.Companion companion2 = GoogleBillingRepository.StartBillingError.Companion;
// The four subclass types and four serializers line up by index: BillingErrorResponse with its
// companion serializer, then three ObjectSerializers for the object cases. SealedClassSerializer
// needs both arrays to have equal lengths and picks the serializer by the runtime subclass. Adding
// a subclass therefore means adding to both arrays at the same position.
return new SealedClassSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository.StartBillingError", Reflection.getOrCreateKotlinClass((Class)GoogleBillingRepository.StartBillingError.class), new KClass[] { Reflection.getOrCreateKotlinClass(GoogleBillingRepository.StartBillingError.BillingErrorResponse.class), Reflection.getOrCreateKotlinClass(GoogleBillingRepository.StartBillingError.PurchaseAlreadyInProgress.class), Reflection.getOrCreateKotlinClass(GoogleBillingRepository.StartBillingError.UnknownError.class), Reflection.getOrCreateKotlinClass(GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount.class) }, new KSerializer[] { GoogleBillingRepository.StartBillingError.BillingErrorResponse.Companion.serializer(), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository.StartBillingError.PurchaseAlreadyInProgress", (Object)GoogleBillingRepository.StartBillingError.PurchaseAlreadyInProgress.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository.StartBillingError.UnknownError", (Object)GoogleBillingRepository.StartBillingError.UnknownError.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount", (Object)GoogleBillingRepository.StartBillingError.UserDoesntHaveGoogleAccount.INSTANCE, new Annotation[0]) }, new Annotation[0]);
}
case 10: {
final ComposableSingletons$ReaderSettingsFullScreenKt singletons2 = ComposableSingletons$ReaderSettingsFullScreenKt.INSTANCE;
return Unit.INSTANCE;
}
case 9: {
final BookCardFoundationItem.Companion companion3 = BookCardFoundationItem.Companion;
// Uses the UpdateEvents serializer object as the element serializer, so a JSON array decodes into
// a list of events.
return new ArrayListSerializer(UpdateEvents.Serializer.INSTANCE);
}
case 8: {
final JsonElementSerializer instance2 = JsonElementSerializer.INSTANCE;
// Returns the null serializer's descriptor, not a serializer, so callers receive a
// SerialDescriptor.
return JsonNullSerializer.INSTANCE.getDescriptor();
}
// Invoking this arm always throws UnsupportedOperationException, so a supplier built with 7 cannot
// produce a value.
case 7: {
// R8's merged copy of a private lambda of the VK ID SDK (VKIDDepsProd.c()): the SDK is a sign-in stand-in
// here (stubs/), and no caller builds this variant.
throw new UnsupportedOperationException("VKIDDepsProd");
}
case 6: {
return Unit.INSTANCE;
}
case 5: {
final ComposableSingletons$ChooseFreeBookBlockKt singletons3 = ComposableSingletons$ChooseFreeBookBlockKt.INSTANCE;
return Unit.INSTANCE;
}
case 4: {
// Each call creates a new ObjectSerializer for the SubscriptionManagement singleton under the
// given serial name.
return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SubscriptionManagement", (Object)SourceInternal.SubscriptionManagement.INSTANCE, new Annotation[0]);
}
case 3: {
// Decoding yields the shared Cancelled INSTANCE, so an identity comparison with it still holds
// after a round trip.
return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState.Terminal.Cancelled", (Object)MobilePaymentState.Terminal.Cancelled.INSTANCE, new Annotation[0]);
}
case 2: {
// Calls the preview reset each time this arm is invoked, then returns Unit, so repeated invokes
// repeat the reset.
SleepTimerPreviewCallbacksKt.onPreviewReset();
return Unit.INSTANCE;
}
case 1: {
final GooglePlayPaymentStep.Companion companion6 = GooglePlayPaymentStep.Companion;
// Pairs five subclasses index by index with five serializers. The first three are classes with
// companion serializers; the last two are objects encoded by name with no fields.
return new SealedClassSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep", Reflection.getOrCreateKotlinClass((Class)GooglePlayPaymentStep.class), new KClass[] { Reflection.getOrCreateKotlinClass(GooglePlayPaymentStep.AcknowledgingInAppPurchase.class), Reflection.getOrCreateKotlinClass(GooglePlayPaymentStep.ConfirmingPurchaseOnServer.class), Reflection.getOrCreateKotlinClass(GooglePlayPaymentStep.ConsumingInApp.class), Reflection.getOrCreateKotlinClass(GooglePlayPaymentStep.GooglePlayBillingProcess.class), Reflection.getOrCreateKotlinClass(GooglePlayPaymentStep.HandlingBillingResult.class) }, new KSerializer[] { GooglePlayPaymentStep.AcknowledgingInAppPurchase.Companion.serializer(), GooglePlayPaymentStep.ConfirmingPurchaseOnServer.Companion.serializer(), GooglePlayPaymentStep.ConsumingInApp.Companion.serializer(), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep.GooglePlayBillingProcess", (Object)GooglePlayPaymentStep.GooglePlayBillingProcess.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep.HandlingBillingResult", (Object)GooglePlayPaymentStep.HandlingBillingResult.INSTANCE, new Annotation[0]) }, new Annotation[0]);
}
case 0: {
final ShortennedOfferFlowDto.Companion companion7 = ShortennedOfferFlowDto.Companion;
// The element serializer is LongSerializer, so the result handles a JSON array of numbers as a
// list of longs.
return new ArrayListSerializer(LongSerializer.INSTANCE);
}
}
}
}
