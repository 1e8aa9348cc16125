/*
 * Posts Loading on trailerLiveData, then asks HomeRepo for the trailer inside viewModelScope,
 * which runs on the main thread, so values can be set directly. It then posts a Success with the
 * URL or an Error.
 */
package com.velvenor.app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.HomeRepo
import app.ui.util.Result
import com.velvenor.app.data.model.TrailerModel
import app.ui.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Looks up the playable address of a trailer id. Ready means [currentUrl] holds it; a failed or
 * empty answer is a Failure.
 */
@HiltViewModel
class TrailerViewModel @Inject constructor(
    private val homeRepo: HomeRepo
) : ViewModel() {

    val trailerLiveData = MutableLiveData<UiState>()
    var currentUrl: String? = null

    fun loadTrailer(trailerId: String?) {
        trailerLiveData.value = UiState.Loading.INSTANCE
        viewModelScope.launch {
            // trailerId must not be null here. Loading has already been posted by the time this
            // line runs.
            val result = homeRepo.getYoutubeTrailer(trailerId!!)
            // Any result that is not a Success, or a Success with a null model, leaves url null.
            // That null url leads to the Error branch.
            val url = ((result as? Result.Success<*>)?.value as TrailerModel?)?.url
            if (url.isNullOrEmpty()) {
                trailerLiveData.value = UiState.Error("")
            } else {
                // currentUrl is set before Success is posted, so an observer that reacts to
                // Success reads the new URL. On failure, the previous URL stays.
                currentUrl = url
                trailerLiveData.value = UiState.Success(url)
            }
        }
    }
}
