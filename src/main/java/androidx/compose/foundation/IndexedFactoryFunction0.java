/*
 * Packs sixteen numbered parameterless factories into one Function0: the constructor stores an
 * index and invoke switches on it, returning a debug indication, a serializer, a fragment, a
 * dependency object or Unit. Several branches only read a singleton INSTANCE or companion field
 * before returning, which in Java initializes that class on first use. Branches that use new build
 * a fresh object on every invocation, so a caller wanting one shared instance must keep the result
 * itself.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.ProvidableCompositionLocal;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.auth.presentation.lastlogin.ComposableSingletons$LastLoginScreenKt;
import ru.calvovel.android.checkout.core.presentation.navigation.CheckoutNavigation;
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentFailure;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain;
import ru.calvovel.android.design.compose.components.ComposableSingletons$DummyCenteredHintSearchFieldKt;
import ru.calvovel.android.firstsessiononboarding.di.FirstSessionDependencyStorage;
import ru.calvovel.android.firstsessiononboarding.di.FirstSessionOnboardingDependency;
import ru.calvovel.android.network.foundation.models.genre.GenreFoundation;
import ru.calvovel.android.network.foundation.models.genre.GenreListFoundation;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ComposableSingletons$ReaderBookmarksTabKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ComposableSingletons$ReaderTocTabKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsFullScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.ComposableSingletons$SelectionLayerKt;

public final class IndexedFactoryFunction0 implements Function0 {
    public final int a;

    public IndexedFactoryFunction0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        switch (i) {
            case 0:
                // The composition local is fetched, but only the DefaultDebugIndication singleton
                // is returned.
                ProvidableCompositionLocal<Indication> localIndication = IndicationKt.getLocalIndication();
                return DefaultDebugIndication.INSTANCE;
            case 1:
                GooglePlayPaymentFailure.StartBillingError.Companion companion = GooglePlayPaymentFailure.StartBillingError.Companion;
                // Returns the StartBillingError serializer reached through the billing repository
                // type's companion.
                return GoogleBillingRepository.StartBillingError.Companion.serializer();
            case 2:
                GenreListFoundation.Companion companion2 = GenreListFoundation.Companion;
                // Wraps the single-genre serializer in a list serializer, so this yields a
                // serializer for a whole list of genres.
                return new ArrayListSerializer<>(GenreFoundation.Companion.serializer());
            case 3:
                MobilePaymentFailure.ConfirmOrderFailure.Companion companion3 = MobilePaymentFailure.ConfirmOrderFailure.Companion;
                return PurchaseErrorDomain.Companion.serializer();
            case 4:
                // The object serializer carries the serial name, the singleton itself and no
                // annotations, so decoding always yields this same Reader instance.
                SourceInternal.Reader reader = SourceInternal.Reader.INSTANCE;
                Annotation[] classAnnotations = new Annotation[0];
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Reader", reader, classAnnotations);
            case 5:
                // Reading INSTANCE initializes the singleton holder class; the branch itself
                // yields only Unit, as do the holder branches 7 and 9 through 12.
                ComposableSingletons$ReaderSettingsFullScreenKt composableSingletons$ReaderSettingsFullScreenKt = ComposableSingletons$ReaderSettingsFullScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                SoftHardUpdateActionDomain.Companion companion4 = SoftHardUpdateActionDomain.Companion;
                // The subclass and serializer arrays are parallel: position k of one must describe
                // the same subclass as position k of the other, here Close, OpenUrl and Update in
                // that order.
                KClass baseClass = Reflection.getOrCreateKotlinClass(SoftHardUpdateActionDomain.class);
                KClass[] subClasses = {Reflection.getOrCreateKotlinClass(SoftHardUpdateActionDomain.Close.class), Reflection.getOrCreateKotlinClass(SoftHardUpdateActionDomain.OpenUrl.class), Reflection.getOrCreateKotlinClass(SoftHardUpdateActionDomain.Update.class)};
                KSerializer[] subSerializers = {SoftHardUpdateActionDomain.Close.Companion.serializer(), SoftHardUpdateActionDomain.OpenUrl.Companion.serializer(), SoftHardUpdateActionDomain.Update.Companion.serializer()};
                Annotation[] classAnnotations2 = new Annotation[0];
                // A new sealed serializer is built on every call with the base class's serial name
                // and no class annotations.
                return new SealedClassSerializer("ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain", baseClass, subClasses, subSerializers, classAnnotations2);
            case 7:
                ComposableSingletons$LastLoginScreenKt composableSingletons$LastLoginScreenKt = ComposableSingletons$LastLoginScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                CheckoutNavigation.Companion companion5 = CheckoutNavigation.Companion;
                // Each call creates a new OrderFragment through its companion factory.
                return OrderFragment.Companion.newInstance();
            case 9:
                ComposableSingletons$DummyCenteredHintSearchFieldKt composableSingletons$DummyCenteredHintSearchFieldKt = ComposableSingletons$DummyCenteredHintSearchFieldKt.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                ComposableSingletons$ReaderBookmarksTabKt composableSingletons$ReaderBookmarksTabKt = ComposableSingletons$ReaderBookmarksTabKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                ComposableSingletons$ReaderTocTabKt composableSingletons$ReaderTocTabKt = ComposableSingletons$ReaderTocTabKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$SelectionLayerKt composableSingletons$SelectionLayerKt = ComposableSingletons$SelectionLayerKt.INSTANCE;
                return Unit.INSTANCE;
            // Indexes 13 and 14, like any index without a case, return Unit without touching any
            // class.
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Touching the storage singleton initializes its class, then a brand-new
                // dependency object is returned.
                FirstSessionDependencyStorage firstSessionDependencyStorage = FirstSessionDependencyStorage.INSTANCE;
                return new FirstSessionOnboardingDependency();
            default:
                return Unit.INSTANCE;
        }
    }
}
