/*
 * Keeps two composable lambdas for the bookmarks screen, one for the top app bar title and one for
 * the bookmark list, each created once when the object initialises. Getters expose them as
 * (Composer, Int) -> Unit, so callers such as BookmarkTopAppBarContent can call them with the
 * current composer and an Int.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import screenlambdas.ScreenLambdaGroup
import screenlambdas.TopAppBarLambdaGroup

object ComposableSingletonsBookmarksScreen {
	@JvmField
	public val topAppBarLambda: ComposableLambda =
		composableLambdaInstance(
			2063453432,
			false,
			TopAppBarLambdaGroup(11)
        )

	@JvmField
	public val bookmarkListLambda: ComposableLambda =
		composableLambdaInstance(
			1266229719,
			false,
			ScreenLambdaGroup(10)
        )

	@Suppress("UNCHECKED_CAST")
	val bookmarkListFunction: Function2<Composer, Int, Unit>
		get() = bookmarkListLambda as Function2<Composer, Int, Unit>

	@Suppress("UNCHECKED_CAST")
	val topAppBarFunction: Function2<Composer, Int, Unit>
		get() = topAppBarLambda as Function2<Composer, Int, Unit>
}
