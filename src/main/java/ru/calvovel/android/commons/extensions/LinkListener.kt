/*
 * Single-method callback that receives a clicked link's event string. Being a fun interface, it
 * can be passed as a lambda.
 */
package ru.calvovel.android.commons.extensions

fun interface LinkListener {
    fun onClick(event: String)
}
