/*
 * Holds shared lookup tables and static helpers for parsing compressed audio frame headers, plus
 * an assortment of interface callbacks on instances. The static helpers compare bundles, check an
 * APK's signing certificate, retry compare-and-set, prune lists, name drawing layers and search
 * view trees. The instance methods log or assemble ad request JSON, build and parse cryptographic
 * key templates, and load an extractor class by name. The only mutable state is [layerTypes] and
 * [layerNames], which [loadLayerNames] creates on its first call and then reuses.
 */
package app.audio

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.e0_2

import adclient.ClientFlags
import adclient.ClientServices

import adlog.AdLog

import collage.freepoint.FreePointGridPoint

import com.google.android.gms.internal.ads.ak0
import com.google.android.gms.internal.ads.b02
import com.google.android.gms.internal.ads.b1_2
import com.google.android.gms.internal.ads.cz1
import com.google.android.gms.internal.ads.d62
import com.google.android.gms.internal.ads.da_2
import com.google.android.gms.internal.ads.dq1
import com.google.android.gms.internal.ads.dz1
import com.google.android.gms.internal.ads.e12
import com.google.android.gms.internal.ads.e52
import com.google.android.gms.internal.ads.ei1
import com.google.android.gms.internal.ads.et1
import com.google.android.gms.internal.ads.f52
import com.google.android.gms.internal.ads.f82
import com.google.android.gms.internal.ads.fa_2
import com.google.android.gms.internal.ads.ft1
import com.google.android.gms.internal.ads.g12
import com.google.android.gms.internal.ads.gm
import com.google.android.gms.internal.ads.h12
import com.google.android.gms.internal.ads.iv
import com.google.android.gms.internal.ads.iy1
import com.google.android.gms.internal.ads.jo0
import com.google.android.gms.internal.ads.jv
import com.google.android.gms.internal.ads.jv1
import com.google.android.gms.internal.ads.k02
import com.google.android.gms.internal.ads.kz0
import com.google.android.gms.internal.ads.m40
import com.google.android.gms.internal.ads.ml0
import com.google.android.gms.internal.ads.n42
import com.google.android.gms.internal.ads.o62
import com.google.android.gms.internal.ads.o82
import com.google.android.gms.internal.ads.oy1
import com.google.android.gms.internal.ads.oz1
import com.google.android.gms.internal.ads.p12
import com.google.android.gms.internal.ads.po
import com.google.android.gms.internal.ads.py1
import com.google.android.gms.internal.ads.pz1
import com.google.android.gms.internal.ads.q12
import com.google.android.gms.internal.ads.rm
import com.google.android.gms.internal.ads.rp1
import com.google.android.gms.internal.ads.t00
import com.google.android.gms.internal.ads.t52
import com.google.android.gms.internal.ads.tm
import com.google.android.gms.internal.ads.tz0
import com.google.android.gms.internal.ads.u12
import com.google.android.gms.internal.ads.u82
import com.google.android.gms.internal.ads.ub0
import com.google.android.gms.internal.ads.uw1
import com.google.android.gms.internal.ads.v72
import com.google.android.gms.internal.ads.vi0
import com.google.android.gms.internal.ads.x0_2
import com.google.android.gms.internal.ads.y52
import com.google.android.gms.internal.ads.zf0
import com.google.android.gms.internal.ads.zp1
import com.fenleza.square.R

import common.ObjectEquality

import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.cert.Certificate
import java.util.Arrays
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import javax.crypto.KeyAgreement

import keys.KeyBytes

import lists.IntLists

import mesh.PatchMesh

import org.json.JSONException
import org.json.JSONObject

import app.icons2.ShapeBuilder

import suppliers.ObjectSupplier

/**
 * Every constructor yields the same empty object, so the companion's instances differ only in
 * identity; each interface method stands alone and reads no instance state.
 */
