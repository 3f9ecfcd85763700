/*
 * Binds one book tile in a list: it fills the cover, title and author, rating, the marketing and
 * promo labels, the favorite icon, reading and download progress, the biblio status, the price
 * offer, the podcast and webtoon text and the open button from an ArtContent, and sends taps on
 * these views to routers, analytics or listeners held by the base holder. setupContent does a full
 * bind when no payload arrives, or re-renders only the elements listed in an ArtContentPayload.
 * The click listeners are attached once in init and read the holder's state (artOpenedEvent,
 * content, popupMenu) at tap time, so each tap acts on whatever the last bind left there.
 */
package ru.calvovel.android.tiles.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.google.android.material.color.MaterialColors
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.commons.extensions.blur
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.commons.extensions.unBlur
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.databinding.LayoutItemBookBinding
import ru.calvovel.android.tiles.databinding.LayoutRaitingBinding
import ru.calvovel.android.tiles.payload.ArtContentPayload
import ru.calvovel.android.tiles.payload.PayloadElement
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.PriceOfferMapper
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.ArtNaming
import ru.calvovel.android.tiles.viewholder.model.BiblioStatus
import ru.calvovel.android.tiles.viewholder.model.BookOffer
import ru.calvovel.android.tiles.viewholder.model.Favorite
import ru.calvovel.android.tiles.viewholder.model.MarketingLabel
import ru.calvovel.android.tiles.viewholder.model.PriceOfferParams
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TripleDot
import ru.calvovel.android.tiles.viewholder.render.BiblioStatusCallback
import ru.calvovel.android.tiles.viewholder.render.BookTypeRender
import ru.calvovel.android.tiles.viewholder.render.CoverRender
import ru.calvovel.android.tiles.viewholder.render.PriceOfferRender
import ru.calvovel.android.tiles.viewholder.render.renderBiblioStatus
import ru.calvovel.android.tiles.viewholder.render.setupBookLoading
import ru.calvovel.android.tiles.viewholder.render.setupBookReading
import ru.calvovel.android.tiles.viewholder.render.renderOpenButton
import ru.calvovel.android.tiles.viewholder.render.setupPodcast
import ru.calvovel.android.tiles.viewholder.render.setupTripleDots

/**
 * Takes the inflated tile binding and a SourceInternalHistory that turns the open event into the
 * analytics source name when the tile is tapped.
 */
