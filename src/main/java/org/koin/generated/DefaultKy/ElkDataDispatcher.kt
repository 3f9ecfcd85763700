/*
 * Sends ELK model objects to analytics calls on AnalyticsEventReporter in three cases: clicks,
 * actions and shows. Each function matches the concrete type in a when and calls the reporter
 * method for that kind. It logs the types it leaves unhandled, and anything not listed falls
 * through silently. Several branches also require StringStore, or ELKOfferBase as well, before
 * reporting, so a matched type lacking that interface reports nothing.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

internal fun AnalyticsEventReporter.handleElkClick(data: ELKData, link: String, isCheckedParam: Boolean?) {
    when (data) {
        is ListSectionData, is NoScrollSection, is ELKScrollSection, is ELKTableSection, is SliderSectionData -> {
            Logger.log(
                "parseELKClick",
                "Нажато на секцию - ${data.type}"
            )
        }

        is PhoneBlock, is ELKUserInfo, is ElkUserInfoMini -> {
            // Types in this branch that are not StringStore are skipped without any log.
            if (data is StringStore) {
                clickWidget(data.type)
            }
        }

        is HotKey -> sendWidgetClicked(data)
        is ELKInfoCard, is ElkColors -> {
            if (data is StringStore) {
                sendValueClick(link, data.widgetName, isCheckedParam, data)
            }
        }

        is ELKOfferMedium -> sendOfferClicked(data)
        is ElkRoot -> {
            // Only a rootType with ordinal 1 reports a screen click; other root types report
            // nothing.
            if (data.rootType.ordinal == 1) {
                sendScreenClicked(link)
            }
        }

        is ELKCustomElement -> sendCustomElementClicked(data)

        is HotKeyPrime, is ELKSpacer, is ELKChip, is InputElementData, is ItemDataButtonBlock -> {
            Logger.log(
                "parseELKClick",
                "Не распределено - ${data.type}"
            )
        }

        else -> {}
    }
}

internal fun AnalyticsEventReporter.handleElkAction(data: ELKData) {
    when (data) {
        is ElkRoot -> {
            // Ordinal 0 reports an error show and 1 a screen show; other values do nothing.
            when (data.showType.ordinal) {
                0 -> sendShowElkError()
                1 -> sendShowElkScreen()
            }
        }

        is ELKUserInfo, is ElkUserInfoMini -> {
            if (data is StringStore) {
                showWidget(data.type, true, data)
                // The widget list is reported only when it is non-null.
                data.widgets?.let { sendWidgetsShown(it) }
            }
        }

        is ELKInfoCard, is ElkColors -> {
            // Both type checks must pass, otherwise nothing is reported for the card.
            if (data is ELKOfferBase && data is StringStore) {
                sendSliderShownOrClicked(
                    getPath(data.valueCurrency),
                    data.widgetName, true, data
                )
            }
        }

        is ELKOfferMedium -> sendShowOfferWidget(data)
        is SliderSectionData -> sendSliderError(data)
        else -> {}
    }
}

internal fun AnalyticsEventReporter.handleElkShow(data: ELKData) {
    when (data) {
        is ItemDataButtonBlock, is HotKey, is HotKeyPrime, is ELKSpacer, is InputElementData,
        is ListSectionData, is NoScrollSection, is ELKScrollSection, is ELKTableSection, is SliderSectionData -> {
            Logger.log(
                "parseELKShow",
                "Не распределено - ${data.type}"
            )
        }

        is PhoneBlock, is ELKUserInfo, is ElkUserInfoMini -> {
            if (data is StringStore) {
                trackWidgetShow(data.type, data)
                data.widgets?.let { sendWidgetsShown(it) }
            }
        }

        is ELKInfoCard, is ElkColors -> {
            if (data is ELKOfferBase && data is StringStore) {
                trackSliderShow(
                    getPath(data.valueCurrency),
                    data.widgetName, data
                )
            }
        }

        is ELKOfferMedium -> sendOfferShown(data)
        is ELKCustomElement -> sendCustomElementShown(data)
        is ElkRoot -> {
            when (data.rootType.ordinal) {
                // Ordinal 0 reports the root as a widget and 1 as a screen; other values do
                // nothing.
                0 -> showRootWidget(data as StringStore)
                1 -> showRootScreen()
            }
        }

        else -> {}
    }
}
