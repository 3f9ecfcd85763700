/*
 * Immutable bundle of push content and deep links handed to the repository's sendPush.
 */
package ru.calvovel.android.customdebug.pushgeneration.domain.model

data class PushGenerationParams(
    val header: String,
    val text: String,
    val imageUrl: String,
    val buttonText: String,
    val deepLink: String,
    val buttonDeepLink: String,
)
