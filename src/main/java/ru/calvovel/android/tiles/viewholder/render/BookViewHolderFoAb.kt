/*
 * Binds an ArtContent book model into a book tile's views, either in full or only in the parts a
 * change payload names. setupContent extracts the payload. An ArtContentPayload walks its element
 * list and redraws just those parts, while a null payload redraws every part of the tile from the
 * content. Both paths call the same small render methods, so a partial update draws a part exactly
 * as a full bind would. Collaborators come lazily from Koin, and click listeners are attached once
 * in init and get this holder, so they act on whatever item is currently bound.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.content.res.ColorStateList
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.s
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
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible
import ru.calvovel.android.tiles.R
import ru.calvovel.android.tiles.databinding.ListItemTileBookBinding
import ru.calvovel.android.tiles.payload.ArtContentPayload
import ru.calvovel.android.tiles.payload.PayloadElement
import ru.calvovel.android.tiles.viewholder.TileViewHolder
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
import rootclicks.RootClickListener
import favoriteclicks.FavoriteClickListener
import favoriteclicks.DownloadClickListener
import progressclicks.ProgressClickListener
import tileactions.BookOfferClickListener
import tileactions.OpenButtonClickListener
import tileactions.BiblioStatusCallback
import listenclicks.ListenCaseClickListener
import listenclicks.TripleDotsClickListener
import promoclicks.PromoInfoClickListener

/**
 * Implementing KoinComponent is what lets the inject() calls below resolve dependencies without
 * constructor parameters.
 */
