/*
 * Groups a single singleton SingleLiveEvent, ShowLitResOnboardingEvent, as a nested object.
 */
package ru.calvovel.android.ui.viewmodels

import ru.calvovel.android.core.mvvm.SingleLiveEvent

class SelectDomainProviderEvents {
    object ShowLitResOnboardingEvent : SingleLiveEvent
}
