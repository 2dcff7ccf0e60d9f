/*
 * Runs one suspendable step that emits a Tuple, built from 4 and the held source, into the held
 * flow and then finishes with Unit. invoke makes a fresh instance through create and starts it,
 * and invokeSuspend tracks its progress in label.
 */
package app.emit

import continuation.Continuation
import flow.Flow
import functions.Function2
import intrinsics.CoroutineSingletons
import lambdas.SuspendLambda
import result.Results
import scope.CoroutineScope
import source.Source
import tuple.Tuple
import unit.Unit

class SendLambda(
    @JvmField val flow: Flow<Any>,
    @JvmField val source: Source,
    completion: Continuation<Any>?
) : SuspendLambda(completion), Function2<CoroutineScope, Continuation<Unit>, Any> {
    @JvmField var label = 0

    override fun create(value: Any, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored, and each copy starts again at label 0 with the same flow
        // and source.
        return SendLambda(this.flow, this.source, completion as Continuation<Any>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any {
        return (create(scope, completion) as SendLambda).invokeSuspend(Unit)
    }

    // State 0 emits the tuple; state 1 is the resumption after a suspended emit.
    override fun invokeSuspend(result: Any?): Any {
        when (this.label) {
            0 -> {
                Results.throwOnFailure(result)
                // Label moves to 1 before emit, so a resume after a suspension enters state 1 and
                // never emits twice.
                this.label = 1
                val tuple = Tuple(4, this.source)
                // If emit finishes without suspending, control falls through and returns Unit at
                // once.
                if (this.flow.emit(tuple, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // Rethrows any failure that the suspended emit resumed with.
                Results.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
