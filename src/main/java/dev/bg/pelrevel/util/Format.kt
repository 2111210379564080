/*
 * Turns counts into short K, M and B labels for display.
 */
package dev.bg.pelrevel.util

/**
 * Formats a count compactly: below 1000 as is, then in thousands (K), millions (M) or billions (B)
 * with at most one decimal, cut rather than rounded, so 999 gives "999", 1000 gives "1K", 1234
 * gives "1.2K", 999999 gives "999.9K" and 2500000 gives "2.5M".
 */
fun Int.format(): String {
    val (unit, suffix) = when {
        this >= 1_000_000_000 -> 1_000_000_000 to "B"
        this >= 1_000_000 -> 1_000_000 to "M"
        this >= 1_000 -> 1_000 to "K"
        else -> return toString()
    }
    // The division truncates. For 15678 with unit 1000, tenths is 15678 / 100 = 156, giving whole
    // 15 and decimal 6, so "15.6K". Negative counts take the else branch.
    val tenths = this / (unit / 10)
    val whole = tenths / 10
    val decimal = tenths % 10
    return if (decimal == 0) "$whole$suffix" else "$whole.$decimal$suffix"
}
