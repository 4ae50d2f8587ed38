/*
 * Collects small adapter implementations behind one open class that satisfies many interfaces,
 * plus companion helpers that launch an ad overlay, list colour modes and read string arrays from
 * JSON. The overrides keep no instance state, so each call stands alone; several build or parse
 * Tink key templates and serializations, and one finds a FLAC extractor by reflection. The
 * companion's modeIds and modeNames are shared mutable caches that getModeIds and getModeNames
 * fill lazily on first use.
 */
package app.audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import androidx.lifecycle.e0_2

import app.ads.AdRegistry
import app.ads.overlay.LaunchListener
import app.ads.overlay.OverlayLauncher
import app.ads.util.ActivityStarter
import app.callbacks.Callback
import app.crypto.keys.KeyBytes
import app.crypto.params.EaxParamsBuilder
import app.collage.EdgeRatio
import app.collage.FreeBoundGridItem
import app.freeline.FreeLinePoint
import app.guide.FreeLineShape
import app.icons2.ShapeBuilder
import app.signals.AdSignalHelper
import app.mesh.PatchMesh
import app.patch.PatchPoint
import app.misc.ShapeKeyHelper
import app.util.ObjectSupplier

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.a1_2
import com.google.android.gms.internal.ads.ak0
import com.google.android.gms.internal.ads.az1
import com.google.android.gms.internal.ads.b02
import com.google.android.gms.internal.ads.b1_2
import com.google.android.gms.internal.ads.ba0
import com.google.android.gms.internal.ads.d1_2
import com.google.android.gms.internal.ads.d42
import com.google.android.gms.internal.ads.d62
import com.google.android.gms.internal.ads.f52
import com.google.android.gms.internal.ads.fz1
import com.google.android.gms.internal.ads.h12
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.i72
import com.google.android.gms.internal.ads.iv
import com.google.android.gms.internal.ads.jy1
import com.google.android.gms.internal.ads.k02
import com.google.android.gms.internal.ads.k12
import com.google.android.gms.internal.ads.kv
import com.google.android.gms.internal.ads.lp
import com.google.android.gms.internal.ads.ml0
import com.google.android.gms.internal.ads.n02
import com.google.android.gms.internal.ads.n42
import com.google.android.gms.internal.ads.o62
import com.google.android.gms.internal.ads.p12
import com.google.android.gms.internal.ads.py1
import com.google.android.gms.internal.ads.pz1
import com.google.android.gms.internal.ads.q12
import com.google.android.gms.internal.ads.s1_2
import com.google.android.gms.internal.ads.sb0
import com.google.android.gms.internal.ads.sw1
import com.google.android.gms.internal.ads.tx1
import com.google.android.gms.internal.ads.u12
import com.google.android.gms.internal.ads.u82
import com.google.android.gms.internal.ads.uw1
import com.google.android.gms.internal.ads.v72
import com.google.android.gms.internal.ads.vi0
import com.google.android.gms.internal.ads.x0_2
import com.google.android.gms.internal.ads.x1_2
import com.google.android.gms.internal.ads.yy1
import com.google.android.gms.internal.ads.zx1
import com.google.android.gms.internal.play_billing.y2_2
import com.google.android.gms.internal.play_billing.z2_2
import com.fenleza.square.R

