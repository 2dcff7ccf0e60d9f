/*
 * Empty marker interface, implemented by the test and example callers.
 */
package scope

interface CoroutineScope
