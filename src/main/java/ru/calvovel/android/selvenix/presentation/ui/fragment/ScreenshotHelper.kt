/*
 * Fills a shareable yearly goal card and shares it as an image. setupUi attaches a lazily created
 * book card adapter, submits the book list and sets titles, subtitle, the empty-state image and
 * the confetti background according to the goal progress subtype. sendImage draws the root view at
 * its current size into a bitmap, writes it as a JPEG to the app's external files directory and
 * starts an ACTION_SEND intent carrying a FileProvider URI. sendImage captures whatever state the
 * views are left in, so the card shows what setupUi last configured.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.models.selvenix.GoalPerYearFinished
import ru.calvovel.android.core.models.selvenix.GoalPerYearInProgress
import ru.calvovel.android.core.models.selvenix.GoalPerYearNotStarted
import ru.calvovel.android.core.utils.extensions.spToPxExactly
import ru.calvovel.android.selvenix.databinding.ScreenshotHelperBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.GoalBookCardAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem
import ru.calvovel.android.selvenix.presentation.ui.utils.updateLayoutManager
import ru.calvovel.android.strings.R

class ScreenshotHelper(
    private val binding: ScreenshotHelperBinding,
    private val binder: GoalAchieveViewHolderBinder,
    private val factory: GoalAchieveViewHolderFactory,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    /**
     * Built once on first use without locking; later setupUi calls reuse this adapter and resubmit
     * the list.
     */
    private val bookCardAdapter: GoalBookCardAdapter by lazy(LazyThreadSafetyMode.NONE) {
        GoalBookCardAdapter(factory, binder)
    }

    internal fun sendImage(fragmentActivity: FragmentActivity) {
        // Every call writes to the same screen.jpg, replacing the previous image.
        val filepath = binding.root.context.getExternalFilesDir(null)?.absolutePath + "/screen.jpg"
        // The bitmap takes the root view's current laid-out size; createBitmap throws
        // IllegalArgumentException if the root has not been laid out yet and its width or height
        // is 0.
        val bitmap = Bitmap.createBitmap(binding.root.width, binding.root.height, Bitmap.Config.ARGB_8888)

        // Drawing the root onto a canvas backed by the bitmap renders the whole view hierarchy
        // into its pixels.
        Canvas(bitmap).apply { binding.root.draw(this) }
        val file = File(filepath)
        val fos = FileOutputStream(file)
        // Quality 100 is the highest JPEG setting; the stream is flushed and closed before the URI
        // is created so the receiving app reads a complete file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()

        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority declares a path
        // covering this file.
        val uri: Uri = FileProvider.getUriForFile(
            binding.root.context,
            binding.root.context.applicationContext.packageName + ".fileprovider", file
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/jpg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        fragmentActivity.startActivity(shareIntent)
    }

    internal fun setupUi(
        goalAchieveProgress: GoalAchieveProgressPerYear,
        year: Int,
        list: List<SelveNixListItem>
    ) {
        binding.rvAchievedBooks.apply {
            adapter = bookCardAdapter
            // The layout manager is adjusted only when one is already set; a null layout manager
            // is left unchanged.
            layoutManager?.let { updateLayoutManager(it, binding.rvAchievedBooks) }
        }
        bookCardAdapter.submitList(list)

        // Each branch sets only the views it needs; ivBackgroundKonfetti is set only in the
        // finished branch, so in other states it keeps whatever visibility the layout or an
        // earlier call left.
        when (goalAchieveProgress) {
            is GoalPerYearNotStarted -> {
                // In the not-started state the empty image replaces the book list; the in-progress
                // and finished branches show the list and hide the image.
                binding.ivEmptyGoalAchieve.visibility = View.VISIBLE
                binding.rvAchievedBooks.visibility = View.GONE
                // Only this state gets a fixed subtitle size: 20sp converted to exact pixels, set
                // with COMPLEX_UNIT_PX so setTextSize does not scale it again.
                binding.tvSubTitleScreenshot.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPxExactly(20))
                // The count both picks the plural form and fills in the number; for example, a
                // goalToRead of 5 selects the form for 5 and inserts 5.
                binding.tvSubTitleScreenshot.text = binding.root.context.resources.getQuantityString(
                    R.plurals.read_goal_books_with_digit,
                    (goalAchieveProgress as GoalPerYearNotStarted).goalToRead,
                    goalAchieveProgress.goalToRead
                )
                binding.tvMainTitleScreenshot.text = binding.root.context.getString(R.string.read_goal_share_main_title_empty_state)

                // Under the listen configuration the empty image is always the listening drawable;
                // otherwise one of the two drawables is picked at random on each setupUi call.
                if (appConfigurationProvider.getAppConfiguration().isListen) {
                    binding.ivEmptyGoalAchieve.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            ru.calvovel.android.selvenix.R.drawable.view_listening_girl
                        )
                    )
                } else {
                    binding.ivEmptyGoalAchieve.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            when (Random.nextBoolean()) {
                                true -> ru.calvovel.android.selvenix.R.drawable.view_listening_girl
                                false -> ru.calvovel.android.selvenix.R.drawable.view_reading_girl
                            }
                        )
                    )
                }
            }

            is GoalPerYearInProgress -> {
                binding.rvAchievedBooks.visibility = View.VISIBLE
                binding.tvMainTitleScreenshot.text = binding.root.context.getString(
                    R.string.read_goal_share_main_title_not_achieved_state,
                    year
                )
                // Here the subtitle counts books read so far, not the goal size.
                binding.tvSubTitleScreenshot.text = binding.root.context.resources.getQuantityString(
                    R.plurals.read_goal_books_with_digit,
                    (goalAchieveProgress as GoalPerYearInProgress).read,
                    goalAchieveProgress.read
                )
                binding.ivEmptyGoalAchieve.visibility = View.GONE
            }

            is GoalPerYearFinished -> {
                binding.ivBackgroundKonfetti.visibility = View.VISIBLE
                binding.rvAchievedBooks.visibility = View.VISIBLE
                binding.tvMainTitleScreenshot.text = binding.root.context.getString(
                    R.string.read_goal_share_main_title_achieved_state,
                    year
                )
                // The plural phrase for the read count is built first and then inserted into
                // read_goal_u_have_read; for example, a read of 12 gives the plural form for 12
                // with 12 filled in.
                binding.tvSubTitleScreenshot.text = binding.root.context.resources.getString(
                    R.string.read_goal_u_have_read,
                    binding.root.context.resources.getQuantityString(
                        R.plurals.read_goal_share_screen_achieved_books,
                        (goalAchieveProgress as GoalPerYearFinished).read,
                        goalAchieveProgress.read
                    )
                )
                binding.ivEmptyGoalAchieve.visibility = View.GONE
            }
        }
    }
}
