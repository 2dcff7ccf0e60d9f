/*
 * Tests SendLambda with the test instance acting as flow, scope and continuation. Emit records
 * each value and keeps the continuation, and it suspends while the flag is set. ResumeWith records
 * completions, so one event list shows the order of everything.
 */
package app.emit

import continuation.Continuation
import flow.Flow
import intrinsics.CoroutineSingletons
import scope.CoroutineScope
import source.Source
import tuple.Tuple
import unit.Unit
import kotlin.test.*

class SendLambdaTest : Flow<Any>, Continuation<Unit>, CoroutineScope {
    val events = mutableListOf<Any?>()
    var suspends = false
    lateinit var resumption: Continuation<Unit>

    override fun emit(value: Any, continuation: Continuation<Unit>): Any {
        events += value
        resumption = continuation
        return if (suspends) CoroutineSingletons.COROUTINE_SUSPENDED else Unit
    }

    override fun resumeWith(result: Any?) {
        events += result
    }

    @Test
    fun emitsOnceAndFinishesOnResumption() {
        val source = Source()
        val lambda = SendLambda(this, source, null)
        assertEquals(Unit, lambda.invoke(this, this))
        suspends = true
        assertEquals(CoroutineSingletons.COROUTINE_SUSPENDED, lambda.invoke(this, this))
        resumption.resumeWith(Unit)
        // Both invocations emit Tuple(4, source), but only the suspended call completes through
        // resumeWith and appends Unit.
        assertEquals(listOf<Any?>(Tuple(4, source), Tuple(4, source), Unit), events)

        lambda.invoke(this, this)
        // A Throwable passed on resumption must propagate out of resumeWith.
        assertFailsWith<ArithmeticException> { resumption.resumeWith(ArithmeticException()) }
    }
}
