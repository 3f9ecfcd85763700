/*
 * Turns each checkout-product effect into at most one message and hands it back through dispatch.
 * Preparing effects load book details, unpurchased arts or book checks and answer with Preparing
 * messages. Item effects build a CheckoutItem through a scenario and answer with Complete or
 * Error. The two renewable effects, LitresBelverex and LitresSubscription, are copied straight
 * into items. Every Either result is unfolded the same way: Right becomes the success message and
 * Left becomes a Failure or Error message. The handler keeps no state of its own beyond the
 * injected collaborators, so effects can be handled in any order.
 */
package ru.calvovel.android.checkout.parts.create.product.domain

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.NotifyUnhandledCaseUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductEffect
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductEffect.BookCheckoutItem
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductEffect.PodcastCheckoutItem
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductEffect.Preparing.LitresBelverex
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductEffect.SequenceCheckoutItem
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductEffect.UnhandledCase
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductMsg
import ru.calvovel.android.checkout.parts.create.product.domain.models.PrepareCheckoutProductFailure
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.CreateArtCheckoutItemScenario
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.CreateSequenceCheckoutItemScenario
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.CreateSeveralBooksCheckoutItemScenario
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.PrepareDetailedBookInfoScenario
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.CheckBooksUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetUnpurchasedArtsUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.shared.inapp.domain.model.InAppProductTypeDomain
import ru.calvovel.tea.EffectHandler

/**
 * Stateless bridge between the effect type and the injected scenarios and use cases; all outcomes
 * leave through the dispatch callback rather than return values.
 */
