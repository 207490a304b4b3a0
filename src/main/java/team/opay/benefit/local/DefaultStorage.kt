package team.opay.benefit.local

import android.app.Application
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultStorage @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("default_storage", Context.MODE_PRIVATE)

    /** Whether the user agreed to the privacy policy and the terms of use. */
    var privacyState: Boolean
        get() = preferences.getBoolean(PRIVACY_STATE, false)
        set(value) = preferences.edit().putBoolean(PRIVACY_STATE, value).apply()

    companion object {
        private const val PRIVACY_STATE = "privacy_state"
    }
}
