package dev.bg.pelrevel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Edge-to-edge is applied before super.onCreate and before any content is set.
        super.onCreate(savedInstanceState)
        // The root composable is the shared lambda defined in AppContent.kt.
        setContent(content = appContent as @Composable () -> Unit)
    }
}
