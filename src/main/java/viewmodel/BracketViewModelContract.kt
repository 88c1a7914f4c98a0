package viewmodel

import androidx.lifecycle.LiveData

/** The view model behind a tip submit dialog. */
interface BracketViewModelContract {
    /** 0 nothing sent, 1 sending, 2 sent. */
    fun getSubmitState(): LiveData<Int>

    /** The dialog closed. */
    fun onClose()
}
