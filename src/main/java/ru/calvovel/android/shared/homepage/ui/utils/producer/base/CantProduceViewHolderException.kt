/*
 * Argument error whose message names the producer class and the rejected view type.
 */
package ru.calvovel.android.shared.homepage.ui.utils.producer.base

class CantProduceViewHolderException(className: String, viewType: Int) :
    IllegalArgumentException("Can't produce type $viewType with producer $className")
