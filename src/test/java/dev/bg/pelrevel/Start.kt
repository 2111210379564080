package dev.bg.pelrevel

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import dev.bg.pelrevel.standin.PelrevelStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app: the Pelrevel stand-in on -Dport (default 8080), then MainActivity under
 * Robolectric; prints the texts on screen and saves the screen to target/screens/start.png.
 * Run with the README's start command; the test suite leaves it out.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Both settings come from -D properties. A port that is not a number makes toInt throw
        // before anything starts.
        val server = PelrevelStandIn.start(System.getProperty("port")?.toInt() ?: 8080, System.getProperty("mode") ?: "normal")
        println("Pelrevel stand-in serving at ${server.url}")
        rule.waitUntil(10_000) { texts().isNotEmpty() }
        println("On screen:")
        texts().forEach { println("  $it") }
        val view = rule.activity.window.decorView
        // The bitmap is sized from the laid-out decor view, and createBitmap throws if either side
        // is still zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The relative path always has a parent, so the !! holds. mkdirs creates target/screens
        // under the working directory.
        val file = File("target/screens/start.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${file.absolutePath}")
        server.stop()
    }

    /**
     * Matches every node in the unmerged tree, so each Text is read on its own, and adds field
     * contents from EditableText. Blank strings are dropped.
     */
    private fun texts() = rule.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }.filter { it.isNotBlank() }
}
