package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Класс, который отвечает за:
 * - перезагрузку данных ЕЛК (экраны)
 * - загрузку данных ЕЛК
 */
internal class DialogManager(
    val getELKRootUseCase: GetELKRootUseCase,
    val getELKWidgetUseCase: GetELKWidgetUseCase,
    val getELKBannerUseCase: GetELKBannerUseCase,
    val setELKUserIDUseCase: SetELKUserIDUseCase,
    val deleteUserIDUseCase: DeleteUserIDUseCase,
    val initializePartnerPropertyUseCase: InitializePartnerPropertyUseCase,
    val setUiModeColorUseCase: SetUIModeColorUseCase,
    val subscribeToClickEventsUseCase: SubscribeToClickEventsUseCase,
    val setCustomFontUseCase: SetCustomFontUseCase,
    val handleNotValidDataUseCase: HandleNotValidDataUseCase,
    val clearAnyInfoWhenReloadUseCase: ClearAnyInfoWhenReloadUseCase,
    val handleDataForLoadUseCase: HandleDataForLoadUseCase,
    val restoreCacheDataUseCase: RestoreCacheDataUseCase,
    val collectAllRootsUseCase: CollectAllRootsUseCase,
    val sendELKEventUseCase: SendELKEventUseCase,
    val addELKCustomElementUseCase: AddELKCustomElementUseCase,
    val hideOfferUseCase: HideOfferUseCase,
    val sendOfferBackFlowEventUseCase: SendOfferBackFlowEventUseCase,
    val clearCachesDataUseCase: ClearCachesDataUseCase
) {

    /**
     * Обрабатывает загрузку данных ЕЛК.
     *
     * Выбирает загрузку по типу данных: рут, баннер с офферами или виджет.
     *
     * @param elkData данные ЕЛК для загрузки
     * @param ourPart ключ загрузки, может быть null
     * @param otherPart дополнительный параметр загрузки рута, может быть null
     */
    internal fun handleElkData(
        elkData: ELKData,
        ourPart: String?,
        otherPart: String?
    ) {
        // Branch order matters. ElkRoot is checked first. SliderSectionData goes to banner loading
        // only when offersUrl is not blank; otherwise it falls through to widget loading.
        when {
            elkData is ElkRoot -> {
                // Root loading accepts a null ourPart, unlike the other two branches.
                getELKRootUseCase(ourPart, otherPart, rootType = elkData.rootType)
            }

            elkData is SliderSectionData && !elkData.offersUrl.isNullOrBlank() -> {
                // With no key, nothing is loaded and the call returns without any signal.
                if (ourPart == null) return

                getELKBannerUseCase(
                    elkData = elkData,
                    linkTemplates = ourPart
                )
            }

            else -> {
                if (ourPart == null) return

                getELKWidgetUseCase(
                    elkData = elkData,
                    ourPart = ourPart
                )
            }
        }
    }

    /**
     * Обрабатывает перезагрузку всех рутов.
     *
     * Передаёт в [CollectAllRootsUseCase] обработчик, который вызывает [handleElkData] для каждого рута.
     */
    internal fun reloadAllRoots() {
        // Wraps this manager so that each collected root is passed back through handleElkData.
        val handleElkData = ElkDataHandlerLambda(dialogManager = this)

        collectAllRootsUseCase(toReload = handleElkData)
    }
}
