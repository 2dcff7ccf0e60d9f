/*
 * Demo wiring a Flow that prints each value and returns Unit, plus a no-op caller serving as scope
 * and continuation, into one SendLambda invoke.
 */
import app.emit.SendLambda
import continuation.Continuation
import flow.Flow
import scope.CoroutineScope
import source.Source
import unit.Unit

fun main() {
    val flow = object : Flow<Any> {
        override fun emit(value: Any, continuation: Continuation<Unit>): Any {
            println(value)
            return Unit
        }
    }
    val caller = object : Continuation<Unit>, CoroutineScope {
        override fun resumeWith(result: Any?) {}
    }
    SendLambda(flow, Source(), null).invoke(caller, caller)
}
