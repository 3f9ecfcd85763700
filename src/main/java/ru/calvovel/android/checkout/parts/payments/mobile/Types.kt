/*
 * Keeps only digit characters, so "+7 (900) 123-45" becomes "790012345".
 */
package ru.calvovel.android.checkout.parts.payments.mobile

internal val String.rawPhoneNumber: String
    get() = buildString {
        for (char in this@rawPhoneNumber) {
            if (char.isDigit()) {
                append(char)
            }
        }
    }
