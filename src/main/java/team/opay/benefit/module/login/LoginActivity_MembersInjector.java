/*
 * Fills the injected fields of a LoginActivity from five providers held since construction.
 * injectMembers first sets the two inherited fields through the static helpers of
 * InjectActivity_MembersInjector. It then sets verificationManager, authInfoManager and
 * defaultStorage through this class's static setters. create and the public constructor are
 * interchangeable ways to get the injector.
 */
package team.opay.benefit.module.login;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import team.opay.benefit.base.InjectActivity_MembersInjector;
import team.opay.benefit.dagger.ViewModelFactory;
import team.opay.benefit.local.DefaultStorage;
import team.opay.benefit.manager.AuthInfoManager;
import team.opay.benefit.manager.VerificationManager;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * The providers are kept unresolved, so nothing is fetched until injectMembers runs, and each
   * run fetches again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<VerificationManager> verificationManagerProvider;

  private final Provider<AuthInfoManager> authInfoManagerProvider;

  private final Provider<DefaultStorage> defaultStorageProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<VerificationManager> verificationManagerProvider,
      Provider<AuthInfoManager> authInfoManagerProvider,
      Provider<DefaultStorage> defaultStorageProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.verificationManagerProvider = verificationManagerProvider;
    this.authInfoManagerProvider = authInfoManagerProvider;
    this.defaultStorageProvider = defaultStorageProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<VerificationManager> verificationManagerProvider,
      Provider<AuthInfoManager> authInfoManagerProvider,
      Provider<DefaultStorage> defaultStorageProvider) {
    return new LoginActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, verificationManagerProvider, authInfoManagerProvider, defaultStorageProvider);
  }

  /**
   * The order follows the class hierarchy: base-class fields first, then this activity's own three
   * fields. If a provider throws, the sequence stops and the fields after it stay unset.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    InjectActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVerificationManager(instance, verificationManagerProvider.get());
    injectAuthInfoManager(instance, authInfoManagerProvider.get());
    injectDefaultStorage(instance, defaultStorageProvider.get());
  }

  /**
   * Each setter writes one field directly, so the field must be visible from this package. The
   * annotation names the field that is written.
   */
  @InjectedFieldSignature("team.opay.benefit.module.login.LoginActivity.verificationManager")
  public static void injectVerificationManager(LoginActivity instance,
      VerificationManager verificationManager) {
    instance.verificationManager = verificationManager;
  }

  /**
   * Can be called alone to replace just this field on an existing activity.
   */
  @InjectedFieldSignature("team.opay.benefit.module.login.LoginActivity.authInfoManager")
  public static void injectAuthInfoManager(LoginActivity instance,
      AuthInfoManager authInfoManager) {
    instance.authInfoManager = authInfoManager;
  }

  /**
   * A null argument is stored as is, with no check here.
   */
  @InjectedFieldSignature("team.opay.benefit.module.login.LoginActivity.defaultStorage")
  public static void injectDefaultStorage(LoginActivity instance, DefaultStorage defaultStorage) {
    instance.defaultStorage = defaultStorage;
  }
}
