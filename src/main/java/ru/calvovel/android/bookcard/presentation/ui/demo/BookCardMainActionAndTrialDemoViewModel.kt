/*
 * Builds one fixed list of book-card demo items during construction and exposes it through a state
 * flow. Each offer scenario is made from stub books and offers in the Creators companion.
 * initBookAndOfferInfo turns each book and offer pair into an adapter item, asking the two
 * injected ui-state creators for the main and secondary action states. The items that
 * MiniSaleBlockCreator returns for the same offer are spread in right after each pair.
 * mutableUiState is private and is assigned only in init, and both click handlers do nothing, so
 * the list never changes after construction.
 */
package ru.calvovel.android.bookcard.presentation.ui.demo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.dravazo.domain.model.DravaZoDisplayPriorityDomain
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoDomain
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.bookcard.domain.creator.MiniSaleBlockCreator
import ru.calvovel.android.bookcard.presentation.model.BookCardMainActionUiState
import ru.calvovel.android.bookcard.presentation.model.BookCardMainActionUiStateCreator
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiState
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiStateCreator
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.stubgenerator.BookStubsGenerator
import ru.calvovel.android.stubgenerator.ServerBookSourceTestDataGenerator

/**
 * Takes three creators. The two ui-state creators turn a book plus an offer into main and
 * secondary action states. MiniSaleBlockCreator turns an offer into extra adapter items. As a
 * GenericBookItemClickListener it must override onCLick.
 */
