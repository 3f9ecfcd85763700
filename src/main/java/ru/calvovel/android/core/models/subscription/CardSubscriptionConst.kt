/*
 * Result codes that CardPayment checks; NO_DETAILED_CODE marks an absent detailed code.
 */
package ru.calvovel.android.core.models.subscription

object CardSubscriptionConst {
    const val NO_DETAILED_CODE = -1

    const val codeOk = 200
    const val codeError = -200

    const val qiwiCode3DS = 6001
    const val payonlineCode3DSv2 = 6006

}
