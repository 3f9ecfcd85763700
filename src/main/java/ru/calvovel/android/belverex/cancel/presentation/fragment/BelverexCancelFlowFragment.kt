package ru.calvovel.android.belverex.cancel.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ru.calvovel.android.belverex.cancel.presentation.router.BelverexCancelFlowRouter

/**
 * Host of the belverex cancel flow: the shared router shows the interview and result dialogs as
 * children of this fragment while it is attached.
 */
class BelverexCancelFlowFragment : Fragment() {

    private val belverexCancelFlowRouter: BelverexCancelFlowRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        belverexCancelFlowRouter.attach(this)
        // After recreation the dialogs are restored by the fragment manager.
        if (savedInstanceState == null) {
            belverexCancelFlowRouter.startFlow()
        }
    }

    override fun onDestroy() {
        belverexCancelFlowRouter.detach()
        super.onDestroy()
    }
}
