/*
 * Base for injected screens: once injection and layout inflation are done, it applies the status
 * bar color and fitsSystemWindows from two open hooks that subclasses may override.
 */
package team.opay.benefit.base

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat

abstract class BaseActivity(@LayoutRes layoutId: Int) : InjectActivity(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getStatusBarColor()
        // The content frame's first child is the inflated layout root, which exists here because
        // FragmentActivity(layoutId) sets it in super.onCreate.
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.fitsSystemWindows = isFitsSystemWindows()
    }

    /** Dark status bar icons when true, light ones when false. */
    fun setStatusBarMode(dark: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    open fun getStatusBarColor(): Int = Color.TRANSPARENT

    open fun isFitsSystemWindows(): Boolean = true
}
