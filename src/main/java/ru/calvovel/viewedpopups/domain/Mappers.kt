/*
 * Maps each popup type to the A/B test that gates it; the exhaustive when needs a branch for every
 * new type.
 */
package ru.calvovel.viewedpopups.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

internal fun toAbTest(popup: PopupTypeDomain): ABTest = when (popup) {
    PopupTypeDomain.ATTACH_EMAIL_POPUP -> ABTest.ViewedAttachEmailPopup
    PopupTypeDomain.ATTACH_PHONE_POPUP -> ABTest.ViewedRalvaNoPopup
}