class BookViewHolderFoAb(
    val binding: ListItemTileBookBinding,
    val sourceInternalHistory: SourceInternalHistory,
) : TileViewHolder<ListItemTileBookBinding, ArtContent>(binding), KoinComponent {

    /**
     * Holds the popup menu returned by the most recent renderTripleDots call; it is null until the
     * first render and replaced on every later one.
     */
    var tripleDotsMenu: PopupMenu? = null

    /**
     * Each Lazy resolves from Koin only on its first .value access; field initializers run in
     * declaration order, so imageManager already exists when coverRender reads imageManager.value
     * during construction.
     */
    val priceOfferMapper: Lazy<PriceOfferMapper> = inject()
    val tileAnalytics: Lazy<TileAnalytics> = inject()
    val imageManager: Lazy<ImageManager> = inject()
    val extraDependency: Lazy<TilesExtraDependency> = inject()
    val secondaryDependency: Lazy<TilesDependency> = inject()
    val preferences: Lazy<LTPreferences> = inject()

    /**
     * Book types whose rating is drawn in layoutRaiting2 instead of layoutRaiting; for example a
     * PDF book uses layoutRaiting2, while a type not listed here uses layoutRaiting.
     */
    val alternateRatingBookTypes = listOf(
        BookType.AUDIO_DRAFT,
        BookType.TEXT_DRAFT,
        BookType.AUDIO_PREORDER,
        BookType.TEXT_PREORDER,
        BookType.PDF,
        BookType.AUTOREADER,
    )

    /**
     * The price renderer is built once over the views of the price-offer sub-layout; its second
     * view argument is passed as null.
     */
    val priceOfferRender = PriceOfferRender(
        binding.layoutPriceOfferForAb.root,
        null,
        binding.layoutPriceOfferForAb.textViewOrWithSubscription,
        binding.layoutPriceOfferForAb.textViewPriceOffer,
        binding.layoutPriceOfferForAb.textViewDiscount
    )
    /**
     * Per-holder renderers reuse this holder's binding, so they must be created after binding is
     * set, which the constructor guarantees.
     */
    val bookTypeRender = BookTypeRenderForAb(binding)
    val coverRender = CoverRenderForAb(binding, imageManager.value)

    val actionScreens: List<TilesActionScreen> = listOf(
        TilesActionScreen.ARCHIVE,
        TilesActionScreen.READ,
        TilesActionScreen.SHELVES,
        TilesActionScreen.DOWNLOADED,
        TilesActionScreen.POSTPONED,
        TilesActionScreen.LIBRARY,
        TilesActionScreen.CLOUD,
        TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN,
        TilesActionScreen.READ_LISTEN,
        TilesActionScreen.BY_SUBSCRIPTION,
        TilesActionScreen.MINE,
        TilesActionScreen.SEARCH_MY_BOOKS
    )

    /**
     * Listeners are attached once per holder, not per bind; each gets this holder and an integer
     * argument, so recycling the holder for a new item needs no re-registration.
     */
    init {
        binding.root.setOnClickListener(RootClickListener(this, 1))
        binding.imageViewFavorite.setOnClickListener(FavoriteClickListener(this, 2))
        binding.layoutLoadingProcess.buttonDownload.setOnClickListener(DownloadClickListener(this, 1))
        binding.layoutLoadingProcess.progressIndicator.setOnClickListener(ProgressClickListener(this, 2))
        binding.buttonBookOffer.setOnClickListener(BookOfferClickListener(this, 0))
        binding.textViewListenCase.setOnClickListener(ListenCaseClickListener(this, 1))
        binding.imageTripleDots.setOnClickListener(TripleDotsClickListener(this, 1))
        binding.buttonOpen.setOnClickListener(OpenButtonClickListener(this, 0))
        binding.textViewPromoInfo.setOnClickListener(PromoInfoClickListener(this, 3))
    }

    /**
     * Draws content into the tile; the payload list decides between a partial redraw and a full
     * redraw.
     */
    override fun setupContent(content: ArtContent, payloads: List<Any?>) {
        // Only two outcomes are handled: an ArtContentPayload or null; any other extracted value
        // matches no branch and nothing is redrawn.
        when (val payload = payloads.extractPayload()) {
            is ArtContentPayload -> {
                // The triple-dot menu is redrawn from content on every partial update before the
                // elements run, so a TripleDotElement later in the list overrides it with its own
                // value.
                renderTripleDots(content.tripleDot)
                // Elements apply in list order; a repeated element type simply renders again and
                // the last one wins.
                payload.elements.forEach {
                    when (it) {
                        is PayloadElement.AuthorAndTitleElement -> {
                            renderAuthorAndTitle(binding.textViewBookName, binding.textViewAuthor, it.artNaming, it.needBlur)
                        }

                        is PayloadElement.BiblioStatusElement -> {
                            renderBiblioStatus(it.biblioStatus)
                        }

                        is PayloadElement.BookOfferElement -> {
                            renderBookOffer(it.bookOffer)
                        }

                        is PayloadElement.CoverElement -> {
                            // The cover, download progress and player progress elements carry no
                            // data used here; these parts are redrawn from the full content
                            // instead.
                            coverRender.render(itemView.context, content.cover)
                        }

                        is PayloadElement.DownloadProgress -> {
                            setupBookLoading(binding.layoutLoadingProcess, content.bookLoading)
                        }

                        is PayloadElement.FavoriteElement -> {
                            renderFavorite(it.value)
                        }

                        is PayloadElement.OpenButtonElement -> {
                            renderOpenButton(it.state, binding.buttonOpen, holderContext())
                        }

                        is PayloadElement.PlayerProgress -> {
                            setupBookReading(binding.layoutContentProgress, content.bookReading)
                        }

                        is PayloadElement.PriceElement -> {
                            renderPriceOffer(it.priceOfferParams)
                        }

                        is PayloadElement.TripleDotElement -> {
                            renderTripleDots(it.value)
                        }
                    }
                }
            }
            // A full bind sets both the shown and the hidden state of each view, because a
            // recycled holder would otherwise keep the previous item's state.
            null -> {
                coverRender.render(itemView.context, content.cover)
                // Promo data comes from the holder's stored content through castToMiniBookDomain;
                // a null at any step means no promo, so the plain background and hidden promo info
                // apply.
                val promoData = this.content?.bookInfo?.castToMiniBookDomain()?.promoData
                if(promoData != null && promoData.isPromoArt) {
                    binding.textViewPromoInfo.visibility = VISIBLE
                    binding.clArtLayout.background = itemView.context.let {
                        AppCompatResources.getDrawable(
                            it,
                            R.drawable.bg_promo_art
                        )
                    }
                } else {
                    binding.textViewPromoInfo.visibility = GONE
                    binding.clArtLayout.background = null
                }
                // The promo-shown event fires every time this branch runs for an item with a
                // nonzero promoId, including when a recycled holder binds the same item again.
                if(promoData != null && promoData.promoId != 0) {
                    tileAnalytics.value.trackPromoShownEvent(promoData.promoId, promoData.promoAdvArtId, promoData.promoArtPosition, promoData.promoPlatform)
                }

                val rating = content.rating
                val bookType = content.bookType
                val use2Rating = alternateRatingBookTypes.contains(bookType)

                // These visibilities are overwritten by the when below, which always leaves
                // exactly one of the two rating layouts visible, even when rating is null.
                binding.layoutRaiting.root.visibility = if (rating == null) GONE else VISIBLE
                binding.layoutRaiting2.root.visibility = if (rating == null) GONE else VISIBLE

                val ratingLayout = when (use2Rating) {
                    true -> {
                        binding.layoutRaiting.root.visibility = GONE
                        binding.layoutRaiting2.root.visibility = VISIBLE
                        binding.layoutRaiting2
                    }
                    false -> {
                        binding.layoutRaiting.root.visibility = VISIBLE
                        binding.layoutRaiting2.root.visibility = GONE
                        binding.layoutRaiting
                    }
                }

                // With a rating, score and count are shown as given and the star and score use the
                // primary content color.
                if (rating != null) {
                    with(ratingLayout) {
                        val score = rating.score
                        val count = rating.count
                        textViewRatingScore.text = score
                        textViewRatingCount.text = count
                        textViewRatingCount.visible()
                        imageViewRatingStar.imageTintList = ColorStateList.valueOf(
                            holderContext().resolveColorInt(R.attr.colorContentPrimary)
                        )
                        textViewRatingScore.setTextColor(
                            holderContext().resolveColorInt(R.attr.colorContentPrimary)
                        )
                    }
                } else {
                    // Without a rating, the chosen layout shows a grey "0" with the count hidden,
                    // instead of disappearing.
                    with(ratingLayout) {
                        textViewRatingScore.text = "0"
                        imageViewRatingStar.imageTintList = ColorStateList.valueOf(
                            holderContext().resolveColorInt(R.attr.colorContentGray3)
                        )
                        textViewRatingScore.setTextColor(
                            holderContext().resolveColorInt(R.attr.colorContentGray3)
                        )
                        textViewRatingCount.gone()
                    }
                }
                // The title blur and age-limit label follow content.shouldBlurAndLimitAccess in a
                // full bind, while a partial update uses the flag carried by the element.
                renderAuthorAndTitle(binding.textViewBookName, binding.textViewAuthor, content.artNaming, content.shouldBlurAndLimitAccess)
                bookTypeRender.render(content.bookType)
                content.marketingLabel.also { label ->
                    val labelView = binding.textViewMarketingLabel
                    val spacerView = binding.spacerMarketingLabel
                    val promoData = content.bookInfo.promoData
                    // The promo highlight takes precedence over any marketing label, but only when
                    // promoId is above zero and the preference is set; an unset preference reads
                    // as false, so by default the normal label logic runs.
                    if(promoData != null && promoData.promoId > 0 &&
                        preferences.value.getBoolean("ru.calvovel.android.PREF_HIGHLIGHT_PROMO_ARTS", false)
                    ) {
                        // The label's tint comes from the promoArtColor theme attribute, resolved
                        // against the label view's own theme.
                        labelView.backgroundTintList =
                            ColorStateList.valueOf(
                                MaterialColors.getColor(labelView, R.attr.promoArtColor)
                            )
                        labelView.visibility = VISIBLE
                        // The promo highlight uses a fixed literal text instead of a string
                        // resource.
                        labelView.text = "ПРОМО АРТ"
                        spacerView.visibility = VISIBLE
                    } else if (label == null) {
                        labelView.visibility = GONE
                        spacerView.visibility = GONE
                    } else {
                        // Each label maps to a theme color attribute and a string resource; for
                        // example SALES_HIT gives marketingLabelSalesHitColor with
                        // tiles_marketing_label_sales_hit.
                        val (labelColor, labelTextId) = when (label) {
                            MarketingLabel.NEW -> Pair(
                                R.attr.marketingLabelNewColor,
                                R.string.tiles_marketing_label_new
                            )

                            MarketingLabel.SALES_HIT -> Pair(
                                R.attr.marketingLabelSalesHitColor,
                                R.string.tiles_marketing_label_sales_hit
                            )

                            MarketingLabel.EXCLUSIVE -> Pair(
                                R.attr.marketingLabelExclusiveColor,
                                R.string.tiles_marketing_label_sales_exclisuve
                            )
                        }

                        labelView.backgroundTintList =
                            ColorStateList.valueOf(
                                MaterialColors.getColor(
                                    labelView,
                                    labelColor
                                )
                            )
                        labelView.visibility = View.VISIBLE
                        labelView.text = labelView.resources.getText(labelTextId)

                        // The spacer is shown and hidden together with the label in every branch,
                        // so no gap remains when there is no label.
                        spacerView.visibility = VISIBLE
                    }
                }
                renderFavorite(content.favorite)
                setupBookReading(binding.layoutContentProgress, content.bookReading)
                renderBiblioStatus(content.biblioStatus)
                setupBookLoading(binding.layoutLoadingProcess, content.bookLoading)
                // A null preorder text hides the preorder view instead of leaving old text in it.
                binding.textViewPreorder.setTextOrGone(content.preorder?.text)
                // With a podcast, setupPodcast runs with the podcast as receiver and is given the
                // podcast and author views; without one, only the podcast view is hidden.
                content.podcast?.let { podcast ->
                    with(podcast) {
                        setupPodcast(binding.textViewPodcast, binding.textViewAuthor)
                    }
                } ?: run {
                    binding.textViewPodcast.visibility = GONE
                }
                renderPriceOffer(content.priceOfferParams)

                // The listen-case view is shown only when isListenCase is true.
                val listenCase = content.isListenCase
                with(binding.textViewListenCase) {
                    visibility =
                        if (!listenCase) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }

                renderTripleDots(content.tripleDot)
                renderOpenButton(content.openButtonState, binding.buttonOpen, holderContext())
                binding.tvWebtoonChaptersCount.setTextOrGone(content.chaptersCount?.text)

                // The language text and flag are shown or hidden as a pair, so a flag never
                // appears without its language name.
                val artLanguage = content.artLanguage
                if (artLanguage != null) {
                    binding.apply {
                        textViewArtLanguage.text = artLanguage.language
                        ivFlag.setImageResource(artLanguage.flagIcon)
                        textViewArtLanguage.visible()
                        ivFlag.visible()
                    }
                } else {
                    binding.textViewArtLanguage.gone()
                    binding.ivFlag.gone()
                }
            }
        }
    }

    /**
     * The blur applies to the title view only, while the age-limit label toggles with it; a null
     * artNaming hides title, author and reader through setTextOrGone.
     */
    fun renderAuthorAndTitle(
        bookName: TextView,
        authorName: TextView,
        artNaming: ArtNaming?,
        shouldBlurAndLimitAccess: Boolean
    ) {
        when (shouldBlurAndLimitAccess) {
            true -> {
                bookName.blur()
                binding.textViewAgeLimit.visible()
            }
            false -> {
                bookName.unBlur()
                binding.textViewAgeLimit.gone()
            }
        }
        bookName.setTextOrGone(artNaming?.title)
        authorName.setTextOrGone(artNaming?.author)
        binding.textViewReader.setTextOrGone(artNaming?.reader)
    }

    /**
     * Nothing is drawn while the holder has no bound content; a null listName is passed on as an
     * empty string together with a BiblioStatusCallback bound to this holder.
     */
    fun renderBiblioStatus(bookBiblioStatus: BiblioStatus) {
        content?.let {
            val localListName = listName ?: ""
            renderBiblioStatus(
                bookBiblioStatus,
                it,
                localListName,
                binding.textViewBiblioStatus,
                holderContext(),
                BiblioStatusCallback(this)
            )
        }
    }

    /**
     * Gift and Take both show the offer button with the offer's own text; None or a null offer
     * hides it.
     */
    fun renderBookOffer(bookOffer: BookOffer?) {
        val buttonBookOffer = binding.buttonBookOffer
        when (bookOffer) {
            is BookOffer.Gift -> {
                val text = bookOffer.text
                buttonBookOffer.visible()
                buttonBookOffer.text = text
            }

            is BookOffer.Take -> {
                val text = bookOffer.text
                buttonBookOffer.visible()
                buttonBookOffer.text = text
            }

            BookOffer.None, null -> buttonBookOffer.gone()
        }
    }

    /**
     * The favorite icon is hidden unless isVisibleInCard is set; when visible, its value picks the
     * on or off drawable.
     */
    fun renderFavorite(favorite: Favorite) {
        val imageViewFavorite = binding.imageViewFavorite
        if (favorite.isVisibleInCard) {
            imageViewFavorite.visibility = VISIBLE
            imageViewFavorite.setImageResource(
                if (favorite.value) R.drawable.ic_favourite_on
                else R.drawable.ic_favourite_off
            )
        } else {
            imageViewFavorite.visibility = GONE
        }
    }

    /**
     * A price is mapped only when the offer is BookOffer.None, so the price and the offer button
     * exclude each other. A Gift offer passes null to the price renderer and shows the gift
     * button, while None maps a price and hides the button. Null params pass null to both.
     */
    fun renderPriceOffer(priceOfferParams: PriceOfferParams?) {
        val priceOffer =
            if(priceOfferParams?.bookOffer == BookOffer.None) {
                priceOfferMapper.value.map(priceOfferParams, itemView.context)
            } else {
                null
            }
        priceOfferRender.render(priceOffer)
        renderBookOffer(priceOfferParams?.bookOffer)
    }

    /**
     * The menu returned by setupTripleDots replaces any earlier one, so tripleDotsMenu always
     * belongs to the most recent bind.
     */
    fun renderTripleDots(tripleDot: TripleDot) {
        val imageTripleDots = binding.imageTripleDots
        tripleDotsMenu = setupTripleDots(
            tripleDot, imageTripleDots, holderContext(), s(this, 2)
        )
    }
}
