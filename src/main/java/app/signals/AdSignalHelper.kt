/*
 * Gathers unrelated helpers in one class that implements several
 * com.google.android.gms.internal.ads interfaces plus ValueHandler and ObjectFactory. The
 * companion chooses an hj1 or tj1 signal adapter from flags, walks SEI NAL unit messages and
 * passes qualifying caption data to every x1_2 consumer, and offers null checks and ASCII case
 * helpers. Instance methods log JSON signals, create fresh objects, and convert Tink AES-EAX keys
 * and AES-GCM-SIV parameters. Shared instances and h40 markers are created once with the
 * companion.
 */
package app.signals

import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import androidx.lifecycle.e0_2
import checks.Checks
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.internal.ads.ak0
import com.google.android.gms.internal.ads.ba0
import com.google.android.gms.internal.ads.d42
import com.google.android.gms.internal.ads.du0
import com.google.android.gms.internal.ads.e12
import com.google.android.gms.internal.ads.ei1
import com.google.android.gms.internal.ads.fj1
import com.google.android.gms.internal.ads.g12
import com.google.android.gms.internal.ads.h40
import com.google.android.gms.internal.ads.h42
import com.google.android.gms.internal.ads.hj1
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.i72
import com.google.android.gms.internal.ads.jo0
import com.google.android.gms.internal.ads.k12
import com.google.android.gms.internal.ads.kf1
import com.google.android.gms.internal.ads.kz1
import com.google.android.gms.internal.ads.lp
import com.google.android.gms.internal.ads.mj1
import com.google.android.gms.internal.ads.ml0
import com.google.android.gms.internal.ads.n02
import com.google.android.gms.internal.ads.p12
import com.google.android.gms.internal.ads.p42
import com.google.android.gms.internal.ads.pf2
import com.google.android.gms.internal.ads.py1
import com.google.android.gms.internal.ads.q12
import com.google.android.gms.internal.ads.rm
import com.google.android.gms.internal.ads.tj1
import com.google.android.gms.internal.ads.u62
import com.google.android.gms.internal.ads.u82
import com.google.android.gms.internal.ads.uw1
import com.google.android.gms.internal.ads.ux1
import com.google.android.gms.internal.ads.v62
import com.google.android.gms.internal.ads.v72
import com.google.android.gms.internal.ads.vi0
import com.google.android.gms.internal.ads.x1_2
import com.google.android.gms.internal.ads.xk1
import com.google.android.gms.internal.ads.zn
import com.google.android.gms.internal.ads.zp1
import com.google.android.gms.internal.ads.zx1
import factories.ObjectFactory
import flags.FlagStore
import app.crop2.SizeF
import app.collage.EdgeRatio
import app.collage.FreeBoundGridItem
import gridpoints.GridPointFactory
import handlers.ValueHandler
import app.icons2.ShapeBuilder
import jobs.EmptyState
import layouts.ShapeLayout
import logging.AdLog
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.concurrent.ConcurrentSkipListMap
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
import points.ShapePoint
import app.guide.ControlPoint
import app.guide.FreeLineShape
import app.guide.GridLine

class AdSignalHelper : ml0, ei1, n02, e12, k12, zp1, ValueHandler, ObjectFactory {