open class AudioTables() : x0_2, jv1, jv, o62, o82, ml0, iv, ei1, zp1, k02, h12, e12, ObjectSupplier {

    /**
     * Both secondary constructors ignore their argument and delegate to the no-argument
     * constructor.
     */
    constructor(ignored: Int) : this()

    constructor(ignored: Any?) : this()

    /**
     * All fields are created eagerly when the companion is first touched; only [layerTypes] and
     * [layerNames] ever change afterwards.
     */
    companion object {
        /**
         * Cached layer type codes used by [loadLayerNames].
         */
        @JvmField
        var layerTypes: ArrayList<Int>? = null

        /**
         * Cached layer names built by [loadLayerNames].
         */
        @JvmField
        var layerNames: ArrayList<String>? = null

        @JvmField val blockCounts = intArrayOf(1, 2, 3, 6)

        /**
         * Sample rates selected by the sample rate code in [frameLength].
         */
        @JvmField val sampleRates = intArrayOf(48000, 44100, 32000)

        @JvmField val halfSampleRates = intArrayOf(24000, 22050, 16000)

        @JvmField val channelCounts = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        /**
         * Values by half the size code; [frameLength] multiplies them by 4 or 6.
         */
        @JvmField val bitRates = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)

        /**
         * Frame sizes at 44.1 kHz in 16-bit words, by half the size code.
         */
        @JvmField val frameSizes = intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

        // The named instances below are distinct objects but behave identically, since the class
        // has no per-instance fields.
        @JvmField
        val defaultInstance = AudioTables()

        @JvmField
        val modeZero = ub0(0)

        @JvmField
        val modeThree = tm(3)

        @JvmField
        val sharedInstance = AudioTables()

        @JvmField
        val commonInstance = AudioTables()

        @JvmField
        val baseInstance = AudioTables()

        /**
         * SHA-256 digest of the signing certificate accepted on every build type.
         */
        @JvmField
        val releaseCertDigest = byteArrayOf(61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5,
            79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74)

        /**
         * SHA-256 digest of the signing certificate accepted only on non-user builds.
         */
        @JvmField
        val debugCertDigest = byteArrayOf(-110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54, -125, -28, -57, -125, -127, -7,
            17, 102, -69, 116, -121, -79, 43, -13, 120, 58, 55, -29, -108, 95, 83)

        @JvmField
        val plainInstance = AudioTables()

        // A single shared zero-length array; callers that write into it have no bytes to change.
        @JvmField
        val emptyBytes = ByteArray(0)

        @JvmField
        val simpleInstance = AudioTables()

        @JvmField
        val standardInstance = AudioTables()

        @JvmField
        val stubInstance = AudioTables()

        // If read through obtainStyledAttributes, a TypedArray index is the position in this
        // array, so reordering entries changes which attribute each index reads.
        @JvmField
        val recyclerViewAttrs = intArrayOf(android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
            R.attr.stackFromEnd)


        // Builds an iterator over [source] and returns its first element, or [defaultValue] when
        // it yields nothing; later elements are never read.
        @JvmStatic
        fun firstOrDefault(source: ft1?, defaultValue: String?): Any? {
            val iterator: dq1 = et1(source)
            return if (iterator.hasNext()) iterator.next() else defaultValue
        }


        @JvmStatic
        fun logIfEnabled(s: String?) {
            // The flag value is cast to Boolean, so any other type throws ClassCastException
            // instead of skipping the log.
            if (po.a.d() as Boolean) {
                m40.b(s)
            }
        }


