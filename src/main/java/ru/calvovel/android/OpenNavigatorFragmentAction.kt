/*
 * Pushes the fragment that the navigator's sequenceCardFragmentCreator builds from the stored book
 * id, key and source; a new fragment is created on every invocation.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation

internal class OpenNavigatorFragmentAction(
    private val navigator: AppNavigatorImpl,
    private val bookId: Long,
    private val key: String,
    private val source: SourceInternal,
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        navigation.pushFragment(
            navigator.sequenceCardFragmentCreator.create(
                bookId = bookId,
                key = key,
                source = source
            )
        )
    }
}
