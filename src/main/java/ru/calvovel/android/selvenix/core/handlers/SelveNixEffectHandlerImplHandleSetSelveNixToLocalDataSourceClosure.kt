package ru.calvovel.android.selvenix.core.handlers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress
import ru.calvovel.android.core.models.selvenix.GoalPerDayNotStarted
import ru.calvovel.android.core.models.selvenix.GoalPerYearNotStarted
import ru.calvovel.android.selvenix.core.effect.SelveNixEffect

/**
 * Stores the read goal described by [effect] through the use cases of [handler].
 * Daily goals are given in minutes and saved in seconds.
 */
internal class SelveNixEffectHandlerImplHandleSetSelveNixToLocalDataSourceClosure(
    private val effect: SelveNixEffect.SetSelveNixToLocalDataSource,
    private val handler: SelveNixEffectHandlerImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The branches cover three effect types; a new subtype of SetSelveNixToLocalDataSource
        // needs its own branch here.
        when (effect) {
            is SelveNixEffect.SetDailySelveNix -> {
                // Minutes become seconds, so 30 is stored as 1800.
                handler.updateDailySelveNixUseCase(
                    TimeUnit.MINUTES.toSeconds(effect.digits.toLong()).toInt()
                )
            }
            is SelveNixEffect.SetYearlyAndDailySelveNix -> {
                // Both goals start at zero progress and share one timestamp, so they are saved
                // together as one set.
                handler.insertSelveNixUseCase(
                    setOf<GoalAchieveProgress>(
                        GoalPerYearNotStarted(
                            0,
                            effect.digits.toInt(),
                            handler.currentTimeProvider.currentTime
                        ),
                        GoalPerDayNotStarted(
                            0,
                            TimeUnit.MINUTES.toSeconds(effect.calculatedDigits.toLong()).toInt(),
                            handler.currentTimeProvider.currentTime
                        ),
                    )
                )
            }
            is SelveNixEffect.SetYearlySelveNix -> {
                // The yearly value is passed as given, with no unit conversion.
                handler.updateYearlySelveNixUseCase(effect.digits.toInt())
            }
        }
    }
}
