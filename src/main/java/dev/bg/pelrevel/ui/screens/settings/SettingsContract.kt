/*
 * Holds the nullable memory and disk cache byte counts that the settings screen shows.
 */
package dev.bg.pelrevel.ui.screens.settings

object SettingsContract {
    data class SettingsState(
        val memoryCacheBytes: Long?,
        val diskCacheBytes: Long?
    )
}
