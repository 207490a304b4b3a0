/*
 * Makes LoginActivity injectable through a class-keyed map: the subcomponent's factory is entered
 * under LoginActivity.class, where a DispatchingAndroidInjector looks it up to build an injector
 * for each instance.
 */
package team.opay.benefit.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import team.opay.benefit.module.login.LoginActivity;

@dagger.Module(subcomponents = ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_LoginActivity {

    private ActivityBindingModule_LoginActivity() {
    }

    /**
     * Two bindings with the same class key in one map would clash, so LoginActivity can be
     * registered only once.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }
}
