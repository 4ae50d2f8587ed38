/*
 * Implements several interfaces that convert Tink keys, parameters and templates to and from their
 * serialized proto forms. It also hosts static helpers that decode two-, three- and four-byte
 * UTF-8 sequences into a char array, send JavaScript text to a view, and build localized names for
 * shape components. The serialization methods keep no state; each one casts its argument or checks
 * a type URL and throws on a mismatch. The UTF-8 decoders share isNotTrailingByte and write into
 * the caller's array at the given index. getComponentNames keeps its lists in companion fields, so
 * every call reuses and refills the same list.
 */
package app.audio

import android.app.UiModeManager
import android.content.res.Resources
import android.graphics.RectF

import androidx.lifecycle.e0_2

import collage.freepoint.FreePointGridPoint

import app.icons2.ShapeBuilder

import com.google.android.gms.internal.ads.ak0
import com.google.android.gms.internal.ads.b02
import com.google.android.gms.internal.ads.ba0
import com.google.android.gms.internal.ads.bz1
import com.google.android.gms.internal.ads.c32
import com.google.android.gms.internal.ads.c62
import com.google.android.gms.internal.ads.dz1
import com.google.android.gms.internal.ads.e12
import com.google.android.gms.internal.ads.f52
import com.google.android.gms.internal.ads.ff0
import com.google.android.gms.internal.ads.h12
import com.google.android.gms.internal.ads.hy1
import com.google.android.gms.internal.ads.im0
import com.google.android.gms.internal.ads.k02
import com.google.android.gms.internal.ads.k12
import com.google.android.gms.internal.ads.kz1
import com.google.android.gms.internal.ads.l42
import com.google.android.gms.internal.ads.m40
import com.google.android.gms.internal.ads.ml0
import com.google.android.gms.internal.ads.n02
import com.google.android.gms.internal.ads.n22
import com.google.android.gms.internal.ads.ou
import com.google.android.gms.internal.ads.ox1
import com.google.android.gms.internal.ads.p12
import com.google.android.gms.internal.ads.q12
import com.google.android.gms.internal.ads.r52
import com.google.android.gms.internal.ads.rz1
import com.google.android.gms.internal.ads.sx1
import com.google.android.gms.internal.ads.t52
import com.google.android.gms.internal.ads.tc1
import com.google.android.gms.internal.ads.u12
import com.google.android.gms.internal.ads.u32
import com.google.android.gms.internal.ads.u82
import com.google.android.gms.internal.ads.uw1
import com.google.android.gms.internal.ads.v72
import com.google.android.gms.internal.ads.vb0
import com.google.android.gms.internal.ads.x3_2
import com.google.android.gms.internal.ads.xn0
import com.google.android.gms.internal.ads.y52
import com.google.android.gms.internal.ads.zh2
import com.google.android.gms.internal.play_billing.s1_2

import com.fenleza.square.R

import crypto.KeyMaterial

import java.security.GeneralSecurityException

import mesh.PatchMesh

import org.json.JSONObject

import supplier.KeyHolder
import supplier.ObjectSupplier

/**
 * Holds no instance fields, so the several instances the companion creates all behave the same.
 */
class ShapeUtils : ml0, e12, n02, h12, k02, k12, tc1, ObjectSupplier {

	// Tink proto serialization
	override fun b(ak: ak0): p12 {
		// Copies the KMS key URI into a format message, wraps that format in a key message, and
		// returns the serialized key with the RAW output prefix; an argument that is not bz1
		// throws ClassCastException.
		val kmsKeyFormat = ak as bz1
		val prefixType = dz1.a
		val keyBuilder = r52.x()
		val formatBuilder = t52.w()
		val kmsKeyUri = kmsKeyFormat.k.a
		formatBuilder.g()
		t52.B(formatBuilder.i as t52, kmsKeyUri)
		val format = formatBuilder.e() as t52
		keyBuilder.g()
		r52.C(keyBuilder.i as r52, format)
		return p12.a(
			"type.googleapis.com/google.crypto.tink.KmsAeadKey",
			(keyBuilder.e() as r52).b(),
			5,
			y52.RAW,
			null
		)
	}

	override fun b_5(ak: ak0?): Any {
		ak as n22?
		return c32()
	}

	/**
	 * Casts to im0 and calls k(); any other type throws ClassCastException.
	 */
	override fun c(o: Any) {
		(o as im0).k()
	}

	override fun d(o: Any?, registryConfiguration: x3_2?) {
		o as zh2?
	}

