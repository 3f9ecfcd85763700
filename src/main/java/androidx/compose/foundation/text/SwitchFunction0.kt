/*
 * Returns a value chosen by lambdaId each time it is invoked, so one class can serve as many
 * different zero-argument factories. Several branches build a new object on every call:
 * serializers for an enum, for singleton objects and for a list of tags, a ConstraintSet, or a
 * mutable state that starts at false. Other branches return constants. The id is fixed at
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.tags.TagFoundation
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerDriverModeViewKt`
import ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain

class SwitchFunction0(private val lambdaId: Int) : Function0<Any?> {
    public override fun invoke(): Any? {
        // Ids 3, 10, 11, 12 and 13 all return Unit, 0 returns null and 1 returns 1.0f. Any id
        // outside 0 to 13, including a negative one, reaches else.
        when (lambdaId) {
            1 -> {
                return 1.0f
            }
            0 -> {
                return null
            }
            2 -> {
                // values() is read on each call, so every serializer gets its own copy of the enum
                // constants array.
                return createSimpleEnumSerializer("ru.calvovel.android.requestorder.domain.model.RetailOrderStatusDomain", RetailOrderStatusDomain.values())
            }
            6 -> {
                return ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.EbookTrialUpgrade", SourceInternal.EbookTrialUpgrade, arrayOf<Annotation>())
            }
            4 -> {
                return ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState.None", GooglePlayPaymentState.None, arrayOf<Annotation>())
            }
            10 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            7 -> {
                return ArrayListSerializer(TagFoundation.serializer())
            }
            13 -> {
                return Unit
            }
            12 -> {
                return Unit
            }
            5 -> {
                return ConstraintSet()
            }
            11 -> {
                return Unit
            }
            8 -> {
                // Each call returns a separate state holder, so two callers that each invoke this
                // do not share the flag.
                return mutableStateOf(false)
            }
            9 -> {
                return `ComposableSingletons$PlayerDriverModeViewKt`.lambdaResult()
            }
            else -> {
                // This is the result for every id not listed above: a serializer for the gateway
                // bad-request status object, created with no annotations.
                return ObjectSerializer("ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure.Backend.Status.GatewayBadRequest", CheckOrderFailure.Backend.Status.GatewayBadRequest, arrayOf<Annotation>())
            }
        }
    }
}
