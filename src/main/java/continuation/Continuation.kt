/*
 * Callback that receives a suspended computation's result as an untyped value.
 */
package continuation

interface Continuation<in T> {
    fun resumeWith(result: Any?)
}
