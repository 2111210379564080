/*
 * A marker annotation with no members, readable through reflection at runtime.
 */
package dev.bg.pelrevel.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CallOnce{}