	override fun e(uw: uw1): q12 {
		// Builds an AES-GCM key template whose format carries key.a as the key size and whose
		// output prefix comes from key.b converted through rz1.b.
		val key = uw as hy1
		val prefixType = rz1.a
		val templateBuilder = f52.w()
		templateBuilder.i("type.googleapis.com/google.crypto.tink.AesGcmKey")
		val formatBuilder = l42.y()
		val keySize = key.a
		formatBuilder.g()
		l42.B(formatBuilder.i as l42, keySize)
		templateBuilder.j((formatBuilder.e() as l42).b())
		templateBuilder.h(rz1.b(key.b))
		return q12.b(templateBuilder.e() as f52)
	}

	override fun j(q: q12): uw1 {
		val prefixType = sx1.a
		val serializedKey = q.b
		// Only this exact type URL is accepted; any other URL raises IllegalArgumentException, and
		// a proto that fails to parse becomes GeneralSecurityException with the parse error as
		// cause.
		return if (serializedKey.C() == "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
			try {
				val protoKey = u32.y(serializedKey.B(), v72.c)
				if (protoKey.A().x() == 0) {
					val parametersBuilder = ox1()
					// Fills the builder from the nested z() and A() sub-formats, maps two values
					// through sx1, and returns what e() builds.
					parametersBuilder.a(protoKey.z().w())
					parametersBuilder.b(protoKey.A().w())
					parametersBuilder.c(protoKey.z().A().w())
					parametersBuilder.d(protoKey.A().C().w())
					parametersBuilder.e = sx1.a(protoKey.A().C().x())
					parametersBuilder.f = sx1.b(serializedKey.A())
					parametersBuilder.e()
				} else {
					throw GeneralSecurityException("Only version 0 keys are accepted")
				}
			} catch (e: u82) {
				throw GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e)
			}
		} else {
			throw IllegalArgumentException(
				"Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: " + serializedKey.C()
			)
		}
	}

	override fun k() = KeyHolder()

	override fun m(u: u12): ak0 {
		val serializedKey = u as p12
		val prefixType = b02.a
		// Accepts only this type URL and version 0; the key bytes go through KeyMaterial.copyOf
		// and are combined with the converted output prefix and serializedKey.f.
		return if (serializedKey.a == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
			try {
				val protoKey = c62.z(serializedKey.c, v72.c)
				if (protoKey.w() == 0) {
					kz1.e(
						b02.a(serializedKey.e),
						KeyMaterial.copyOf(protoKey.A().j()),
						serializedKey.f
					)
				} else {
					throw GeneralSecurityException("Only version 0 keys are accepted")
				}
			} catch (e: u82) {
				throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
			}
		} else {
			throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey")
		}
	}

	companion object {
		/**
		 * componentIds lists the component codes that getComponentNames turns into names, and it
		 * is filled with 0, 1 and 2 on first use.
		 */
		@JvmField
		var componentIds: ArrayList<Any>? = null

		/**
		 * Shared by every getComponentNames call, so a list returned earlier is cleared and
		 * refilled by the next call.
		 */
		@JvmField
		var componentNames: ArrayList<String>? = null

		@JvmField
		var uiModeManager: UiModeManager? = null

		@JvmField
		val adsCallbackDelegate = vb0(0)
		@JvmField
		val adsEventDelegate = ff0(0)
		@JvmField
		val instance = ShapeUtils()
		@JvmField
		val converter = xn0(2)
		@JvmField
		val converterFactory = ba0(5)
		@JvmField
		val shapeHolderP = ShapeUtils()
		@JvmField
		val shapeHolderQ = ShapeUtils()
		@JvmField
		val shapeHolderR = ShapeUtils()
		@JvmField
		val shapeHolderS = ShapeUtils()
		@JvmField
		val shapeHolderT = ShapeUtils()
		@JvmField
		val shapeHolderU = ShapeUtils()
		@JvmField
		val shapeHolderV = ShapeUtils()

		// Decodes a four-byte UTF-8 sequence into a surrogate pair
		@JvmStatic
		fun decodeFourBytes(first: Byte, second: Byte, third: Byte, fourth: Byte, chars: CharArray, index: Int) {
			// The arithmetic test moves the lead byte's low nibble above the second byte's offset,
			// so the shift by 30 is zero only for code points U+10000 to U+10FFFF: lead 0xF0 needs
			// a second byte of 0x90..0xBF, which rejects overlong forms, and lead 0xF4 needs
			// 0x80..0x8F.
			if (isNotTrailingByte(second)
				|| ((second + 112 + (first.toInt() shl 28)) shr 30) != 0
				|| isNotTrailingByte(third)
				|| isNotTrailingByte(fourth)
			) {
				throw s1_2.a()
			}
			// Example: F0 9F 98 80 gives 0x1F600.
			val codePoint = ((first.toInt() and 7) shl 18) or
				((second.toInt() and 0x3f) shl 12) or
				((third.toInt() and 0x3f) shl 6) or
				(fourth.toInt() and 0x3f)
			// Writes the high surrogate at index and the low one at index + 1, so chars needs two
			// free slots; for 0x1F600 this gives 0x7D + 55232 = 0xD83D and 0x200 + 56320 = 0xDE00.
			chars[index] = ((codePoint ushr 10) + 55232).toChar()
			chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
		}

		// Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates
		@JvmStatic
		fun decodeThreeBytes(first: Byte, second: Byte, third: Byte, chars: CharArray, index: Int) {
			if (!isNotTrailingByte(second)) {
				// Lead 0xE0 needs a second byte of at least 0xA0; anything lower is an overlong
				// encoding.
				if (first.toInt() == -32 && second < -96) {
					throw s1_2.a()
				}
				// Lead 0xED with a second byte of 0xA0 or more would give U+D800..U+DFFF, a
				// surrogate, which UTF-8 forbids.
				if (first.toInt() == -19 && second >= -96) {
					throw s1_2.a()
				}
				if (!isNotTrailingByte(third)) {
					chars[index] = (((first.toInt() and 0xf) shl 12) or
						((second.toInt() and 0x3f) shl 6) or
						(third.toInt() and 0x3f)).toChar()
					return
				}
			}
			// Reached when either continuation byte is invalid.
			throw s1_2.a()
		}

		@JvmStatic
		fun dispatchAfmaEvent(view: ou, event: String, data: JSONObject) {
			// Wraps the event in a call to window.AFMA_ReceiveMessage, or to an empty function
			// when that global is missing, with the event name single-quoted and the JSON as the
			// second argument; the script is logged through m40.b before it is passed to view.d.
			val json = data.toString()
			val builder = StringBuilder("(window.AFMA_ReceiveMessage || function() {})('")
			builder.append(event)
			builder.append("',")
			builder.append(json)
			builder.append(");")
			m40.b("Dispatching AFMA event: " + builder.toString())
			view.d(builder.toString())
		}

		// Decodes a two-byte UTF-8 sequence
		@JvmStatic
		fun decodeTwoBytes(first: Byte, second: Byte, chars: CharArray, index: Int) {
			// Leads 0xC0 and 0xC1 (below -62) would encode values under 0x80, an overlong form;
			// for example C3 A9 decodes to 0xE9.
			if (first < -62 || isNotTrailingByte(second)) {
				throw s1_2.a()
			}
			chars[index] = (((first.toInt() and 0x1f) shl 6) or (second.toInt() and 0x3f)).toChar()
		}

		@JvmStatic
		fun callJsFunction(view: ou, function: String, argument: String) {
			// The argument is inserted unchanged, so it must already be a valid JavaScript
			// expression.
			view.d("$function($argument);")
		}

		@JvmStatic
		fun isOneByte(b: Byte): Boolean {
			// Non-negative signed bytes are 0x00..0x7F, the single-byte ASCII range of UTF-8.
			return b >= 0
		}

		// True when the byte is not a UTF-8 continuation byte
		@JvmStatic
		fun isNotTrailingByte(b: Byte): Boolean {
			// Continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so anything above -65
			// is a lead byte or ASCII.
			return b > -65
		}

		@JvmStatic
		fun addSuppressedSafely(throwable: Throwable, exception: Throwable) {
			// Throwable.addSuppressed throws IllegalArgumentException when a throwable is asked to
			// suppress itself, so the identity check skips that case.
			if (throwable !== exception) {
				throwable.addSuppressed(exception)
			}
		}

		///////////////////////////////////////////////////////////////////////////
		// Shape Utils
		///////////////////////////////////////////////////////////////////////////
		@JvmStatic
		fun getComponentNames(res: Resources): ArrayList<String> {
			var componentNamesPort: ArrayList<String>? = componentNames
			if (componentNamesPort == null) {
				componentNamesPort = ArrayList<String>()
			}
			componentNames = componentNamesPort
			componentNamesPort.clear()

			// The default order is text, border, shadow; a list already set elsewhere is kept as
			// it is.
			if ( componentIds == null ) {
				componentIds = ArrayList<Any>()
				componentIds!!.add(0)
				componentIds!!.add(1)
				componentIds!!.add(2)
			}

			// Each id must be a Number or the cast throws; ids other than 0, 1 and 2 add no name,
			// so the result can be shorter than componentIds.
			for ( id in componentIds!! ) {
				when ( (id as Number).toInt() ) {
					0 -> {//TEXT
						componentNamesPort.add(res.getString(R.string.text))
					}
					1 -> {//BORDER
						componentNamesPort.add(res.getString(R.string.border))
					}
					2 -> {//SHADOW
						componentNamesPort.add(res.getString(R.string.shadow))
					}
				}
			}
			return componentNamesPort
		}

	}
}
