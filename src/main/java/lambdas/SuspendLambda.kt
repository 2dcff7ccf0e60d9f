/*
 * Base for resumable lambdas: resumeWith runs invokeSuspend and, unless that returns the
 * suspension marker, passes the outcome on to the optional completion.
 */
package lambdas

import continuation.Continuation
import intrinsics.CoroutineSingletons
import unit.Unit

abstract class SuspendLambda(private val completion: Continuation<Any>?) : Continuation<Any?> {
    abstract fun create(value: Any, completion: Continuation<*>): Continuation<Unit>

    abstract fun invokeSuspend(result: Any?): Any

    override fun resumeWith(result: Any?) {
        val outcome = invokeSuspend(result)
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}
