/*
 * Assembles a composite list adapter that renders editor blocks through one delegate per block
 * kind. Callers create the Builder with an image loader and click callbacks, may register extra
 * delegates with add, and then call build. Build appends the six standard delegates after any
 * extra ones and returns the finished adapter.
 */
package ru.calvovel.android.editorjskit.ui

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.editorjskit.ui.adapterdelegates.ArtAdapterDelegate
import ru.calvovel.android.editorjskit.ui.adapterdelegates.HeaderAdapterDelegate
import ru.calvovel.android.editorjskit.ui.adapterdelegates.ImageAdapterDelegate
import ru.calvovel.android.editorjskit.ui.adapterdelegates.ListAdapterDelegate
import ru.calvovel.android.editorjskit.ui.adapterdelegates.ParagraphAdapterDelegate
import ru.calvovel.android.editorjskit.ui.adapterdelegates.QuoteAdapterDelegate

class EJAdapter {
    /**
     * The link callback goes to every text-based delegate, while the image manager and both book
     * callbacks go only to the art delegate.
     */
    class Builder(
        private val imageManager: ImageManager,
        private val onLinkClick: (String) -> Unit,
        private val onArtClick: (bookId: Long, isAudio: Boolean) -> Unit,
        private val onButtonBuyClick: (bookId: Long, isAudio: Boolean) -> Unit
    ) {
        private val compositeBuilder = CompositeAdapter.Builder()

        fun add(delegateAdapter: DelegateAdapter<out DelegateAdapterItem, *>): Builder {
            compositeBuilder.add(delegateAdapter)
            return this
        }

        fun build(): CompositeAdapter {
            // Each call to build registers the standard delegates again on the same inner builder.
            add(HeaderAdapterDelegate(onLinkClick))
            add(ImageAdapterDelegate(onLinkClick))
            add(ListAdapterDelegate(onLinkClick))
            add(ParagraphAdapterDelegate(onLinkClick))
            add(ArtAdapterDelegate(imageManager, onArtClick, onButtonBuyClick))
            add(QuoteAdapterDelegate(onLinkClick))

            return compositeBuilder.build()
        }
    }
}
