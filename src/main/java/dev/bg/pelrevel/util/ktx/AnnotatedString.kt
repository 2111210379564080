/*
 * A small AnnotatedString builder helper for coloured runs of text.
 */
package dev.bg.pelrevel.util.ktx

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle

/**
 * Appends [text] drawn in [color]; the rest of the builder's styling is left as it is.
 */
fun AnnotatedString.Builder.highlightedText(text: String, color: Color) {
    // The span covers exactly the appended text.
    withStyle(SpanStyle(color = color)) {
        append(text)
    }
}
