/*
 * Wraps the carrier auth screen: the token goes to onToken, and a failure is logged with its
 * reason before onFail runs.
 */
package team.opay.benefit.manager

import javax.inject.Inject
import onekey.OneKeyLogin
import team.opay.benefit.util.LogUtil

/** One-key login through the carrier's SDK. */
class VerificationManager @Inject constructor() {

    fun openLoginAuth(onToken: (String) -> Unit, onFail: () -> Unit) {
        OneKeyLogin.openAuth(onToken) {
            LogUtil.e("VerificationManager", "one-key auth failed: $it")
            onFail()
        }
    }
}
