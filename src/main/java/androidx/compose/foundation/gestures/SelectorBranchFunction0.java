/*
 * Supplies a parameterless function whose result is picked by a fixed integer. It yields a
 * Boolean, Unit, a String, the result of a player helper, or kotlinx serializers for an analytics
 * object, the SourceInternal hierarchy, series lists and a subscription plan enum. Serializer
 * cases that use a constructor build a new object on each call. Cases that read an object INSTANCE
 * or a companion initialize that class first. Selectors outside 0 to 13 reach the default branch,
 * which returns Unit.
 */
package androidx.compose.foundation.gestures;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.RalvaNoArgs;
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain;
import ru.calvovel.android.follows.ui.components.ComposableSingletons$FollowsContentCardKt;
import ru.calvovel.android.network.foundation.models.author.series.SeriesDataFoundation;
import ru.calvovel.android.network.foundation.models.author.series.SeriesFoundation;
import ru.calvovel.android.otsiddialog.presentation.ComposableSingletons$OtsidRedirectDialogKt;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsFullScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.ComposableSingletons$SelectionLayerKt;
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain;
import ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons$LitresSubscriptionBonusBlocksKt;

public final class SelectorBranchFunction0 implements Function0 {
    /**
     * Selector compared in invoke; it is final, so an instance always yields the same branch.
     */
    public final int a;

    public SelectorBranchFunction0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Example: selector 0 returns Boolean.TRUE, the only case giving a Boolean, while selector
        // 14 or any unmatched value returns Unit after touching the bonus-blocks singleton.
        switch (this.a) {
            case 0:
                float f = DragGestureDetectorKt.a;
                return Boolean.TRUE;
            case 1:
                // Object serializer for the PersonCard singleton: it encodes no fields, and
                // decoding yields that same INSTANCE.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.PersonCard", SourceInternal.PersonCard.INSTANCE, new Annotation[0]);
            case 2:
                RalvaNoArgs.Companion companion = RalvaNoArgs.Companion;
                // Touches the RalvaNoArgs companion but returns the serializer for SourceInternal,
                // not the one for RalvaNoArgs.
                return SourceInternal.Companion.serializer();
            case 3:
                SeriesDataFoundation.Companion companion2 = SeriesDataFoundation.Companion;
                // New list serializer on each call, handing each element to the SeriesFoundation
                // serializer.
                return new ArrayListSerializer(SeriesFoundation.Companion.serializer());
            case 4:
                LitresSubscriptionDomain.Companion companion3 = LitresSubscriptionDomain.Companion;
                // Enum serializer named by the given string, with its constants taken in
                // declaration order from values().
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain", SubscriptionPlanTypeDomain.values());
            case 5:
                ComposableSingletons$ReaderSettingsFullScreenKt composableSingletons$ReaderSettingsFullScreenKt = ComposableSingletons$ReaderSettingsFullScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return "";
            case 8:
                ComposableSingletons$FollowsContentCardKt composableSingletons$FollowsContentCardKt = ComposableSingletons$FollowsContentCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                ComposableSingletons$OtsidRedirectDialogKt composableSingletons$OtsidRedirectDialogKt = ComposableSingletons$OtsidRedirectDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                return ComposableSingletons$PlayerLayoutKt.noOpAction17();
            case 12:
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$SelectionLayerKt composableSingletons$SelectionLayerKt = ComposableSingletons$SelectionLayerKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                ComposableSingletons$LitresSubscriptionBonusBlocksKt composableSingletons$LitresSubscriptionBonusBlocksKt = ComposableSingletons$LitresSubscriptionBonusBlocksKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
