/*
 * Connects the OneID login, registration and logout use cases to the screen through LiveData. The
 * view model implements OneIdLoginCallback and RegisterCallback and passes itself into
 * LoginObserver and RegisterObserver, so results come back through onLoginStateChanged and
 * onRegisterRequired. The register model is kept across recreation only when the host calls
 * saveState and restoreState with its bundle. All three use cases are disposed together in
 * onCleared.
 */
package com.dorvolin.footytips.presentation.account

import dagger.hilt.android.lifecycle.HiltViewModel

import account.RegisterListener
import account.RegisterModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import base.AppViewModel
import callback.RegisterCallback
import domain.LogoutUseCase
import oneid.OneIdLoginState
import domain.OneIdLoginUseCase
import javax.inject.Inject
import logging.Logger
import login.LoginObserver
import logout.LogoutObserver
import model.AccountSource
import observer.RegisterObserver
import oneid.OneIdLoginCallback
import register.RegisterUseCase

@HiltViewModel
class OneIdLoginRegisterViewModel @Inject constructor(
    private val oneIdLoginUseCase: OneIdLoginUseCase,
    private val registerUseCase: RegisterUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val logger: Logger
) : AppViewModel(),
    OneIdLoginCallback, RegisterCallback {

    companion object {
        private const val KEY_ACCOUNT_MODEL = "KEY_ACCOUNT_MODEL"
    }

    val state = MutableLiveData<OneIdLoginState>()
    val loading = MutableLiveData<Boolean>()
    val showRegister = MutableLiveData<Boolean>()
    private var listener: RegisterListener? = null
    private val registerEntity = MutableLiveData<RegisterModel>()

    /**
     * LiveData setValue throws off the main thread, so this callback must be delivered on it.
     */
    override fun onLoginStateChanged(state: OneIdLoginState) {
        this.state.value = state
    }

    /**
     * Replaces any earlier listener and clears the loading flag that register() set.
     */
    override fun onRegisterRequired(show: Boolean, listener: RegisterListener?) {
        this.listener = listener
        loading.value = false
        showRegister.value = show
    }

    override fun onCleared() {
        super.onCleared()
        oneIdLoginUseCase.dispose()
        logoutUseCase.dispose()
        registerUseCase.dispose()
    }

    fun register(accountSource: AccountSource?) {
        // Loading is set before execute and is cleared only in onRegisterRequired.
        loading.value = true
        registerUseCase.execute(RegisterObserver(this, logger), accountSource)
    }

    /**
     * Returns null until setRegisterEntity or a restore with a non-null bundle has run.
     */
    fun getRegisterEntity(): RegisterModel? = registerEntity.value

    fun login(token: String?) {
        // When the session is not valid, nothing runs and no state or loading value changes.
        if (oneIdLoginUseCase.isSessionValid()) {
            oneIdLoginUseCase.execute(
                LoginObserver(this),
                token
            )
        }
    }

    fun logout() {
        logoutUseCase.execute(LogoutObserver(logger))
    }

    fun restoreState(bundle: Bundle?) {
        // A null bundle leaves the current register model untouched.
        bundle ?: return
        // A bundle without this key still yields a fresh RegisterModel, so the value is non-null
        // afterwards.
        registerEntity.value = bundle.getParcelable(KEY_ACCOUNT_MODEL)
            ?: RegisterModel()
    }

    fun saveState(bundle: Bundle?) {
        bundle ?: return
        // Stores null if no register model was ever set.
        bundle.putParcelable(KEY_ACCOUNT_MODEL, registerEntity.value)
    }

    fun setRegisterEntity(registerEntity: RegisterModel) {
        this.registerEntity.value = registerEntity
    }
}