        // Deep equality for two bundles: nested bundles are compared recursively and arrays
        // element by element, so two bundles holding distinct int arrays [1, 2] compare equal.
        @JvmStatic
        fun bundlesEqual(bundle: Bundle?, bundle1: Bundle?): Boolean {
            // Two nulls are equal; one null against a bundle is not.
            if (bundle == null || bundle1 == null) {
                return bundle === bundle1
            }
            // Checking sizes first means that once every key of [bundle] is found in [bundle1],
            // the two key sets are the same.
            if (bundle.size() != bundle1.size()) {
                return false
            }
            for (str in bundle.keySet()) {
                if (!bundle1.containsKey(str)) {
                    return false
                }
                val obj: Any? = bundle[str]
                val obj1: Any? = bundle1[str]
                // A key mapped to null matches only a null under the same key in the other bundle.
                if (obj == null || obj1 == null) {
                    if (obj !== obj1) {
                        return false
                    }
                } else if (obj is Bundle) {
                    if (obj1 !is Bundle) {
                        return false
                    }
                    if (!bundlesEqual(obj as Bundle?, obj1 as Bundle?)) {
                        return false
                    }
                } else if (obj.javaClass.isArray) {
                    // Arrays match only when both values are arrays of equal length; each pair of
                    // elements is then passed to ObjectEquality.equal.
                    val length: Int = java.lang.reflect.Array.getLength(obj)
                    if (obj1.javaClass.isArray && length == java.lang.reflect.Array.getLength(obj1)) {
                        for (i in 0 until length) {
                            if (!ObjectEquality.equal(java.lang.reflect.Array.get(obj, i), java.lang.reflect.Array.get(obj1, i))) {
                                return false
                            }
                        }
                    } else {
                        return false
                    }
                } else if (!obj.equals(obj1)) {
                    return false
                }
            }
            return true
        }


        /**
         * Returns whether the APK has a single signer whose certificate matches [releaseCertDigest],
         * or on non-user builds [debugCertDigest].
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun verifySignature(file: File): Boolean {

            // All three failure kinds become GeneralSecurityException, so callers need handle only
            // the one type declared by @Throws.
            val validCerts = try {
                fa_2.a(file.absolutePath)
            } catch (e: da_2) {
                throw GeneralSecurityException("Package is not signed", e)
            } catch (e: IOException) {
                throw GeneralSecurityException("Failed to verify signatures", e)
            } catch (e: RuntimeException) {
                throw GeneralSecurityException("Failed to verify signatures", e)
            }

            // Any signer count other than one throws, including zero, not just more than one.
            if (validCerts.size != 1) {
                throw GeneralSecurityException("APK has more than one signature.")
            }

            // Only the first certificate of the single signer's chain is hashed; the other
            // certificates are not checked.
            val cert: Certificate = validCerts[0][0]
            val certSHA256 = MessageDigest.getInstance("SHA-256").digest(cert.encoded)

            if (Arrays.equals(releaseCertDigest, certSHA256)) {
                return true
            }
            // Build.TYPE is "user" on production images; only other build types accept the second
            // digest.
            return if ("user" != Build.TYPE) {
                Arrays.equals(debugCertDigest, certSHA256)
            } else {
                false
            }
        }

        // Loops until compareAndSet succeeds, returning false as soon as the stored reference is
        // no longer identical to [expect]; it never waits or sleeps.
        @JvmStatic
        fun compareAndSetLoop(
            updater: AtomicReferenceFieldUpdater<Any?, Any?>,
            instance: Any?,
            expect: Any?,
            update: Any?
        ): Boolean {
            while (true) {
                if (updater.compareAndSet(instance, expect, update)) return true // succeeded
                if (updater.get(instance) !== expect) return false // another value is stored, give up
            }
        }

        /**
         * Removes the elements after [toIndex] that match [predicate], then every element
         * from [fromIndex] up to but not including [toIndex].
         */
        @JvmStatic
        fun removeIfRange(list: MutableList<Any?>, predicate: rp1, fromIndex: Int, toIndex: Int) {
            // Walking downwards means each removal shifts only indices already visited; the
            // element at [toIndex] is neither tested nor removed.
            for (index in list.size - 1 downTo toIndex + 1) {
                if (predicate.c(list[index])) {
                    list.removeAt(index)
                }
            }

            // For [a, b, c, d, e] with fromIndex 1, toIndex 3 and a predicate matching only e, the
            // first loop leaves [a, b, c, d] and this loop removes indices 2 and 1, leaving [a,
            // d]. A negative fromIndex or a toIndex above the list size makes removeAt throw
            // IndexOutOfBoundsException.
            for (index in toIndex - 1 downTo fromIndex) {
                list.removeAt(index)
            }
        }