class CreateCheckoutProductEffectHandler(
    private val prepareDetailedBookInfoScenario: PrepareDetailedBookInfoScenario,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val getUnpurchasedArtsUseCase: GetUnpurchasedArtsUseCase,
    private val checkBooksUseCase: CheckBooksUseCase,
    private val createArtCheckoutItemScenario: CreateArtCheckoutItemScenario,
    private val createSequenceCheckoutItemScenario: CreateSequenceCheckoutItemScenario,
    private val createSeveralBooksCheckoutItemScenario: CreateSeveralBooksCheckoutItemScenario,
    private val getInAppDataUseCase: GetInAppDataUseCase,
) : EffectHandler<CreateCheckoutProductEffect, CreateCheckoutProductMsg> {

    /**
     * Each branch awaits its work before dispatching, so the single message for an effect is sent
     * only after any loading finishes; a failure inside a collaborator is turned into a message
     * where an Either is returned, not rethrown.
     */
    override suspend fun invoke(
        effect: CreateCheckoutProductEffect,
        dispatch: suspend (msg: CreateCheckoutProductMsg) -> Unit
    ) {
        // The when is exhaustive over the effect type. GetPodcastEpisodes loads nothing and
        // immediately answers with the book's hubId. UnhandledCase is the one branch that
        // dispatches nothing and only forwards state and msg to the notifier. LitresBelverex maps
        // its seven fields one to one into a Complete item.
        when (effect) {
            is CreateCheckoutProductEffect.Preparing.PrepareBookDetails ->
                dispatch(effect.prepareBookDetails())

            is BookCheckoutItem ->
                dispatch(effect.createBookCheckoutItem())

            is SequenceCheckoutItem ->
                dispatch(effect.createSequenceCheckoutItem())

            is PodcastCheckoutItem ->
                dispatch(createSeveralBooksCheckoutItem(effect.title, effect.podcastEpisodes, effect.podcastId))

            is CreateCheckoutProductEffect.Preparing.GetPodcastEpisodes ->
                dispatch(CreateCheckoutProductMsg.Preparing.PodcastEpisodesPrepared(effect.book.hubId))

            is CreateCheckoutProductEffect.Preparing.RefreshBooks ->
                dispatch(effect.refreshBooks())

            is CreateCheckoutProductEffect.Preparing.RefreshPodcasts ->
                dispatch(effect.refreshPodcasts())

            is CreateCheckoutProductEffect.Preparing.CheckBooks ->
                dispatch(checkBooks(effect))

            is UnhandledCase -> notifyUnhandledCaseUseCase.invoke(effect.state, effect.msg)

            is LitresBelverex -> dispatch(
                CreateCheckoutProductMsg.Complete(
                    CheckoutItem.Product.Renewable.LitresBelverex(
                        checkoutId = effect.checkoutId,
                        basePrice = effect.basePrice,
                        finalPrice = effect.finalPrice,
                        classId = effect.classId,
                        monthCount = effect.monthCount,
                        contextBookId = effect.contextBookId,
                        tariffId = effect.tariffId,
                    )
                )
            )

            is CreateCheckoutProductEffect.Preparing.LitresSubscription -> dispatch(effect.prepareSubscriptionDetails())
        }
    }

    /**
     * Not suspending: checkBooksUseCase is called directly and its result is wrapped in
     * BooksChecked without any failure branch.
     */
    private fun checkBooks(effect: CreateCheckoutProductEffect.Preparing.CheckBooks): CreateCheckoutProductMsg {
        return CreateCheckoutProductMsg.Preparing.BooksChecked(
            checkBooksUseCase(effect.books)
        )
    }

    /**
     * Loads unpurchased arts for a podcast collection identified by collectionId.
     */
    private suspend fun CreateCheckoutProductEffect.Preparing.RefreshPodcasts.refreshPodcasts(): CreateCheckoutProductMsg.Preparing {
        val booksOrFailure =
            getUnpurchasedArtsUseCase(GetUnpurchasedArtsUseCase.Params.PodcastCollection(collectionId))
        // Success reuses BookListRefreshed and failure reuses RefreshBooksError, the same messages
        // as refreshBooks, so the receiver cannot tell a podcast refresh from a sequence refresh.
        return when (booksOrFailure) {
            is Either.Right ->
                CreateCheckoutProductMsg.Preparing.BookListRefreshed(booksOrFailure.value)

            is Either.Left ->
                CreateCheckoutProductMsg.Preparing.Failure(
                    PrepareCheckoutProductFailure.RefreshBooksError(booksOrFailure.value)
                )
        }
    }

    /**
     * Same flow as refreshPodcasts, but the unpurchased arts are requested by sequenceId.
     */
    private suspend fun CreateCheckoutProductEffect.Preparing.RefreshBooks.refreshBooks(): CreateCheckoutProductMsg.Preparing {
        val booksOrFailure =
            getUnpurchasedArtsUseCase(GetUnpurchasedArtsUseCase.Params.Sequence(sequenceId))
        return when (booksOrFailure) {
            is Either.Right ->
                CreateCheckoutProductMsg.Preparing.BookListRefreshed(booksOrFailure.value)

            is Either.Left ->
                CreateCheckoutProductMsg.Preparing.Failure(
                    PrepareCheckoutProductFailure.RefreshBooksError(booksOrFailure.value)
                )
        }
    }

    private suspend fun CreateCheckoutProductEffect.Preparing.PrepareBookDetails.prepareBookDetails()
            : CreateCheckoutProductMsg.Preparing {
        // The scenario is keyed only by bookId from the effect.
        val bookOrFailure = prepareDetailedBookInfoScenario(bookId)
        // Right carries the detailed book info into BookDetailsPrepared; Left keeps the scenario's
        // failure value inside PrepareBookDetails so it is not lost.
        return when (bookOrFailure) {
            is Either.Right -> {
                CreateCheckoutProductMsg.Preparing.BookDetailsPrepared(bookOrFailure.value)
            }

            is Either.Left -> {
                CreateCheckoutProductMsg.Preparing.Failure(
                    PrepareCheckoutProductFailure.PrepareBookDetails(bookOrFailure.value)
                )
            }
        }
    }

    /**
     * Always ends in Complete; there is no failure message here even when the in-app lookup does
     * not succeed.
     */
    private suspend fun CreateCheckoutProductEffect.Preparing.LitresSubscription.prepareSubscriptionDetails()
            : CreateCheckoutProductMsg.Complete {
        // All fields except inAppData are copied from the effect. When inAppName is null the
        // lookup is skipped and inAppData stays null. Otherwise it is fetched as a SUBS product
        // and passed through rightOrNull.
        val subscription = CheckoutItem.Product.Renewable.LitresSubscription(
            checkoutId = checkoutId,
            basePrice = basePrice,
            finalPrice = finalPrice,
            classId = classId,
            monthCount = monthCount,
            contextBookId = contextBookId,
            tariffId = tariffId,
            subscriptionPlanType = subscriptionPlanType,
            inAppData = inAppName?.let { inAppName ->
                getInAppDataUseCase(inAppName, InAppProductTypeDomain.SUBS).rightOrNull()
            },
        )
        return CreateCheckoutProductMsg.Complete(subscription)
    }

    /**
     * Builds a single-book item from the detailed info and an optional chapters range.
     */
    private suspend fun BookCheckoutItem.createBookCheckoutItem(): CreateCheckoutProductMsg {
        val checkoutItemOrFailure =
            createArtCheckoutItemScenario(this.bookDetailedInfo, this.chaptersRange)
        // On Left the scenario's failure value is dropped and only the bare Error message is sent.
        return when (checkoutItemOrFailure) {
            is Either.Right -> {
                CreateCheckoutProductMsg.Complete(checkoutItemOrFailure.value)
            }

            is Either.Left -> {
                CreateCheckoutProductMsg.Error
            }
        }
    }

    /**
     * Only four fields of the sequence are passed on: sequenceId, booksIds, aType and title.
     */
    private suspend fun SequenceCheckoutItem.createSequenceCheckoutItem(): CreateCheckoutProductMsg {
        val checkoutItemOrFailure = createSequenceCheckoutItemScenario(sequence.sequenceId, sequence.booksIds, sequence.aType, sequence.title)
        // As with books, the failure detail is discarded and the result is either Complete with
        // the item or Error.
        return when (checkoutItemOrFailure) {
            is Either.Right -> {
                CreateCheckoutProductMsg.Complete(checkoutItemOrFailure.value)
            }

            is Either.Left -> {
                CreateCheckoutProductMsg.Error
            }
        }
    }

    /**
     * Used for PodcastCheckoutItem: a podcast is bought as several books, one per id in
     * podcastEpisodes.
     */
    private suspend fun createSeveralBooksCheckoutItem(
        title: String,
        podcastEpisodes: List<Long>,
        podcastId: Long
    ): CreateCheckoutProductMsg {
        // This scenario signals failure with null instead of Either; a null result becomes Error,
        // and a non-null item becomes Complete.
        return createSeveralBooksCheckoutItemScenario(title, podcastEpisodes, podcastId)
            ?.let { checkoutItem -> CreateCheckoutProductMsg.Complete(checkoutItem) }
            ?: CreateCheckoutProductMsg.Error
    }
}
