// Stand-in for the FragNav library's FragNavTransactionOptions (no registry serves that library):
// only the state-loss option that the app sets.
package com.ncapdevi.fragnav

class FragNavTransactionOptions private constructor(val allowStateLoss: Boolean) {

    class Builder internal constructor() {
        private var allowStateLoss = false

        fun allowStateLoss(allow: Boolean): Builder = apply { allowStateLoss = allow }

        fun build(): FragNavTransactionOptions = FragNavTransactionOptions(allowStateLoss)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
