/*
 * Data class whose generated equals lets tests compare emitted tag-and-source records.
 */
package tuple

import source.Source

data class Tuple(val tag: Int, val source: Source)
