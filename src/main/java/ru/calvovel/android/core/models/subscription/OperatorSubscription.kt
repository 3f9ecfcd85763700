/*
 * Models an operator subscription and maps its raw type code to a source type of "audio" or
 * "text". Unrecognised codes fall back to "text" and may be reported to Crashlytics as non-fatal
 * exceptions, tagged with the subscription's type, id and host under the companion's keys.
 */
package ru.calvovel.android.core.models.subscription

import com.google.firebase.crashlytics.FirebaseCrashlytics

data class OperatorSubscription(
    val id: Long,
    val host: String?,
    val subscriptionPartner: String,
    val operatorSubscriptionBrand: OperatorSubscriptionBrand?,
    val status: Int,
    val type: String?,
    val validTill: Long,
) {
    companion object {
        @Deprecated("Remove at crash feedback, is used to distinguish crashes by operator subscription type")
        const val CRASHLYTICS_UNEXPECTED_SUBSCRIPTION_TYPE =
            "type_subscription"

        @Deprecated("Remove at crash feedback, is used to distinguish crashes by operator subscription partners")
        const val CRASHLYTICS_UNEXPECTED_SUBSCRIPTION_ID =
            "id_subscription"

        @Deprecated("Remove at crash feedback, is used to distinguish crashes by operator subscription hosts")
        const val CRASHLYTICS_UNEXPECTED_SUBSCRIPTION_HOST =
            "host_subscription"
    }

    /**
     * Only status 1 counts as active; any other value, including 0, is inactive.
     */
    fun isActiveSubscription() = status == 1

    /**
     * Numeric and named codes map alike, e.g. "1" and "audio" both give "audio". The getter runs
     * on every read, so an unknown type is reported again each time.
     */
    val sourceType: String
        get() = when (type) {
            "1", "audio" -> {
                "audio"
            }

            "0", "text" -> {
                "text"
            }

            else -> {
                // Unknown types from partners other than litres are reported as non-fatal errors
                if (subscriptionPartner != "litres") {
                    // Custom keys are set before recordException so they accompany this report; a
                    // null type or host is replaced with placeholder text.
                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("non_fatal_priority", "error")
                        setCustomKey(CRASHLYTICS_UNEXPECTED_SUBSCRIPTION_TYPE, type ?: "null type")
                        setCustomKey(CRASHLYTICS_UNEXPECTED_SUBSCRIPTION_ID, id)
                        setCustomKey(CRASHLYTICS_UNEXPECTED_SUBSCRIPTION_HOST, host ?: "null host")
                        recordException(IllegalStateException("Unsupported sourceType: $type"))
                    }
                }
                "text"
            }
        }
}
