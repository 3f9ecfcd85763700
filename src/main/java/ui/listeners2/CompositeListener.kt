/*
 * One listener object serves three callback interfaces, and each callback casts the single target
 * to the type that callback expects. That covers corner sizing for Material shapes, review events
 * and fragment results. The id is read only by onFragmentResult, where it picks the branch.
 */
package ui.listeners2

import android.graphics.RectF
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementHostFragment
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.adapters.LTReviewAdapter
import ru.calvovel.android.ui.fragments.ReviewsListFragment

/**
 * @param target the target object
 * @param id index of code execute branch
 */
class CompositeListener(
    private val target: Any,
    private val id: Int,
) : ShapeAppearanceModel.CornerSizeUnaryOperator,
    FragmentResultListener,
    LTReviewAdapter.UserEventHandler {

    /**
     * Resolves the given corner size against the target bounds and returns it as a size relative
     * to those bounds, so it scales with them. The target must be a RectF.
     */
    override fun apply(size: CornerSize): CornerSize =
        RelativeCornerSize.createFromCornerSize(target as RectF, size)

    /**
     * Forwards every review list event unchanged to the fragment's view model. The target must be
     * a ReviewsListFragment.
     */
    override fun handle(event: UserEvent) {
        (target as ReviewsListFragment).userProfileReviewViewModel.value.handleUserEvent(event)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Id 1 refreshes the subscription plan for any request key and ignores the bundle. Any
        // other id reacts only to the one request key below, and other keys do nothing.
        when(id) {
            1 -> {
                (target as LitresSubscriptionManagementHostFragment).viewModel.updateOnSubscriptionPlanChanged()
            }
            else -> {
                if (requestKey == "ATTACH_PHONE_AFTER_BONUS_ANNOUNCE_FRAGMENT_RESULT") {
                    (target as MainActivity).openScreen(MainActivity.Screen.BONUS_SCORE_FROM_BONUS_ANNOUNCE, SourceInternal.RalvaNo)
                }
            }
        }
    }
}
