/*
 * Turns SelveNix effects into calls on use cases and scenarios, and reports the results back as
 * domain messages through the dispatch callback. invoke picks the handler for each effect. The
 * loaders read the daily and yearly goals without refresh, stop silently if either is missing, and
 * build one message. A shared preference flag records whether the yearly-goal celebration has been
 * shown: the main-screen loader clears it, ResetKonfetti sets it, and the achieved-books loader
 * reads it to decide on confetti. Because of that flag, the order in which these effects arrive
 * changes what the achieved screen shows.
 */
package ru.calvovel.android.selvenix.core.handlers

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.selvenix.GoalPerYearFinished
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.miniartblock.usecase.SubscribeMiniArtBlockUseCase
import ru.calvovel.android.selvenix.core.effect.SelveNixEffect
import ru.calvovel.android.selvenix.core.msg.SelveNixDomainMsg
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.android.selvenix.domain.models.SelveNixBook
import ru.calvovel.android.selvenix.domain.scenario.GetFinishedBooksInCurrentYearScenario
import ru.calvovel.android.selvenix.domain.scenario.GetLastBookInReaderOrAudioBookInPlayerScenario
import ru.calvovel.android.selvenix.domain.usecase.InsertSelveNixUseCase
import ru.calvovel.android.selvenix.domain.usecase.UpdateDailySelveNixUseCase
import ru.calvovel.android.selvenix.domain.usecase.UpdateYearlySelveNixUseCase
import ru.calvovel.android.selvenix.presentation.ui.utils.SetSelveNixUtil
import ru.calvovel.android.shared.selvenix.domain.scenario.ResetSelveNixScenario
import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase
import ru.calvovel.android.strings.R

/**
 * Bridge between [SelveNixEffect] and use cases
 */
