/*
 * Keeps a complaint-save status as an Int in LiveData that observers can watch across
 * configuration changes, with its only writes made at creation and through assignIsSuccessful.
 */
package com.belleto.dealersalesapp.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ComplainViewModel : ViewModel() {

    private val _isComplainSavedSuccessfully = MutableLiveData<Int>()
    val isComplainSavedSuccessfully : LiveData<Int> = _isComplainSavedSuccessfully


    /**
     * Starts at 0 so observers get a value at once.
     */
    init {
        _isComplainSavedSuccessfully.value = 0
    }

    fun assignIsSuccessful(isSavedSuccessfully: Int) {
        // Setting value directly must happen on the main thread.
        this._isComplainSavedSuccessfully.value = isSavedSuccessfully
    }

}
