/*
 * Pushes a fresh EditorialDetailFragment for the stored editorialId each time it is invoked, with
 * no check for an existing one.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.editorial.detail.ui.EditorialDetailFragment

internal class OpenEditorialDetailAction(
    private val editorialId: Long,
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        navigation.pushFragment(EditorialDetailFragment.newInstance(editorialId))
    }
}
