/*
 * Builds a row of colour swatches from ThisUtils.getCanvasColors; tapping one sets the paint
 * colour, and the first colour is picked at start. Once the image view is laid out, init makes a
 * bitmap of its size and fills it white. It then stretches the asset picture named by the path
 * extra over it and shows the result. Each later touch move draws a line segment into that bitmap
 * from the previous touch point.
 */
package com.car.refuel.ui.second

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.car.refuel.R
import com.car.refuel.ad.AdActivity
import com.car.refuel.util.ThisUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_draw.*
import org.jetbrains.anko.startActivity

/**
 * Draws the finger's strokes over picture s, or over a blank canvas when there is none, in the
 * colour picked from the swatches.
 */
class DrawActivity : AdActivity() {

    companion object {
        fun show(context: Context?, s: String) {
            // Anko puts the path under the same key that init reads.
            context?.startActivity<DrawActivity>(paramsPath to s)
        }
        private const val paramsPath = "path"
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 12f
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * The previous touch point. It is updated on every event, DOWN included, so each stroke starts
     * where the finger went down and not where the last stroke ended.
     */
    private var lastX = 0f
    private var lastY = 0f

    override fun getContentViewId(): Int {
        return R.layout.activity_draw
    }

    override fun init() {
        val size = QMUIDisplayHelper.dp2px(this, 36)
        for (color in ThisUtils.getCanvasColors()) {
            val swatch = View(this)
            swatch.setBackgroundColor(color)
            swatch.setOnClickListener { paint.color = color }
            ll_colors.addView(swatch, LinearLayout.LayoutParams(size, size))
        }
        paint.color = ThisUtils.getCanvasColors()[0]
        // The canvas takes the view's size once it is laid out.
        iv_draw.post {
            val bitmap = Bitmap.createBitmap(iv_draw.width, iv_draw.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            intent.getStringExtra(paramsPath)?.let {
                // A null source rect and the bitmap's full bounds stretch the whole picture to the
                // canvas, whatever its aspect ratio.
                canvas.drawBitmap(BitmapFactory.decodeStream(assets.open(it)), null, Rect(0, 0, bitmap.width, bitmap.height), null)
            }
            iv_draw.setImageBitmap(bitmap)
            iv_draw.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    // Only moves draw, so a tap without movement leaves no mark.
                    canvas.drawLine(lastX, lastY, event.x, event.y, paint)
                    iv_draw.invalidate()
                }
                lastX = event.x
                lastY = event.y
                true
            }
        }
    }
}
