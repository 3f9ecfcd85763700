/*
 * Maps an integer code to message text or a resource; forBelverex defaults to true.
 */
package ru.calvovel.android.core.di.subscription

interface SubscriptionCodesHandler {
    fun getMessageString(code: Int, forBelverex: Boolean = true): String?
    fun getMessageRes(code: Int, forBelverex: Boolean = true): Int
}
