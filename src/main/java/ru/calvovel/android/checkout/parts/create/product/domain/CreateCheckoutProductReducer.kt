/*
 * Pure reducer for the checkout product creation flow: given the current state and a message, it
 * returns the next state and a set of effects to run, and the results of those effects come back
 * as further messages. A Start message from any non-Progress state enters Preparing, with a first
 * step chosen by the product kind. Preparing messages then advance the step, from book details
 * through podcast episodes and book refresh to book checks, and finally switch to Creating with a
 * checkout-item effect, or end in an error. Complete and Error end the flow in a Terminal state. A
 * message that does not fit the current state leaves the state unchanged and emits UnhandledCase.
 */
package ru.calvovel.android.checkout.parts.create.product.domain

import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductEffect
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductFailure
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductMsg
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductState
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductState.Progress
import ru.calvovel.android.checkout.parts.create.product.domain.models.CreateCheckoutProductState.Terminal
import ru.calvovel.android.checkout.parts.create.product.domain.models.PrepareCheckoutProductStep
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo
import ru.calvovel.tea.Reducer

class CreateCheckoutProductReducer : Reducer<CreateCheckoutProductState, CreateCheckoutProductMsg, CreateCheckoutProductEffect> {
    override fun invoke(
        state: CreateCheckoutProductState,
        msg: CreateCheckoutProductMsg
    ): Pair<CreateCheckoutProductState, Set<CreateCheckoutProductEffect>> {
        // These are declared without initial values, so the compiler requires every branch of the
        // when below to assign both exactly once before the return.
        val newState: CreateCheckoutProductState
        val newEffects: Set<CreateCheckoutProductEffect>
        when (msg) {
            is CreateCheckoutProductMsg.Start -> {
                // Start is accepted from any state that is not Progress, such as None or a
                // Terminal state, so a finished or failed flow can be started again. During
                // Progress, Start is reported as unhandled and the state is kept.
                if (state !is Progress) {
                    // Art, PaperBook, BriviTo and Podcast all begin by loading book details for a
                    // single id; for PaperBook that id is taken from purchasePaperType. Sequence
                    // skips straight to refreshing books by its sequence id.
                    val (step, effects) = when (val info = msg.info) {
                        is StartCheckoutInfo.Product.Art -> PrepareCheckoutProductStep.PreparingBookDetails to setOf(
                            CreateCheckoutProductEffect.Preparing.PrepareBookDetails(info.artId)
                        )

                        is StartCheckoutInfo.Product.PaperBook -> PrepareCheckoutProductStep.PreparingBookDetails to setOf(
                            CreateCheckoutProductEffect.Preparing.PrepareBookDetails(info.purchasePaperType.artId)
                        )

                        is StartCheckoutInfo.Product.BriviTo -> PrepareCheckoutProductStep.PreparingBookDetails to setOf(
                            CreateCheckoutProductEffect.Preparing.PrepareBookDetails(info.artId)
                        )

                        is StartCheckoutInfo.Product.Bulk.Podcast -> PrepareCheckoutProductStep.PreparingBookDetails to setOf(
                            CreateCheckoutProductEffect.Preparing.PrepareBookDetails(info.podcastId)
                        )

                        is StartCheckoutInfo.Product.Bulk.Sequence -> PrepareCheckoutProductStep.RefreshingBooksInfos to setOf(
                            CreateCheckoutProductEffect.Preparing.RefreshBooks(info.sequenceId)
                        )

                        is StartCheckoutInfo.Product.LitresSubscription -> {
                            // Subscription and belverex purchases carry all their pricing data in
                            // the effect, so no book lookup is needed.
                            PrepareCheckoutProductStep.PrepareLitresSubscriptionStep to setOf(
                                CreateCheckoutProductEffect.Preparing.LitresSubscription(
                                    classId = info.classId,
                                    checkoutId = info.checkoutId,
                                    basePrice = info.basePrice,
                                    finalPrice = info.finalPrice,
                                    monthCount = info.monthCount,
                                    contextBookId = info.contextBookId,
                                    subscriptionPlanType = info.subscriptionPlanType,
                                    tariffId = info.tariffId,
                                    inAppName = info.inAppName
                                )
                            )
                        }

                        is StartCheckoutInfo.Product.LitresBelverex -> {
                            // The effect carries the same fields as the subscription effect,
                            // except subscriptionPlanType and inAppName.
                            PrepareCheckoutProductStep.PrepareLitresBelverexStep to setOf(
                                CreateCheckoutProductEffect.Preparing.LitresBelverex(
                                    classId = info.classId,
                                    checkoutId = info.checkoutId,
                                    basePrice = info.basePrice,
                                    finalPrice = info.finalPrice,
                                    monthCount = info.monthCount,
                                    contextBookId = info.contextBookId,
                                    tariffId = info.tariffId
                                )
                            )
                        }
                    }
                    // The original start info is stored in the state because the later
                    // BookDetailsPrepared and BooksChecked handling branches on it.
                    newState = Progress.Preparing(msg.info, step)
                    newEffects = effects
                } else {
                    newState = state
                    newEffects = setOf(
                        CreateCheckoutProductEffect.UnhandledCase(state, msg)
                    )
                }
            }

            is CreateCheckoutProductMsg.Preparing -> {
                // Preparing messages are acted on only in Progress.Preparing; arriving in
                // Creating, None or a Terminal state they are reported as unhandled.
                if (state is Progress.Preparing) {
                    when (msg) {
                        is CreateCheckoutProductMsg.Preparing.BookDetailsPrepared -> {
                            val book = msg.book
                            // A podcast book takes the longer path of episodes, then refresh, then
                            // check. Any other book goes straight to Creating with a single-book
                            // item.
                            if (book.isPodcast) {
                                newState = state.copy(step = PrepareCheckoutProductStep.GettingPodcastEpisodes)
                                newEffects = setOf(
                                    CreateCheckoutProductEffect.Preparing.GetPodcastEpisodes(book)
                                )
                            } else {
                                // Only an Art start supplies a chapters range. For example, a
                                // PaperBook start reaching this branch emits
                                // BookCheckoutItem(book, null).
                                val artInfo = state.info as? StartCheckoutInfo.Product.Art
                                newState = Progress.Creating(state.info)
                                newEffects = setOf(
                                    CreateCheckoutProductEffect.BookCheckoutItem(
                                        book,
                                        artInfo?.chaptersRange
                                    )
                                )
                            }
                        }

                        is CreateCheckoutProductMsg.Preparing.PodcastEpisodesPrepared -> {
                            // The refresh uses the collectionId from the message, not an id from
                            // the start info.
                            newState = state.copy(step = PrepareCheckoutProductStep.RefreshingBooksInfos)
                            newEffects = setOf(
                                CreateCheckoutProductEffect.Preparing.RefreshPodcasts(msg.collectionId)
                            )
                        }

                        is CreateCheckoutProductMsg.Preparing.BookListRefreshed -> {
                            // The refreshed list from the message is passed unchanged to the check
                            // effect.
                            newState = state.copy(step = PrepareCheckoutProductStep.CheckingBooks)
                            newEffects = setOf(
                                CreateCheckoutProductEffect.Preparing.CheckBooks(
                                    books = msg.books
                                )
                            )
                        }

                        is CreateCheckoutProductMsg.Preparing.BooksChecked -> {
                            // BooksChecked ends the preparing phase, and its outcome depends on
                            // how the flow was started. Podcast and Sequence emit checkout-item
                            // effects, the subscription and belverex kinds move to Creating with
                            // no effect, and Art, PaperBook and BriviTo keep the state and emit
                            // UnhandledCase.
                            when (val info = state.info) {
                                is StartCheckoutInfo.Product.Art -> {
                                    newState = state
                                    newEffects = setOf(
                                        CreateCheckoutProductEffect.UnhandledCase(state, msg)
                                    )
                                }

                                is StartCheckoutInfo.Product.Bulk.Podcast -> {
                                    // The podcast item combines the id and title from the start
                                    // info with the book ids that passed the check.
                                    newState = Progress.Creating(state.info)
                                    newEffects = setOf(
                                        CreateCheckoutProductEffect.PodcastCheckoutItem(
                                            collectionId = info.podcastId,
                                            title = info.title,
                                            books = msg.booksIds
                                        )
                                    )
                                }

                                is StartCheckoutInfo.Product.Bulk.Sequence -> {
                                    newState = Progress.Creating(state.info)
                                    newEffects = setOf(
                                        CreateCheckoutProductEffect.SequenceCheckoutItem(info)
                                    )
                                }

                                is StartCheckoutInfo.Product.PaperBook -> {
                                    newState = state
                                    newEffects = setOf(
                                        CreateCheckoutProductEffect.UnhandledCase(state, msg)
                                    )
                                }

                                is StartCheckoutInfo.Product.LitresSubscription -> {
                                    // No effect is emitted here, and within this reducer only a
                                    // Complete or Error message moves the state on from Creating.
                                    newState = Progress.Creating(state.info)
                                    newEffects = emptySet()
                                }

                                is StartCheckoutInfo.Product.LitresBelverex -> {
                                    newState = Progress.Creating(state.info)
                                    newEffects = emptySet()
                                }

                                is StartCheckoutInfo.Product.BriviTo -> {
                                    newState = state
                                    newEffects = setOf(
                                        CreateCheckoutProductEffect.UnhandledCase(state, msg)
                                    )
                                }
                            }
                        }

                        is CreateCheckoutProductMsg.Preparing.Failure -> {
                            // Once in Terminal.Error, any further Preparing message falls into the
                            // unhandled branch below.
                            newState = Terminal.Error(CreateCheckoutProductFailure.Preparing(msg.failure))
                            newEffects = emptySet()
                        }
                    }
                } else {
                    newState = state
                    newEffects = setOf(
                        CreateCheckoutProductEffect.UnhandledCase(state, msg)
                    )
                }
            }

            is CreateCheckoutProductMsg.Complete -> {
                // Complete and Error are not checked against the current state, so they end the
                // flow from any state, including None and Preparing.
                newState = Terminal.Completed(msg.createdCheckoutItem)
                newEffects = emptySet()
            }

            CreateCheckoutProductMsg.Error -> {
                // Unlike the preparing failure, this failure carries no cause from the message.
                newState = Terminal.Error(CreateCheckoutProductFailure.Creating)
                newEffects = emptySet()
            }
        }
        return newState to newEffects
    }
}
