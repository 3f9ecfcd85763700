/*
 * Converts the soft/hard update configuration DTO into domain models, returning either a failure
 * or the combined result. The soft section is required. Each action and localized text in it goes
 * through the injected action and text mappers, chained with flatMap so that the first Left stops
 * the rest. The hard section is optional and is mapped only after the soft one succeeds. The two
 * results are then joined into one SoftHardUpdateDomain.
 */
package ru.calvovel.android.softhardupdate.data

import ru.calvovel.android.core.models.softhardupdate.HardUpdateDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.models.softhardupdate.SoftUpdateDomain
import ru.calvovel.android.core.utils.Either

/**
 * Keeps no state of its own. Both injected mappers return Either, and any failure they produce
 * passes through unchanged as this mapper's result.
 */
class SoftHardUpdateMapper(
    private val actionMapper: SoftHardUpdateActionMapper,
    private val localizedTextMapper: LocalizedTextMapper
) {
    fun map(softHardUpdateDto: SoftHardUpdateDto): Either<SoftHardUpdateFailureDomain, SoftHardUpdateDomain> {
        // A missing soft section fails at once with InvalidSoftUpdateConfig, and nothing else in
        // the DTO is read.
        val soft = softHardUpdateDto.soft ?: return Either.Left(
            SoftHardUpdateFailureDomain.InvalidSoftUpdateConfig
        )

        // The steps run in this order: primary action, title, description, then secondary action.
        // A null secondary action makes the let yield null, so the elvis branch builds the model
        // without one. A secondary action that fails to map gives a non-null Left, so the elvis is
        // skipped and the failure is kept.
        val softDomain = actionMapper.map(soft.primaryAction).flatMap { softPrimaryActionDomain ->
            localizedTextMapper.map(soft.title).flatMap { softTitle ->
                localizedTextMapper.map(soft.description).flatMap { softDescription ->
                    soft.secondaryAction?.let { actionMapper.map(it) }?.flatMap { secondaryAction ->
                        Either.Right(
                            SoftUpdateDomain(
                                alertVersion = soft.alertVersion,
                                daysUntilRemind = soft.daysUntilRemind,
                                appLaunchesUntilRemind = soft.appLaunchesUntilRemind,
                                title = softTitle,
                                description = softDescription,
                                primaryAction = softPrimaryActionDomain,
                                secondaryAction = secondaryAction
                            )
                        )
                    } ?: Either.Right(
                        SoftUpdateDomain(
                            alertVersion = soft.alertVersion,
                            daysUntilRemind = soft.daysUntilRemind,
                            appLaunchesUntilRemind = soft.appLaunchesUntilRemind,
                            title = softTitle,
                            description = softDescription,
                            primaryAction = softPrimaryActionDomain,
                            secondaryAction = null
                        )
                    )
                }
            }
        }

        // Runs only if the soft part mapped. An absent hard section gives Right(null), so the
        // result has hard = null rather than a failure. A null versionRangeIncluded leaves both
        // version bounds null.
        val hardDomain = softDomain.flatMap { domain ->
            softHardUpdateDto.hard?.let { hard ->
                actionMapper.map(hard.primaryAction).flatMap { hardPrimaryActionDomain ->
                    localizedTextMapper.map(hard.title).flatMap { hardTitle ->
                        localizedTextMapper.map(hard.description).flatMap { hardDescription ->
                            hard.secondaryAction?.let { actionMapper.map(it) }
                                ?.flatMap { secondaryAction ->
                                Either.Right(
                                    HardUpdateDomain(
                                        fromVersionCodeIncludedAndAbove = hard.versionRangeIncluded?.from,
                                        earlierThanVersionCodeIncluded = hard.versionRangeIncluded?.to,
                                        title = hardTitle,
                                        description = hardDescription,
                                        primaryAction = hardPrimaryActionDomain,
                                        secondaryAction = secondaryAction
                                    )
                                )
                            } ?: Either.Right(
                                HardUpdateDomain(
                                    fromVersionCodeIncludedAndAbove = hard.versionRangeIncluded?.from,
                                    earlierThanVersionCodeIncluded = hard.versionRangeIncluded?.to,
                                    title = hardTitle,
                                    description = hardDescription,
                                    primaryAction = hardPrimaryActionDomain,
                                    secondaryAction = null
                                )
                            )
                        }
                    }
                }
            } ?: Either.Right(null)
        }

        // hardDomain is a Left whenever softDomain is, so a failure from either part becomes the
        // return value; otherwise both are Right and are combined.
        return hardDomain.flatMap { hard ->
            softDomain.map { soft ->
                SoftHardUpdateDomain(
                    soft = soft,
                    hard = hard
                )
            }
        }
    }
}