        /**
         * Returns the header followed by two native-order longs: the 16-bit value at bytes 10-11
         * scaled from 48 kHz samples to nanoseconds, and 80 000 000.
         */
        @JvmStatic
        fun buildPcmHeaders(bs: ByteArray): ArrayList<ByteArray> {
            // The low byte is at index 10 and the high byte at index 11; [bs] must hold at least
            // 12 bytes or indexing throws.
            val maxInputSize : Long = (bs[11].toInt() and 0xFF shl 8 or (bs[10].toInt() and 0xFF)).toLong()

            val headers : ArrayList<ByteArray> = ArrayList(3)
            headers.add(bs)

            // For a stored value of 312 this gives 312 * 1 000 000 000 / 48 000 = 6 500 000;
            // multiplying before dividing keeps the fraction of a sample.
            val durationNanos : Long = maxInputSize * 1000 * 1000 * 1000 / 48000
            val headerPreSkipByteArray : ByteArray = ByteBuffer.allocate(Long.SIZE_BYTES).order(ByteOrder.nativeOrder()).putLong(durationNanos).array()
            headers.add(headerPreSkipByteArray)

            // The input array is placed first as is, not copied, so later writes to it show in the
            // returned list.
            val headerSeekPreRollByteArray : ByteArray = ByteBuffer.allocate(Long.SIZE_BYTES).order(ByteOrder.nativeOrder()).putLong(80000000).array()
            headers.add(headerSeekPreRollByteArray)

            return headers
        }


        /**
         * Returns the frame count given by the low two bits of [toc] (or by [data] for code 3)
         * times the duration selected by the upper five bits of [toc].
         */
        @JvmStatic
        fun frameDuration(toc: Byte, data: Byte): Long {
            var t = toc.toInt() and 0xff
            var frameDuration = 0
            // Code 3 takes the count from the low six bits of [data], so a count of zero makes the
            // result zero.
            when (t and 0x3) {
                0 -> frameDuration = 1
                1, 2 -> frameDuration = 2
                3 ->
                    frameDuration = data.toInt() and 0x3F
            }

            // After this shift the upper five bits remain; their low two bits pick the multiplier
            // within each band.
            t = t shr 3
            val frameDuration1 = t and 0x3
            // Bands: 16 and above give 2500 shifted by 0 to 3 (2500 up to 20000); 12 to 15 use
            // only one bit (10000 or 20000); below 12 give 10000, 20000, 40000, or 60000 when both
            // bits are set. For example toc 0x78 has count 1, value 15 and both bits set, so 1 *
            // 20000.
            val frameDuration2 = if (t >= 16) {
                2500 shl frameDuration1
            } else if (t >= 12) {
                10000 shl (frameDuration1 and 0x1)
            } else if (frameDuration1 == 3) {
                20000 * 3
            } else {
                10000 shl frameDuration1
            }
            return frameDuration.toLong() * frameDuration2.toLong()
        }


        /**
         * Returns the frame length in bytes for a sample rate code and size code, or -1 if either is out of range.
         */
        @JvmStatic
        fun frameLength(sampleRate: Int, sizecode: Int): Int {
            // The bound of 3 matches the three entries of [sampleRates].
            if (sampleRate < 0 || sampleRate >= 3 || sizecode < 0) {
                return -1
            }
            val ibr = sizecode shr 1
            // The 19 entries of [bitRates] and [frameSizes] limit size codes to 0..37.
            if (ibr >= 19) {
                return -1
            }
            val sampleRateCode = sampleRates[sampleRate]
            // At 44.1 kHz an odd size code adds one word: size code 9 gives (139 + 1) * 2 = 280
            // bytes, while size code 8 gives 256 bytes at 48 kHz and 384 at 32 kHz.
            if (sampleRateCode == 44100) {
                return (frameSizes[ibr] + (sizecode and 1)) * 2
            } else if (sampleRateCode == 32000) {
                return bitRates[ibr] * 6
            } else {
                return bitRates[ibr] * 4
            }
        }