class BookViewHolder(
    val binding: LayoutItemBookBinding,
    private val sourceInternalHistory: SourceInternalHistory
): TileViewHolder<LayoutItemBookBinding, ArtContent>(binding),
   KoinComponent {

    /**
     * Each collaborator comes from Koin through a lazy `by inject()` delegate, so it is resolved
     * on first access and not when the holder is built.
     */
    private val priceOfferMapper: PriceOfferMapper by inject()
    private val tileAnalytics: TileAnalytics by inject()
    private val imageManager: ImageManager by inject()
    private val biblioRouter: BiblioRouter by inject()
    private val purchaseRouter: PurchaseRouter by inject()
    private val preferences: LTPreferences by inject()

    // Book types whose rating is shown in the second rating layout
    private val ratingBookTypes = listOf(
        BookType.AUDIO_DRAFT, BookType.TEXT_DRAFT,
        BookType.AUDIO_PREORDER, BookType.TEXT_PREORDER, BookType.PDF, BookType.AUTOREADER
    )

    /**
     * Wraps the views of the price-offer sub-layout; bindPriceOffer hands it either a mapped offer
     * or null.
     */
    private val priceOfferRender = PriceOfferRender(
        binding.layoutPriceOffer.root,
        binding.layoutPriceOffer.groupDiscount,
        binding.layoutPriceOffer.textViewOrWithSubscription,
        binding.layoutPriceOffer.textViewPriceOffer,
        binding.layoutPriceOffer.textViewDiscount
    )

    private val bookTypeRender =
        BookTypeRender(binding)

    /**
     * Reading imageManager here forces its Koin lookup while the holder is being constructed.
     */
    private val coverRender =
        CoverRender(binding, imageManager)

    /**
     * Listeners are registered once per holder and call methods that read the latest bound state,
     * so a rebind never has to register them again; the progress indicator and the open button
     * both end in closeClickListener.
     */
    init {
        binding.root.setOnClickListener(::onTileClick)
        binding.imageViewFavorite.setOnClickListener(::onFavoriteClick)
        binding.layoutLoadingProcess.buttonDownload.setOnClickListener(::onDownloadClick)
        binding.layoutLoadingProcess.progressIndicator.setOnClickListener(::onProcessClick)
        binding.buttonBookOffer.setOnClickListener(::onBookOfferClick)
        binding.textViewListenCase.setOnClickListener(::onListenCaseClick)
        binding.imageTripleDots.setOnClickListener(::onTripleDotClick)
        binding.buttonOpen.setOnClickListener(::openClick)
        binding.textViewPromoInfo.setOnClickListener(::onPromoInfoClick)
    }

    /**
     * Set by bindTripleDot on every full bind and on every payload bind; while it is still null, a
     * tap on the dots does nothing.
     */
    private var popupMenu: PopupMenu? = null

    /**
     * Screens for which a tile tap opens book info through biblioRouter rather than the base
     * router; onTileClick checks membership against the event's actionScreen.
     */
    private val actionScreens = listOf(
        TilesActionScreen.ARCHIVE,
        TilesActionScreen.READ, TilesActionScreen.SHELVES, TilesActionScreen.DOWNLOADED,
        TilesActionScreen.POSTPONED, TilesActionScreen.LIBRARY, TilesActionScreen.CLOUD,
        TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN, TilesActionScreen.READ_LISTEN,
        TilesActionScreen.BY_SUBSCRIPTION, TilesActionScreen.MINE, TilesActionScreen.SEARCH_MY_BOOKS
    )

    private fun onTileClick(view: View) {
        // With no artOpenedEvent set, the tap does nothing. Otherwise "Промо" is passed as the
        // fallback to resolve the source name, the tap is reported with isPastArt = true, and both
        // routers get the same arguments.
        artOpenedEvent?.let { artOpenedEvent ->
            val sourceName = sourceInternalHistory.getLastSourceName(artOpenedEvent, "Промо")
            tileAnalytics.onTileClick(
                sourceName = sourceName,
                artOpened = artOpenedEvent,
                isPastArt = true
            )

            if (actionScreens.contains(artOpenedEvent.actionScreen)) {
                biblioRouter.showBookInfo(
                    artId = artOpenedEvent.artId,
                    closeAfterDownload = false,
                    navigateToBilling = false,
                    sourceViewName = sourceName,
                )
            } else {
                router.showBookInfo(
                    artId = artOpenedEvent.artId,
                    closeAfterDownload = false,
                    navigateToBilling = false,
                    sourceViewName = sourceName
                )
            }
        }
    }

    /**
     * Forwards the button's current text to the offer listener; nothing happens if the view is not
     * a TextView, its text is null or no listener is set.
     */
    private fun onBookOfferClick(view: View) {
        (view as? TextView)?.text?.let { buttonText ->
            bookOfferClickListener?.onClick(buttonText) ?: return
        }
    }

    private fun onFavoriteClick(view: View) {
        favoriteClickListener?.onClick(view)
    }

    private fun onProcessClick(view: View) {
        openClick(view)
    }

    private fun openClick(view: View) {
        closeClickListener?.onClick(view)
    }

    private fun onTripleDotClick(view: View) {
        popupMenu?.show()
    }

    private fun onDownloadClick(view: View) {
        // Without a downloadingBookId the modal is not opened; a missing action screen title or id
        // is sent as an empty string.
        val purchaseId = artOpenedEvent?.downloadingBookId ?: return
        purchaseRouter.showBookDownloadModal(
            purchaseId,
            sourceScreen = artOpenedEvent?.actionScreen?.title ?: "",
            sourceBlock = "Промо",
            actionScreenId = artOpenedEvent?.actionScreen?.id ?: ""
        )
    }

    private fun onPromoInfoClick(view: View) {
        view.context.startActivity(PromoInfoActivity.newIntent(view.context))
    }

    private fun onListenCaseClick(view: View) {
        val site = LitresApp.getInstance().getSite()
        // The path is placed directly after the site string with no separator added, so a value
        // such as "site/" becomes "site/hub/subscribe/audio-case".
        val hubUrl = String.format("%1\$shub/subscribe/audio-case", site)
        router.openLTUrl(hubUrl)
    }

    /**
     * Keeps the menu returned by setupTripleDots; the callback lambda calls onTripleDotsClick with
     * this same dot on the object it receives.
     */
    private fun bindTripleDot(dot: TripleDot) {
        popupMenu = dot.setupTripleDots(
            binding.imageTripleDots,
            holderContext(),
            { it.onTripleDotsClick(dot) }
        )
    }

    private fun bindFavorite(favorite: Favorite) {
        // When the icon is hidden the method returns early, so its image resource is left as it
        // was; when visible, favorite.value chooses the on or off drawable.
        if (favorite.isVisibleInCard) {
            binding.imageViewFavorite.visibility = View.VISIBLE
        } else {
            binding.imageViewFavorite.visibility = View.GONE
            return
        }

        val iconResource =
            if (favorite.value) R.drawable.vector_favorite_on
            else R.drawable.vector_favorite_off

        binding.imageViewFavorite.setImageResource(iconResource)
    }


    private fun bindAuthorAndTitle(
        titleView: TextView,
        authorView: TextView,
        naming: ArtNaming?,
        needBlur: Boolean
    ) {
        // Blur on the title and the age-limit label go together, and the false branch undoes both,
        // so a reused holder does not keep the previous book's blur.
        when (needBlur) {
            true -> {
                titleView.blur()
                binding.textViewAgeLimit.visible()
            }
            false -> {
                titleView.unBlur()
                binding.textViewAgeLimit.gone()
            }
        }

        // A null naming passes null for both the title and the author.
        titleView.setTextOrGone(naming?.title)
        authorView.setTextOrGone(naming?.author)
    }

    private fun bindBiblioStatus(status: BiblioStatus) {
        // Skipped while content is null. listName is copied to a local first because the
        // callback's parameter of the same name hides it inside the object.
        content?.let {
            val listName = this.listName

            val biblioStatusCallback = object : BiblioStatusCallback {
                override fun onBiblioLayoutAddClicked(listName: String) {
                    // Joins the list name the callback receives with a fixed suffix and no
                    // separator between them.
                    val artName = listName + "В контекстном меню на плитке"
                    biblioRouter.openContext(
                        artId = binding.root.tag as Int,
                        closeAfterDownload = false,
                        artName = artName,
                    )
                }

                override fun onBiblioLayoutAlreadyAddedClicked() {
                    val artId = binding.root.tag as Int

                    router.openArtFavorites(artId = artId)
                }
            }

            renderBiblioStatus(
                status,
                it,
                listName.orEmpty(),
                binding.textViewBiblioStatus,
                holderContext(),
                biblioStatusCallback,
            )
        }
    }

    private fun bindBookOffer(offer: BookOffer?) {
        val button = binding.buttonBookOffer

        // Gift and Take both show the button with the offer's text; None and null both hide it.
        when (offer) {
            is BookOffer.Gift -> {
                button.visible()
                button.text = offer.text
            }
            is BookOffer.Take -> {
                button.visible()
                button.text = offer.text
            }
            BookOffer.None -> {
                button.gone()
            }
            null -> {
                button.gone()
            }
        }
    }

    private fun bindPriceOffer(priceOfferParams: PriceOfferParams?) {
        // The mapper runs only when bookOffer is exactly None. Trace: params null gives
        // null?.bookOffer = null, which is not None, so priceOffer is null, the price layout gets
        // null and bindBookOffer(null) hides the button; a Gift offer likewise clears the price
        // but shows the gift button. This is why `!!` only ever sees non-null params.
        val priceOffer = when {
            priceOfferParams?.bookOffer != BookOffer.None -> null
            else -> priceOfferMapper.map(
                params = priceOfferParams!!,
                tilesThemeContext = itemView.context
            )
        }

        priceOfferRender.render(priceOffer)
        bindBookOffer(priceOfferParams?.bookOffer)
    }

    override fun setupContent(
        content: ArtContent,
        payloads: List<Any?>
    ) {
        // Three paths follow: an ArtContentPayload re-renders only its listed elements, any other
        // non-null payload leaves the views untouched, and no payload runs the full bind below.
        val payload = extractPayload(payloads)
        val coverRender = coverRender
        val binding = binding

        if (payload is ArtContentPayload) {
            // The triple-dot menu is rebuilt from content before the listed elements, so a
            // TripleDotElement in the same payload overrides it.
            bindTripleDot(content.tripleDot)

            // The cover, download-progress and player-progress elements carry no data of their own
            // and re-render from the content argument.
            payload.elements.forEach { element ->
                when (element) {
                    is PayloadElement.AuthorAndTitleElement -> {
                        bindAuthorAndTitle(
                            titleView = binding.textViewBookName,
                            authorView = binding.textViewAuthor,
                            naming = element.artNaming,
                            needBlur = element.needBlur
                        )
                    }
                    is PayloadElement.BiblioStatusElement -> bindBiblioStatus(element.biblioStatus)
                    is PayloadElement.BookOfferElement -> bindBookOffer(element.bookOffer)
                    is PayloadElement.CoverElement -> coverRender.render(itemView.context, content.cover)
                    is PayloadElement.DownloadProgress -> binding.layoutLoadingProcess.setupBookLoading(content.bookLoading)
                    is PayloadElement.FavoriteElement -> bindFavorite(element.value)
                    is PayloadElement.OpenButtonElement -> renderOpenButton(element.state, binding.buttonOpen, holderContext())
                    is PayloadElement.PlayerProgress -> binding.layoutContentProgress.setupBookReading(content.bookReading)
                    is PayloadElement.PriceElement -> bindPriceOffer(element.priceOfferParams)
                    is PayloadElement.TripleDotElement -> bindTripleDot(element.value)
                }
            }

            return
        }

        if (payload != null) return // No payload handled

        coverRender.render(itemView.context, content.cover)

        // Promo data is read from the holder's stored content property, not from the content
        // parameter used for the rest of this bind.
        val promoData = this.content?.bookInfo?.castToMiniBookDomain()?.promoData

        // A promo art gets the promo background and the tappable promo info text; otherwise both
        // are cleared so a reused holder does not keep them.
        if (promoData?.isPromoArt == true) {
            binding.textViewPromoInfo.isVisible = true
            binding.clArtLayout.background = AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.bg_promo_art
            )
        } else {
            binding.textViewPromoInfo.isVisible = false
            binding.clArtLayout.background = null
        }
        // Runs on every full bind with a nonzero promoId, so binding the same tile again reports
        // the shown event again.
        if (promoData != null && promoData.promoId != 0) {
            tileAnalytics.trackPromoShownEvent(
                promoData.promoId,
                promoData.promoAdvArtId,
                promoData.promoArtPosition,
                promoData.promoPlatform
            )
        }

        val rating = content.rating
        // Example: a PDF book with a rating is in ratingBookTypes, so layoutRaiting2 is shown with
        // the score and count and layoutRaiting is hidden; a null rating hides both layouts.
        val isLocatedOnBottom = content.bookType in ratingBookTypes

        binding.layoutRaiting.root.isVisible = rating != null
        binding.layoutRaiting2.root.isVisible = rating != null

        if (rating != null) {
            val ratingLayout: LayoutRaitingBinding
            if (isLocatedOnBottom) {
                binding.layoutRaiting.root.isVisible = false
                binding.layoutRaiting2.root.isVisible = true
                ratingLayout = binding.layoutRaiting2
            } else {
                binding.layoutRaiting.root.isVisible = true
                binding.layoutRaiting2.root.isVisible = false
                ratingLayout = binding.layoutRaiting
            }

            ratingLayout.textViewRatingScore.text = rating.score
            ratingLayout.textViewRatingCount.text = rating.count
        }

        bindAuthorAndTitle(
            titleView = binding.textViewBookName,
            authorView = binding.textViewAuthor,
            naming = content.artNaming,
            needBlur = content.shouldBlurAndLimitAccess
        )

        bookTypeRender.render(content.bookType)

        // The only branch is else, so the label is chosen by the checks inside it. The promo
        // highlight comes first: with promoId 12 and the preference on, the tile shows "ПРОМО АРТ"
        // in promoArtColor even when marketingLabel is NEW.
        when (val marketingLabelInfo = content.marketingLabel) {
            else -> {
                val promoData = content.bookInfo.promoData
                if (promoData != null &&
                    promoData.promoId > 0 &&
                    preferences.getBoolean("ru.calvovel.android.PREF_HIGHLIGHT_PROMO_ARTS", false)) {
                    binding.textViewMarketingLabel.apply {
                        backgroundTintList = ColorStateList.valueOf(
                            MaterialColors.getColor(binding.textViewMarketingLabel, R.attr.promoArtColor)
                        )
                        isVisible = true
                        text = "ПРОМО АРТ"
                    }
                    binding.spacerMarketingLabel.isVisible = true
                } else if (marketingLabelInfo == null) {
                    binding.textViewMarketingLabel.isVisible = false
                    binding.spacerMarketingLabel.isVisible = false
                } else {
                    // This `when` yields a value and has no else branch, so it has to cover every
                    // MarketingLabel value; a new value will not compile until it is added here.
                    val (color, stringId) = when (marketingLabelInfo) {
                        MarketingLabel.NEW -> R.attr.marketingLabelNewColor to R.string.tiles_marketing_label_new
                        MarketingLabel.SALES_HIT -> R.attr.marketingLabelSalesHitColor to R.string.tiles_marketing_label_sales_hit
                        MarketingLabel.EXCLUSIVE -> R.attr.marketingLabelExclusiveColor to R.string.tiles_marketing_label_sales_exclisuve
                    }
                    binding.textViewMarketingLabel.apply {
                        backgroundTintList = ColorStateList.valueOf(
                            MaterialColors.getColor(binding.textViewMarketingLabel, color)
                        )
                        isVisible = true
                        text = resources.getText(stringId)
                    }
                    binding.spacerMarketingLabel.isVisible = true
                }
            }
        }


        // The remaining sections are rebound on every full bind, so recycled holders do not show
        // the previous book's favorite, progress or status.
        bindFavorite(content.favorite)

        binding.layoutContentProgress.setupBookReading(content.bookReading)

        bindBiblioStatus(content.biblioStatus)

        binding.layoutLoadingProcess.setupBookLoading(content.bookLoading)

        binding.textViewPreorder.setTextOrGone(content.preorder?.text)

        val podcast = content.podcast
        // setupPodcast also receives the author view, so a podcast can change how the author line
        // looks.
        if (podcast != null) {
            setupPodcast(podcast, binding.textViewPodcast, binding.textViewAuthor)
        } else {
            binding.textViewPodcast.isVisible = false
        }

        // bindPriceOffer also drives the offer button, so the full bind does not call
        // bindBookOffer separately.
        bindPriceOffer(content.priceOfferParams)

        val isListenCase = content.isListenCase

        binding.textViewListenCase.visibility = if (isListenCase) View.VISIBLE
        else View.GONE

        // Builds a new popup menu for this content, replacing the one left by the previous bind.
        bindTripleDot(content.tripleDot)

        renderOpenButton(content.openButtonState, binding.buttonOpen, holderContext())
        binding.tvWebtoonChaptersCount.setTextOrGone(content.chaptersCount?.text)
    }
}
