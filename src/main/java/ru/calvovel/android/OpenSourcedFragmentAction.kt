/*
 * Action that pushes onto the invoking navigation the fragment built by the navigator's sequence
 * card creator from an object id, title and analytic source; the context is ignored.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation

class OpenSourcedFragmentAction(
    private val navigator: AppNavigatorImpl,
    private val objectId: Long,
    private val title: String,
    private val source: SourceInternal,
): (BaseNavigation, Context) -> Unit by { navigation, _ ->
    navigation.pushFragment(
        navigator.sequenceCardFragmentCreator.create(objectId, title, source)
    )
}
