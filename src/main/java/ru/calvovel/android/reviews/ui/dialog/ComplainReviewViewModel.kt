package ru.calvovel.android.reviews.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.reviews.data.ReviewComplainReason
import ru.calvovel.android.reviews.domain.usecase.ReviewComplainUseCase

/**
 * State of the review complaint dialog: a reason must be chosen, and OTHER needs its own text.
 * A sent complaint publishes the id of the review in updatedReview.
 */
class ComplainReviewViewModel(
    private val reviewComplainUseCase: ReviewComplainUseCase,
) : ViewModel() {

    var reviewId: Long? = null

    private val mutableComplainValidReview = MutableLiveData(false)
    val complainValidReview: LiveData<Boolean> = mutableComplainValidReview

    private val mutableValidTextField = MutableLiveData(true)
    val validTextField: LiveData<Boolean> = mutableValidTextField

    private val mutableUpdatedReview = MutableLiveData<Long?>(null)
    val updatedReview: LiveData<Long?> = mutableUpdatedReview

    private var text: String? = null

    fun updateText(text: String?, reason: ReviewComplainReason?) {
        this.text = text
        val isTextValid = reason != ReviewComplainReason.OTHER || !text.isNullOrBlank()
        mutableValidTextField.value = isTextValid
        mutableComplainValidReview.value = reason != null && isTextValid
    }

    fun onButtonClick(reason: ReviewComplainReason?) {
        val id = reviewId ?: return
        if (reason == null) return
        // The button stays off while the complaint is on its way, so it is sent once.
        mutableComplainValidReview.value = false
        val complaintText = text.takeIf { reason == ReviewComplainReason.OTHER }
        viewModelScope.launch {
            when (reviewComplainUseCase(reason, complaintText, id)) {
                is Either.Left -> mutableComplainValidReview.value = true
                is Either.Right -> mutableUpdatedReview.value = id
            }
        }
    }
}
