/*
 * One-shot event carrying the adapter position of the paper banner to scroll to.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data class ScrollToPaperBannerDelayed(val position: Int) : SingleLiveEvent
