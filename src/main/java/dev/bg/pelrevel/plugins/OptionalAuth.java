/*
 * A memberless marker annotation with runtime retention, so it stays visible to reflection.
 */
package dev.bg.pelrevel.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OptionalAuth{}
