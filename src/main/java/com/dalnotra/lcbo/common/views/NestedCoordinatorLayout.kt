/*
 * A CoordinatorLayout that is a nested-scrolling parent, through CoordinatorLayout, and also a
 * nested-scrolling child, so scrolls from an inner scrolling view also reach an outer scrolling
 * parent. Child-side calls go to a NestedScrollingChildHelper. The parent-side callbacks run the
 * CoordinatorLayout handling and pass the event upward through that helper. On pre-scroll the
 * outer parent goes before this layout's behaviours; on scroll, fling and pre-fling the super
 * handling goes first.
 */
package com.dalnotra.lcbo.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedCoordinatorLayout : CoordinatorLayout, NestedScrollingChild2 {
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr)

  private lateinit var childHelper: NestedScrollingChildHelper

  init {
    initChildHelper()
  }

  private fun initChildHelper() {
    this.childHelper = NestedScrollingChildHelper(this)
    // Enabled here so the helper passes events upward without any caller having to turn it on.
    childHelper.setNestedScrollingEnabled(true)
  }

  override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
  }

  override fun dispatchNestedScroll(
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    offsetInWindow: IntArray?,
    type: Int
  ): Boolean {
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
  }

  override fun startNestedScroll(axes: Int, type: Int): Boolean {
    return childHelper.startNestedScroll(axes, type)
  }

  override fun hasNestedScrollingParent(type: Int): Boolean {
    return childHelper.hasNestedScrollingParent(type)
  }

  override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
    return childHelper.dispatchNestedPreFling(velocityX, velocityY)
  }

  override fun isNestedScrollingEnabled(): Boolean {
    return childHelper.isNestedScrollingEnabled()
  }

  override fun onNestedScroll(
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int
  ) {
    // This measures how far target moved in the window while the behaviours handled the scroll in
    // super, and adds that move to the unconsumed deltas sent upward. Example: if target's top
    // goes from 300 to 296, offsets[1] is -4 and a dyUnconsumed of 10 goes up as 6.
    val offsets = IntArray(2)
    target.getLocationInWindow(offsets)
    val oldL = offsets[0]
    val oldT = offsets[1]
    super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    target.getLocationInWindow(offsets)
    offsets[0] -= oldL
    offsets[1] -= oldT
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed + offsets[0], dyUnconsumed + offsets[1], null, type)
  }

  override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
    // a touch scroll (type 0) stops any non-touch scroll (type 1) still running
    if (type == 0) {
      stopNestedScroll(1)
      // The child's own non-touch nested scroll is stopped as well as this layout's upward one.
      ViewCompat.stopNestedScroll(child, 1)
    }
    // The super result is taken first so that it always runs. If super were in the ||, a true from
    // startNestedScroll would skip it.
    val superResult = super.onStartNestedScroll(child, target, axes, type)
    return startNestedScroll(axes, type) || superResult
  }

  override fun onStopNestedScroll(target: View, type: Int) {
    super.onStopNestedScroll(target, type)
    // This ends the upward scroll of the same type started in onStartNestedScroll, after the
    // behaviours have finished.
    stopNestedScroll(type)
  }

  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
    // The outer parent takes its share first, and only the remainder goes to the behaviours
    // through super. Both shares are added into consumed. Example, with consumed at 0: dy is 20,
    // the parent takes 5, super sees 15 and takes 15, so consumed[1] ends at 20.
    val offsets = intArrayOf(0, 0)
    dispatchNestedPreScroll(dx, dy, offsets, null, type)
    consumed[0] += offsets[0]
    consumed[1] += offsets[1]

    // offsets is cleared so that super's share is counted apart from the parent's.
    offsets[0] = 0
    offsets[1] = 0
    super.onNestedPreScroll(target, dx - consumed[0], dy - consumed[1], offsets, type)
    consumed[0] += offsets[0]
    consumed[1] += offsets[1]
  }

  override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    // As in onStartNestedScroll, super runs first so that both sides always see the fling; the
    // result is true if either one consumed it.
    val superResult = super.onNestedFling(target, velocityX, velocityY, consumed)
    return dispatchNestedFling(velocityX, velocityY, consumed) || superResult
  }

  override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
    val superResult = super.onNestedPreFling(target, velocityX, velocityY)
    return dispatchNestedPreFling(velocityX, velocityY) || superResult
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    // Only the helper's flag changes, and isNestedScrollingEnabled reads that same flag.
    childHelper.setNestedScrollingEnabled(enabled)
  }

  override fun stopNestedScroll(type: Int) {
    childHelper.stopNestedScroll(type)
  }
}
