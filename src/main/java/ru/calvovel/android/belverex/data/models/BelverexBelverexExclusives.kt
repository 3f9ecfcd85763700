/*
 * A list item tagged typeBelverexExclusives that holds a nullable, reassignable list of slider
 * tiles.
 */
package ru.calvovel.android.belverex.data.models

import ru.calvovel.android.slider.ArtSliderTileItem

class BelverexBelverexExclusives(var books: List<ArtSliderTileItem>?) :
    BelverexItem(BelverexItemType.typeBelverexExclusives)
