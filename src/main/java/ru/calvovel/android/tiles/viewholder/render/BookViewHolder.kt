/*
 * Binds one book tile from an ArtContent model into a book list item layout and turns its clicks
 * into listeners and user events. setupContent is the single entry point: it publishes the model
 * to contentState, which the two Compose views collect, then either redraws every section (no
 * payload) or only the sections named by an ArtContentPayload's elements. Each section has its own
 * bind helper or render object, and both paths share them, so a section looks the same however it
 * was reached. Click listeners are attached once in init, and the triple-dot popup is rebuilt on
 * every bind.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.content.res.ColorStateList
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.collectAsState
import app.clicklisteners.ActionClickListener
import app.clicklisteners.BookLinkEventListener
import app.clicklisteners.ClickHandler
import app.clicklisteners.DialogActionClickListener
import app.clicklisteners.MixedActionClickListener
import app.clicklisteners.NavigationClickListener
import app.clicklisteners.NewsMenuClickListener
import app.clicklisteners.OptionsClickListener
import app.clicklisteners.PasswordToggleListener
import app.clicklisteners.TileActionClickListener
import app.clicklisteners.ViewActionClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.commons.extensions.blur
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.commons.extensions.unBlur
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible
import ru.calvovel.android.pricemapper.mappers.PriceOfferMapper
import ru.calvovel.android.pricemapper.models.BookOffer
import ru.calvovel.android.pricemapper.models.DiscountStyleConfig
import ru.calvovel.android.pricemapper.models.InfoTextStyleConfig
import ru.calvovel.android.pricemapper.models.OfferStyleConfig
import ru.calvovel.android.pricemapper.models.PriceOfferParams
import ru.calvovel.android.pricemapper.models.PriceStyleConfig
import ru.calvovel.android.tiles.databinding.ListItemTileBookBinding
import ru.calvovel.android.tiles.payload.ArtContentPayload
import ru.calvovel.android.tiles.payload.PayloadElement
import ru.calvovel.android.tiles.viewholder.TileViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.ArtNaming
import ru.calvovel.android.tiles.viewholder.model.BiblioStatus
import ru.calvovel.android.tiles.viewholder.model.Favorite
import ru.calvovel.android.tiles.viewholder.model.MarketingLabel
import ru.calvovel.android.tiles.viewholder.model.TripleDot

/**
 * The lint suppression covers the literal numbers passed to the style configs in bindPriceOffer.
 */
