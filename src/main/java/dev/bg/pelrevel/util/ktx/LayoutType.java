/*
 * Declares the two layout kinds, Compact and Wide, as enum constants.
 */
package dev.bg.pelrevel.util.ktx;

public enum LayoutType {
    Compact,
    Wide
}
