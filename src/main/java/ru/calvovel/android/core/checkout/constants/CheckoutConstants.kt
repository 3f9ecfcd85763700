/*
 * Holds one fragment result key whose string value equals its constant name.
 */
package ru.calvovel.android.core.checkout.constants

object CheckoutConstants {

    const val BACK_PRESSED_IN_CHECKOUT_FRAGMENT_RESULT_KEY = "BACK_PRESSED_IN_CHECKOUT_FRAGMENT_RESULT_KEY"
}
