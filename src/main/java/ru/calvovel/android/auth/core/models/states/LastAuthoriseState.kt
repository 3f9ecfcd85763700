/*
 * Represents an in-progress authorization built on the last used authorisation type. It keeps the
 * source, start arguments and that type fixed and tracks progress through step. Being a data
 * class, copy can swap the step.
 */
package ru.calvovel.android.auth.core.models.states

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType

data class LastAuthoriseState(
    val sourceInternal: SourceInternal,
    val step: Step,
    val lastAuthorise: LastAuthoriseType,
    val startAuthArgs: StartAuthArgs
) : AuthState.Progress {
    sealed interface Step {
        data object WaitingActions : Step {
            override fun toString(): String {
                return "WaitingActions"
            }
        }

        /**
         * Declares no toString, so it prints with the default object form, unlike the other steps.
         */
        object CheckingLoginAvailable : Step

        object CheckingPhoneAvailability : Step {
            override fun toString(): String {
                return "CheckingPhoneAvailability"
            }
        }

        /**
         * The only step holding data; its toString includes the isPhoneAvailable flag.
         */
        data class RequestingAuthMethod(
            val isPhoneAvailable: Boolean,
        ) : Step {
            override fun toString(): String {
                return "RequestingAuthMethod(isPhoneAvailable=$isPhoneAvailable)"
            }
        }
    }
}
