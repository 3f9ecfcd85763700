/*
 * Packs eleven numbered no-argument callbacks into one class and picks one by caseIndex each time
 * invoke runs. Some cases build a value: a boxed Dp of 48, kotlinx.serialization serializers for
 * one object and two enums, or whatever noOpAction16 returns. The other cases only read a
 * singleton, or read nothing, and return Unit. Nothing is cached, so every call to a serializer
 * case builds a new serializer instance.
 */
package androidx.compose.material3;

import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.unit.Dp;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AttachMailArgs;
import ru.calvovel.android.core.models.auth.AttachProcessType;
import ru.calvovel.android.follows.ui.components.ComposableSingletons$FollowsContentCardKt;
import ru.calvovel.android.otsiddialog.presentation.ComposableSingletons$OtsidRedirectDialogKt;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons$ReaderSearchContentKt;
import ru.calvovel.android.subscription.litres.domain.model.ChangeSubscriptionPlanStatusDomain;
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain;

public final class MaterialCallbackLambda implements Function0 {
    /**
     * Fixed at construction. Values 0 to 10 pick a case; any other value, negatives included,
     * falls to the default and returns Unit.
     */
    public final int caseIndex;

    public MaterialCallbackLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Reads the static and leaves the value unused, then boxes 48 as a Dp through the
                // constructor_impl and box_impl helpers.
                HorizontalAlignmentLine alignmentLine = InteractiveComponentSizeKt.a;
                return Dp.box_impl(Dp.constructor_impl(48));
            case 1:
                // The string is the serial name the object serializer reports, so changing it
                // changes that name. The empty array means no class annotations are attached.
                ObjectSerializer objectSerializer = new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.OrderDone", SourceInternal.OrderDone.INSTANCE, new Annotation[0]);
                return objectSerializer;
            case 2:
                AttachMailArgs.Companion companion = AttachMailArgs.Companion;
                // The enum serializer is built from a serial name and the array from values(), so
                // any constant added to the enum is picked up without changing this line.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.auth.AttachProcessType", AttachProcessType.values());
            case 3:
                // Reads a companion first, then builds the second enum serializer the same way as
                // case 2.
                LitresSubscriptionDomain.Companion companion2 = LitresSubscriptionDomain.Companion;
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.subscription.litres.domain.model.ChangeSubscriptionPlanStatusDomain", ChangeSubscriptionPlanStatusDomain.values());
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Reads the INSTANCE only; the result is Unit either way, as in cases 7 and 9.
                ComposableSingletons$FollowsContentCardKt composableSingletons$FollowsContentCardKt = ComposableSingletons$FollowsContentCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                ComposableSingletons$OtsidRedirectDialogKt composableSingletons$OtsidRedirectDialogKt = ComposableSingletons$OtsidRedirectDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 8:
                return ComposableSingletons$PlayerLayoutKt.noOpAction16();
            case 9:
                ComposableSingletons$ReaderSearchContentKt composableSingletons$ReaderSearchContentKt = ComposableSingletons$ReaderSearchContentKt.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
