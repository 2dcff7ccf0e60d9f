/*
 * Memberless class, so Tuple equality compares its instances by identity.
 */
package source

class Source
