/*
 * Holds the login state that AuthActivity reads and writes: loginState carries UiState values to
 * the screen, and loginJob keeps the latest login coroutine so a new attempt is skipped while it
 * is active. Only preferencesHelper is null-checked on construction.
 */
package com.velvenor.app.ui.auth.userPass;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Job;

import app.prefs.AppPrefs;
import app.repository.AuthRepo;
import app.ui.util.UiState;

public final class AuthViewModel extends ViewModel {
   /**
    * Set by AuthActivity.validation on each launch; null until the first login.
    */
   public Job loginJob;
   public final AuthRepo repository;
   public final AppPrefs preferencesHelper;
   public final MutableLiveData<UiState> loginState;

   public AuthViewModel(AuthRepo repository, AppPrefs preferencesHelper) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
      this.repository = repository;
      this.preferencesHelper = preferencesHelper;
      this.loginState = new MutableLiveData<>();
   }
}
