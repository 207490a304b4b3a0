/*
 * Registers UnRegisterDialog for member injection by binding its subcomponent factory into the
 * class-keyed injector map.
 */
package team.opay.benefit.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import team.opay.benefit.module.login.UnRegisterDialog;

@dagger.Module(subcomponents = FragmentBindingModule_UnRegisterDialog.UnRegisterDialogSubcomponent.class)
public abstract class FragmentBindingModule_UnRegisterDialog {

    private FragmentBindingModule_UnRegisterDialog() {
    }

    /**
     * Binding the Factory into the map, rather than exposing it directly, lets one dispatching
     * injector serve every registered type, UnRegisterDialog among them.
     */
    @Binds
    @IntoMap
    @ClassKey(UnRegisterDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnRegisterDialogSubcomponent.Factory builder);

    @Subcomponent
    public interface UnRegisterDialogSubcomponent extends AndroidInjector<UnRegisterDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UnRegisterDialog> {
        }
    }
}
