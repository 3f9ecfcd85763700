/*
 * Returns a value chosen by the kind fixed at construction. Some kinds build a
 * kotlinx.serialization serializer on every call, while others return Unit, some of them after
 * reading a singleton or Companion field first. Because invoke returns Object, the caller must
 * know which type each kind yields. Any kind outside 0 to 9 falls to the default branch.
 */
package app.serialization2;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.models.filters.FacetData;
import ru.calvovel.android.core.models.filters.FilterLanguagesArgs;
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerPlaybackSpeedViewKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsFullScreenKt;
import ru.calvovel.android.softhardupdate.presentation.soft.ComposableSingletons$SoftUpdateLayoutKt;
import ru.calvovel.android.subscription.litres.domain.model.SubscriptionPlansBookCardABTestStatus;
import ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons$LitresSubscriptionBonusBlocksKt;

public final class FilterModelSerializerProvider implements Function0 {
    public final int kind;

    public FilterModelSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // ObjectSerializer writes the object as an empty structure and hands back this
                // same INSTANCE on decoding; the string is its serial name.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Player", SourceInternal.Player.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("ru.calvovel.android.core.models.auth.AuthDefaultState.ChangePassword", AuthDefaultState.ChangePassword.INSTANCE, new Annotation[0]);
            case 2:
                // Reading the Companion only forces its class to load; the result is a list
                // serializer whose elements use FacetData's serializer.
                FilterLanguagesArgs.Companion companion = FilterLanguagesArgs.Companion;
                return new ArrayListSerializer(FacetData.Companion.serializer());
            case 3:
                SubscriptionPlansBookCardABTestStatus.Companion companion2 = SubscriptionPlansBookCardABTestStatus.Companion;
                // Builds a serializer for a map from Long keys to lists of Int, backed by a
                // LinkedHashMap, so decoded entries keep the order they were read in.
                return new LinkedHashMapSerializer(LongSerializer.INSTANCE, new ArrayListSerializer(IntSerializer.INSTANCE));
            case 4:
                // Reading the singleton only makes sure its class is initialised
                ComposableSingletons$ReaderSettingsFullScreenKt composableSingletons$ReaderSettingsFullScreenKt = ComposableSingletons$ReaderSettingsFullScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                // Kinds 5, 6 and 7 return Unit with no other step.
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Unlike the other branches, this returns whatever emptyPlaybackSpeedAction gives,
                // not a serializer or Unit.
                return PlayerPlaybackSpeedViewKt.emptyPlaybackSpeedAction();
            case 9:
                ComposableSingletons$SoftUpdateLayoutKt composableSingletons$SoftUpdateLayoutKt = ComposableSingletons$SoftUpdateLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                ComposableSingletons$LitresSubscriptionBonusBlocksKt composableSingletons$LitresSubscriptionBonusBlocksKt = ComposableSingletons$LitresSubscriptionBonusBlocksKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
