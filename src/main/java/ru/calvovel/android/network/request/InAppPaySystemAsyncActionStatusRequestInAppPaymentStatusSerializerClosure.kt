/*
 * Provides one reusable property reference to InAppPaymentStatus.status, whose get reads that
 * string from a receiver cast to the payment status type.
 */
package ru.calvovel.android.network.request

import kotlin.jvm.internal.PropertyReference1Impl

// Reference to InAppPaymentStatus.status
internal class InAppPaySystemAsyncActionStatusRequestInAppPaymentStatusSerializerClosure : PropertyReference1Impl(
    InAppPaySystemAsyncActionStatusRequest.InAppPaymentStatus::class.java,
    "status",
    "getStatus()Ljava/lang/String;",
    0
) {
    /**
     * The cast throws for any receiver that is not an InAppPaymentStatus, including null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as InAppPaySystemAsyncActionStatusRequest.InAppPaymentStatus).status
    }

    companion object {
        /**
         * A single shared instance, exposed as a static field to Java callers.
         */
        @JvmField
        val INSTANCE = InAppPaySystemAsyncActionStatusRequestInAppPaymentStatusSerializerClosure()
    }
}
