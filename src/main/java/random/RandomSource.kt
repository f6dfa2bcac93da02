/*
 * Backs RandomBase with the current thread's ThreadLocalRandom, whose nextInt needs min < max and
 * excludes max.
 */
package random

import randomcore.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomSource : RandomBase() {

    override fun nextInt(min: Int, max: Int) = ThreadLocalRandom.current().nextInt(min, max)

    override fun random(): Random = ThreadLocalRandom.current()
}
