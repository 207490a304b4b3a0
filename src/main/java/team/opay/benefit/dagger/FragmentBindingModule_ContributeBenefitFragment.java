/*
 * Registers BenefitFragment for member injection by entering its subcomponent factory into the
 * class-keyed injector map.
 */
package team.opay.benefit.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import team.opay.benefit.module.benefit.BenefitFragment;

@dagger.Module(subcomponents = FragmentBindingModule_ContributeBenefitFragment.BenefitFragmentSubcomponent.class)
public abstract class FragmentBindingModule_ContributeBenefitFragment {

    private FragmentBindingModule_ContributeBenefitFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(BenefitFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BenefitFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface BenefitFragmentSubcomponent extends AndroidInjector<BenefitFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BenefitFragment> {
        }
    }
}
