package app.product.list

import com.daimajia.swipe.SwipeLayout

/**
 * Gives three SwipeLayout.SwipeListener callbacks empty defaults, so implementers need to write
 * only the remaining callbacks.
 */
interface SwipeActionListener : SwipeLayout.SwipeListener {
    override fun onStartClose(layout: SwipeLayout) {}

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

    override fun onHandRelease(layout: SwipeLayout, xVelocity: Float, yVelocity: Float) {}
}