class BookCardMainActionAndTrialDemoViewModel(
    private val bookCardMainActionUiStateCreator: BookCardMainActionUiStateCreator,
    private val bookCardSecondaryActionUiStateCreator: BookCardSecondaryActionUiStateCreator,
    private val miniSaleBlockCreator: MiniSaleBlockCreator,
) : ViewModel(), GenericBookItemClickListener {
    /**
     * Starts with an empty list, but init replaces it during construction. No outside collector
     * can observe the empty value.
     */
    private val mutableUiState = MutableStateFlow(BookCardMainActionAndTrialDemoUiState(emptyList()))
    /**
     * Typed as Flow, so code outside the class can collect the state but has no value setter
     * through this property.
     */
    val uiStateFlow: Flow<BookCardMainActionAndTrialDemoUiState> = mutableUiState

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the mutableUiState declaration. Above it, the assignment would not compile.
     */
    init {
        // The order is fixed. Each offer scenario gives a text stub item, then an audio stub item,
        // then the spread mini-sale items. The two belverex groups sit in the middle. The list
        // ends with three items whose states are set directly, with no creator: endless main
        // progress, main download at 70 and secondary download at 70. The spread operator unpacks
        // each returned list into the listOf varargs.
        mutableUiState.value = BookCardMainActionAndTrialDemoUiState(
            adapterItems = listOf(
                createTextBookStub().run {
                    // A Free offer gets no prices (all three null) and no secondary offers. Its
                    // display priority falls back to SECONDARY.
                    val offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.Free)
                    // Inside run the stub is the receiver, so the extension is called on it. The
                    // adapter item, as the last expression, is what run returns into the list.
                    initBookAndOfferInfo(offerInfo, "Art : text | Offer : FREE | Бесплатная книга")
                },
                createAudioBookStub().run {
                    val offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.Free)
                    initBookAndOfferInfo(offerInfo, "Art : audio | Offer : FREE | Бесплатная книга")
                },
                *miniSaleBlockCreator.createWrapList(
                    offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.Free)
                ).toTypedArray(),

                createTextBookStub(index = 1).run {
                    // These stubs use index = 1, which createTextBookStub forwards as the isMine
                    // argument. Every other stub in the list passes 0.
                    val offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.LocalOfferArtIsMine)
                    initBookAndOfferInfo(offerInfo, "Art : text | Offer : FREE | Моя книга")
                },
                createAudioBookStub(index = 1).run {
                    val offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.LocalOfferArtIsMine)
                    initBookAndOfferInfo(offerInfo, "Art : audio | Offer : FREE | Моя книга")
                },
                *miniSaleBlockCreator.createWrapList(
                    offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.LocalOfferArtIsMine)
                ).toTypedArray(),

                createTextBookStub().run {
                    // The three prices fill DravaZoFullPriceInfoDomain positionally as first,
                    // second and third: 400, 200 and 50. The same triple is used for every Ppd and
                    // Preorder case.
                    val offerInfo = createPrimaryDravaZoInfo(
                        PrimaryDravaZoTypeDomain.Ppd,
                        firstPrice = 400f,
                        secondPrice = 200f,
                        thirdPrice = 50f,
                    )
                    // The prices set here reach both ui-state creators through the shared
                    // offerInfo passed to initBookAndOfferInfo.
                    initBookAndOfferInfo(offerInfo, "Art : text | Offer : PPD | Покупка книги")
                },
                createAudioBookStub().run {
                    val offerInfo = createPrimaryDravaZoInfo(
                        PrimaryDravaZoTypeDomain.Ppd,
                        firstPrice = 400f,
                        secondPrice = 200f,
                        thirdPrice = 50f,
                    )
                    initBookAndOfferInfo(offerInfo, "Art : audio | Offer : PPD | Покупка книги")
                },
                *miniSaleBlockCreator.createWrapList(
                    offerInfo = createPrimaryDravaZoInfo(
                        PrimaryDravaZoTypeDomain.Ppd,
                        firstPrice = 400f,
                        secondPrice = 200f,
                        thirdPrice = 50f,
                    )
                ).toTypedArray(),

                *createBelverexItems(isExclusive = false).toTypedArray(),
                *createBelverexItems(isExclusive = true).toTypedArray(),

                createTextBookStub().run {
                    // TakeBySubscription is the only scenario built with isPrimary = true, giving
                    // PRIMARY display priority. Both of its secondary offers are disabled. Both
                    // arguments are non-null, so listOfNotNull keeps both.
                    val offerInfo = createPrimaryDravaZoInfo(
                        offerType = PrimaryDravaZoTypeDomain.TakeBySubscription,
                        secondaryOffers = listOfNotNull(
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.TakeBySubscriptionToken(
                                    serviceId = 1,
                                    signature = "2024-02-04T19:51:40"
                                ),
                                isEnabled = false
                            ),
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.Ppd,
                                isEnabled = false,
                                firstPrice = 400f,
                                secondPrice = 200f,
                                thirdPrice = 50f,
                            )
                        ),
                        isPrimary = true,
                    )
                    // The tag names both the primary offer and its token secondary offer, which is
                    // present but disabled.
                    initBookAndOfferInfo(offerInfo, "Art : text | Offer : TAKE_BY_SUBSCRIPTION и TAKE_BY_SUBSCRIPTION_TOKEN | Читать и Получить навсегда по тарифу подписки")
                },
                createAudioBookStub().run {
                    // Same offer structure as the text item above, built as a separate instance.
                    val offerInfo = createPrimaryDravaZoInfo(
                        offerType = PrimaryDravaZoTypeDomain.TakeBySubscription,
                        secondaryOffers = listOfNotNull(
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.TakeBySubscriptionToken(
                                    serviceId = 1,
                                    signature = "2024-02-04T19:51:40"
                                ),
                                isEnabled = false
                            ),
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.Ppd,
                                isEnabled = false,
                                firstPrice = 400f,
                                secondPrice = 200f,
                                thirdPrice = 50f,
                            )
                        ),
                        isPrimary = true,
                    )
                    initBookAndOfferInfo(offerInfo, "Art : audio | Offer : TAKE_BY_SUBSCRIPTION и TAKE_BY_SUBSCRIPTION_TOKEN | Слушать и Получить навсегда по тарифу подписки")
                },
                *miniSaleBlockCreator.createWrapList(
                    offerInfo = createPrimaryDravaZoInfo(
                        offerType = PrimaryDravaZoTypeDomain.TakeBySubscription,
                        secondaryOffers = listOfNotNull(
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.TakeBySubscriptionToken(
                                    serviceId = 1,
                                    signature = "2024-02-04T19:51:40"
                                ),
                                isEnabled = false
                            ),
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.Ppd,
                                isEnabled = false,
                                firstPrice = 400f,
                                secondPrice = 200f,
                                thirdPrice = 50f,
                            )
                        ),
                        isPrimary = true,
                    )
                ).toTypedArray(),

                createTextBookStub().run {
                    // The primary offer here is the token variant. Its matching token secondary
                    // keeps the default isEnabled = true, while the Ppd secondary is disabled.
                    // Priority stays SECONDARY.
                    val offerInfo = createPrimaryDravaZoInfo(
                        offerType = PrimaryDravaZoTypeDomain.TakeBySubscriptionToken(
                            serviceId = 1,
                            signature = "2024-02-04T19:51:40"
                        ),
                        secondaryOffers = listOfNotNull(
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.TakeBySubscriptionToken(
                                    serviceId = 1,
                                    signature = "2024-02-04T19:51:40"
                                )
                            ),
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.Ppd,
                                isEnabled = false,
                                firstPrice = 400f,
                                secondPrice = 200f,
                                thirdPrice = 50f,
                            )
                        )
                    )
                    initBookAndOfferInfo(offerInfo, "Art : text | Offer : TAKE_BY_SUBSCRIPTION_TOKEN | Получить навсегда по тарифу подписки")
                },
                createAudioBookStub().run {
                    val offerInfo = createPrimaryDravaZoInfo(
                        offerType = PrimaryDravaZoTypeDomain.TakeBySubscriptionToken(
                            serviceId = 1,
                            signature = "2024-02-04T19:51:40"
                        ),
                        secondaryOffers = listOfNotNull(
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.TakeBySubscriptionToken(
                                    serviceId = 1,
                                    signature = "2024-02-04T19:51:40"
                                )
                            ),
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.Ppd,
                                isEnabled = false,
                                firstPrice = 400f,
                                secondPrice = 200f,
                                thirdPrice = 50f,
                            )
                        )
                    )
                    initBookAndOfferInfo(offerInfo, "Art : audio | Offer : TAKE_BY_SUBSCRIPTION_TOKEN | Получить навсегда по тарифу подписки")
                },
                *miniSaleBlockCreator.createWrapList(
                    offerInfo = createPrimaryDravaZoInfo(
                        offerType = PrimaryDravaZoTypeDomain.TakeBySubscriptionToken(
                            serviceId = 1,
                            signature = "2024-02-04T19:51:40"
                        ),
                        secondaryOffers = listOfNotNull(
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.TakeBySubscriptionToken(
                                    serviceId = 1,
                                    signature = "2024-02-04T19:51:40"
                                )
                            ),
                            createSecondaryDravaZo(
                                offerType = SecondaryDravaZoTypeDomain.Ppd,
                                isEnabled = false,
                                firstPrice = 400f,
                                secondPrice = 200f,
                                thirdPrice = 50f,
                            )
                        )
                    )
                ).toTypedArray(),

                createTextBookStub().run {
                    // FreeByDistribution carries no prices and no secondary offers, like the Free
                    // case.
                    val offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.FreeByDistribution)
                    initBookAndOfferInfo(offerInfo, "Art : text | Offer : FREE_BY_DISTRIBUTION | Взять книгу из подборки абонемента ИЛИ Взять книгу бесплатно по купону")
                },
                createAudioBookStub().run {
                    val offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.FreeByDistribution)
                    initBookAndOfferInfo(offerInfo, "Art : audio | Offer : FREE_BY_DISTRIBUTION | Взять книгу из подборки абонемента ИЛИ Взять книгу бесплатно по купону")
                },
                *miniSaleBlockCreator.createWrapList(
                    offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.FreeByDistribution)
                ).toTypedArray(),

                createTextBookStub().run {
                    // FourthArtGift is built the same way as the Free case, with only the offer
                    // type changed.
                    val offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.FourthArtGift)
                    initBookAndOfferInfo(offerInfo, "Art : text | Offer : FOURTH_ART_GIFT | Взять книгу по акции - 4я книга в подарок")
                },
                createAudioBookStub().run {
                    val offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.FourthArtGift)
                    initBookAndOfferInfo(offerInfo, "Art : audio | Offer : FOURTH_ART_GIFT | Взять книгу по акции - 4я книга в подарок")
                },
                *miniSaleBlockCreator.createWrapList(
                    offerInfo = createPrimaryDravaZoInfo(PrimaryDravaZoTypeDomain.FourthArtGift)
                ).toTypedArray(),

                createTextBookStub().run {
                    // Preorder reuses the Ppd price triple. Only the offer type differs from the
                    // Ppd scenario.
                    val offerInfo = createPrimaryDravaZoInfo(
                        PrimaryDravaZoTypeDomain.Preorder,
                        firstPrice = 400f,
                        secondPrice = 200f,
                        thirdPrice = 50f,
                    )
                    initBookAndOfferInfo(offerInfo, "Art : text | Offer : PREORDER | Взять книгу по предзаказу")
                },
                createAudioBookStub().run {
                    val offerInfo = createPrimaryDravaZoInfo(
                        PrimaryDravaZoTypeDomain.Preorder,
                        firstPrice = 400f,
                        secondPrice = 200f,
                        thirdPrice = 50f,
                    )
                    initBookAndOfferInfo(offerInfo, "Art : audio | Offer : PREORDER | Взять книгу по предзаказу")
                },
                *miniSaleBlockCreator.createWrapList(
                    offerInfo = createPrimaryDravaZoInfo(
                        PrimaryDravaZoTypeDomain.Preorder,
                        firstPrice = 400f,
                        secondPrice = 200f,
                        thirdPrice = 50f,
                    )
                ).toTypedArray(),

                BookCardMainActionAndTrialDemoAdapterItem(
                    tag = "Бесконечная загрузка Primary",
                    mainActionUiState = BookCardMainActionUiState.Progress,
                    secondaryActionUiState = BookCardSecondaryActionUiState.None,
                ),
                BookCardMainActionAndTrialDemoAdapterItem(
                    tag = "Загрузка Primary - 70%",
                    mainActionUiState = BookCardMainActionUiState.DownloadProgress(70),
                    secondaryActionUiState = BookCardSecondaryActionUiState.None,
                ),
                BookCardMainActionAndTrialDemoAdapterItem(
                    tag = "Загрузка Secondary - 70%",
                    mainActionUiState = BookCardMainActionUiState.None,
                    secondaryActionUiState = BookCardSecondaryActionUiState.DownloadProgress(70),
                ),
            ),
        )
    }

    /**
     * Extension on the book, so inside run, this is the book. The same book and offerInfo go to
     * both creators, so the main and secondary states always describe one scenario.
     */
    private fun DetailedBookDomain.initBookAndOfferInfo(
        offerInfo: DravaZoFullInfo,
        tag: String,
    ) = run {
        // The tag is passed through unchanged. The item holds it next to the two computed states.
        BookCardMainActionAndTrialDemoAdapterItem(
            tag = tag,
            mainActionUiState = createMainActionUiState(
                bookCard = this,
                offerInfo = offerInfo,
            ),
            secondaryActionUiState = bookCardSecondaryActionUiStateCreator.create(
                bookCard = this,
                offerInfo = offerInfo,
            ),
        )
    }

    /**
     * Forwards its arguments unchanged to bookCardMainActionUiStateCreator. It is public, unlike
     * initBookAndOfferInfo, and does the same work as calling the creator directly.
     */
    fun createMainActionUiState(
        bookCard: DetailedBookDomain,
        offerInfo: DravaZoFullInfo,
    ) = bookCardMainActionUiStateCreator.create(
        bookCard = bookCard,
        offerInfo = offerInfo,
    )

    /**
     * Returns Unit for every ActionType, so clicks never change the ui state.
     */
    override fun onCLick(type: ActionType) = Unit

    /**
     * Also a no-op. Nothing in the class reacts to this call.
     */
    fun onClickParticipationLoyaltyProgram() = Unit

    /**
     * When isExclusive is true, the Ppd secondary offer is left out, so only the belverex
     * secondary offer remains. Both the text and the audio stub share one offerInfo instance. The
     * mini-sale items follow them in the result.
     */
    fun createBelverexItems(isExclusive: Boolean): List<DelegateAdapterItem> {

        // TakeByBelverex on both the primary and the enabled secondary offer, each with serviceId
        // 1. Priority defaults to SECONDARY.
        val offerInfo = createPrimaryDravaZoInfo(
            offerType = PrimaryDravaZoTypeDomain.TakeByBelverex(serviceId = 1),
            secondaryOffers = listOfNotNull(
                createSecondaryDravaZo(
                    offerType = SecondaryDravaZoTypeDomain.TakeByBelverex(serviceId = 1)
                ),
                if (!isExclusive) {
                    // The same disabled Ppd secondary with prices 400, 200 and 50 used in the
                    // subscription scenarios.
                    createSecondaryDravaZo(
                        offerType = SecondaryDravaZoTypeDomain.Ppd,
                        isEnabled = false,
                        firstPrice = 400f,
                        secondPrice = 200f,
                        thirdPrice = 50f,
                    )
                } else {
                    // listOfNotNull drops this null, so the exclusive case has one secondary offer
                    // and the other case has two.
                    null
                }
            )
        )
        // The tag keeps a single space before the bar in both cases. It reads "TAKE_BY_BELVEREX
        // (exclusive)| ..." or "TAKE_BY_BELVEREX | ...".
        val exclusiveMarker = if (isExclusive) "(exclusive)" else ""

        // The + makes a new list: the text item, the audio item, then whatever createWrapList
        // returns for the shared offerInfo. init spreads this result into its own list.
        return listOf(
            createTextBookStub().initBookAndOfferInfo(
                offerInfo = offerInfo,
                tag = "Art : text | Offer : TAKE_BY_BELVEREX $exclusiveMarker| Взять по абонементу"
            ),
            createAudioBookStub().initBookAndOfferInfo(
                offerInfo = offerInfo,
                tag = "Art : audio | Offer : TAKE_BY_BELVEREX $exclusiveMarker| Взять по абонементу"
            )
        ) + miniSaleBlockCreator.createWrapList(offerInfo)
    }

    /**
     * Named companion whose functions need no instance. init and createBelverexItems call them
     * unqualified. Each call builds new objects.
     */
    companion object Creators {
        /**
         * Mini book with id 1 and availability 0, type 0, and a chapter list from
         * getServerChapterSourceListWithTrial. The index parameter goes to isMine, so the default
         * gives isMine = 0.
         */
        fun createTextBookStub(index: Int = 0): DetailedBookDomain = BookStubsGenerator.createDetailedBookDomainStub(
            baseBookDomain = BookStubsGenerator.createMiniBookDomain(
                id = 1,
                isMine = index,
                type = 0,
                availability = 0,
            ),
            artFileListWrapper = ArtFileListWrapper(
                artFileList = ServerBookSourceTestDataGenerator.getServerChapterSourceListWithTrial()
            )
        )

        /**
         * Same as createTextBookStub except type = 1. Text and audio stubs therefore share id 1
         * and the same chapter source list.
         */
        fun createAudioBookStub(index: Int = 0): DetailedBookDomain = BookStubsGenerator.createDetailedBookDomainStub(
            baseBookDomain = BookStubsGenerator.createMiniBookDomain(
                id = 1,
                isMine = index,
                type = 1,
                availability = 0,
            ),
            artFileListWrapper = ArtFileListWrapper(
                artFileList = ServerBookSourceTestDataGenerator.getServerChapterSourceListWithTrial()
            )
        )

        /**
         * Prices default to null and fill DravaZoFullPriceInfoDomain positionally. customConfig is
         * always empty and priceChange always null. For example, (Ppd, 400f, 200f, 50f) gives
         * prices 400, 200 and 50, no secondary offers and SECONDARY priority. Adding isPrimary =
         * true changes only the priority to PRIMARY.
         */
        fun createPrimaryDravaZoInfo(
            offerType: PrimaryDravaZoTypeDomain,
            secondaryOffers: List<SecondaryDravaZoDomain> = emptyList(),
            firstPrice: Float? = null,
            secondPrice: Float? = null,
            thirdPrice: Float? = null,
            isPrimary: Boolean = false,
        ) = DravaZoFullInfo(
            secondaryArtOffers = secondaryOffers,
            primaryDravaZo = PrimaryDravaZoDomain(
                offerType = offerType,
                priceInfo = DravaZoFullPriceInfoDomain(firstPrice, secondPrice, thirdPrice),
                displayPriority = if (isPrimary) {
                    // Chosen only when a caller passes isPrimary = true.
                    DravaZoDisplayPriorityDomain.PRIMARY
                } else {
                    // The default branch, taken by every call that omits isPrimary.
                    DravaZoDisplayPriorityDomain.SECONDARY
                },
                customConfig = emptyList()
            ),
            priceChange = null,
        )

        /**
         * Secondary offers are enabled by default, with null prices and an empty customConfig. In
         * init and createBelverexItems, callers disable every Ppd secondary and the token
         * secondary under TakeBySubscription. They leave enabled the token secondary under
         * TakeBySubscriptionToken and the belverex secondary.
         */
        fun createSecondaryDravaZo(
            offerType: SecondaryDravaZoTypeDomain,
            isEnabled: Boolean = true,
            firstPrice: Float? = null,
            secondPrice: Float? = null,
            thirdPrice: Float? = null,
        ) = SecondaryDravaZoDomain(
            isEnabled = isEnabled,
            offerType = offerType,
            priceInfo = DravaZoFullPriceInfoDomain(firstPrice, secondPrice, thirdPrice),
            customConfig = emptyList()
        )
    }
}
