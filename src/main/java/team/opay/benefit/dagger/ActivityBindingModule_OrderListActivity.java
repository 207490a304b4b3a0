/*
 * Registers OrderListActivity for member injection: its subcomponent factory is bound into the
 * class-keyed injector map, from which a DispatchingAndroidInjector picks it by the instance's
 * class.
 */
package team.opay.benefit.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import team.opay.benefit.module.order.OrderListActivity;

@dagger.Module(subcomponents = ActivityBindingModule_OrderListActivity.OrderListActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrderListActivity {

    /**
     * The module holds only abstract declarations, so the private constructor keeps it from being
     * instantiated.
     */
    private ActivityBindingModule_OrderListActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(OrderListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderListActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface OrderListActivitySubcomponent extends AndroidInjector<OrderListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderListActivity> {
        }
    }
}
