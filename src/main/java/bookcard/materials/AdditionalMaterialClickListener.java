/*
 * Turns a click on an additional-material row into a BookAction that carries that row's material,
 * delivered through the view holder's action callback.
 */
package bookcard.materials;

import android.view.View;

import ru.calvovel.android.bookcard.presentation.model.BookAction;
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.AdditionalMaterialModel;
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.AdditionalMaterialsViewHolder;

public final class AdditionalMaterialClickListener implements View.OnClickListener {
    public final AdditionalMaterialsViewHolder viewHolder;
    public final AdditionalMaterialModel material;

    public AdditionalMaterialClickListener(AdditionalMaterialsViewHolder viewHolder, AdditionalMaterialModel material) {
        this.viewHolder = viewHolder;
        this.material = material;
    }

    @Override
    public final void onClick(View v) {
        // viewHolder.action is read on every click. The material is the one bound when this
        // listener was created, not whatever the holder shows later.
        viewHolder.action.invoke(new BookAction.AdditionalMaterialClick(material.getAdditionMaterial()));
    }
}
