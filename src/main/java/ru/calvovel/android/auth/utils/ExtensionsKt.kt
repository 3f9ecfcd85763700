/*
 * Treats any string containing an at sign as an email address.
 */
package ru.calvovel.android.auth.utils

fun String.isEmail(): Boolean = this.contains('@')
