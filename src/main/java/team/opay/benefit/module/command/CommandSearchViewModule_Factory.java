/*
 * Builds CommandSearchViewModule instances: get asks the stored repository provider for a value
 * and passes it through newInstance to the constructor.
 */
package team.opay.benefit.module.command;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommandSearchViewModule_Factory implements Factory<CommandSearchViewModule> {
  private final Provider<CommandSearchRepository> commandRepositoryProvider;

  public CommandSearchViewModule_Factory(
      Provider<CommandSearchRepository> commandRepositoryProvider) {
    this.commandRepositoryProvider = commandRepositoryProvider;
  }

  /**
   * A new module object is created on every get call; nothing is cached here.
   */
  @Override
  public CommandSearchViewModule get() {
    return newInstance(commandRepositoryProvider.get());
  }

  public static CommandSearchViewModule_Factory create(
      Provider<CommandSearchRepository> commandRepositoryProvider) {
    return new CommandSearchViewModule_Factory(commandRepositoryProvider);
  }

  /**
   * Takes a ready repository, so a caller that already holds one can build the module without any
   * provider.
   */
  public static CommandSearchViewModule newInstance(CommandSearchRepository commandRepository) {
    return new CommandSearchViewModule(commandRepository);
  }
}
