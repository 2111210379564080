/*
 * An annotation with no members, retained at runtime so reflection can detect it.
 */
package dev.bg.pelrevel.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface  Authed{}
