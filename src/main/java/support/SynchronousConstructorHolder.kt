package support

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Empty holder that is only created through the synthetic default-constructor marker.
 */
class SynchronousConstructorHolder(marker: DefaultConstructorMarker?)