        // Rebuilds the display names for [layerTypes] in order and returns the shared cached list
        // itself, so a later call clears and refills the list that earlier callers hold.
        @JvmStatic
        fun loadLayerNames(resources: Resources): ArrayList<String> {
            // Reuses the existing list when present, so every caller shares one instance.
            layerNames = if (layerNames != null) layerNames else ArrayList<String>()
            val names = layerNames!!
            names.clear()
            // The types list is created only once; the decoration entry comes first, so its name
            // is first as well.
            if (layerTypes == null) {
                val createdTypes = ArrayList<Int>().apply {
                    add(0)
                }
                layerTypes = createdTypes
                IntLists.add(createdTypes, 1) // Background
            }

            val types = layerTypes!!
            // Types other than 0 and 1 add no name, so the two lists can then differ in length.
            for (i in 0 until types.size) {
                when (types[i]) {
                    0 -> {
                        names.add(resources.getString(R.string.decoration))
                    }
                    1 -> {
                        names.add(resources.getString(R.string.background))
                    }
                }
            }
            return names
        }


        // Searches only the direct children of [v] in index order through each child's
        // findViewById, returning the first hit; [v] itself is never matched, and a non-ViewGroup
        // always yields null.
        @JvmStatic
        fun findViewByIdRecursive(v: View?, id: Int): View? {
            if (v is ViewGroup) {
                val viewGroup = v
                for (i in 0 until viewGroup.childCount) {
                    val child:View? = viewGroup.getChildAt(i).findViewById(id)
                    if (child != null) {
                        return child
                    }
                }
            }
            return null
        }


    }

    /**
     * Always throws, whatever the caller passes or expects.
     */
    override fun a_5(): Any? {
        throw IllegalStateException()
    }

    /**
     * Loads the extractor by name at run time; a missing class throws ClassNotFoundException, and
     * a class that is not a subtype throws ClassCastException from asSubclass.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun a(): Constructor<out b1_2> {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(b1_2::class.java).getConstructor()
    }

    /**
     * Logs the signals indented by two spaces and returns the same object unchanged; a
     * non-JSONObject argument throws ClassCastException.
     */
    @Throws(JSONException::class)
    override fun c_5(o: Any?): Any? {
        val signals = o as JSONObject
        AdLog.log("Ad request signals:")
        AdLog.log(signals.toString(2))
        return signals
    }

    /**
     * Casts and forwards to the argument's own c(); any other type throws ClassCastException.
     */
    override fun c(o: Any?) {
        (o as vi0).c()
    }

    /**
     * Wraps the JSON without reading it here; a null argument is passed through as is.
     */
    override fun d(json: JSONObject?): Any? {
        return t00(json)
    }

    /**
     * Builds a key template for the KmsAeadKey type URL, whose format carries the key URI taken
     * from [parameters].
     */
    override fun e(parameters: uw1?): q12 {
        val kmsParameters = parameters as cz1
        val serialization: g12 = dz1.a
        // The format is built and serialized before being stored in the template, so the URI must
        // be set before the template's value is filled.
        val templateBuilder: e52 = f52.w()
        templateBuilder.i("type.googleapis.com/google.crypto.tink.KmsAeadKey")
        val formatBuilder: f82 = t52.w()
        val keyUri = kmsParameters.a
        formatBuilder.g()
        t52.B(formatBuilder.i as t52, keyUri)
        templateBuilder.j((formatBuilder.e() as t52).b())
        // The RAW output prefix is fixed here regardless of what [parameters] holds.
        templateBuilder.h(y52.RAW)
        return q12.b(templateBuilder.e() as f52)
    }

    /**
     * Produces one JSON object with "request", "response" and "flags" sections drawn from the cast
     * result.
     */
    @Throws(JSONException::class)
    override fun f_5(o: Any?): JSONObject {
        val result = o as kz0
        val json = JSONObject()
        val request = JSONObject()
        val response = JSONObject()
        // The request URL and post body are included only while this client flag is true; the base
        // URL and signals are always written.
        val flag: gm = rm.m8
        if (ClientFlags.instance.store.get(flag) as Boolean) {
            request.put("ad_request_url", result.c.f)
            request.put("ad_request_post_body", result.c.c)
        }
        request.put("base_url", result.c.b)
        request.put("signals", result.b)
        val adResponse: tz0 = result.a
        response.put("body", adResponse.c)
        response.put("headers", ClientServices.instance.jsonUtil.toJson(adResponse.b))
        response.put("response_code", adResponse.a)
        response.put("latency", adResponse.d)
        // Sections are attached after they are filled; JSONObject holds the same objects, so the
        // order of puts does not change the output.
        json.put("request", request)
        json.put("response", response)
        json.put("flags", result.c.h)
        return json
    }

    override fun f(o: Any?) {
        (o as zf0).t()
    }

    /**
     * A null provider uses the default provider lookup; an unsupported algorithm throws
     * NoSuchAlgorithmException either way.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun h(algorithm: String?, provider: Provider?): Any? {
        return if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
    }

    /**
     * Parses a serialized template into parameters, accepting only the XChaCha20Poly1305Key type
     * URL and version 0 formats.
     */
    @Throws(GeneralSecurityException::class)
    override fun j(serialization: q12): uw1 {
        val registry: g12 = b02.a
        val template: f52 = serialization.b
        // A wrong type URL throws IllegalArgumentException, not the declared
        // GeneralSecurityException.
        if (!template.C().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: "
                + template.C())
        }
        val format: d62
        try {
            format = d62.z(template.B(), v72.c)
        } catch (e: u82) {
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e)
        }
        // Checked after parsing succeeds, so a malformed format fails first with the parsing
        // message.
        if (format.w() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        val variant: oz1 = b02.a(template.A())
        return pz1(variant)
    }

    /**
     * Returns a new empty map on each call; without a comparator its keys must be mutually
     * Comparable.
     */
    override fun k(): Any? {
        return TreeMap<Any?, Any?>()
    }

    /**
     * Parses a serialized AesGcmSivKey into a key object, carrying over the output prefix from the
     * serialization and the value stored in its f field.
     */
    @Throws(GeneralSecurityException::class)
    override fun m(serialization: u12?): ak0 {
        val keySerialization = serialization as p12
        val registry: g12 = py1.a
        // As in [j], a wrong type URL throws IllegalArgumentException rather than
        // GeneralSecurityException.
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey")
        }
        try {
            val protoKey: n42 = n42.z(keySerialization.c, v72.c)
            // This GeneralSecurityException is not caught by the catch below, which handles only
            // parse failures, so it reaches the caller with its own message.
            if (protoKey.w() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = jo0()
            parametersBuilder.a(protoKey.A().n())
            parametersBuilder.j = py1.a(keySerialization.e)
            val parameters: oy1 = parametersBuilder.b()
            val keyBuilder = iy1()
            keyBuilder.a = parameters
            // The raw key bytes are wrapped by KeyBytes before being stored in the builder.
            keyBuilder.b = KeyBytes.wrap(protoKey.A().j())
            keyBuilder.c = keySerialization.f
            return keyBuilder.a()
        } catch (e: u82) {
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }

    /**
     * Ignores the throwable entirely; nothing is logged or rethrown.
     */
    override fun u(throwable: Throwable?) {}
}