@Suppress("MagicNumber")
public class BookViewHolder(
    private val binding: ListItemTileBookBinding,
    internal val sourceInternalHistory: SourceInternalHistory,
    private val artsListInitialUrl: String?
) : TileViewHolder<ListItemTileBookBinding, ArtContent>(binding), KoinComponent {

    /**
     * These are Koin lazy delegates, but imageManager is read by the coverRender initializer, so
     * it is resolved while the holder is being constructed.
     */
    private val priceOfferMapper: PriceOfferMapper by inject()
    private val imageManager: ImageManager by inject()
    /**
     * launcherProvider and accountProvider are exposed as Lazy objects rather than delegated
     * values, so any code reading them resolves them only when it calls value.
     */
    internal val launcherProvider: Lazy<OpenBookOptionsDialogLauncherProvider> = inject()
    private val networkHelper: NetworkChecker by inject()
    private val preferences: LTPreferences by inject()
    internal val accountProvider: Lazy<AccountProvider> = inject()

    /**
     * Draws the offer built in bindPriceOffer into the price layout's views, and is handed null
     * whenever no price should be shown.
     */
    private val priceOfferRender: PriceOfferRender = PriceOfferRender(
        binding.layoutPriceOffer.root,
        null,
        binding.layoutPriceOffer.textViewOrWithSubscription,
        binding.layoutPriceOffer.textViewPriceOffer,
        binding.layoutPriceOffer.textViewDiscount
    )

    /**
     * This initializer reads imageManager, so it must stay declared after that property; with the
     * order reversed, the delegate would not exist yet when the constructor runs this line.
     */
    private val coverRender: CoverRender = CoverRender(
        binding.imageViewCover,
        binding.textViewCoverSeries,
        imageManager,
        true,
    )

    /**
     * Both bind paths render the audio fragment view from content.openAudioFragmentButtonState.
     */
    private val openAudioFragmentButtonRender: OpenAudioFragmentButtonRender = OpenAudioFragmentButtonRender(
        binding.audioFragmentLoadingProcess,
    )

    /**
     * Holds the popup returned by setupTripleDots and is replaced on every bindTripleDots call, so
     * it reflects the most recent bind.
     */
    internal var tripleDotsMenu: PopupMenu? = null

    /**
     * Starts as null and is set at the top of setupContent; the Compose views below recompose from
     * it and draw nothing while it is null.
     */
    internal val contentState = MutableStateFlow<ArtContent?>(null)

    init {
        // Listeners are attached once per holder, not per bind, so rebinding a recycled holder
        // keeps them; each gets this holder and 0.
        binding.root.setOnClickListener(MixedActionClickListener(this, 0))
        binding.imageViewFavorite.setOnClickListener(ViewActionClickListener(this, 0))
        binding.layoutLoadingProcess.buttonDownload
            .setOnClickListener(NewsMenuClickListener(this, 0))
        binding.layoutLoadingProcess.progressIndicator
            .setOnClickListener(TileActionClickListener(this, 0))
        binding.buttonBookOffer.setOnClickListener(DialogActionClickListener(this, 0))
        binding.textViewListenCase.setOnClickListener(ClickHandler(this, 0))
        binding.imageTripleDots.setOnClickListener(OptionsClickListener(this, 0))
        binding.buttonOpen.setOnClickListener(PasswordToggleListener(this, 0))
        binding.textViewPromoInfo.setOnClickListener(NavigationClickListener(this, 0))
        binding.audioFragmentLoadingProcess.setOnClickListener(ActionClickListener(this, 0))
        // The bottom row reads the latest content from contentState and returns before drawing
        // anything while no content has been bound.
        binding.cvTypeAndRating.setContent {
            LitresTheme {
                val content = contentState.collectAsState().value ?: return@LitresTheme
                // The art type shown is the type model the mapper built for this book.
                val type = content.bookTypeUiModel
                // The rating shows only when bookInfo is present, and the podcast flag follows
                // whether content.podcast is non-null.
                TileBottomRow(
                    viewType = type,
                    rating = content.rating,
                    // BookInfoDomain carries no studio name, so no studio label is shown.
                    studioLabel = null,
                    ratingVisible = content.bookInfo != null,
                    withPodcast = content.podcast != null
                )
            }
        }
        // The progress view follows the same rule: nothing is composed until contentState holds a
        // model.
        binding.cvContentProgress.setContent {
            LitresTheme {
                OnContentProgressCompose(contentState.collectAsState().value ?: return@LitresTheme)
            }
        }
    }

    /**
     * The blur flag also switches the age limit label: it is shown with a blurred title and hidden
     * otherwise. The reader view comes from the binding rather than a parameter, and a null naming
     * gives null text to all three views.
     */
    private fun bindNaming(titleView: TextView, authorView: TextView, naming: ArtNaming?, needBlur: Boolean) {
        when (needBlur) {
            true -> {
                titleView.blur()
                binding.textViewAgeLimit.visible()
            }

            else -> {
                titleView.unBlur()
                binding.textViewAgeLimit.gone()
            }
        }
        titleView.setTextOrGone(naming?.title)
        authorView.setTextOrGone(naming?.author)
        binding.textViewReader.setTextOrGone(naming?.reader)
    }

    private fun bindBiblioStatus(status: BiblioStatus?) {
        // Nothing is drawn until a content model is bound, and a missing list name is passed as an
        // empty string.
        val content = content ?: return
        renderBiblioStatus(
            status,
            content,
            listName.orEmpty(),
            binding.textViewBiblioStatus,
            holderContext(),
            BookLinkEventListener(this),
        )
    }

    private fun bindBookOffer(offer: BookOffer?) {
        with(binding.buttonBookOffer) {
            // Gift and Take both show the button with the offer's text, while None or a missing
            // offer hides it.
            when (offer) {
                is BookOffer.Gift -> {
                    visible()
                    text = offer.text
                }

                is BookOffer.Take -> {
                    visible()
                    text = offer.text
                }

                is BookOffer.None,
                null -> gone()
            }
        }
    }

    internal fun bindFavorite(favorite: Favorite) {
        with(binding.imageViewFavorite) {
            // A favorite with isVisibleInCard false hides the icon entirely; otherwise value picks
            // the on or off drawable.
            when {
                !favorite.isVisibleInCard -> visibility = View.GONE
                else -> {
                    visibility = View.VISIBLE
                    val icon = if (favorite.value) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off
                    setImageResource(icon)
                }
            }
        }
    }

    private fun bindPriceOffer(params: PriceOfferParams?) {
        // The price is mapped only when params exist and carry BookOffer.None. For example, params
        // carrying BookOffer.Take give null here, so the price layout is cleared and bindBookOffer
        // shows the Take button instead. Colors are resolved from theme attributes of the item's
        // context.
        val priceOffer = if (params == null || params.bookOffer != BookOffer.None) null
        else priceOfferMapper.map(
            params,
            itemView.context,
            OfferStyleConfig(
                PriceStyleConfig(
                    itemView.context.resolveColorInt(
                        ru.calvovel.android.tiles.R.attr.contentPrimary
                    ),
                    14,
                    700,
                ),
                DiscountStyleConfig(
                    11,
                    itemView.context.resolveColorInt(
                        ru.calvovel.android.design.R.attr.colorContentGray3
                    ),
                ),
                InfoTextStyleConfig(
                    11,
                    500,
                    itemView.context.resolveColorInt(
                        ru.calvovel.android.commons.R.attr.colorContentGray2
                    ),
                ),
                false,
            )
        )

        // Both calls always run, so the price layout and the offer button are updated together
        // from the same params.
        priceOfferRender.render(priceOffer)
        bindBookOffer(params?.bookOffer)
    }

    private fun bindTripleDots(dot: TripleDot?) {
        // Each call builds a fresh menu from the given dot and stores it, replacing the previous
        // popup.
        tripleDotsMenu = setupTripleDots(
            dot,
            binding.imageTripleDots,
            holderContext(),
            { type ->
                // A menu pick is sent as an action click carrying the tile, its position and the
                // list's source.
                sendUserEvent { content ->
                    UserEvent.ArtEvent.ActionClick(
                        item = content,
                        listName = listName,
                        position = contentPosition,
                        type = type,
                        sourceInternal = sourceInternalHistory.sourceInternal,
                        artsListInitialUrl = artsListInitialUrl,
                    )
                }
            },
        )
    }

    /**
     * Receives the model and any RecyclerView payloads; the state update comes first so both paths
     * refresh the Compose views.
     */
    override fun setupContent(content: ArtContent, payloads: List<Any>) {
        contentState.value = content
        // An ArtContentPayload triggers a partial update and a null payload triggers a full bind.
        // Any other payload changes only contentState.
        val payload = extractPayload(payloads)
        if (payload is ArtContentPayload) {
            // Triple dots are rebound from content.tripleDot on every partial update. A
            // TripleDotElement later in the list rebinds them again with its own value.
            bindTripleDots(content.tripleDot)
            payload.elements.forEach { element ->
                when (element) {
                    is PayloadElement.FavoriteElement -> {
                        bindFavorite(element.value)
                    }

                    is PayloadElement.DownloadProgress -> {
                        // The download element carries no data of its own here; loading state is
                        // read from content.bookLoading, as cover and audio fragment elements read
                        // from content too.
                        binding.layoutLoadingProcess.setupBookLoading(content.bookLoading)
                    }

                    // Player progress is not shown by this holder
                    is PayloadElement.PlayerProgress -> Unit

                    is PayloadElement.OpenButtonElement -> {
                        renderOpenButton(
                            element.state,
                            binding.buttonOpen,
                            holderContext()
                        )
                    }

                    is PayloadElement.BiblioStatusElement -> {
                        bindBiblioStatus(element.biblioStatus)
                    }

                    is PayloadElement.PriceElement -> {
                        bindPriceOffer(element.priceOfferParams)
                    }

                    is PayloadElement.BookOfferElement -> {
                        bindBookOffer(element.bookOffer)
                    }

                    is PayloadElement.TripleDotElement -> {
                        bindTripleDots(element.value)
                    }

                    is PayloadElement.AuthorAndTitleElement -> {
                        bindNaming(
                            binding.textViewBookName,
                            binding.textViewAuthor,
                            element.artNaming,
                            element.needBlur
                        )
                    }

                    is PayloadElement.CoverElement -> {
                        coverRender.render(itemView.context, content.cover)
                    }

                    is PayloadElement.OpenAudioFragmentElement -> {
                        openAudioFragmentButtonRender.render(content.openAudioFragmentButtonState)
                    }
                }
            }
        } else if (payload == null) {
            // Full bind: every section is set explicitly, including hidden states, so a reused
            // view keeps nothing from its previous book.
            coverRender.render(itemView.context, content.cover)
            // Promo art shows the promo info text and promo background; otherwise both are
            // removed.
            if (this.content?.bookInfo?.castToMiniBookDomain()?.promoData?.isPromoArt == true) {
                with(binding.textViewPromoInfo) {
                    visibility = View.VISIBLE
                }
                binding.clArtLayout.background = AppCompatResources.getDrawable(
                    itemView.context,
                    ru.calvovel.android.tiles.R.drawable.bg_promo_art
                )
            } else {
                with(binding.textViewPromoInfo) {
                    visibility = View.GONE
                }
                binding.clArtLayout.background = null
            }
            // Blur and the age limit label follow shouldBlurAndLimitAccess on a full bind.
            bindNaming(binding.textViewBookName, binding.textViewAuthor, content.artNaming, content.shouldBlurAndLimitAccess)

            val marketingLabel = content.marketingLabel
            binding.textViewMarketingLabel.apply {
                // Promo highlighting needs a positive promoId and the preference flag, which
                // defaults to false. For example, promoId 5 with the flag on shows the promo label
                // even when marketingLabel is NEW.
                val promoData = content.bookInfo.castToMiniBookDomain().promoData
                val isPromoArt = promoData?.let {
                    it.promoId > 0 && preferences.getBoolean("ru.calvovel.android.PREF_HIGHLIGHT_PROMO_ARTS", false)
                } == true
                // Branch order matters: the promo case is checked first and overrides any
                // marketing label.
                when {
                    isPromoArt -> {
                        val colorPromoArt = com.google.android.material.color.MaterialColors.getColor(
                            this,
                            ru.calvovel.android.tiles.R.attr.promoArtColor
                        )
                        backgroundTintList = ColorStateList.valueOf(colorPromoArt)
                        visibility = View.VISIBLE
                        text = "ПРОМО АРТ"
                        binding.spacerMarketingLabel.visibility = View.VISIBLE
                    }
                    marketingLabel == null -> {
                        visibility = View.GONE
                        binding.spacerMarketingLabel.visibility = View.GONE
                    }
                    marketingLabel != null -> {
                        // Each label maps to a background color attribute, a text resource and a
                        // text color attribute.
                        val (
                            bgResId,
                            textResId,
                            textColorResId,
                        ) = when (marketingLabel) {
                            MarketingLabel.EXCLUSIVE ->
                                Triple(
                                    R.attr.marketingLabelExclusiveColorV2,
                                    ru.calvovel.android.strings.R.string.tiles_marketing_label_sales_exclisuve,
                                    R.attr.colorAccentBlueContent
                                )
                            MarketingLabel.SALES_HIT ->
                                Triple(
                                    R.attr.marketingLabelSalesHitColorV2,
                                    ru.calvovel.android.strings.R.string.tiles_marketing_label_sales_hit,
                                    R.attr.colorSyncText
                                )
                            MarketingLabel.NEW ->
                                Triple(
                                    R.attr.marketingLabelNewColorV2,
                                    ru.calvovel.android.strings.R.string.tiles_marketing_label_new,
                                    R.attr.colorContentGray1
                                )
                        }
                        // The tint is resolved from the theme attribute against this view, so it
                        // follows the current theme.
                        backgroundTintList = ColorStateList.valueOf(
                            com.google.android.material.color.MaterialColors.getColor(
                                this,
                                bgResId
                            )
                        )
                        visibility = View.VISIBLE
                        text = resources.getText(textResId)
                        setTextColor(context.resolveColorInt(textColorResId))
                        binding.spacerMarketingLabel.visibility = View.VISIBLE
                    }
                }
            }

            // The remaining sections use the same helpers as the partial path.
            bindFavorite(content.favorite)
            bindBiblioStatus(content.biblioStatus)
            binding.layoutLoadingProcess
                .setupBookLoading(content.bookLoading)
            binding
                .textViewPreorder
                .setTextOrGone(content.preorder?.text)
            // A null podcast hides its label; otherwise setupPodcast also receives the author
            // view.
            when (val podcast = content.podcast) {
                null -> binding.textViewPodcast.visibility = View.GONE
                else -> setupPodcast(podcast, binding.textViewPodcast, binding.textViewAuthor)
            }
            // Price and offer button are rebound together through bindPriceOffer.
            bindPriceOffer(content.priceOfferParams)
            binding.textViewListenCase.visibility = if (content.isListenCase) View.VISIBLE else View.GONE

            bindTripleDots(content.tripleDot)

            // The open button is drawn through the same renderOpenButton call as
            // OpenButtonElement.
            val openButtonState = content.openButtonState
            renderOpenButton(
                openButtonState,
                binding.buttonOpen,
                holderContext()
            )

            // The chapter count text comes from content.chaptersCount; null gives null text to the
            // view.
            binding.tvWebtoonChaptersCount.setTextOrGone(content.chaptersCount?.text)

            // With a language, its text, flag icon and container are shown; without one, only the
            // text and flag are hidden.
            content.artLanguage?.let {
                binding.textViewArtLanguage.text = it.language
                binding.ivFlag.setImageResource(it.flagIcon)
                binding.textViewArtLanguage.visible()
                binding.ivFlag.visible()
                binding.langContainer.visible()
            } ?: run {
                binding.textViewArtLanguage.gone()
                binding.ivFlag.gone()
            }

            // The audio fragment view is rendered last, from the same state as the
            // OpenAudioFragmentElement case.
            openAudioFragmentButtonRender.render(content.openAudioFragmentButtonState)
        }
    }
}
