/*
 * Draws a 4-character code picked at random from letters and digits that leave out I, O, 0 and 1.
 * The code stays fixed for the life of the view, and getDynamicVerification returns it to compare
 * with the typed text.
 */
package team.opay.benefit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Draws a random picture code that the user has to type. */
class PicCodeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val code = (1..CODE_LENGTH).map { CHARS.random() }.joinToString("")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 24 * resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }

    fun getDynamicVerification() = code

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.LTGRAY)
        // Text is drawn from its baseline, so the baseline sits at half of height minus ascent
        // minus descent; height 100, ascent -22 and descent 6 give a baseline at 58.
        canvas.drawText(code, width / 2f, (height - paint.ascent() - paint.descent()) / 2, paint)
    }

    companion object {
        private const val CODE_LENGTH = 4
        private const val CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
