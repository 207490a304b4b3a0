/*
 * Builds an OrderListViewModel by taking an OrderRepository from its provider and passing it to
 * the constructor. Each get() call asks the provider again and returns a new view model.
 */
package team.opay.benefit.module.order;

import dagger.internal.Factory;

import javax.inject.Provider;

import team.opay.benefit.domain.OrderRepository;

public final class OrderListViewModel_Factory implements Factory<OrderListViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderListViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderListViewModel get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderListViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderListViewModel_Factory(orderRepositoryProvider);
  }

  /**
   * Lets callers construct the view model with a repository they already hold, without any
   * provider.
   */
  public static OrderListViewModel newInstance(OrderRepository orderRepository) {
    return new OrderListViewModel(orderRepository);
  }
}