class SelveNixEffectHandlerImpl(
    private val setSelveNixUtil: SetSelveNixUtil,
    private val resourceManager: ResourceManager,
    internal val insertSelveNixUseCase: InsertSelveNixUseCase,
    internal val updateDailySelveNixUseCase: UpdateDailySelveNixUseCase,
    internal val updateYearlySelveNixUseCase: UpdateYearlySelveNixUseCase,
    private val getOrResetDailySelveNixUseCase: GetOrResetDailySelveNixUseCase,
    private val getYearlySelveNixUseCase: GetYearlySelveNixUseCase,
    private val getLastBookInReaderOrAudioBookInPlayerScenario: GetLastBookInReaderOrAudioBookInPlayerScenario,
    private val preferences: LTPreferences,
    internal val currentTimeProvider: CurrentTimeProvider,
    private val getFinishedBooksInCurrentYearScenario: GetFinishedBooksInCurrentYearScenario,
    private val timeUtils: TimeUtils,
    private val resetSelveNixScenario: ResetSelveNixScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val subscribeMiniArtBlockUseCase: SubscribeMiniArtBlockUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider
) : SelveNixEffectHandler {
    override suspend fun invoke(
        effect: SelveNixEffect,
        dispatch: suspend (SelveNixMsg) -> Unit
    ) {
        // Every branch except SetSelveNixToLocalDataSource runs in the caller's coroutine. That
        // branch is launched on the application scope with the IO dispatcher, so the write
        // outlives the caller and invoke returns before it finishes.
        when (effect) {
            is SelveNixEffect.SetSelveNixToLocalDataSource -> applicationScopeProvider.applicationScope.launch(
                coroutineDispatcherProvider.io(),
                block = SelveNixEffectHandlerImplHandleSetSelveNixToLocalDataSourceClosure(effect, this)
            )

            is SelveNixEffect.ValidateSelveNixDigits -> handleValidateSelveNixDigits(effect, dispatch)

            is SelveNixEffect.StartLoadingDataForMainScreenSelveNix -> {
                handleStartLoadingDataForMainScreenSelveNix(dispatch)
            }

            is SelveNixEffect.StartLoadingAchievedBooksData -> {
                handleStateLoadDataForAchievedBooksScreen(dispatch)
            }

            is SelveNixEffect.ResetGoal -> {
                handleResetGoal(dispatch)
            }

            is SelveNixEffect.ResetKonfetti -> {
                // ResetKonfetti only sets the flag and dispatches nothing. From then on the
                // achieved screen gets shouldShowAction false until the main-screen loader finds
                // the yearly goal outdated and clears the flag again.
                preferences.putBoolean(
                    PREFERENCE_IS_YEAR_READ_GOAL_ACTION_SHOWN,
                    true
                )
            }

            is SelveNixEffect.SubscribeToMiniArtBlock -> handleSubscribeMiniArtBlock(dispatch)
        }
    }

    /**
     * collectLatest cancels the handling of an emission when a newer one arrives. It suspends for
     * as long as the flow stays active, so the calling coroutine stays occupied until the flow
     * completes or the caller is cancelled.
     */
    internal suspend fun handleSubscribeMiniArtBlock(dispatch: suspend (SelveNixMsg) -> Unit) {
        subscribeMiniArtBlockUseCase.invoke().collectLatest(
            SelveNixEffectHandlerImplHandleSubscribeMiniArtBlockClosure2(dispatch)
        )
    }

    private suspend fun handleResetGoal(dispatch: suspend (SelveNixMsg) -> Unit) {
        // The reset runs before the reads, so the dispatched message carries the goals as stored
        // after the reset.
        resetSelveNixScenario()

        // refresh is false, so a missing goal ends the handler without dispatching
        // anything.
        val daily = getOrResetDailySelveNixUseCase(
            refresh = false
        ) ?: return
        val yearly = getYearlySelveNixUseCase(
            refresh = false
        ) ?: return

        dispatch(
            SelveNixDomainMsg.SelveNixResetGoalMsg(
                goalAchievePerDay = daily,
                goalAchievePerYear = yearly,
            )
        )
    }

    internal suspend fun handleValidateSelveNixDigits(
        digits: SelveNixEffect.ValidateSelveNixDigits,
        dispatch: suspend (SelveNixMsg) -> Unit
    ) {
        // count falls back to 1 when digits is null or empty. Otherwise the text goes through
        // toInt, which throws NumberFormatException for non-numeric text or values beyond Int
        // range. In year mode the number is converted with calculateMinutes, in daily mode with
        // calculateBooks.
        val count = digits.digits?.let {
            if (it.isEmpty()) {
                1
            } else if (digits.isYearSelveNix) {
                setSelveNixUtil.calculateMinutes(it.toInt())
            } else {
                setSelveNixUtil.calculateBooks(it.toInt())
            }
        } ?: 1
        // Null and empty input both give the initial hint. Non-empty input gives a plural string
        // with count used as both the quantity and the format argument. For example, "12" in daily
        // mode selects the books plural for calculateBooks(12).
        val infoLabelText = when {
            digits.digits == null -> resourceManager.getString(R.string.read_goal_set_initial_hint)
            digits.digits.isNotEmpty() -> {
                val pluralNumber = count
                resourceManager.getQuantityString(
                    if (digits.isYearSelveNix) {
                        R.plurals.read_goal_set_minutes_hint
                    } else {
                        R.plurals.read_goal_set_books_hint
                    },
                    pluralNumber,
                    pluralNumber
                )
            }

            else -> resourceManager.getString(R.string.read_goal_set_initial_hint)
        }

        dispatch(
            SelveNixDomainMsg.SelveNixValidationResultMsg(
                hint = infoLabelText,
                icon = if (digits.isYearSelveNix || digits.digits == null || digits.digits.isEmpty()) {
                    ru.calvovel.android.selvenix.R.drawable.ic_clock_hint
                } else {
                    ru.calvovel.android.selvenix.R.drawable.ic_book_hint
                },
                calculatedCount = count,
            )
        )
    }

    /**
     * Nothing is dispatched if either goal is null, so the screen keeps its previous state in that
     * case.
     */
    private suspend fun handleStartLoadingDataForMainScreenSelveNix(dispatch: suspend (SelveNixMsg) -> Unit) {
        val daily = getOrResetDailySelveNixUseCase(
            refresh = false
        ) ?: return
        val yearly = getYearlySelveNixUseCase(
            refresh = false
        ) ?: return
        val anyLastBook = getLastBookInReaderOrAudioBookInPlayerScenario()

        // The yearly goal counts as outdated when its lastUpdatedData falls outside the current
        // year or it is not a GoalPerYearFinished. For example, a goal finished last year clears
        // the flag, so confetti can appear again once this year's goal is finished.
        val goalPerYearFinishedIsOutdated =
            !timeUtils.isCurrentYearTheSameAsTimestamp(yearly.lastUpdatedData) ||
                    yearly !is GoalPerYearFinished

        if (goalPerYearFinishedIsOutdated) {
            preferences.putBoolean(
                PREFERENCE_IS_YEAR_READ_GOAL_ACTION_SHOWN,
                false
            )
        }

        // Finished books for the current year are mapped to the smaller SelveNixBook model used
        // for the cover mini-art.
        val minArt = getFinishedBooksInCurrentYearScenario().map { book ->
            SelveNixBook(
                bookId = book.hubId,
                coverUrl = book.coverUrl,
                coverWidth = book.coverWidth,
                coverHeight = book.coverHeight,
                isAnyAudio = book.isAnyAudio
            )
        }
        // year comes from the yearly goal's lastUpdatedData, not from the clock, so it can name an
        // earlier year when that goal has not been updated this year.
        dispatch(
            SelveNixDomainMsg.SelveNixDataLoadedMainScreenMsg(
                goalAchievePerYear = yearly,
                goalAchievePerDay = daily,
                coverList = minArt,
                year = timeUtils.getYearFromMilliseconds(yearly.lastUpdatedData),
                bookInfo = anyLastBook
            )
        )
    }

    /**
     * Yearly is read before daily here, the reverse of the main-screen loader. Either one being
     * null still ends the handler without a message.
     */
    private suspend fun handleStateLoadDataForAchievedBooksScreen(dispatch: suspend (SelveNixMsg) -> Unit) {
        val yearly = getYearlySelveNixUseCase(
            refresh = false,
        ) ?: return
        val daily = getOrResetDailySelveNixUseCase(
            refresh = false,
        ) ?: return
        // The flag defaults to false when absent, so confetti is shown only if the flag has never
        // been set or was cleared, and the yearly goal is finished. If the flag is true, the
        // result is false whatever the goal state.
        val shouldShowConfetti = !preferences.getBoolean(
            PREFERENCE_IS_YEAR_READ_GOAL_ACTION_SHOWN,
            false
        ) && yearly is GoalPerYearFinished

        // Same mapping to SelveNixBook as the main-screen loader, so both screens receive covers
        // in the same shape.
        val minArt = getFinishedBooksInCurrentYearScenario().map { book ->
            SelveNixBook(
                bookId = book.hubId,
                coverUrl = book.coverUrl,
                coverWidth = book.coverWidth,
                coverHeight = book.coverHeight,
                isAnyAudio = book.isAnyAudio
            )
        }
        dispatch(
            SelveNixDomainMsg.SelveNixDataLoadedAchievedScreenMsg(
                goalAchievePerYear = yearly,
                goalAchievePerDay = daily,
                coverList = minArt,
                year = timeUtils.getYearFromMilliseconds(yearly.lastUpdatedData),
                shouldShowAction = shouldShowConfetti,
            )
        )
    }

    private companion object {
        /**
         * Single preference key shared by ResetKonfetti, the main-screen loader and the
         * achieved-screen loader. Changing it makes the stored flag read as absent, that is false.
         */
        const val PREFERENCE_IS_YEAR_READ_GOAL_ACTION_SHOWN = "ru.calvovel.android.selvenix.IS_YEAR_READ_GOAL_ACTION_SHOWN"
    }
}
