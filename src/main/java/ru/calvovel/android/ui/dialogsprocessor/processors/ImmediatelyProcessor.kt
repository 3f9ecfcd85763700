/*
 * Maps each immediate dialog request to the object that displays it, mostly by copying the
 * request's fields into a factory or constructor. There are three kinds of result: Compose-hosted
 * fragments for screen-based dialogs, fragments from newInstance or builders, and dialogs built
 * directly with the held context. Nothing is shown here, so the caller must know how to display
 * each kind. The when is an expression body with no else branch, so a new ImmediatelyDialog
 * variant will not compile until it gets a branch here.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import android.content.Context
import org.koin.core.component.KoinComponent
import ru.calvovel.android.belverex.fragments.dialogpromo.BelverexPurchasedDialog
import ru.calvovel.android.belverex.fragments.subscription.GetBookByBelverexDialog
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialog
import ru.calvovel.android.dravazo.FakeDoorSaleBlockAlertDialog
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.player.shared.view.DialogOfferNewPlayerPosition
import ru.calvovel.android.rateapp.ui.GooglePlayRateDialog
import ru.calvovel.android.rateapp.ui.RateAppDialog
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingFragment
import ru.calvovel.android.ui.dialogs.NotificationEnableDialog
import ru.calvovel.android.ui.dialogs.PodcastInfoDialog
import ru.calvovel.android.ui.dialogs.SimpleMessageDialog
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog

class ImmediatelyProcessor(
    val dialogClass: ImmediatelyDialog,
    private val context: Context
) : DialogProcessor<ImmediatelyDialog>, KoinComponent {

    override fun process(dialogData: OpenDialogData): Any? = when (dialogClass) {
        is ImmediatelyDialog.SimpleDialog -> {
            // A null title or message skips that setter. A request with neither builds a dialog
            // with no title or message set.
            SimpleMessageDialog
                .newBuilder().apply {
                    dialogClass.title?.let { setTitle(it) }
                    dialogClass.message?.let { setMessage(it) }
                }
                .build()
        }

        is ImmediatelyDialog.AdultContentConfirmationDialog -> {
            // The book id and the source history are passed through unchanged. This processor adds
            // nothing to them.
            AdultContentAgeConfirmationDialog.newInstance(
                dialogClass.bookIdToOpen,
                dialogClass.sourceInternalHistory
            )
        }

        is ImmediatelyDialog.Belverex.GetBook -> {
            GetBookByBelverexDialog.newInstance(dialogClass.bookId)
        }

        is ImmediatelyDialog.Belverex.PurchasedDialog -> {
            BelverexPurchasedDialog.newInstance(dialogClass.gracePeriod)
        }

        is ImmediatelyDialog.PodcastInfo -> {
            PodcastInfoDialog.newBuilder().build()
        }

        is ImmediatelyDialog.OfferNewPlayerPosition -> {
            // All eight arguments are positional, so their order must match the constructor
            // exactly. create() then builds the object that is returned.
            DialogOfferNewPlayerPosition(
                dialogClass.bookId,
                dialogClass.chapterIndex,
                dialogClass.chapterId,
                dialogClass.positionInSec,
                dialogClass.percent,
                dialogClass.version,
                dialogClass.deviceName,
                dialogClass.episodeNumber
            ).create()
        }

        is ImmediatelyDialog.PdfReaderSetting -> {
            ReaderPdfSettingFragment.newInstance(
                dialogClass.pdfReaderPdfStyle
            )
        }

        is ImmediatelyDialog.DeleteBookFilesDialog -> {
            ComposeFeatureHostFragment.newInstance(
                ComposeScreen.DeleteBookFileDialog(
                    bookId = dialogClass.bookId,
                    isAudio = dialogClass.isAudio
                )
            )
        }

        // Matched without is because this variant and VelbeTecDialog are singleton
        // objects.
        ImmediatelyDialog.DeleteAllBooksFilesDialog -> {
            ComposeFeatureHostFragment.newInstance(
                ComposeScreen.DeleteAllBooksFilesDialog()
            )
        }

        is ImmediatelyDialog.FakeDoorSaleBlockAlertDialog -> {
            // The button hands the click back to the requester's onOpenBook callback.
            val listener: (Long) -> Unit = { dialogClass.onOpenBook() }
            // The listener ignores the Long value the dialog hands it, so onOpenBook runs with no
            // argument whatever that value is.
            FakeDoorSaleBlockAlertDialog(
                context,
                dialogClass.title,
                dialogClass.artId,
                listener
            )
        }

        is ImmediatelyDialog.BookBecamePaidDialog -> {
            ComposeFeatureHostFragment.newInstance(
                ComposeScreen.BookBecamePaidDialog(dialogClass.bookId)
            )
        }

        // Like DeleteAllBooksFilesDialog, this branch matches a singleton object by equality
        // rather than by type.
        ImmediatelyDialog.VelbeTecDialog -> {
            ComposeFeatureHostFragment.newInstance(
                ComposeScreen.VelbeTecDialog()
            )
        }

        is ImmediatelyDialog.GooglePlayRateDialog -> {
            // Needs the held context because it is constructed directly rather than through a
            // fragment factory.
            GooglePlayRateDialog(context)
        }

        is ImmediatelyDialog.RateAppImmediately -> {
            RateAppDialog.newInstance()
        }

        is ImmediatelyDialog.NotificationInstructionsDialog -> {
            // wantToEnable goes to build() itself, not to a builder setter.
            NotificationEnableDialog.newBuilder()
                .build(dialogClass.wantToEnable)
        }

        is ImmediatelyDialog.BlockUserReviewsDialog -> {
            // userId is passed in its string form, so a userId of 42 reaches the factory as "42".
            BlockUserReviewsDialog.newInstance(
                dialogClass.userId.toString(),
                dialogClass.isReply
            )
        }

        is ImmediatelyDialog.OtSidRedirectDialog -> {
            ComposeFeatureHostFragment.newInstance(
                ComposeScreen.OtsidRedirectDialog(
                    dialogClass.args
                )
            )
        }

        is ImmediatelyDialog.DownloadNewDraftFileDialog -> {
            ComposeFeatureHostFragment.newInstance(
                ComposeScreen.DownloadNewDraftFileDialog(
                    dialogClass.bookId
                )
            )
        }

        is ImmediatelyDialog.FreePeriodAlreadyActivatedDialog -> {
            // This screen and the audio-update screen below take nothing from the request; the
            // variant alone selects them.
            ComposeFeatureHostFragment.newInstance(
                ComposeScreen.FreePeriodAlreadyActivated()
            )
        }

        is ImmediatelyDialog.AudioBookUpdateDialog -> {
            ComposeFeatureHostFragment.newInstance(
                ComposeScreen.AudioBookUpdateDialog()
            )
        }
    }
}
