/*
 * The two phone payment kinds; Serializable, so a value can go into a Bundle.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import java.io.Serializable

enum class PhonePaymentType : Serializable {
    mCommerce, megafon
}
