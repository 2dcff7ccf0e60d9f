/*
 * Value sink; implementations here return Unit or COROUTINE_SUSPENDED from emit.
 */
package flow

import continuation.Continuation
import unit.Unit

interface Flow<T> {
    fun emit(value: T, continuation: Continuation<Unit>): Any
}
