/*
 * Fills the injectable fields of an OrderListActivity from three held providers. The android
 * injector and the view model factory are set through InjectActivity_MembersInjector's static
 * helpers, and the order repository is assigned through this class's own helper. Each call to
 * injectMembers calls get() once on every provider, so the activity receives whatever instances
 * the providers yield at that moment.
 */
package team.opay.benefit.module.order;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import team.opay.benefit.base.InjectActivity_MembersInjector;
import team.opay.benefit.dagger.ViewModelFactory;
import team.opay.benefit.domain.OrderRepository;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderListActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // Fields declared on the base activity are set first through that class's injector. The
    // repository field of this activity is set last.
    InjectActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    InjectActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * The annotation names the exact field this helper writes. The assignment is made directly from
   * another class, so the field cannot be private. Being static, the helper lets callers set the
   * repository without going through a provider.
   */
  @InjectedFieldSignature("team.opay.benefit.module.order.OrderListActivity.orderRepository")
  public static void injectOrderRepository(OrderListActivity instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
