/*
 * Names the tracked events; send only writes the name to the debug log.
 */
package team.opay.benefit.report

import team.opay.benefit.util.LogUtil

enum class TrackingEvent {
    DIALOG_LOGIN,
    DIALOG_APPLY,
    LOGIN_IN,
    LOGIN_CARD,
    LOGIN_TOUR,
    LOGIN_PWD;

    fun send() {
        LogUtil.d("TrackingEvent", name)
    }
}