    companion object {
        @JvmField val nullCallback = du0()
        @JvmField val instance = AdSignalHelper()
        @JvmField val trueFlagHolder = EmptyState(true)
        @JvmField val falseFlagHolder = EmptyState(false)
        /**
         * Yields hj1 only when mj1.a() and the flag chosen by adType - 2 are both true, otherwise
         * a new tj1: 20 or 21 read zn.e, 2, 3, 6, 7, 8 read zn.c, 4 and 9 to 13 read zn.d, 5 reads
         * zn.b.
         */
        @JvmStatic
        fun createSignalAdapter(
            context: Context,
            adType: Int,
        ): fj1 {
            if (mj1.a()) {
                // Example: adType 7 gives index 5, decided by zn.b; adType 22 gives 20, read from
                // zn.e.
                val flagIndex = adType - 2
                val supportFlag: Boolean =
                    if (flagIndex == 20 || flagIndex == 21) {
                        zn.e.d() as Boolean
                    } else {
                        // Unlisted indexes, including negatives from adType below 2, return tj1
                        // without reading a flag; a non-Boolean d() result makes the cast throw.
                        when (flagIndex) {
                            2, 3, 6, 7, 8,
                            -> zn.c.d() as Boolean
                            4, 9, 10, 11, 12, 13,
                            -> zn.d.d() as Boolean
                            5 -> zn.b.d() as Boolean
                            else -> return tj1()
                        }
                    }
                if (supportFlag) {
                    return hj1(context, adType)
                }
            }
            return tj1()
        }

        /**
         * Only an hj1 is configured, e() before b(sampleRate), then C(w) if the check below
         * passes; a tj1 is returned untouched.
         */
        @JvmStatic
        fun createConfiguredAdapter(
            context: Context,
            adType: Int,
            sampleRate: Int,
            adRequest: zzl,
        ): fj1 {
            val adapter = createSignalAdapter(context, adType)
            if (adapter is hj1) {
                adapter.e()
                adapter.b(sampleRate)
                val testDeviceId = adRequest.w
                // isEmpty runs first, so a null or empty w never reaches Pattern.matches, which
                // requires all of w to match the pattern read from FlagStore under rm.N7.
                val useTestDevice =
                    !TextUtils.isEmpty(testDeviceId) &&
                        Pattern.matches(FlagStore.instance.reader.read(rm.N7) as String, testDeviceId)
                if (useTestDevice) {
                    adapter.C(adRequest.w)
                }
            }
            return adapter
        }

        @JvmField
        val secondInstance = AdSignalHelper()

        @JvmField
        val bufferSizeHolder = ba0(3)

        /**
         * Walks the messages of one SEI NAL unit, treating c - b as what is left and stopping once
         * at most 1 remains. Each message is a type, a size and a payload; only type 4 payloads
         * passing the checks below reach parseCeaPayload.
         */
        @JvmStatic
        fun parseSeiNalUnits(
            presentationTimeUs: Long,
            byteBuffer: xk1,
            x1Array: Array<x1_2>,
        ) {
            while (byteBuffer.c - byteBuffer.b > 1) {
                var payloadType = 0
                var payloadSizeByte = 0
                // Type and size each sum u() results while a result equals 255: 255, 255, 10 give
                // 520, a lone 4 gives 4; running out sets -1.
                do {
                    if (byteBuffer.c - byteBuffer.b == 0) {
                        payloadType = -1
                        break
                    }
                    payloadSizeByte = byteBuffer.u()
                    payloadType += payloadSizeByte
                } while (payloadSizeByte == 255)

                var payloadSize = 0
                var payloadSizeByte2 = 0
                do {
                    if (byteBuffer.c - byteBuffer.b == 0) {
                        payloadSize = -1
                        break
                    }
                    payloadSizeByte2 = byteBuffer.u()
                    payloadSize += payloadSizeByte2
                } while (payloadSizeByte2 == 255)

                // Taken right after the header, so the next message starts here whatever the
                // branches below consume.
                var payloadStartPosition = byteBuffer.b + payloadSize

                // Jumping to c makes c - b zero, ending the outer loop for an unknown or oversized
                // size.
                if (payloadSize == -1 || payloadSize > byteBuffer.c - byteBuffer.b) {
                    kf1.e("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    payloadStartPosition = byteBuffer.c
                } else if (payloadType == 4 && payloadSize >= 8) {
                    // Read in order: u(), x(), p() only for provider 49, u(), and j(1) for
                    // provider 47; type 4 payloads with size under 8 skip all of this.
                    val countryCode = byteBuffer.u()
                    val providerCode: Int = byteBuffer.x()
                    val userDataType =
                        if (providerCode == 49) {
                            byteBuffer.p()
                        } else {
                            0
                        }
                    val userDataTypeCode = byteBuffer.u()
                    if (providerCode == 47) {
                        byteBuffer.j(1)
                    }

                    // Only user data with country code 181, provider 49 or 47 and type 3 is parsed
                    var processDanishPrivateData =
                        countryCode == 181 &&
                            (providerCode == 49 || providerCode == 47) &&
                            userDataTypeCode == 3
                    if (providerCode == 49) {
                        // Provider 49 must also carry p() equal to 1195456820; for provider 47
                        // userDataType stays 0 and is ignored.
                        processDanishPrivateData =
                            processDanishPrivateData and (userDataType == 1195456820)
                    }
                    if (processDanishPrivateData) {
                        parseCeaPayload(presentationTimeUs, byteBuffer, x1Array)
                    }
                }

                // Restores the message boundary even when parseCeaPayload read part of the payload
                // or nothing.
                byteBuffer.i(payloadStartPosition)
            }
        }

        /**
         * Returns after one read when bit 0x40 is clear; otherwise the low five bits give ccCount,
         * 0 to 31. Example: 0x43 passes and gives 3, so each consumer gets length 9.
         */
        @JvmStatic
        fun parseCeaPayload(
            presentationTimeUs: Long,
            byteBuffer: xk1,
            x1Array: Array<x1_2>,
        ) {
            val byte1 = byteBuffer.u()
            if ((byte1 and 0x40) == 0) return
            val ccCount = byte1 and 0x1F
            byteBuffer.j(1)

            val nextPosition = byteBuffer.b
            // Every x1 restarts at the same position, so each sees the same data; an empty array
            // stops after u() and j(1).
            x1Array.forEach { x1 ->
                byteBuffer.i(nextPosition)
                x1.c(ccCount * 3, byteBuffer)
                // checkState gets false only for presentationTimeUs equal to Long.MIN_VALUE + 1,
                // checked per element after c has run.
                Checks.checkState(presentationTimeUs != -9223372036854775807L)
                x1.d(presentationTimeUs, 1, ccCount * 3, 0, null)
            }
        }

        @JvmField
        val thirdInstance = AdSignalHelper()
        @JvmField
        val fourthInstance = AdSignalHelper()
        @JvmField
        val fifthInstance = AdSignalHelper()
        @JvmField
        val sixthInstance = AdSignalHelper()
        @JvmField
        val completingAlreadyState = h40("COMPLETING_ALREADY", 3)
        @JvmField
        val completingWaitingChildrenState = h40("COMPLETING_WAITING_CHILDREN", 3)
        @JvmField
        val completingRetryState = h40("COMPLETING_RETRY", 3)
        @JvmField
        val tooLateToCancelState = h40("TOO_LATE_TO_CANCEL", 3)
        @JvmField
        val sealedState = h40("SEALED", 3)
        @JvmField
        val conditionFalseState = h40("CONDITION_FALSE", 3)
        @JvmField
        val lastInstance = AdSignalHelper()
        /**
         * Throws NullPointerException for null and returns normally otherwise.
         */
        @JvmStatic
        fun checkProvidedNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method",
                )
            }
        }
        /**
         * Throws IllegalStateException for null; a local or anonymous kClass has a null
         * canonicalName, so the message reads "null must be set".
         */
        @JvmStatic
        fun checkFieldSet(
            value: Any?,
            kClass: Class<*>,
        ) {
            if (value == null) {
                throw IllegalStateException("${kClass.canonicalName} must be set")
            }
        }
        /**
         * Lowercases ASCII A–Z by XOR with 32 ('A' 65 becomes 'a' 97), so "HeLLo" becomes "hello";
         * other chars are kept, and with no uppercase letter the same instance returns uncopied.
         */
        @JvmStatic
        fun toUpperCaseFirstLower(string: String): String {
            for (char in string) {
                val charCode = char.code
                if (charCode in 'A'.code..'Z'.code) {
                    val charArray = string.toCharArray()
                    for (index in charArray.indices) {
                        val code = charArray[index].code
                        if (code in 'A'.code..'Z'.code) {
                            charArray[index] = (code xor 32).toChar()
                        }
                    }
                    return charArray.concatToString()
                }
            }
            return string
        }
        /**
         * Uppercases ASCII a–z by the same XOR, so "abC1" becomes "ABC1"; with no lowercase letter
         * the input instance is returned.
         */
        @JvmStatic
        fun toLowerCaseFirstUpper(string: String): String {
            for (char in string) {
                val charCode = char.code
                if (charCode in 'a'.code..'z'.code) {
                    val charArray = string.toCharArray()
                    for (index in charArray.indices) {
                        val code = charArray[index].code
                        if (code in 'a'.code..'z'.code) {
                            charArray[index] = (code xor 32).toChar()
                        }
                    }
                    return charArray.concatToString()
                }
            }
            return string
        }
        /**
         * Same reference means equal, different lengths mean unequal; differing chars match only
         * when both are the same ASCII letter in either case.
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(
            firstString: String,
            secondText: CharSequence,
        ): Boolean {
            val stringLength1 = firstString.length
            if (firstString === secondText) {
                return true
            } else if (stringLength1 != secondText.length) {
                return false
            } else {
                for (stringPos in 0 until stringLength1) {
                    val firstChar = firstString[stringPos]
                    val secondChar = secondText[stringPos]
                    if (firstChar != secondChar) {
                        // OR 0x20 folds case and subtracting 'a' maps letters to 0..25: 'Q' and
                        // 'q' both give 16. '@' gives -1, which wraps to 0xFFFF as a Char and
                        // fails the 26 bound, so differing non-letters never match.
                        val caseInsensitiveChar1 = ((firstChar.code or 0x20) - 'a'.code).toChar()
                        val caseInsensitiveChar2 = ((secondChar.code or 0x20) - 'a'.code).toChar()
                        if (caseInsensitiveChar1 >= '\u001a' ||
                            caseInsensitiveChar1 != caseInsensitiveChar2
                        ) {
                            return false
                        }
                    }
                }
                return true
            }
        }
    }

    /**
     * Casts data to JSONObject, logs it indented by two spaces after a header line, and returns
     * the same object.
     */
    @Throws(JSONException::class)
    override fun c_5(data: Any?): Any {
        val signals = data as JSONObject
        AdLog.debug("GMS AdRequest Signals: ")
        AdLog.debug(signals.toString(2))
        return signals
    }

    override fun c(error: Any?) {
        (error as vi0).n()
    }

    /**
     * A new map per call; with no comparator, keys must be mutually Comparable or puts throw
     * ClassCastException.
     */
    override fun k(): Any = ConcurrentSkipListMap<Any, Any>()

    override fun a_5(): Any = pf2()

    /**
     * Serializes a ux1 under the Tink AesEax type URL: keyParameters.b goes into an h42, which
     * with the whole l.h() array goes into a d42, whose b() output joins 2, zx1.b(keyParameters.c)
     * and n in p12.a. Each static setter acts on a builder's i after g() on it.
     */
    @Throws(GeneralSecurityException::class)
    override fun b(base: ak0): p12 {
        val declaredField = base as ux1
        val parametersSerializer: g12 = zx1.a
        val keyBuilder = d42.x()
        val paramsBuilder = h42.x()
        val keyParameters = declaredField.k
        val parameterValue = keyParameters.b
        paramsBuilder.g()
        h42.A(paramsBuilder.i as h42, parameterValue)
        val params = paramsBuilder.e() as h42
        keyBuilder.g()
        d42.D(keyBuilder.i as d42, params)
        val keyBytes = declaredField.l.h()
        val keyValue = i72.C(keyBytes, 0, keyBytes.size)
        keyBuilder.g()
        d42.E(keyBuilder.i as d42, keyValue)
        return p12.a(
            "type.googleapis.com/google.crypto.tink.AesEaxKey",
            (keyBuilder.e() as d42).b(),
            2,
            zx1.b(keyParameters.c),
            declaredField.n,
        )
    }

    /**
     * Builds a u62 from l.i, cast to v62, and m.b(); a base that is not kz1 throws
     * ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    override fun b_5(base: ak0): Any {
        val declaredPartialMerge1 = base as kz1
        return u62((declaredPartialMerge1.l.i as v62).b(), declaredPartialMerge1.m.b())
    }

    /**
     * Requires the exact AesGcmSiv type URL, parses B() into p42 and accepts only version 0, all
     * before jo0 is built from w() and py1.a of A().
     */
    @Throws(GeneralSecurityException::class)
    override fun j(q: q12): uw1 {
        val parametersSerializer: g12 = py1.a
        val keyTemplate = q.b
        if (!keyTemplate.C().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: " + keyTemplate.C(),
            )
        }
        val parameters: p42
        try {
            parameters = p42.A(keyTemplate.B(), v72.c)
        } catch (e: u82) {
            throw GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e)
        }
        if (parameters.x() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        val builder = jo0()
        builder.a(parameters.w())
        builder.j = py1.a(keyTemplate.A())
        return builder.b()
    }
}
