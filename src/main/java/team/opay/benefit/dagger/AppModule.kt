/*
 * Puts the view models into the class-keyed map that ViewModelFactory reads, and provides one
 * Retrofit BenefitApi. The base URL comes from the benefit.api.url system property, read once when
 * the API is first made, so it must be set before that. Each request passes an interceptor that
 * reads the token from AuthInfoManager at send time. A login or logout therefore applies to the
 * next call without rebuilding the client.
 */
package team.opay.benefit.dagger

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import team.opay.benefit.api.BenefitApi
import team.opay.benefit.manager.AuthInfoManager
import team.opay.benefit.module.command.CommandSearchViewModule
import team.opay.benefit.module.login.LoginViewModel
import team.opay.benefit.module.order.OrderListViewModel

@Module
abstract class AppModule {

    /**
     * Each key must be the exact class passed to ViewModelProvider, because ViewModelFactory looks
     * it up with getValue and throws when it is absent.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginViewModel::class)
    abstract fun loginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(OrderListViewModel::class)
    abstract fun orderListViewModel(viewModel: OrderListViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(CommandSearchViewModule::class)
    abstract fun commandSearchViewModule(viewModel: CommandSearchViewModule): ViewModel

    companion object {
        /** The system property that points the app at its server. */
        const val BASE_URL_PROPERTY = "benefit.api.url"

        /** Sends the stored login token with every call. */
        @Provides
        @Singleton
        fun benefitApi(authInfoManager: AuthInfoManager): BenefitApi = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val token = authInfoManager.token
                val request = chain.request()
                // Without a stored token the request goes out unchanged; otherwise header replaces
                // any earlier token header with the stored one.
                chain.proceed(if (token == null) request else request.newBuilder().header("token", token).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BenefitApi::class.java)
    }
}
