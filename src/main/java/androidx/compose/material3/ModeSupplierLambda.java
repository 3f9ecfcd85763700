package androidx.compose.material3;

import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import org.koin.compose.KoinApplicationKt;
import org.koin.mp.KoinPlatform;

import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.ComposableSingletons$CheckoutCompletionRootLayoutKt;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.review.CommentsContentType;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleKt;
import ru.calvovel.android.design.compose.components.ComposableSingletons$LoadingDialogKt;
import ru.calvovel.android.network.foundation.models.analytics.NetworkAnalyticsEvent;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons$SettingsRadioButtonKt;
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.ComposableSingletonsSubscriptionPromoContainerKt;

public final class ModeSupplierLambda implements Function0 {
    public final int a;

    public ModeSupplierLambda(int mode) {
        this.a = mode;
    }

    @Override
    public final Object invoke() {
        // Each mode selects a different, unrelated value. The mode number must match the caller's
        // expectation, because every branch returns a different type and several return only Unit.
        switch (this.a) {
            case 0:
                ProvidableCompositionLocal<TextStyle> textStyleLocal = TextKt.getLocalTextStyle();
                return TypographyTokensKt.getDefaultTextStyle();
            case 1:
                TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion;
                return Unit.INSTANCE;
            case 2:
                // R8's merged copy of a private lambda of androidx.window's SafeActivityEmbeddingComponentProvider
                // (SafeActivityEmbeddingComponentProvider.o()): the served library runs its own, and no caller
                // builds this mode.
                throw new UnsupportedOperationException(SafeActivityEmbeddingComponentProvider.class.getName());
            case 3:
                // Koin's default root scope (what LocalKoinScope falls back to when no Koin
                // context was provided).
                return KoinPlatform.INSTANCE.getKoin().getScopeRegistry().getRootScope();
            case 4:
                SourceInternal.BookShelf bookShelf = SourceInternal.BookShelf.INSTANCE;
                // Serializer for the singleton object. The serial name string must stay equal to
                // the name used in stored or transmitted data.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BookShelf", bookShelf, new Annotation[0]);
            case 5:
                NetworkAnalyticsEvent.Companion companion2 = NetworkAnalyticsEvent.Companion;
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                // List serializer for int elements.
                return new ArrayListSerializer(intSerializer);
            case 6:
                PurchaseState.Companion companion3 = PurchaseState.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PurchaseState.class);
                // The subclass array and the serializer array below are matched by index.
                // Reordering one without the other pairs a subclass with the wrong serializer.
                KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.class), Reflection.getOrCreateKotlinClass(PurchaseState.OrderProcessing.Checking.class), Reflection.getOrCreateKotlinClass(PurchaseState.OrderProcessing.Purchasing.class)};
                KSerializer[] kSerializerArr = {PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.Companion.serializer(), PurchaseState.OrderProcessing.Checking.Companion.serializer(), PurchaseState.OrderProcessing.Purchasing.Companion.serializer()};
                return new SealedClassSerializer("ru.calvovel.android.checkout.core.domain.model.PurchaseState", orCreateKotlinClass, kClassArr, kSerializerArr, new Annotation[0]);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                PurchaseErrorDomain.Backend.UnexpectedIssue unexpectedIssue = PurchaseErrorDomain.Backend.UnexpectedIssue.INSTANCE;
                return new ObjectSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.UnexpectedIssue", unexpectedIssue, new Annotation[0]);
            case 10:
                return Unit.INSTANCE;
            case 11:
                ComposableSingletons$LoadingDialogKt composableSingletons$LoadingDialogKt = ComposableSingletons$LoadingDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                ComposableSingletons$SettingsRadioButtonKt composableSingletons$SettingsRadioButtonKt = ComposableSingletons$SettingsRadioButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                ComposableSingletonsSubscriptionPromoContainerKt composableSingletons$SubscriptionPromoContainerKt = ComposableSingletonsSubscriptionPromoContainerKt.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                ComposeScreen.ChooseChapterBottomSheet.Companion companion4 = ComposeScreen.ChooseChapterBottomSheet.Companion;
                return CommentsContentType.Companion.serializer();
            case 19:
                // Returns a one-element list holding the reader content settings module.
                return CollectionsKt.listOf(ReaderContentSettingsModuleKt.getReaderContentSettingsModule());
            case 20:
                ProvidableCompositionLocal<SavedStateRegistryOwner> ownerLocal = LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner();
                // This mode always throws. It is reached only when no owner was provided for
                // LocalSavedStateRegistryOwner.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                ComposableSingletons$CheckoutCompletionRootLayoutKt composableSingletons$CheckoutCompletionRootLayoutKt = ComposableSingletons$CheckoutCompletionRootLayoutKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
