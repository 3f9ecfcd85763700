/*
 * Wraps a plain string as TextUi, and getText() returns it unchanged.
 */
@file:JvmName("TextUiKt")

package ru.calvovel.android.design.compose.components.models

fun String.toUiText(): TextUi.DynamicTextUi = TextUi.DynamicTextUi(this)
