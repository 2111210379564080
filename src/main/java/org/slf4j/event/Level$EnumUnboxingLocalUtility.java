/*
 * Static helpers with no shared state that can be called in any order. One releases a resource by
 * picking close, executor shutdown, recycle or release from its runtime type, and rethrows any
 * failure unchecked. The others build messages with StringBuilder, log warnings, fill or query
 * maps and bundles, pass a built Format to a TrackOutput, or create small result objects.
 */
package org.slf4j.event;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.media3.common.Format;
import androidx.media3.common.Format$Builder;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;

import coil3.network.HttpException;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.math.MathKt;
import kotlin.text.UStringsKt;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.jetbrains.compose.resources.ResourceItem;

public abstract class Level$EnumUnboxingLocalUtility {
    /**
     * The type tests are tried in order, so a value that matches several of them gets only the
     * first action.
     */
    public static void m(AutoCloseable autoCloseable) {
        try {
            if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
                return;
            }
            if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                // Shutdown has no effect on the common pool, so it is skipped.
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean isTerminated = executorService.isTerminated();
                    if (!isTerminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day slices until termination. The first interrupt escalates
                        // to shutdownNow; later interrupts are swallowed and the wait goes on.
                        while (!isTerminated) {
                            try {
                                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // so callers still see the interrupt.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (autoCloseable instanceof TypedArray) {
                ((TypedArray) autoCloseable).recycle();
                return;
            }
            if (autoCloseable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) autoCloseable).release();
            } else if (autoCloseable instanceof MediaDrm) {
                ((MediaDrm) autoCloseable).release();
            } else {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2();
            }
        } catch (Throwable th) {
            // Checked exceptions from close or release come out unchanged, not wrapped.
            throw sneakyThrow(th);
        }
    }

    public static void m$1(int i, int i2, int i3, int i4, int i5) {
        Util.intToStringMaxRadix(i);
        Util.intToStringMaxRadix(i2);
        Util.intToStringMaxRadix(i3);
        Util.intToStringMaxRadix(i4);
        Util.intToStringMaxRadix(i5);
    }

    /**
     * The presence check uses uri while the lookup uses uri2; get returns null when uri2 has no
     * entry.
     */
    public static Object m(HashMap hashMap, Uri uri, Uri uri2) {
        MathKt.checkState(hashMap.containsKey(uri));
        return hashMap.get(uri2);
    }

    /**
     * Joins str, i, str2 and i2 in that order: m(3, 7, "w=", " h=") gives "w=3 h=7".
     */
    public static String m(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String m(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2).toString();
    }

    /**
     * Builds the same text as the String version but returns the builder, so the caller can append
     * more.
     */
    public static StringBuilder m_2(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }

    public static Set m(long j, long j2, String str) {
        return UStringsKt.setOf(new ResourceItem(j, j2, str));
    }

    public static void m(int i, int i2, int i3, int i4, int i5) {
        Key_androidKt.Key(i);
        Key_androidKt.Key(i2);
        Key_androidKt.Key(i3);
        Key_androidKt.Key(i4);
        Key_androidKt.Key(i5);
    }

    public static void m(int i, String str, String str2) {
        // str2 is the log tag and the message is str followed by i, so (404, "code ", "Net") logs
        // "code 404" under the tag Net.
        Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    public static void m(int i, HashMap hashMap, String str, int i2, String str2) {
        // If str equals str2, the second put replaces i with i2.
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
    }

    public static void m(Format$Builder format$Builder, TrackOutput trackOutput) {
        trackOutput.format(new Format(format$Builder));
    }

    public static HttpException m(String str) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(str);
        return new HttpException();
    }

    public static void m(String str, String str2, String str3) {
        Log.w(str3, new StringBuilder(str).append(str2).toString());
    }

    public static boolean m(Bundle bundle, String str, String str2) {
        // The result depends only on whether str2 is a key of the bundle.
        return bundle.containsKey(str2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
