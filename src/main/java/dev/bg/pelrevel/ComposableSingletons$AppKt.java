/*
 * Holds two composable lambdas as static constants, built once when the class loads, so every use
 * shares the same two instances.
 */
package dev.bg.pelrevel;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$AppKt {
    public static final ComposableLambdaImpl _lambda$_150965144;
    public static final ComposableLambdaImpl _lambda$_1628078172;

    static {
        AppKt$$ExternalSyntheticLambda1 lambdaBody1 = new AppKt$$ExternalSyntheticLambda1(27, (byte) 0);
        // The first argument is the key Compose uses to identify this lambda, and it matches the
        // field's name.
        _lambda$_150965144 = new ComposableLambdaImpl(-150965144, lambdaBody1, false);
        AppKt$$ExternalSyntheticLambda1 lambdaBody2 = new AppKt$$ExternalSyntheticLambda1(28, (byte) 0);
        _lambda$_1628078172 = new ComposableLambdaImpl(-1628078172, lambdaBody2, false);
    }
}
