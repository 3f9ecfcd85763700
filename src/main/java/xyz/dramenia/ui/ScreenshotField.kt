/*
 * Backs a screenshot question that holds at most three images, added through a capture dialog or
 * the photo picker. The selected list is built lazily on first read, and at that moment it
 * registers a rotation listener keyed by the question title. Because of this, the injected helpers
 * must be set before anything reads the list. A callbacks bundle routes the add, gallery, delete
 * and preview actions to dialog factories or picker launchers. Composition hands both the
 * callbacks and the list to ScreenshotFieldCompose.
 */
package xyz.dramenia.ui

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import javax.inject.Inject

@Stable
class ScreenshotField(field: Question) : BaseField(field) {

    @Inject
    lateinit var screenshotTakeDialogFactory: ScreenControllerFactory

    @Inject
    lateinit var screenshotPreviewDialogFactory: ScreenshotPreviewDialogFactory

    @Inject
    lateinit var screenshotMessagesDialogFactory: CampaignDialogFactory

    @Inject
    lateinit var dialogRotateHelper: ClickableTextHandler

    @Inject
    lateinit var feedbackActivityHelper: FeedbackActivityHelper

    /**
     * Runs once, on first read. It reads the lateinit dialogRotateHelper, so reading the list
     * before injection throws; RotateCallback receives this same list.
     */
    private val _selectedScreenshots: Lazy<SnapshotStateList<ImageData>> = lazy {
        mutableStateListOf<ImageData>().also {
            val handlerTag = field.title
            val callback = RotateCallback(
                selectedScreenshots = it,
                rotateHandler = dialogRotateHelper,
                onValueChanged = SubmitAnswersLambda(this)
            )
            dialogRotateHelper.observe(
                questionTitle = handlerTag,
                listener = callback
            )
        }
    }

    fun getSelectedScreenshots(): SnapshotStateList<ImageData> {
        return _selectedScreenshots.value
    }

    /**
     * Built at construction, but the lambdas touch injected fields only when invoked.
     */
    private val callbacks: ScreenshotFieldCallbacks = ScreenshotFieldCallbacks(
        onAddScreenshotConsumer = {
            if (getSelectedScreenshots().size < 3) {
                screenshotTakeDialogFactory.create(
                    onSuccess = ScreenshotAddedHandler(this)
                )
            } else {
                screenshotMessagesDialogFactory.create(
                    screenshotAction = ScreenshotAction.MAX_SCREENSHOT_NUMBER,
                    cancelListener = null
                )
            }
        },
        onGalleryPickRequested = {
            val helper = feedbackActivityHelper
            val remaining = 3 - getSelectedScreenshots().size
            when {
                remaining > 1 -> {
                    // If registerLauncher yields null, the safe call skips both configuration and
                    // launch.
                    helper.registerLauncher(
                        apiKey = feedbackActivityHelper.currentKey().hashCode(),
                        onSuccess = MultiUriCallback(
                            field = this,
                            activityHelper = helper
                        )
                    )?.apply {
                        (contract as MultipleMediaPickerContract?)?.maxItems = remaining
                        launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                }

                remaining == 1 -> {
                    feedbackActivityHelper.registerLauncher(
                        apiKey = feedbackActivityHelper.currentKey().hashCode(),
                        onSuccess = PickImageCallback(this, helper)
                    )?.apply {
                        launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                }

                else -> {
                    screenshotMessagesDialogFactory.create(
                        screenshotAction = ScreenshotAction.MAX_SCREENSHOT_NUMBER,
                        cancelListener = null
                    )
                }
            }
        },
        onDeleteRequested = { imageData: ImageData ->
            val action = when (imageData.from) {
                ImageFrom.CAMERA -> ScreenshotAction.DELETE_SCREENSHOT
                ImageFrom.GALLERY -> ScreenshotAction.DELETE_FROM_GALLERY
            }
            screenshotMessagesDialogFactory.create(
                screenshotAction = action,
                cancelListener = DeleteScreenshotCallback(
                    field = this,
                    imageData = imageData
                )
            )
        },
        onScreenshotClicked = { imageData: ImageData ->
            screenshotPreviewDialogFactory.create(
                initialImage = imageData,
                imagesList = getSelectedScreenshots().toList()
            )
        }
    )

    @Composable
    override fun OnComposeContent() {
        // Runs before getSelectedScreenshots is first read here, which matters because the lazy
        // initializer needs dialogRotateHelper.
        FeedbackScreenshotInject(this)
        ScreenshotFieldCompose(
            callbacks = callbacks,
            screenshots = getSelectedScreenshots()
        )
    }
}
