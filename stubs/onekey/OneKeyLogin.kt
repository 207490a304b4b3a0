// Stand-in for the carrier's one-key login SDK, a sign-in service that can't be had here. This machine has
// no SIM: the phone number comes from the system property onekey.phone, and without it both calls fail.
package onekey

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object OneKeyLogin {

    const val PHONE_PROPERTY = "onekey.phone"

    /** token -> the phone it was handed out for */
    private val tokens = ConcurrentHashMap<String, String>()

    private fun phone(): String? = System.getProperty(PHONE_PROPERTY)

    /** Whether this device can log in with one key. */
    fun preLogin() = phone() != null

    /** The user's consent: a one-time token for the device's phone, or the reason for failing. */
    fun openAuth(onToken: (String) -> Unit, onFail: (String) -> Unit) {
        val phone = phone() ?: return onFail("no phone number on this device")
        val token = UUID.randomUUID().toString()
        tokens[token] = phone
        onToken(token)
    }

    /** The carrier's check that the backend makes: the phone a token was handed out for, once. */
    fun phoneOf(token: String): String? = tokens.remove(token)
}
