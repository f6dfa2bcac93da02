/*
 * Sealed dispatcher base; subclasses must share this package and module.
 */
package app.choreo

import coroutines.dispatch.c0_2
import coroutines.dispatch.d1_2

public sealed class HandlerDispatcher : d1_2(), c0_2
