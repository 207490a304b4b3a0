/*
 * Fills the injected fields of a BenefitFragment. The constructor or create stores the providers,
 * and injectMembers takes one value from each and writes it into the instance. Inherited fields
 * are set through the static helpers of InjectFragment_MembersInjector, and the fragment's own
 * authInfoManager field through injectAuthInfoManager.
 */
package team.opay.benefit.module.benefit;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import team.opay.benefit.base.InjectFragment_MembersInjector;
import team.opay.benefit.dagger.ViewModelFactory;
import team.opay.benefit.manager.AuthInfoManager;

public final class BenefitFragment_MembersInjector implements MembersInjector<BenefitFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AuthInfoManager> authInfoManagerProvider;

  public BenefitFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthInfoManager> authInfoManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authInfoManagerProvider = authInfoManagerProvider;
  }

  public static MembersInjector<BenefitFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthInfoManager> authInfoManagerProvider) {
    return new BenefitFragment_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, authInfoManagerProvider);
  }

  /**
   * Inherited fields are written before the fragment's own field. Each call asks its provider
   * again, so the scoping of the bound types decides whether values are shared between fragments.
   */
  @Override
  public void injectMembers(BenefitFragment instance) {
    InjectFragment_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    InjectFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthInfoManager(instance, authInfoManagerProvider.get());
  }

  /**
   * Static and public, so a caller can set this one field without the other providers. The field
   * must not be private because it is assigned directly.
   */
  @InjectedFieldSignature("team.opay.benefit.module.benefit.BenefitFragment.authInfoManager")
  public static void injectAuthInfoManager(BenefitFragment instance, AuthInfoManager authInfoManager) {
    instance.authInfoManager = authInfoManager;
  }
}
