/*
 * Produces one of several lazily requested values, picked by the variant fixed at construction:
 * kotlinx serializers for lists and singleton objects, a ConstraintSet, or Unit. The serializer
 * variants that construct an object build a new instance on every invoke, so any reuse depends on
 * the caller keeping the result. Any variant outside 0 to 12 falls to the default and yields a
 * list serializer for user devices.
 */
package app.deferred;

import androidx.compose.ui.text.TextStyle;
import androidx.constraintlayout.widget.ConstraintSet;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BookViewHolder;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.design.compose.components.ComposableSingletons$LitresButtonKt;
import ru.calvovel.android.network.foundation.models.author.authorsubscription.AuthorSubscriptionDto;
import ru.calvovel.android.network.foundation.models.author.authorsubscription.AuthorSubscriptionsPayload;
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem;
import ru.calvovel.android.network.foundation.models.books.card.FoundationGenre;
import ru.calvovel.android.network.foundation.models.folders.FolderFoundation;
import ru.calvovel.android.network.foundation.models.folders.FoldersDataFoundation;
import ru.calvovel.android.network.foundation.models.user.devices.UserDeviceDto;
import ru.calvovel.android.network.foundation.models.user.devices.UserDevicesDataDto;

// Shared lazy initializer; the variant selects which value is produced.
public final class LazyValueSupplier implements Function0 {
/**
 * Chooses the switch arm; the field is final, so one instance always yields the same kind of
 * value.
 */
public final int variant;

public LazyValueSupplier(final int variant) {
super();
this.variant = variant;
}

@Override
public final Object invoke() {
final int variant = this.variant;
int stable = 0;
switch (variant) {
case 0: {
final FoldersDataFoundation.Companion companion = FoldersDataFoundation.Companion;
// Wraps the element serializer so a JSON array of folders decodes into a list. The companion read
// before it initializes FoldersDataFoundation's class first.
return new ArrayListSerializer(FolderFoundation.Companion.serializer());
}
case 12: {
// A no-op: returns Unit.
return Unit.INSTANCE;
}
case 11: {
return Unit.INSTANCE;
}
case 10: {
return Unit.INSTANCE;
}
case 9: {
// A no-op callback of the sleep timer preview: returns Unit.
return Unit.INSTANCE;
}
// Only touches the button singleton, which loads its class, and returns Unit like the other no-op
// arms.
case 8: {
final ComposableSingletons$LitresButtonKt instance = ComposableSingletons$LitresButtonKt.INSTANCE;
return Unit.INSTANCE;
}
case 7: {
final BookCardFoundationItem.Companion companion4 = BookCardFoundationItem.Companion;
return new ArrayListSerializer(FoundationGenre.Companion.serializer());
}
case 6: {
final AuthorSubscriptionsPayload.Companion companion5 = AuthorSubscriptionsPayload.Companion;
return new ArrayListSerializer(AuthorSubscriptionDto.Companion.serializer());
}
case 5: {
stable = BookViewHolder.$stable;
// Builds a fresh ConstraintSet per call, so callers never share one through this supplier.
return new ConstraintSet();
}
case 4: {
// Serializes the Series singleton under this serial name; decoding always yields the same INSTANCE
// rather than a new object.
return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Series", (Object)SourceInternal.Series.INSTANCE, new Annotation[0]);
}
case 3: {
final MobilePaymentState.Process.Companion companion7 = MobilePaymentState.Process.Companion;
// Unlike the other serializer arms, this returns the companion's serializer() result directly
// instead of constructing one here.
return MobilePaymentFailure.Companion.serializer();
}
case 2: {
return Unit.INSTANCE;
}
case 1: {
return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState.Terminal.Cancelled", (Object)GooglePlayPaymentState.Terminal.Cancelled.INSTANCE, new Annotation[0]);
}
// Catches every variant not listed, such as 13 or -1, and returns a list serializer of device
// entries.
default: {
    final UserDevicesDataDto.Companion companion8 = UserDevicesDataDto.Companion;
    return new ArrayListSerializer(UserDeviceDto.Companion.serializer());
}
}
}
}
