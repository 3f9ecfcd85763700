/*
 * A bottom sheet in which the user picks a playback speed by scrolling a horizontal, snapping list
 * of speed values built from 0.5 upward in 0.1 steps, stopping below 2.5. onViewCreated builds the
 * adapter and layout manager, then hands this fragment to a layout listener and a scroll listener.
 * The view binding lives in _binding from onCreateView onward. The stored speed read in
 * initDefaultValues is kept in speed, which onCancel reapplies to playback. Speeds are compared
 * after rounding to hundredths, because stepping by 0.1 drifts in float arithmetic.
 */
package ru.calvovel.android.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.calvovel.android.R
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.databinding.DialogSpeedControlBinding
import ru.calvovel.android.player.shared.domain.usecase.GetPlaybackSpeedUseCase
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedPersistentUseCase
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedUseCase
import ru.calvovel.android.playerspeed.usecase.UpdateSettingsForArtScenario
import kotlin.math.roundToInt

class SpeedControlBottomSheetDialog : BottomSheetDialogFragment() {


    private var _binding: DialogSpeedControlBinding? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    internal val binding: DialogSpeedControlBinding
        get() = _binding!!
    private var speedAdapter: SpeedControlAdapter? = null
    internal val setPlaybackSpeedUseCase: SetPlaybackSpeedUseCase by inject()
    private val getSpeedUseCase: GetPlaybackSpeedUseCase by inject()
    internal val updateSettingsForArtScenario: UpdateSettingsForArtScenario by inject()

