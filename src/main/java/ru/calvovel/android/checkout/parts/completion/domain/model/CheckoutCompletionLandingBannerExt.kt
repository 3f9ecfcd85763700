package ru.calvovel.android.checkout.parts.completion.domain.model

import ru.calvovel.android.analytics.models.CheckoutCompletionClickBlock

/**
 * Landing page of the advertised app, opened in a custom tab when the banner is clicked.
 */
val CheckoutCompletionLandingBanner.url: String
    get() = when (this) {
        CheckoutCompletionLandingBanner.READER -> "https://www.bookstore.example/app/?device=reader"
        CheckoutCompletionLandingBanner.TV -> "https://www.bookstore.example/app/?device=tv"
    }

/**
 * Block name reported for the banner in the screen-opened event: the same value its click reports.
 */
val CheckoutCompletionLandingBanner.blockName: String
    get() = when (this) {
        CheckoutCompletionLandingBanner.READER -> CheckoutCompletionClickBlock.LandingAppsReader.paramValue
        CheckoutCompletionLandingBanner.TV -> CheckoutCompletionClickBlock.LandingAppsTv.paramValue
    }
