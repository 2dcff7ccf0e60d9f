/*
 * Marker value that suspendable calls return instead of a finished result.
 */
package intrinsics

enum class CoroutineSingletons { COROUTINE_SUSPENDED }
