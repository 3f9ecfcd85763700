package org.koin.generated.DefaultKy

/**
 * Intent sent to ELKViewModel.dispatch: show, first show, reload, hide or error for one ELKData.
 */
sealed interface DataShowContract

/** The first show of a widget is the FirstShow intent. */
typealias FirstShowEvent = FirstShow
