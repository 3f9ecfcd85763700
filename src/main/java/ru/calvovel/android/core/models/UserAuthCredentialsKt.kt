/*
 * Turns an integer code into a LoginType by handing it to LoginType.from.
 */
@file:JvmName("UserAuthCredentialsKt")

package ru.calvovel.android.core.models

fun Int.toLoginType(): LoginType = LoginType.from(this)
