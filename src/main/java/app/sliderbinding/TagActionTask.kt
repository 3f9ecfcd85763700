/*
 * Holds two no-argument actions. One reports the tag of the holder's current item, and the other
 * opens an author's social link using the given context.
 */
package app.sliderbinding

import android.content.Context
import ru.calvovel.android.author.ui.aboutperson.openUrl
import ru.calvovel.android.core.models.AuthorSocialDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.genres.presentation.tags.popular.adapter.BooksForTagViewHolder

internal class TagActionTask(
    private val onTagSelected: (TagModel) -> Unit,
    private val viewHolder: BooksForTagViewHolder,
) : () -> Unit {

    override fun invoke() {
        // The tag is read when invoked, not at construction, so it follows whatever item the
        // holder has at that moment.
        val tag = viewHolder.item.tagModel
        onTagSelected(tag)
    }
}

internal class AuthorSocialLinkTask(
    private val context: Context,
    private val social: AuthorSocialDomain,
) : () -> Unit {

    override fun invoke() {
        openUrl(context, social.url)
    }
}
