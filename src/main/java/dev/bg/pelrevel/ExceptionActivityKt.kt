package dev.bg.pelrevel

import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.SystemFontFamily
import dev.bg.pelrevel.di.AppModuleExternalSyntheticLambda0

/**
 * These keys identify the composable groups; changing one discards state remembered under it.
 */
@JvmField
val _lambda_150965144: ComposableLambdaImpl = ComposableLambdaImpl(AppKtExternalSyntheticLambda1(28, 0.toByte()), false, -150965144)

@JvmField
val lambda_918006444: ComposableLambdaImpl = ComposableLambdaImpl(AppKtExternalSyntheticLambda1(29, 0.toByte()), false, 918006444)

@JvmField
val lambda_534506879: ComposableLambdaImpl = ComposableLambdaImpl(AppModuleExternalSyntheticLambda0(1), false, 534506879)

@JvmField
val lambda_291322116: ComposableLambdaImpl = ComposableLambdaImpl(AppModuleExternalSyntheticLambda0(2), false, 291322116)

@JvmField
val _lambda_953820639: ComposableLambdaImpl = ComposableLambdaImpl(AppModuleExternalSyntheticLambda0(3), false, -953820639)

@JvmField
val _lambda_1123143571: ComposableLambdaImpl = ComposableLambdaImpl(AppModuleExternalSyntheticLambda0(4), false, -1123143571)

@JvmField
val lambda_590544458: ComposableLambdaImpl = ComposableLambdaImpl(AppModuleExternalSyntheticLambda0(5), false, 590544458)

@JvmField
val _lambda_1628078172: ComposableLambdaImpl = ComposableLambdaImpl(AppModuleExternalSyntheticLambda0(6), false, -1628078172)

/**
 * Shows text in the theme's bodyMedium style, with only the font family switched to Monospace.
 */
fun MonospaceText(text: String, composer: GapComposer, changed: Int) {
    composer.startRestartGroup(-179633355)
    // 4 marks the text as changed and 2 as unchanged; any bits already in changed are kept.
    val dirty = changed or (if (composer.changed(text)) 4 else 2)
    // Skips only when the text is unchanged and skipping is allowed.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            TextStyle.`copy_p1EtxEg$default`((composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium,
                0L, 0L, null, SystemFontFamily.Monospace, 0L, 0L, null, 16777183), composer, dirty and 0xe, 0, 131070)
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means nothing will restart this group. Otherwise it recomposes with the same
    // text and flags.
    val scope: RecomposeScopeImpl? = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ExceptionActivityExternalSyntheticLambda6(changed, 1, text)
    }
}
