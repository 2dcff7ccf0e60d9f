/*
 * Project singleton used instead of kotlin.Unit, returned when emit finishes without suspending.
 */
package unit

object Unit
