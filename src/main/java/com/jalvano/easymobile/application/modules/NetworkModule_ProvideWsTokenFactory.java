/*
 * Supplies the web-service token String by passing the LoginRepository from
 * loginRepositoryProvider to NetworkModule.provideWsToken. Unlike the other factories here, it
 * does not check the result for null, so a missing token reaches the consumer as null.
 */
package com.jalvano.easymobile.application.modules;

import com.jalvano.easymobile.datasource.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideWsTokenFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public NetworkModule_ProvideWsTokenFactory(
      NetworkModule module, Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public String get() {
    // The repository is read on every call, so the token reflects the user logged in at that
    // moment.
    return provideWsToken(module, loginRepositoryProvider.get());
  }

  public static NetworkModule_ProvideWsTokenFactory create(
      NetworkModule module, Provider<LoginRepository> loginRepositoryProvider) {
    return new NetworkModule_ProvideWsTokenFactory(module, loginRepositoryProvider);
  }

  public static String provideWsToken(NetworkModule instance, LoginRepository loginRepository) {
    // Returns the module's value unchanged; when neither a current nor a last user exists, this
    // returns null instead of throwing.
    return instance.provideWsToken(loginRepository);
  }
}
