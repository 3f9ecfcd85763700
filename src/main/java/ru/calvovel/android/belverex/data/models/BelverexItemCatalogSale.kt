/*
 * A data class item whose type defaults to typeCatalogSale and can be overridden by the caller.
 */
package ru.calvovel.android.belverex.data.models

data class BelverexItemCatalogSale(val defaultType: BelverexItemType = BelverexItemType.typeCatalogSale) :
    BelverexItem(defaultType)
