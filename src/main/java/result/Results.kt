/*
 * Rethrows a result that is a Throwable; any other value passes silently.
 */
package result

object Results {
    fun throwOnFailure(result: Any?) {
        if (result is Throwable) throw result
    }
}
