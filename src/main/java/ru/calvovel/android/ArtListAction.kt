/*
 * Defers opening a book list screen. The constructor captures the list URL data, titles, content
 * type and analytics source. Invoking the action hands them to the navigator's foundation book
 * list launcher together with the navigation host supplied at call time.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.BaseNavigation

class ArtListAction(
    private val navigator: AppNavigatorImpl,
    private val urlData: ArtListUrlData,
    private val title: String,
    private val subtitle: String?,
    private val contentType: ListContentType,
    private val source: SourceInternalHistory?
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // The context is not passed on; the launcher receives the navigation host instead, and a
        // null subtitle or source is forwarded as null.
        navigator.foundationBookListLauncher.launch(
            urlData,
            title,
            subtitle,
            contentType,
            navigation,
            source
        )
    }
}
