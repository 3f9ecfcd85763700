/*
 * Binds a static block whose only behaviour is the button click, which is wired once when the
 * holder is built. Binding changes nothing, so recycling never alters what the block shows.
 */
package ru.calvovel.android.ui.fragments.store.main.holders

import android.view.View
import com.google.android.material.button.MaterialButton
import ru.calvovel.android.R
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock
import ru.calvovel.android.utils.Utils

/**
 * Holder for the listen banner; its button calls [Utils.runRead].
 */
class ListenBanner(view: View) : MainTabStoreAdapter.MainStoreHolder<MainBlock.AnyBlock>(view) {
    override var item: MainBlock.AnyBlock? = null

    init {
        // The non-null assertion throws when the holder is created if the layout has no btn_app.
        itemView.findViewById<MaterialButton>(R.id.btn_app)!!.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    Utils.runRead(view.context)
                }
            }
        )
    }

    /**
     * AnyBlock carries no data that this holder reads.
     */
    override fun onBind(data: MainBlock.AnyBlock) = Unit
}
