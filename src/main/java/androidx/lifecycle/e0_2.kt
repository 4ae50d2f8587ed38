/*
 * Unrelated static helpers live on one supplier object: a bridge from a DeferredJob to a
 * CompleterFuture, a byte-string escaper, and two UTF-8 decoders that write UTF-16 chars into a
 * caller's array. The decoders share isNotTrailingByte and throw u82.b() on malformed input. They
 * write at index, and the four-byte decoder also writes at index + 1, so the caller must size the
 * array. The object also acts as an ObjectSupplier whose get() yields collections.
 */
package androidx.lifecycle

import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

import androidx.fragment.app.p0_2

import borders.BorderLines
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.kv1
import com.google.android.gms.internal.ads.lp
import com.google.android.gms.internal.ads.u82
import com.google.android.gms.internal.ads.uc
import com.google.android.gms.internal.ads.v40
import com.google.android.gms.internal.ads.zd
import com.google.android.gms.internal.play_billing.o0_2
import com.fenleza.square.R
import coroutine.DeferredJob
import curve.CurvePoint
import curve.CurveQuad
import curveutil.CurveBuilder
import edges.TopBorderLines
import collage.freepoint.FreePointCell
import collage.freepoint.FreePointGridPoint
import futures.CompleterFuture
import futures.FutureCompleter
import futures.SettableFutureBase
import grid.GridQuad
import grid.GridVertex
import gridutil.GridPoints
import listenable.DeferredCompletionHandler
import listenable.DeferredFutureResolver
import suppliers.ObjectSupplier
import tasks.PendingTask

import java.util.ArrayList
import java.util.LinkedHashSet

object e0_2 : ObjectSupplier {

    // Wraps the deferred job into a future that completes when the job does
    @JvmStatic
    fun toListenableFuture(deferred: DeferredJob): CompleterFuture<Any?> {
        val completer = FutureCompleter<Any?>()
        val future = CompleterFuture<Any?>(completer)
        // Completer and future are linked to each other before the completion handler is
        // registered on the job.
        completer.future = future
        completer.tag = DeferredFutureResolver::class.java
        try {
            deferred.invokeOnCompletion(DeferredCompletionHandler(completer, deferred))
            completer.tag = "Deferred.asListenableFuture"
        } catch (e: Exception) {
            val delegate = future.delegate
            val failure = SettableFutureBase.Failure(e)
            // The failure is stored only if casValue succeeds against an expected null, and
            // complete runs only in that case.
            if (SettableFutureBase.atomicHelper.casValue(delegate, null, failure)) {
                SettableFutureBase.complete(delegate)
            }
        }
        return future
    }


    // Escapes quotes, backslashes and control characters; other non-printable bytes become three octal digits
    @JvmStatic
    fun escapeBytes(bytes: o0_2): String {
        val builder = StringBuilder(bytes.l())
        for (i in 0 until bytes.l()) {
            // The byte is sign-extended, so bytes 0x80 to 0xFF arrive as negative ints and fall to
            // the octal branch along with 0 to 31 and 127.
            val b = bytes.j(i).toInt()
            when (b) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                in 32..126 -> builder.append(b.toChar())
                else -> {
                    // Masking after ushr keeps the digits in range for negative ints, so byte 0xFF
                    // (int -1) becomes "\377".
                    builder.append('\\')
                    builder.append((((b ushr 6) and 3) + 48).toChar())
                    builder.append((((b ushr 3) and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
        return builder.toString()
    }

    // Decodes a four-byte UTF-8 sequence into a surrogate pair
    @JvmStatic
    fun decodeFourByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, chars: CharArray, index: Int) {
        // The shifted sum rejects overlong and out-of-range forms: with 0xF0, second byte 0x8F
        // gives -1 after the shift and fails, while 0x90 gives 0. With 0xF4, 0x8F passes but 0x90
        // gives 1 and fails.
        if (isNotTrailingByte(byte2) || (byte2.toInt() + 112 + (byte1.toInt() shl 28)) shr 30 != 0 ||
            isNotTrailingByte(byte3) || isNotTrailingByte(byte4)) {
            throw u82.b()
        }
        val codePoint = ((byte1.toInt() and 7) shl 18) or ((byte2.toInt() and 0x3f) shl 12) or
            ((byte3.toInt() and 0x3f) shl 6) or (byte4.toInt() and 0x3f)
        // For U+1F600 the high unit is 0x7D + 0xD7C0 = 0xD83D, and the low unit is 0x200 + 0xDC00
        // = 0xDE00.
        chars[index] = ((codePoint ushr 10) + 55232).toChar()
        chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
    }

    @JvmStatic
    fun addCallback(future: PendingTask, value: String) {
        kv1.a0(future, zd(3, value), v40.f)
    }

    // Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates
    @JvmStatic
    fun decodeThreeByteUtf8(byte1: Byte, byte2: Byte, byte3: Byte, chars: CharArray, index: Int) {
        if (!isNotTrailingByte(byte2)) {
            // -32 is 0xE0, which needs a second byte of at least 0xA0. -19 is 0xED, which must
            // stay below 0xA0.
            if (byte1.toInt() == -32 && byte2 < -96) {
                throw u82.b()
            }
            if (byte1.toInt() == -19 && byte2 >= -96) {
                throw u82.b()
            }
            if (!isNotTrailingByte(byte3)) {
                // Bytes E2 82 AC combine as 0x2000 | 0x80 | 0x2C, giving the char 0x20AC.
                chars[index] = (((byte1.toInt() and 0xf) shl 12) or ((byte2.toInt() and 0x3f) shl 6) or (byte3.toInt() and 0x3f)).toChar()
                return
            }
        }
        throw u82.b()
    }

    /**
     * -65 is signed 0xBF, so the method is false only for continuation bytes 0x80 to 0xBF.
     */
    @JvmStatic
    fun isNotTrailingByte(b: Byte): Boolean = b > -65

    /**
     * A new empty, insertion-ordered set is made on every call, so callers never share one.
     */
    override fun get(): Any {
        return LinkedHashSet<Any?>()
    }
}
