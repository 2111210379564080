/*
 * A memberless final Event subtype, told apart from other events by its class alone.
 */
package dev.bg.pelrevel.data;

public final class RequiresAuth extends Event{}
