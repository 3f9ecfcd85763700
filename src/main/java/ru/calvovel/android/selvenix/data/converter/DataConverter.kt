package ru.calvovel.android.selvenix.data.converter

import java.util.concurrent.TimeUnit

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.models.selvenix.GoalPerDayFinished
import ru.calvovel.android.core.models.selvenix.GoalPerDayInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerDayNotStarted
import ru.calvovel.android.core.models.selvenix.GoalPerYearFinished
import ru.calvovel.android.core.models.selvenix.GoalPerYearInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerYearNotStarted
import ru.calvovel.android.core.models.room.SelveNixDbEntity
import ru.calvovel.android.network.foundation.models.selvenix.SelveNixDayRequestBody
import ru.calvovel.android.network.foundation.models.selvenix.SelveNixFoundation
import ru.calvovel.android.network.foundation.models.selvenix.SelveNixYearRequestBody

/**
 * Only the goal goes into the request body; progress and date are dropped.
 */
internal fun GoalAchieveProgressPerDay.mapToRequestBody(): SelveNixDayRequestBody {
    return SelveNixDayRequestBody(this.goalToRead)
}

internal fun GoalAchieveProgressPerYear.mapToRequestBody(): SelveNixYearRequestBody {
    return SelveNixYearRequestBody(this.goalToRead)
}

/**
 * The result holds minutes, so it must not be passed to toDbEntity unchanged, which would store
 * minutes where seconds were read.
 */
internal fun SelveNixDbEntity.toDomainGoalAchieveProgressPerDay(): GoalAchieveProgressPerDay {
    // Stored values are seconds; the domain model works in minutes
    val readMinutes = TimeUnit.SECONDS.toMinutes(read.toLong()).toInt()
    val goalMinutes = TimeUnit.SECONDS.toMinutes(goalToRead.toLong()).toInt()

    // The case is picked on raw seconds, not minutes: read 90 and goalToRead 120 give InProgress
    // with 1 and 2 minutes. A read of 30 seconds still counts as InProgress even though
    // readMinutes is 0.
    return when (read) {
        0 -> GoalPerDayNotStarted(
            readMinutes,
            goalMinutes,
            lastUpdatedDate
        )
        in 1..<goalToRead -> {
            GoalPerDayInProgress(
                readMinutes,
                goalMinutes,
                lastUpdatedDate
            )
        }
        else -> {
            // Progress is capped at the goal: read 4000 with goalToRead 3600 yields Finished with
            // 60 and 60.
            GoalPerDayFinished(
                goalMinutes,
                goalMinutes,
                lastUpdatedDate
            )
        }
    }
}

/**
 * Year values pass through unconverted, and unlike the day path Finished keeps read even when it
 * exceeds the goal.
 */
internal fun SelveNixDbEntity.toDomainGoalAchieveProgressPerYear(): GoalAchieveProgressPerYear {
    return when (read) {
        0 -> GoalPerYearNotStarted(
            read,
            goalToRead,
            lastUpdatedDate
        )
        in 1..<goalToRead -> {
            GoalPerYearInProgress(
                read,
                goalToRead,
                lastUpdatedDate
            )
        }
        else -> {
            GoalPerYearFinished(
                read,
                goalToRead,
                lastUpdatedDate
            )
        }
    }
}

/**
 * The first entity field is 0 for year goals and 1 for day goals; read and goal are stored as they
 * are in the model, with no unit conversion.
 */
internal fun GoalAchieveProgress.toDbEntity(lastUpdatedDate: Long): SelveNixDbEntity {
    return when (this) {
        is GoalAchieveProgressPerYear -> SelveNixDbEntity(0, read, goalToRead, lastUpdatedDate)
        is GoalAchieveProgressPerDay -> SelveNixDbEntity(1, read, goalToRead, lastUpdatedDate)
        else -> throw IllegalArgumentException("Invalid goal achieve progress to convert")
    }
}

/**
 * Returns null when target or progress is missing, or when progress is negative.
 */
internal fun SelveNixFoundation.toDomainPerDay(lastUpdatedData: Long): GoalAchieveProgressPerDay? {
    val target: Int? = this.target
    val currentProgress: Int? = this.currentProgress

    return when {
        // This check comes first, so target 0 with progress 0 yields Finished rather than
        // NotStarted.
        target != null && currentProgress != null && currentProgress >= target -> {
            GoalPerDayFinished(
                currentProgress,
                target,
                lastUpdatedData
            )
        }
        target != null && currentProgress != null && currentProgress > 0 -> {
            GoalPerDayInProgress(
                currentProgress,
                target,
                lastUpdatedData
            )
        }
        target != null && currentProgress != null && currentProgress == 0 -> {
            GoalPerDayNotStarted(
                0,
                target,
                lastUpdatedData
            )
        }
        else -> null
    }
}

internal fun SelveNixFoundation.toDomainPerYear(lastUpdatedData: Long): GoalAchieveProgressPerYear? {
    val target: Int? = this.target
    val currentProgress: Int? = this.currentProgress

    return when {
        target != null && currentProgress != null && currentProgress >= target -> {
            GoalPerYearFinished(
                currentProgress,
                target,
                lastUpdatedData
            )
        }
        target != null && currentProgress != null && currentProgress > 0 -> {
            GoalPerYearInProgress(
                currentProgress,
                target,
                lastUpdatedData
            )
        }
        target != null && currentProgress != null && currentProgress == 0 -> {
            GoalPerYearNotStarted(
                0,
                target,
                lastUpdatedData
            )
        }
        else -> null
    }
}

internal fun SelveNixFoundation.toDomainPerDayInMinutes(lastUpdatedData: Long): GoalAchieveProgressPerDay? {
    // Conversion truncates: 59 seconds become 0 minutes and 150 seconds become 2.
    val targetInMinutes = this.target?.let { TimeUnit.SECONDS.toMinutes(it.toLong()).toInt() }
    val currentProgressInMinutes = this.currentProgress?.let { TimeUnit.SECONDS.toMinutes(it.toLong()).toInt() }

    return when {
        // Comparison runs on truncated minutes, so a target under 60 seconds becomes 0 and any
        // non-negative progress counts as Finished.
        targetInMinutes != null && currentProgressInMinutes != null && currentProgressInMinutes >= targetInMinutes -> {
            GoalPerDayFinished(
                currentProgressInMinutes,
                targetInMinutes,
                lastUpdatedData
            )
        }
        targetInMinutes != null && currentProgressInMinutes != null && currentProgressInMinutes > 0 -> {
            GoalPerDayInProgress(
                currentProgressInMinutes,
                targetInMinutes,
                lastUpdatedData
            )
        }
        // Progress under 60 seconds lands here as NotStarted, even if some seconds were read.
        targetInMinutes != null && currentProgressInMinutes != null && currentProgressInMinutes == 0 -> {
            GoalPerDayNotStarted(
                0,
                targetInMinutes,
                lastUpdatedData
            )
        }
        else -> null
    }
}
