/*
 * A heart toggle that cross-fades between an empty heart, a filled heart and a loading indicator
 * according to a ToggleState. setState sends CHECKED and UNCHECKED to animateToState, IN_PROGRESS
 * to animateInProgress and HIDDEN to hide. The checked flag set by animateToState decides which
 * heart animateInProgress fades out. Clicks go to the listener given to
 * setFavouriteToggleListener.
 */
package com.dalnotra.lcbo.common.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalnotra.lcbo.R
import app.databinding.FavouriteSelectToggleBinding
import app.ui.invisible

class FavouriteToggleView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

	lateinit var binding: FavouriteSelectToggleBinding
	/**
	 * A fresh set for every transition. A running one is ended first, which jumps its targets
	 * to their end alphas instead of leaving them mid-fade.
	 */
	private var animatorSet = AnimatorSet()
	var checked = false

	init {
		initBinding(context)
	}

	private fun initBinding(context: Context) {
		binding = FavouriteSelectToggleBinding.inflate(LayoutInflater.from(context), this, true)
	}

	private fun animateToState(isChecked: Boolean, animate: Boolean) {
		// This brings the view back after HIDDEN; animateInProgress does not, so after HIDDEN only
		// CHECKED or UNCHECKED shows it again.
		this.visibility = VISIBLE
		if (animatorSet.isRunning) animatorSet.end()
		checked = isChecked
		// When animate is false the duration is 0, so the set jumps straight to its end alphas.
		val duration = if (animate) resources.getInteger(R.integer.favourite_animation_duration).toLong() else 0
		val checkedImage = if (isChecked) binding.favouriteToggleHeartFilled else binding.favouriteToggleHeartEmpty
		// The heart that is not shown gets a 0-to-0 animator, which keeps it at alpha 0 however it
		// was left before.
		val uncheckedImage = if (isChecked) binding.favouriteToggleHeartEmpty else binding.favouriteToggleHeartFilled

		animatorSet = AnimatorSet()
		animatorSet.playTogether(
		  ObjectAnimator.ofFloat(binding.favouriteToggleLoading, View.ALPHA, 1f, 0f),
		  ObjectAnimator.ofFloat(checkedImage, View.ALPHA, 0f, 1f),
		  ObjectAnimator.ofFloat(uncheckedImage, View.ALPHA, 0f, 0f)
		)
		animatorSet.duration = duration
		animatorSet.start()
	}

	private fun hide() {
		// Only visibility changes here; checked and the alphas stay as they were.
		invisible()
	}

	private fun animateInProgress() {
		if (animatorSet.isRunning) animatorSet.end()
		// checked is not changed here, so the heart matching the last CHECKED or UNCHECKED state
		// fades out while the loader fades in; shownImage is the other heart, held at alpha 0.
		val hiddenImage = if (checked) binding.favouriteToggleHeartFilled else binding.favouriteToggleHeartEmpty
		val shownImage = if (checked) binding.favouriteToggleHeartEmpty else binding.favouriteToggleHeartFilled

		animatorSet = AnimatorSet()
		animatorSet.playTogether(
		  ObjectAnimator.ofFloat(binding.favouriteToggleLoading, View.ALPHA, 0f, 1f),
		  ObjectAnimator.ofFloat(hiddenImage, View.ALPHA, 1f, 0f),
		  ObjectAnimator.ofFloat(shownImage, View.ALPHA, 0f, 0f)
		)
		// This transition always takes the full duration, because there is no animate flag.
		animatorSet.duration = resources.getInteger(R.integer.favourite_animation_duration).toLong()
		animatorSet.start()
	}

	fun setState(newState: ToggleState, animate: Boolean) {
		when (newState) {
			ToggleState.CHECKED -> {
				animateToState(true, animate)
			}
			ToggleState.UNCHECKED -> {
				animateToState(false, animate)
			}
			ToggleState.IN_PROGRESS -> {
				animateInProgress()
			}
			ToggleState.HIDDEN -> {
				hide()
			}
		}
	}

	fun setFavouriteToggleListener(listener: OnClickListener) {
	  setOnClickListener(listener)
  }
}
