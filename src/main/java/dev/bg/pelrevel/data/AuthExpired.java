/*
 * A final Event subtype with no members; its class alone identifies it.
 */
package dev.bg.pelrevel.data;

public final class AuthExpired extends Event{}
