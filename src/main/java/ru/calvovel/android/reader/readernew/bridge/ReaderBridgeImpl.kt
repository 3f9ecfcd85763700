package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.reader.readernew.contract.ReaderEvent
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

/**
 * The when has no else branch, so adding an OnboardingLevel value will not compile until it is
 * mapped to a contract step.
 */
internal fun ReaderPresenter.OnboardingLevel.toContractStep(): ReaderEvent.OnboardingStep =
    when (this) {
        ReaderPresenter.OnboardingLevel.BOARD_SPLASH -> ReaderEvent.OnboardingStep.BoardSplash
        ReaderPresenter.OnboardingLevel.BOARD_CENTER_OPEN_TOOLBAR -> ReaderEvent.OnboardingStep.BoardCenterOpenToolbar
        ReaderPresenter.OnboardingLevel.BOARD_CENTER_CLOSE_TOOLBAR -> ReaderEvent.OnboardingStep.BoardCenterCloseToolbar
        ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS -> ReaderEvent.OnboardingStep.BoardCenterBrightness
        ReaderPresenter.OnboardingLevel.BOARD_RIGHT_CURL -> ReaderEvent.OnboardingStep.BoardRightCurl
        ReaderPresenter.OnboardingLevel.BOARD_LEFT_CURL -> ReaderEvent.OnboardingStep.BoardLeftCurl
    }
