/*
 * A marker annotation with no members, kept at runtime for reflective lookup.
 */
package dev.bg.pelrevel.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Passthrough{}
