/*
 * Abstract ViewModel contract that receives reading progress, start and stop events, and the
 * current page out of a page count.
 */
package ru.calvovel.android.feature.pdfreader.di.provider

import androidx.lifecycle.ViewModel

abstract class PdfReaderReport : ViewModel() {
    abstract fun onProgressChanged(progress: Int)
    abstract fun onStart()
    abstract fun onStop()
    abstract fun accumulateReaderReport(page: Int, countPages: Int)
}
