/*
 * On a page turn with analytics enabled, this raises the presenter's highest reading progress and
 * counts the page as read only if it stayed open long enough for its length. It then sends
 * accumulated analytics under the shared mutex and stamps the turn time.
 */
package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class ReaderPresenterAccumulateInfoClosure(
    private val presenter: ReaderPresenter,
    private val currentIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception lands here and resets readPagesCount, for example an empty page list
        // dividing by zero or a page that is not a ReaderDomainPage.
        val result = runCatching {
            with(presenter) {
                if (isAnalyticsEnabled) {
                    val needTime = System.currentTimeMillis()
                    val diffTime = needTime - lastPageTurnTime
                    val charsCount = (domainPages[currentIndex] as ReaderPresenter.ReaderDomainPage).charsCount
                    // Minimum time to read the page at 7000 characters per minute
                    val pageAverageTime = TimeUnit.MINUTES.toMillis(1) * charsCount / 7000
                    var currentPage = readerWrapper?.currentPage?.startPointer
                    val nearestPage = getNearestPageNum(currentPage) + 1
                    // Progress is in tenths of a percent: page 50 of 200 gives 50 * 1000 / 200 =
                    // 250.
                    val readingProgress = nearestPage * 1000 / pages.get().size
                    if (readingProgress != 0 && readingProgress > maxReadProgress) {
                        maxReadProgress = readingProgress
                    }
                    // With 3500 characters the threshold is 60000 * 3500 / 7000 = 30000 ms, so
                    // only a stay over 30 seconds is accumulated.
                    if (diffTime > pageAverageTime) {
                        accumulatePageInfo(charsCount)
                    }
                    readAnalyticsMutex.withLock {
                        sendAccumulatedAnalytics()
                    }
                    readPagesCount++
                    lastPageTurnTime = System.currentTimeMillis()
                    val percent = readerWrapper?.percentOfReading ?: 0
                    // Send again when reading crosses the 20 percent mark in either direction
                    if ((wasReadOverThreshold == false && percent > 20) || (wasReadOverThreshold == true && percent < 20)) {
                        readAnalyticsMutex.withLock {
                            sendAccumulatedAnalytics()
                        }
                    }
                    val currentPercent = readerWrapper?.percentOfReading ?: 0
                    // This is read again after the sends, so the next turn compares against the
                    // current side of the 20 mark.
                    wasReadOverThreshold = currentPercent > 20
                }
            }
        }
        if (result.exceptionOrNull() != null) {
            presenter.readPagesCount = 0
        }
    }
}
