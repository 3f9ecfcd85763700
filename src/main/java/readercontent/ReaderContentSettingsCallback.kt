package readercontent

/**
 * Groups the reader content debug screen's handlers into one value: navigation up, the four
 * toggles, and the two action buttons.
 */
data class ReaderContentSettingsCallback(
    val onNavigateUp: () -> Unit,
    val onReaderOnboardingChange: (Boolean) -> Unit,
    val onCustomEpubChange: (Boolean) -> Unit,
    val onInfiniteReaderAnimationChange: (Boolean) -> Unit,
    val onPromoArtsChange: (Boolean) -> Unit,
    val onCreateReadReports: () -> Unit,
    val onEinkDebugInfo: () -> Unit
)
