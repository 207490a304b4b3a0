package team.opay.benefit.ext

import android.os.SystemClock
import android.view.View

/** A tap that comes sooner than this after the last one taken is ignored. */
private const val CLICK_INTERVAL = 500L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setBlockingOnClickListener(onClick: (View) -> Unit) {
    var next = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now >= next) {
            next = now + CLICK_INTERVAL
            onClick(it)
        }
    }
}
