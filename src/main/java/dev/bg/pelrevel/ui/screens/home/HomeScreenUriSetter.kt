/*
 * Link-click callback that stores each clicked URI in the shared dialog state.
 */
package dev.bg.pelrevel.ui.screens.home

import androidx.compose.runtime.MutableState

class HomeScreenUriSetter(
    private val state: MutableState<String?>,
    private val classId: Int
) : (String) -> Unit {
    override fun invoke(uri: String) {
        state.value = uri
    }

}