import java.io.ByteArrayInputStream
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import java.security.Provider
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import javax.crypto.Mac

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class AdsCompat: x0_2, iv, ml0, k02, n02, k12, h12, ObjectSupplier, Callback, d1_2, o62 {

	override fun k(): Any {
		return ConcurrentHashMap<Any, Any>()
	}

	override fun h(algorithm: String, provider: Provider?): Any {
		// A null provider falls back to the default lookup by algorithm name; either form throws
		// NoSuchAlgorithmException when the algorithm is not available.
		return if (provider == null) Mac.getInstance(algorithm)
		else Mac.getInstance(algorithm, provider)
	}

	override fun d(json: JSONObject): Any {
		// The JSON text is encoded with the charset held in kv.a and wrapped in an in-memory
		// stream, so readers see exactly the bytes of json.toString().
		return ByteArrayInputStream(json.toString().toByteArray(kv.a))
	}

	/**
	 * The key must be an fz1 or the cast throws; its k.c value is turned into bytes and parsed as
	 * an f52 template, and the result is combined with sw1.a(key.k.a).d() into a yy1.
	 */
	override fun b_5(key: ak0): Any {
		val registry = az1.a
		val templateValue = (key as fz1).k.c

		val bytes = ByteConversions.toBytes(templateValue)
		val template: f52
		try {
			template = f52.z(bytes, v72.c)

		} catch (e: u82) {
			// The original parse exception is kept as the cause of the GeneralSecurityException.
			throw GeneralSecurityException("Parsing of DEK key template failed: ", e)
		}
		return yy1(template, sw1.a(key.k.a).d())
	}

	override fun u(value: s1_2) {

	}

	override fun f() {}

	override fun t(id: Int, type: Int): x1_2 {
		return a1_2()
	}

	override fun i() {

	}

	override fun s() {

	}

	/**
	 * Throws when value is null or not a vi0, since the cast comes before the call.
	 */
	override fun c(value: Any?) {
		(value as vi0).p()
	}

	override fun m(serialization: u12): ak0 {
		val serialized = serialization as p12
		val registry = zx1.a
		// The type URL is checked before any bytes are parsed, so a serialization of another key
		// type fails fast with IllegalArgumentException.
		if (!serialized.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
			throw IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseKey")
		}
		try {
			val protoKey = d42.z(serialized.c, v72.c)
			// Any key whose version field is not 0 is refused here, before any parameters are
			// built.
			if (protoKey.w() != 0) throw GeneralSecurityException("Only version 0 keys are accepted")
			val builder = EaxParamsBuilder()
			builder.setKeySize(protoKey.B().n())
			builder.setIvSize(protoKey.A().w())
			builder.setDefaultTagSize()
			builder.variant = zx1.a(serialized.e)
			val params = builder.build()
			val keyBuilder = tx1()
			keyBuilder.a = params
			keyBuilder.b = KeyBytes.copyOf(protoKey.B().j())
			keyBuilder.c = serialized.f
			return keyBuilder.a()

		} catch (e: u82) {
			throw GeneralSecurityException("Parsing AesEaxcKey failed")
		}
	}

	/**
	 * Builds a key template rather than a key, from the XChaCha20Poly1305 type URL, the value of
	 * d62.y().b() and the bytes b02.b derives from the parameters' a field; parameters that are
	 * not a pz1 make the cast throw.
	 */
	override fun e(parameters: uw1): q12 {
		val typedParameters = parameters as pz1
		val registry = b02.a
		val typeUrl = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"
		val templateBuilder = f52.w()
		templateBuilder.i(typeUrl)
		templateBuilder.j(d62.y().b())
		val bytes = b02.b(typedParameters.a)
		templateBuilder.h(bytes)
		return q12.b(templateBuilder.e() as f52)
	}

	/**
	 * The bytes from typedKey.l.h() go into an n42 proto, which is packed with the AES-GCM-SIV
	 * type URL, the constant 2, the prefix py1.b computes from typedKey.k.b, and typedKey.n.
	 */
	override fun b(key: ak0): p12 {
		val typedKey = key as jy1
		val registry = py1.a
		val protoBuilder = n42.x()
		val bytes = typedKey.l.h()
		val keyValue = i72.C(bytes, 0, bytes.size)
		protoBuilder.g()
		n42.C(protoBuilder.i as n42, keyValue)
		val built = protoBuilder.e()
		val outputPrefix = py1.b(typedKey.k.b)
		return p12.a("type.googleapis.com/google.crypto.tink.AesGcmSivKey", (built as n42).b(), 2, outputPrefix, typedKey.n)
	}

	/**
	 * Class.forName and getMethod are not caught, so a missing FLAC module reaches the caller as
	 * an exception; null comes back only when the library class loads but isAvailable does not
	 * return true.
	 */
	override fun a(): Constructor<out b1_2>? {
		val libraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
		val available = libraryClass.getMethod("isAvailable").invoke(null as Any?)
		return if (available == true) {
			val extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
			extractorClass.asSubclass(b1_2::class.java).getConstructor(Integer.TYPE)
		} else {
			null
		}
	}

	companion object {

		/**
		 * When r is 4 and j is null, the listeners in i and B are notified and the overlay goes
		 * through OverlayLauncher; otherwise an explicit intent starts AdActivity with the parcel
		 * attached, and only that path uses shouldCallOnOverlayOpened.
		 */
		fun openAdOverlay(
			context: Context,
			adOverlayInfoParcel: AdOverlayInfoParcel,
			shouldCallOnOverlayOpened: Boolean
		) {
			if (adOverlayInfoParcel.r == 4 && adOverlayInfoParcel.j == null) {
				val overlayListener = adOverlayInfoParcel.i
				if (overlayListener != null) {
					overlayListener.onOverlayOpening()
				}
				val overlayCallback = adOverlayInfoParcel.B
				if (overlayCallback != null) {
					overlayCallback.v()
				}
				val activity = adOverlayInfoParcel.k.g()
				val intentInfo = adOverlayInfoParcel.h
				// The activity from k.g() is used only when intentInfo exists, its q flag is set
				// and the activity is non-null; a null intentInfo, for example, always launches
				// from the passed context.
				val launchContext = if ((intentInfo != null && intentInfo.q) && activity != null) activity else context

				val launcher = AdRegistry.instance.overlayLauncher
				var listener: LaunchListener? = null
				if (intentInfo != null) {
					listener = intentInfo.p
				}
				OverlayLauncher.launch(launchContext, intentInfo, adOverlayInfoParcel.p, listener)
				return
			}
			val intent = Intent()
			intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
			intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.t.k)
			intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
			// The parcel sits inside a one-entry Bundle that is stored under the same key as an
			// intent extra.
			val bundle = Bundle(1)
			bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
			intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
			if (context !is Activity) {
				intent.addFlags(268435456)
			}
			val starter = AdRegistry.instance.activityStarter
			ActivityStarter.startActivity(context, intent)
		}

		/** Initialize all static variables */
		val primary = AdsCompat()
		val secondary = AdsCompat()
		val tertiary = AdsCompat()
		val gradientPreset = ba0(4)
		val gridPreset = sb0(2)
		val quaternary = AdsCompat()
		val quinary = AdsCompat()
		val senary = AdsCompat()
		val septenary = AdsCompat()

		val inflaterA = y2_2()
		val inflaterB = z2_2()

		/** CoordinatorLayout styleable attributes */
		val coordinatorLayoutAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

		/** CoordinatorLayout child layout attributes */
		val coordinatorLayoutParamsAttrs = intArrayOf(android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
			R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline)


		/** Modes methods */

		fun getModeNames(resources: Resources): ArrayList<String> {
			// The same list object is cleared and refilled on each call, so a list returned
			// earlier changes when this runs again; with the default ids [0, 2] the result is the
			// monochrome string, then the gradation string, and any other id adds no name.
			if (modeNames == null) modeNames = ArrayList()
			modeNames!!.clear()
			for (modeId in getModeIds()) {
				when (modeId) {
					MODE_MONOCHROME -> modeNames!!.add(resources.getString(R.string.monochrome))
					MODE_GRADIENT -> modeNames!!.add(resources.getString(R.string.gradation))
				}
			}
			return modeNames!!
		}

		/** Modes */

		fun getModeIds() = if (modeIds != null) modeIds!! else arrayListOf(MODE_MONOCHROME, MODE_GRADIENT).also{ modeIds = it }

		/**
		 * Maps 0 through 9 to the next integer and everything else to 0; for example 9 gives 10,
		 * while 10 and any negative index give 0.
		 */
		fun toNextMode(index: Int) = when (index) {
			0 -> 1
			1 -> 2
			2 -> 3
			3 -> 4
			4 -> 5
			5 -> 6
			6 -> 7
			7 -> 8
			8 -> 9
			9 -> 10
			else -> 0
		}


		/** JSON methods */

		@Throws(JSONException::class)
		fun optStringList(key: String, json: JSONObject): List<String?>? {
			// optJSONArray yields null both for a missing key and for a value that is not an
			// array, so either case returns null instead of an empty list.
			val array: JSONArray? = json.optJSONArray(key)
			if (array == null) {
				return null
			} else {
				val list: MutableList<String?> = ArrayList(array.length())
				var i = 0
				var l = array.length()
				while (i < l) {
					list.add(array.getString(i))
					++i
				}

				return Collections.unmodifiableList(list)
			}
		}

		private const val MODE_MONOCHROME = 0
		private const val MODE_GRADIENT = 2

		/**
		 * Exposed as a plain static field; if it is still null, getModeIds stores [0, 2] here on
		 * its first call, and a list assigned beforehand replaces that default.
		 */
		@JvmField
		var modeIds: ArrayList<Int>? = null /** Modes ids */
		@JvmField
		var modeNames: ArrayList<String>? = null /** Modes names */
	}
}
