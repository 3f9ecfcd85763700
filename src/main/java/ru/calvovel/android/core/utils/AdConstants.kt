/*
 * Shared integer settings for ads: a close countdown and two random bounds.
 */
package ru.calvovel.android.core.utils

const val AD_COUNTDOWN_CLOSE = 5
const val AD_RANDOM_LIMIT = 2
const val AD_RANDOM_UNTIL = 5
