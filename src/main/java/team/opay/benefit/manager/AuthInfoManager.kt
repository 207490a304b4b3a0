/*
 * Keeps the login in shared preferences: onLoginSuccess stores the token and user id, token reads
 * the stored value afresh on each access, and logout clears the whole file. isLogin only tells
 * whether a token is stored, not whether the server still accepts it.
 */
package team.opay.benefit.manager

import android.app.Application
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/** The stored login; it outlives the process. */
@Singleton
class AuthInfoManager @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences("auth_info", Context.MODE_PRIVATE)

    val token: String?
        get() = preferences.getString(TOKEN, null)

    val isLogin: Boolean
        get() = token != null

    fun onLoginSuccess(token: String, userId: String?) {
        preferences.edit().putString(TOKEN, token).putString(USER_ID, userId).apply()
    }

    fun logout() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val TOKEN = "token"
        private const val USER_ID = "user_id"
    }
}
