package extensions

import kotlin.math.roundToInt

/**
 * The share of reviewers who recommend, as a whole percent rounded to nearest: 2 of 3 gives 67.
 * A total of zero gives 0.
 */
fun recommendedPercent(recommended: Int, total: Int): Int =
    if (total <= 0) 0 else (recommended * 100f / total).roundToInt()
