/*
 * Lists four target platforms: Android, iOS, JVM and Web.
 */
package dev.bg.pelrevel.di;

public enum Platform {
    Android,
    iOS,
    JVM,
    Web
}
