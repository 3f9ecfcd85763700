package ru.calvovel.android.checkout.parts.completion.domain.model

/** The app that the completion screen's banner offers: the reader or the TV app. */
enum class CheckoutCompletionLandingBanner {
    READER,
    TV
}