    /**
     * Reads the id that newInstance put in the arguments, so requireArguments throws if the
     * fragment was created some other way; NONE skips lazy's synchronization.
     */
    internal val artId: Long by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getLong(ART_ID_KEY)
    }
    internal val setPlaybackSpeedPersistentUseCase: SetPlaybackSpeedPersistentUseCase by inject()
    internal val abTestEnabledUseCase: AbTestEnabledUseCase by inject()
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider by inject()

    /**
     * Starts at 1.0 until initDefaultValues loads the stored speed; onCancel writes this value
     * back to playback.
     */
    var speed: Float = DEFAULT_SPEED_RATIO

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSpeedControlBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.btnApplySpeed.setOnClickListener(ApplySpeedClickListener(this))
        val layoutManager = SpeedControlLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutManager.setChangeAlpha(true)
        binding.rvSpeedControl.let { rvSpeedControl ->
            speedAdapter = SpeedControlAdapter(
                minValue = 0.5f,
                maxValue = 2.5f,
                step = 0.1f,
                descriptionStep = 0.5f
            )
            rvSpeedControl.adapter = speedAdapter
            rvSpeedControl.layoutManager = layoutManager
            val snapHelper: SnapHelper = LinearSnapHelper()
            // Snapping makes the list settle on a single item, so one position maps to one speed.
            snapHelper.attachToRecyclerView(binding.rvSpeedControl)
            binding.rvSpeedControl.viewTreeObserver.addOnGlobalLayoutListener(
                SpeedControlBottomSheetDialogSetupRecyclerViewListenersClosure(this)
            )
            binding.rvSpeedControl.addOnScrollListener(
                SpeedControlBottomSheetDialogSetupRecyclerViewListenersClosure2(this)
            )
        }
    }

    private fun setPlaybackSpeed(playbackSpeed: Float) {
        // The write runs in lifecycleScope, so it is cancelled if the fragment's lifecycle is
        // destroyed before it runs.
        lifecycleScope.launch {
            setPlaybackSpeedUseCase(playbackSpeed)
        }
    }

    /**
     * Falls back to normal speed 1.0 when nothing is stored.
     */
    internal suspend fun getCurrentPlaybackSpeed() = getSpeedUseCase() ?: 1.0f

    internal fun initDefaultValues() {
        lifecycleScope.launch {
            speed = getCurrentPlaybackSpeed().toFloat()
            speedAdapter?.let { speedAdapter ->
                val position = speedAdapter.getPositionForValue(speed)
                when {
                    // A stored speed outside the list, such as 3.0, gives -1 here.
                    position != -1 -> {
                        binding.rvSpeedControl.scrollToPosition(position)
                        // Without a Locale, the default locale formats the number, so the label
                        // may show a comma, as in "1,0".
                        binding.tvCurrentSpeed.text = String.format("%.1f", speed)
                    }

                    else -> {
                        // In the fallback branch, playback is reset to the default item's speed
                        // (1.0) so the player matches what the list shows.
                        val value = speedAdapter.getValue(speedAdapter.defaultPosition)
                        setPlaybackSpeed(value)
                        binding.rvSpeedControl.scrollToPosition(speedAdapter.defaultPosition)
                        binding.tvCurrentSpeed.text = String.format("%.1f", value)
                    }
                }
            }
        }
    }

    // Shows the speed at the given adapter position and, if requested, applies it to playback.
    internal fun setSpeed(position: Int, applySpeed: Boolean) {
        // -1 means there is no valid item, so the label and playback are left unchanged.
        if (position == -1) return
        speedAdapter?.let { speedAdapter ->
            val value = speedAdapter.getValue(position)
            binding.tvCurrentSpeed.text = String.format("%.1f", value)
            if (applySpeed) {
                setPlaybackSpeed(value)
            }
        }
    }

    class SpeedControlAdapter(
        minValue: Float,
        maxValue: Float,
        step: Float,
        val descriptionStep: Float
    ) : RecyclerView.Adapter<ViewHolder>() {

        private val values = arrayListOf<Float>()
        val defaultPosition: Int

        /**
         * Fills values by repeated float addition. Each entry is only close to its tenth, for
         * example 0.70000005, and the strict comparison stops the loop before maxValue.
         */
        init {
            var value = minValue
            while (value < maxValue) {
                values.add(value)
                value += step
            }
            // The constructor fails if 1.0 is not among the values; with min 0.5 and step 0.1 it
            // is found at index 5.
            defaultPosition = getPositionForValue(DEFAULT_SPEED_RATIO)
            if (defaultPosition == -1) {
                throw IllegalStateException("values must contains default speed = 1.0")
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_speedcontrol, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Labels only multiples of descriptionStep. For 1.5: 150 % 50 = 0, so the item shows
            // "1.5". For 1.3: 130 % 50 = 30, so the item is left blank.
            if ((values[position] * 100).roundToInt() % (descriptionStep * 100) == 0F) {
                holder.tvTitle.text = String.format("%.1f", values[position])
            } else {
                // Explicitly clears the text because recycled holders keep the previous label.
                holder.tvTitle.text = ""
            }
        }

        override fun getItemCount(): Int = values.size

        fun getValue(position: Int): Float {
            // An out-of-range position yields 1.0 instead of throwing.
            return if (position >= 0 && position < values.size) values[position] else DEFAULT_SPEED_RATIO
        }

        fun getPositionForValue(speedRatio: Float): Int {
            values.forEachIndexed { index, value ->
                if ((value * 100).roundToInt() == (speedRatio * 100).roundToInt()) {
                    return index
                }
            }
            return -1
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws at creation if listitem_speedcontrol lacks tv_title.
         */
        val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs when the dialog is cancelled, for example with back or an outside tap, and
        // reapplies the speed held in speed.
        setPlaybackSpeed(speed)
    }

    companion object {
        private const val ART_ID_KEY = "ART_ID_KEY"

        @JvmStatic
        fun newInstance(artId: Long): SpeedControlBottomSheetDialog {
            // Putting artId in arguments means it is restored along with the fragment after
            // recreation.
            return SpeedControlBottomSheetDialog().apply {
                arguments = bundleOf(
                    ART_ID_KEY to artId
                )
            }
        }
        const val DEFAULT_SPEED_RATIO: Float = 1.0f
        /**
         * Computed once, when the companion object is first initialized.
         */
        internal val iconSizePx = dpToPx(22f)
    }
}
