/*
 * Holds one composable lambda for the bookmark option drop-down, created once when the object is
 * first initialised.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import dropdownlambdas.DropDownLambdaGroup

object ComposableSingletonsBookmarkOptionDropDown {
	@JvmField
	public val optionDropDownLambda: ComposableLambda =
		composableLambdaInstance(
			1389400751,
			false,
			DropDownLambdaGroup(11)
        )

	/**
	 * The cast changes only the static type, so every read returns that same lambda instance as a
	 * plain (Composer, Int) -> Unit.
	 */
	@Suppress("UNCHECKED_CAST")
	val optionDropDownFunction: Function2<Composer, Int, Unit>
		get() = optionDropDownLambda as Function2<Composer, Int, Unit>
}
