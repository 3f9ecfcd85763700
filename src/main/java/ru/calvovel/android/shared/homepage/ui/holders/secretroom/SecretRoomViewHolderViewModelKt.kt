/*
 * Declares one threshold constant under an explicitly named JVM facade class.
 */
@file:JvmName("SecretRoomViewHolderViewModelKt")

package ru.calvovel.android.shared.homepage.ui.holders.secretroom

const val MIN_NUM_OF_REVEALED_BOOKS_FOR_OPENING_LIST = 1
