/*
 * Holds the editable push fields; the two deep links are required, the other four have sample
 * defaults.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation

data class PushGenerationInput(
    val deepLink: String,
    val buttonDeepLink: String,
    val header: String = "Заголовок",
    val text: String = "Текст пуша",
    val imageUrl: String = "https://cdn.bookstore.example/pub/c/cover_415/72308584",
    val buttonText: String = "Open",
)
