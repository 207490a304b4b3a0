/*
 * Fills the injected fields of an SMSLoginActivity. Three providers are stored at construction,
 * and injectMembers draws one value from each. It writes the two inherited fields through
 * InjectActivity_MembersInjector and the activity's own authInfoManager through
 * injectAuthInfoManager.
 */
package team.opay.benefit.module.login;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import team.opay.benefit.base.InjectActivity_MembersInjector;
import team.opay.benefit.dagger.ViewModelFactory;
import team.opay.benefit.manager.AuthInfoManager;

public final class SMSLoginActivity_MembersInjector implements MembersInjector<SMSLoginActivity> {
  /**
   * Kept as providers rather than values, so lookup waits until injectMembers and is repeated on
   * each call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AuthInfoManager> authInfoManagerProvider;

  public SMSLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthInfoManager> authInfoManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authInfoManagerProvider = authInfoManagerProvider;
  }

  /**
   * Equivalent to calling the public constructor with the same three providers.
   */
  public static MembersInjector<SMSLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthInfoManager> authInfoManagerProvider) {
    return new SMSLoginActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, authInfoManagerProvider);
  }

  /**
   * Inherited fields go first; if a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(SMSLoginActivity instance) {
    InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    InjectActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthInfoManager(instance, authInfoManagerProvider.get());
  }

  /**
   * The field is assigned directly, so it must not be private, and null is stored without a check.
   */
  @InjectedFieldSignature("team.opay.benefit.module.login.SMSLoginActivity.authInfoManager")
  public static void injectAuthInfoManager(SMSLoginActivity instance,
      AuthInfoManager authInfoManager) {
    instance.authInfoManager = authInfoManager;
  }
}
