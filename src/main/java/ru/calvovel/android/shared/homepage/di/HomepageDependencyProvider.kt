/*
 * Declares the callbacks the homepage uses to show subscription problems and to open, play or hand
 * off a book, with no state or call order of its own.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import ru.calvovel.android.core.models.analytic.SourceInternal

interface HomepageDependencyProvider {
    fun showSubscriptionHasProblemsDialog()

    fun showSubscriptionHasProblemsFragment(@IdRes containerId: Int, host: Fragment)

    fun showBelverexHasProblemFragment(@IdRes containerId: Int, host: Fragment)

    fun openBookInReader(bookId: Long, sourceInternal: SourceInternal)

    fun playBook(bookId: Long, forTrial: Boolean, sourceInternal: SourceInternal)

    fun openBookInLitresApp(bookId: Long)
}
