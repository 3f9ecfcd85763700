package listeners

import android.view.View
import ru.calvovel.android.ui.adapters.newsadapters.NewslettetAuthorSubscriptionAdapter

/**
 * Click on a subscribed author's name: reports the id and name bound to the holder to the
 * adapter's AuthorClickListener; a holder not yet bound to an author reports nothing.
 */
class ErrorState(
    private val holder: NewslettetAuthorSubscriptionAdapter.AuthorHolder,
    private val clickListener: NewslettetAuthorSubscriptionAdapter.AuthorClickListener,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val authorId = holder.authorId ?: return
        clickListener.onClick(authorId, holder.currentAuthorName)
    }
}
