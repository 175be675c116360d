/*
 * Builds ResetPasswordViewModel from user and login repository providers. get() resolves both
 * providers on every call and hands the results to newInstance, so each call yields a new view
 * model; create only wraps the providers, and newInstance builds from ready objects.
 */
package com.syleno.enduser.ui.screens.resetpassword;

import javax.inject.Provider;

import repository.LoginRepository;
import repository.UserRepository;

public final class ResetPasswordViewModel_Factory implements Provider {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ResetPasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Arguments go in constructor order: user repository first, then login repository.
    return newInstance(userRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ResetPasswordViewModel_Factory(userRepositoryProvider, loginRepositoryProvider);
  }

  public static ResetPasswordViewModel newInstance(UserRepository userRepository,
      LoginRepository loginRepository) {
    return new ResetPasswordViewModel(userRepository, loginRepository);
  }
}
