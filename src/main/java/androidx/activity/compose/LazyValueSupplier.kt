/*
 * Acts as a no-argument supplier whose result switchFix picks: a serializer for one of four domain
 * types, a new mutable string state, or a random UUID. Every other listed value, and any unlisted
 * one, yields Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import androidx.compose.runtime.mutableStateOf

import java.util.UUID

import kotlinx.serialization.KSerializer

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain

class LazyValueSupplier(private val switchFix: Int) : Function0<Any?> {
    override fun invoke(): Any? = when(switchFix){
        // Polymorphic serializer over all GooglePlayPaymentState subtypes
        1->GooglePlayPaymentState.serializer()
        2->OtpCheckErrorDomain.Companion.serializer()
        3->SourceInternal.RecommendationsOnboarding.serializer()
        8->SoftHardUpdateActionDomain.Companion.serializer()
        // Each call creates a separate MutableState, so no two callers share one.
        10->mutableStateOf<String>("")
        // Each call yields a new random UUID, and nothing is cached between calls.
        14->  UUID.randomUUID()
        // These listed cases and the else branch all give Unit.
        0->Unit
        11->Unit
        12->Unit
        13->Unit
        15->Unit
        9->Unit
        4->Unit
        5->Unit
        6->Unit
        7->Unit
        else->Unit
    }
}
