/*
 * Implements a no-argument Kotlin function whose result is picked by an integer fixed at
 * construction, so one class can act as twelve different lambdas. Cases that build kotlinx
 * serializers return a new serializer object on each call. Cases that only read a Kotlin object's
 * INSTANCE or a companion field return Unit, and their only effect is that the JVM initializes the
 * holding class on first use. Any selector outside 0 to 10 falls to the final branch.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderContentKt;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain;
import ru.calvovel.android.follows.ui.components.ComposableSingletons$FollowsContentBlockKt;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons$ReaderSearchContentKt;
import ru.calvovel.android.reader.readernew.ui.components.reference.ComposableSingletons$ReferenceControlsKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.ComposableSingletons$SelectionLayerKt;
import ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons$ReaderListenButtonKt;
import ru.calvovel.android.subscription.core.domain.model.CumulativeDiscountDomain;
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain;

public final class ClassInitSelectorFunction0 implements Function0 {
    /**
     * Branch selector read on every invoke; it never changes after construction, so an instance
     * always takes the same case.
     */
    public final int a;

    public ClassInitSelectorFunction0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Example: new ClassInitSelectorFunction0(6).invoke() touches the LitresSubscriptionDomain
        // companion and returns a list serializer for discount entries, while 11, -1 or any other
        // unmatched value runs the default branch.
        switch (this.a) {
            case 0:
                float f = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 1:
                LazyLayoutItemAnimation.Companion companion = LazyLayoutItemAnimation.Companion;
                return Unit.INSTANCE;
            case 2:
                // Object serializer for a Kotlin object: it writes an empty structure under the
                // given serial name and reads back the same INSTANCE, and the empty array means no
                // class annotations.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Notification", SourceInternal.Notification.INSTANCE, new Annotation[0]);
            case 3:
                ComposableSingletons$ReferenceControlsKt composableSingletons$ReferenceControlsKt = ComposableSingletons$ReferenceControlsKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                ComposableSingletons$ReaderListenButtonKt composableSingletons$ReaderListenButtonKt = ComposableSingletons$ReaderListenButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                return new ObjectSerializer("ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription", SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription.INSTANCE, new Annotation[0]);
            case 6:
                LitresSubscriptionDomain.Companion companion2 = LitresSubscriptionDomain.Companion;
                // A new ArrayListSerializer is built per call, so callers that want reuse must
                // cache it; it hands each element to the CumulativeDiscountDomain serializer.
                return new ArrayListSerializer(CumulativeDiscountDomain.Companion.serializer());
            case 7:
                float f2 = OneClickLoaderContentKt.loaderSize;
                return Unit.INSTANCE;
            case 8:
                ComposableSingletons$FollowsContentBlockKt composableSingletons$FollowsContentBlockKt = ComposableSingletons$FollowsContentBlockKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                return ComposableSingletons$PlayerLayoutKt.noOpAction14();
            case 10:
                ComposableSingletons$ReaderSearchContentKt composableSingletons$ReaderSearchContentKt = ComposableSingletons$ReaderSearchContentKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                ComposableSingletons$SelectionLayerKt composableSingletons$SelectionLayerKt = ComposableSingletons$SelectionLayerKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
