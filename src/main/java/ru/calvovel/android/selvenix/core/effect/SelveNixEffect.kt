package ru.calvovel.android.selvenix.core.effect

/**
 * Sealed, so a when over these effects is exhaustive and a new subtype must be handled.
 */
sealed class SelveNixEffect {
    data object ResetKonfetti : SelveNixEffect()
    data object ResetGoal : SelveNixEffect()
    data object SubscribeToMiniArtBlock : SelveNixEffect()

    /** Effects that store a read goal; [digits] is the goal value as entered. */
    sealed class SetSelveNixToLocalDataSource : SelveNixEffect() {
        abstract val digits: String
    }

    data class SetDailySelveNix(override val digits: String) : SetSelveNixToLocalDataSource()
    data class SetYearlySelveNix(override val digits: String) : SetSelveNixToLocalDataSource()
    /**
     * Carries both goals in one effect: digits is the yearly value as entered, calculatedDigits an
     * already computed Int, so a handler stores two goals from one effect.
     */
    data class SetYearlyAndDailySelveNix(
        override val digits: String,
        val calculatedDigits: Int
    ) : SetSelveNixToLocalDataSource()

    data object StartLoadingAchievedBooksData : SelveNixEffect()
    data object StartLoadingDataForMainScreenSelveNix : SelveNixEffect()
    /**
     * digits is nullable, so validation must handle a missing entry; isYearSelveNix selects yearly
     * rather than daily rules.
     */
    data class ValidateSelveNixDigits(val digits: String?, val isYearSelveNix: Boolean) : SelveNixEffect()
}
