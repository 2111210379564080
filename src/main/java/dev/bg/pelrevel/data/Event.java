/*
 * An abstract base type with no members, extended by the event classes in this package.
 */
package dev.bg.pelrevel.data;

public abstract class Event {}
