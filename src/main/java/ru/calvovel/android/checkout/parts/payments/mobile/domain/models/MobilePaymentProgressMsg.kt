/*
 * Messages for the mobile payment progress phase, split into User actions and Domain results; both
 * groups are sealed, so a when over them can be exhaustive. Each toString returns only the
 * qualified type name and leaves out fields such as the entered code and order ids.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.models

sealed interface MobilePaymentProgressMsg : MobilePaymentMsg {

    sealed interface User : MobilePaymentProgressMsg {
        object RequestCodeMegafon : User {
            override fun toString(): String {
                return "MobilePaymentProgressMsg.User.RequestCodeMegafon"
            }
        }
        object ChangePhoneNumber : User {
            override fun toString(): String {
                return "MobilePaymentProgressMsg.User.ChangePhoneNumber"
            }
        }
        /**
         * The entered code is kept out of toString, so logging this message never prints it.
         */
        data class UserEnteredCode(val code: String) : User {
            override fun toString(): String {
                return "MobilePaymentProgressMsg.User.UserEnteredCode"
            }
        }
        object CancelPayment : User {
            override fun toString(): String {
                return "MobilePaymentProgressMsg.User.CancelPayment"
            }
        }
    }

    sealed interface Domain : MobilePaymentProgressMsg {
        data class RequestCodeSent(val orderId: String) : Domain {
            override fun toString(): String {
                return "MobilePaymentProgressMsg.Domain.RequestCodeSent"
            }
        }
        object CodeIsValid : Domain {
            override fun toString(): String {
                return "MobilePaymentProgressMsg.Domain.CodeIsValid"
            }
        }
        /**
         * Carries the order id and the window in which the code may be entered, as start and end
         * times in milliseconds.
         */
        data class AwaitEnterCode(
            val orderId: String,
            val startValidTimeMs: Long,
            val endValidTimeMs: Long,
        ) : Domain {
            override fun toString(): String {
                return "MobilePaymentProgressMsg.Domain.AwaitEnterCode"
            }

            companion object {
                const val MAX_CODE_VALID_TIME_MS = 120000 // 2 minutes
            }
        }
    }
}
