/*
 * Registers UnLoginDialog for member injection: its subcomponent factory goes into the class-keyed
 * injector map under UnLoginDialog.class.
 */
package team.opay.benefit.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import team.opay.benefit.module.login.UnLoginDialog;

@dagger.Module(subcomponents = FragmentBindingModule_UnLoginDialog.UnLoginDialogSubcomponent.class)
public abstract class FragmentBindingModule_UnLoginDialog {

    private FragmentBindingModule_UnLoginDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(UnLoginDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnLoginDialogSubcomponent.Factory builder);

    /**
     * The Factory receives the UnLoginDialog instance and yields a subcomponent whose inject call
     * fills that instance's fields.
     */
    @Subcomponent
    public interface UnLoginDialogSubcomponent extends AndroidInjector<UnLoginDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UnLoginDialog> {
        }
    }
}
