/*
 * Describes dialogs that are queued with IMMEDIATELY priority and no open conditions, as a sealed
 * hierarchy on top of DialogClass. Each subtype is a parcelable value carrying only the data its
 * dialog needs, such as book or user ids, flags or text. Subtypes choose where they may appear
 * through shownOnActivity: most keep the ANY default, while others pass MAIN or READER. Belverex
 * nests a further sealed group that inherits the same defaults.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.redirect.OtsidDialogArgs
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum.ANY
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum.MAIN
import ru.calvovel.android.dialogmanager.domain.models.dialogs.DialogPriority.IMMEDIATELY
import ru.calvovel.android.network.models.reader.ReaderPdfStyle

/**
 * openConditions is passed as a literal null for every subtype, and priority keeps the IMMEDIATELY
 * default because no subtype here overrides it; subtypes change only shownOnActivity.
 */
@Parcelize
sealed class ImmediatelyDialog(
    override val priority: DialogPriority = IMMEDIATELY,
    override val shownOnActivity: List<ActivityEnum> = listOf(ANY)
) : DialogClass(openConditions = null, priority = priority, shownOnActivity = shownOnActivity) {

    @Parcelize
    data class BookBecamePaidDialog(val bookId: Long) : ImmediatelyDialog()

    @Parcelize
    data object DeleteAllBooksFilesDialog : ImmediatelyDialog()

    @Parcelize
    data class DeleteBookFilesDialog(val bookId: Long, val isAudio: Boolean) : ImmediatelyDialog()

    @Parcelize
    data object VelbeTecDialog : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    @Parcelize
    data object FreePeriodAlreadyActivatedDialog : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    @Parcelize
    data object AudioBookUpdateDialog : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    @Parcelize
    data class PdfReaderSetting(val pdfReaderPdfStyle: ReaderPdfStyle) : ImmediatelyDialog()

    /**
     * This is the only subtype here restricted to the READER activity rather than MAIN or ANY.
     */
    @Parcelize
    data class DownloadNewDraftFileDialog(val bookId: Long) :
        ImmediatelyDialog(shownOnActivity = listOf(ActivityEnum.READER))

    @Parcelize
    data class SimpleDialog(
        val title: String?,
        val message: CharSequence? = null
    ) : ImmediatelyDialog()

    @Parcelize
    data class BlockUserReviewsDialog(val userId: Long, val isReply: Boolean) :
        ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    /**
     * Belverex passes no arguments, so both nested dialogs get IMMEDIATELY priority and the ANY
     * activity list.
     */
    @Parcelize
    sealed class Belverex : ImmediatelyDialog() {
        @Parcelize
        data class GetBook(val bookId: Long) : Belverex()

        @Parcelize
        data class PurchasedDialog(val gracePeriod: String?) : Belverex()
    }

    /**
     * Both properties are nullable, so this dialog can be built without a book to open or a source
     * history.
     */
    @Parcelize
    data class AdultContentConfirmationDialog(
        val bookIdToOpen: Long?,
        val sourceInternalHistory: SourceInternalHistory?
    ) : ImmediatelyDialog()

    @Parcelize
    data object PodcastInfo : ImmediatelyDialog()

    @Parcelize
    data object RateAppImmediately : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    @Parcelize
    data object GooglePlayRateDialog : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    @Parcelize
    data class OtSidRedirectDialog(
        val args: OtsidDialogArgs
    ) : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    @Parcelize
    data class FakeDoorSaleBlockAlertDialog(
        val title: String,
        val artId: Long,
        val onOpenBook: () -> Unit
    ) : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    @Parcelize
    data class NotificationInstructionsDialog(val wantToEnable: Boolean) : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

    /**
     * Only bookId, chapterIndex, positionInSec and percent are required; chapterId, version,
     * deviceName and episodeNumber may be null.
     */
    @Parcelize
    data class OfferNewPlayerPosition(
        val bookId: Long,
        val chapterIndex: Int,
        val chapterId: Long?,
        val positionInSec: Long,
        val percent: Float,
        val version: Long?,
        val deviceName: String?,
        val episodeNumber: Int?
    ) : ImmediatelyDialog(shownOnActivity = listOf(MAIN))

}
