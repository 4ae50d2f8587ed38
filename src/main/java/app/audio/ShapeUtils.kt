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
 * Most overrides first cast their argument to one concrete type, so a value of any other type
 * fails there with ClassCastException. The companion holds process-wide state and the mesh
 * factories, all usable without an instance.
 */
class ShapeUtils : ml0, e12, n02, h12, k02, k12, tc1, ObjectSupplier {

	// Tink proto serialization
	override fun b(ak: ak0): p12 {
		// Any ak0 other than bz1 fails here with ClassCastException. The only field read from it
		// is the KMS key URI (k.a), which goes into the t52 format.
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

	/**
	 * A null ak passes this nullable cast, while a non-null ak of another type throws
	 * ClassCastException. The result is a new c32 whatever ak holds.
	 */
	override fun b_5(ak: ak0?): Any {
		ak as n22?
		return c32()
	}

	/**
	 * Throws ClassCastException unless o is an im0.
	 */
	override fun c(o: Any) {
		(o as im0).k()
	}

	/**
	 * The cast is the only step: a non-null o that is not a zh2 throws ClassCastException, and
	 * null passes.
	 */
	override fun d(o: Any?, registryConfiguration: x3_2?) {
		o as zh2?
	}

	/**
	 * Fails with ClassCastException unless uw is an hy1. The template carries the AesGcmKey type
	 * URL, key.a as the format's key size, and rz1.b(key.b) as its prefix.
	 */
	override fun e(uw: uw1): q12 {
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

	/**
	 * A wrong type URL throws IllegalArgumentException outside the try, so it is never wrapped. A
	 * u82 from parsing becomes a GeneralSecurityException that keeps the cause.
	 */
	override fun j(q: q12): uw1 {
		val prefixType = sx1.a
		val serializedKey = q.b
		// The comparison is exact and case-sensitive, so any other spelling of the URL is refused.
		return if (serializedKey.C() == "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
			try {
				val protoKey = u32.y(serializedKey.B(), v72.c)
				// A non-zero version throws before the ox1 builder is created, so no field is
				// copied from a rejected key.
				if (protoKey.A().x() == 0) {
					val parametersBuilder = ox1()
					parametersBuilder.a(protoKey.z().w())
					parametersBuilder.b(protoKey.A().w())
					parametersBuilder.c(protoKey.z().A().w())
					parametersBuilder.d(protoKey.A().C().w())
					parametersBuilder.e = sx1.a(protoKey.A().C().x())
					// The output prefix comes from the serialization, not from the parsed proto.
					parametersBuilder.f = sx1.b(serializedKey.A())
					// The built parameters are the value of the whole if/try expression, and so
					// the return value.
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

	/**
	 * Returns a new KeyHolder on every call; nothing is kept here.
	 */
	override fun k() = KeyHolder()

	/**
	 * Any u12 that is not a p12 fails with ClassCastException. A wrong type URL throws
	 * IllegalArgumentException outside the try; a u82 from parsing becomes
	 * GeneralSecurityException.
	 */
	override fun m(u: u12): ak0 {
		val serializedKey = u as p12
		val prefixType = b02.a
		return if (serializedKey.a == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
			try {
				val protoKey = c62.z(serializedKey.c, v72.c)
				// The version is checked before any key bytes are read, so a non-zero version
				// never reaches kz1.e.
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

	/**
	 * Everything here is static and shared by all callers.
	 */
	companion object {
		/**
		 * Ids that getComponentNames turns into names. When null at that call it is set to 0, 1,
		 * 2; every entry must be a Number.
		 */
		@JvmField
		var componentIds: ArrayList<Any>? = null

		/**
		 * getComponentNames returns this very list after clearing and refilling it, so a list
		 * returned earlier changes on the next call.
		 */
		@JvmField
		var componentNames: ArrayList<String>? = null

		@JvmField
		var uiModeManager: UiModeManager? = null

		@JvmField
		val adsCallbackDelegate = vb0(0)
		@JvmField
		val adsEventDelegate = ff0(0)
		/**
		 * instance and the eight shapeHolder fields are nine separate ShapeUtils objects, so
		 * identity checks between them never match.
		 */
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
			// The F0 prefix of first is not checked here; only its low bits take part. Its low
			// four bits land in bits 28..31, the second byte plus 112 (0x70) is added, and bits
			// 30..31 must come out zero. That holds only for code points U+10000..U+10FFFF. Lead
			// F0 with second 0x8F gives -1, rejected as overlong. Lead F4 (0x40000000) with second
			// 0x90 gives 0x40000000, which shifts to 1, above U+10FFFF. F4 with 0x8F gives
			// 0x3FFFFFFF, which shifts to 0 and is accepted.
			if (isNotTrailingByte(second)
				|| ((second + 112 + (first.toInt() shl 28)) shr 30) != 0
				|| isNotTrailingByte(third)
				|| isNotTrailingByte(fourth)
			) {
				throw s1_2.a()
			}
			// The lead gives 3 bits and each continuation byte 6, for 21 bits.
			val codePoint = ((first.toInt() and 7) shl 18) or
				((second.toInt() and 0x3f) shl 12) or
				((third.toInt() and 0x3f) shl 6) or
				(fourth.toInt() and 0x3f)
			// Standard UTF-16 split. 55232 is 0xD7C0, which is 0xD800 - 0x40; this folds in
			// subtracting 0x10000 before the shift. 56320 is 0xDC00. U+1F600 gives 0x7D + 0xD7C0 =
			// 0xD83D, then 0x200 + 0xDC00 = 0xDE00. index + 1 must lie inside chars; otherwise
			// chars[index] is already written when ArrayIndexOutOfBoundsException is thrown.
			chars[index] = ((codePoint ushr 10) + 55232).toChar()
			chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
		}

		// Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates
		@JvmStatic
		fun decodeThreeBytes(first: Byte, second: Byte, third: Byte, chars: CharArray, index: Int) {
			// Both continuation checks must pass; failing either one falls through to the throw at
			// the end.
			if (!isNotTrailingByte(second)) {
				// -32 is lead 0xE0 and -96 is 0xA0. With E0, a second byte below A0 encodes a
				// value under U+0800, which is an overlong form.
				if (first.toInt() == -32 && second < -96) {
					throw s1_2.a()
				}
				// -19 is lead 0xED. A second byte of A0 or more would encode U+D800..U+DFFF, which
				// are surrogates and not allowed in UTF-8.
				if (first.toInt() == -19 && second >= -96) {
					throw s1_2.a()
				}
				if (!isNotTrailingByte(third)) {
					// 4 bits from the lead and 6 from each other byte. E2 82 AC gives 0x2000 |
					// 0x80 | 0x2C = 0x20AC.
					chars[index] = (((first.toInt() and 0xf) shl 12) or
						((second.toInt() and 0x3f) shl 6) or
						(third.toInt() and 0x3f)).toChar()
					return
				}
			}
			throw s1_2.a()
		}

		@JvmStatic
		fun dispatchAfmaEvent(view: ou, event: String, data: JSONObject) {
			// Builds (window.AFMA_ReceiveMessage || function() {})('event',json); where the empty
			// fallback turns the call into a no-op, not a TypeError, when the page has no
			// receiver. Event "a" with data {"b":1} gives (window.AFMA_ReceiveMessage ||
			// function() {})('a',{"b":1});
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
			// -62 is 0xC2. Leads C0 and C1 can only give overlong forms of ASCII, and anything
			// lower is a continuation byte, so all of these are refused. The upper end of the lead
			// is not checked here.
			if (first < -62 || isNotTrailingByte(second)) {
				throw s1_2.a()
			}
			// 5 bits from the lead and 6 from the second byte. C3 A9 gives 0xC0 | 0x29 = 0xE9.
			chars[index] = (((first.toInt() and 0x1f) shl 6) or (second.toInt() and 0x3f)).toChar()
		}

		@JvmStatic
		fun callJsFunction(view: ou, function: String, argument: String) {
			// Builds a single call statement: function "f" with argument "1" gives "f(1);".
			view.d("$function($argument);")
		}

		@JvmStatic
		fun isOneByte(b: Byte): Boolean {
			// Signed 0..127 is the ASCII range, the only one-byte UTF-8 sequences.
			return b >= 0
		}

		// True when the byte is not a UTF-8 continuation byte
		@JvmStatic
		fun isNotTrailingByte(b: Byte): Boolean {
			// Continuation bytes are 0x80..0xBF, which as signed bytes are -128..-65; anything
			// above -65 is not one.
			return b > -65
		}

		@JvmStatic
		fun addSuppressedSafely(throwable: Throwable, exception: Throwable) {
			// Throwable.addSuppressed throws IllegalArgumentException when a throwable would
			// suppress itself, and this identity check skips that case. Two distinct but equal
			// throwables are still added.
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

			// The defaults are used only when componentIds is null. An empty list set elsewhere
			// stays empty and yields no names.
			if ( componentIds == null ) {
				componentIds = ArrayList<Any>()
				componentIds!!.add(0)
				componentIds!!.add(1)
				componentIds!!.add(2)
			}

			for ( id in componentIds!! ) {
				// An entry that is not a Number throws ClassCastException, and toInt truncates, so
				// 1.9 counts as 1. Ids outside 0..2 add nothing, so the result can be shorter than
				// componentIds. Names keep the order of componentIds, and duplicates repeat.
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

		@JvmStatic
		fun getShapeForIndex(shape: Int): PatchMesh {
			// Points are created anew on every call, so no two returned meshes share point
			// objects. Indices 20..39 call createShape functions whose letters do not follow the
			// index order; reordering these cases changes what every index yields. The corner
			// comments show coordinates in the unit square with (0,0) top-left and (1,1)
			// bottom-right. Every shape has six regions: five go into indices through e0_2.a, and
			// the sixth goes straight to ShapeBuilder.build. Each region lists its points
			// clockwise on screen. Neighbouring regions reuse the same point objects along a
			// shared edge, so moving a split means changing one point.
			return when (shape) {
				0 -> {
					createShapeH()
				}
				// Left-right mirror of createShapeH, with every x turned into 1 - x so that 0.4
				// and 0.6 swap. The top is split at x=0.6, with the right column cut at y=0.225
				// and 0.45 and the left column cut at 0.55 and 0.775. The sixth region is the
				// bottom-right block, whose top edge steps from y=0.55 at x=0.4 to 0.45 at x=0.6.
				1 -> {
					val maps = ArrayList<FreePointGridPoint>()
					// The int argument follows where the point sits: 1 for the four corners, 2 on
					// the top or bottom edge, 3 on the left or right edge, 4 inside. Every shape
					// here keeps this split.
					val map00 = e0_2.h(maps, 1, 0f, 0f)
					val map10 = e0_2.h(maps, 1, 1f, 0f)
					val map01 = e0_2.h(maps, 1, 0f, 1f)
					val map11 = e0_2.h(maps, 1, 1f, 1f)
					val map20 = e0_2.h(maps, 2,     0.6f, 0f)
					val map21 = e0_2.h(maps, 2,     0.4f, 1f)
					val map30 = e0_2.h(maps, 3, 0f,    0.55f)
					val map31 = e0_2.h(maps, 3, 0f,    0.775f)
					val map32 = e0_2.h(maps, 3, 1f,    0.225f)
					val map33 = e0_2.h(maps, 3, 1f,    0.45f)
					val map40 = e0_2.h(maps, 4, 0.6f,  0.225f)
					val map41 = e0_2.h(maps, 4, 0.6f,  0.45f)
					val map42 = e0_2.h(maps, 4, 0.4f,  0.55f)
					val map43 = e0_2.h(maps, 4, 0.4f,  0.775f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map41, map42, map30))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map20, map10, map32, map40))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map40, map32, map33, map41))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map30, map42, map43, map31))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map31, map43, map21, map01))
					// indices goes in as both the first and the third argument, and 8 is the same
					// for every shape. The sixth region is the array between them.
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map42, map41, map33, map11, map21, map43), indices, 8,
						maps)
					patchMesh
				}
				// The right column from x=0.66 is cut into four at y=0.25, 0.5 and 0.75, and the
				// left part is cut once at y=0.5. The sixth region is the bottom cell of the right
				// column.
				2 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.h(centerMaps, 2,     0.66f,  0f)
					val centerMap21 = e0_2.h(centerMaps, 2,     0.66f,  1f)
					val centerMap30 = e0_2.h(centerMaps, 3, 0f,           0.5f)
					val centerMap31 = e0_2.h(centerMaps, 3, 1f,           0.25f)
					val centerMap32 = e0_2.h(centerMaps, 3, 1f,           0.5f)
					val centerMap33 = e0_2.h(centerMaps, 3, 1f,           0.75f)
					val centerMap40 = e0_2.h(centerMaps, 4, 0.66f,  0.25f)
					val centerMap41 = e0_2.h(centerMaps, 4, 0.66f,  0.5f)
					val centerMap42 = e0_2.h(centerMaps, 4, 0.66f,  0.75f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// left
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap41, centerMap30))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap42, centerMap21, centerMap01))
					// top-right
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
					// right
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap41))
					// bottom-right
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap42))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap21), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Left-right mirror of case 2 with the column edge at x=0.33: four left cells at
				// y=0.25, 0.5 and 0.75, and two right blocks split at y=0.5. The lower right block
				// is the sixth region.
				3 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.h(centerMaps, 2,     0.33f,  0f)
					val centerMap21 = e0_2.h(centerMaps, 2,     0.33f,  1f)
					val centerMap30 = e0_2.h(centerMaps, 3, 0f,         0.25f)
					val centerMap31 = e0_2.h(centerMaps, 3, 0f,         0.5f)
					val centerMap32 = e0_2.h(centerMaps, 3, 0f,         0.75f)
					val centerMap33 = e0_2.h(centerMaps, 3, 1f,         0.5f)
					val centerMap40 = e0_2.h(centerMaps, 4, 0.33f, 0.25f)
					val centerMap41 = e0_2.h(centerMaps, 4, 0.33f, 0.5f)
					val centerMap42 = e0_2.h(centerMaps, 4, 0.33f, 0.75f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// left
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					// left-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap32))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap32, centerMap42, centerMap21, centerMap01))
					// right
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap33, centerMap41, centerMap40))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap41, centerMap33, centerMap11, centerMap21, centerMap42), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Same region layout as createShapeH, with column edges at x=0.33 at the top and
				// 0.66 at the bottom. The left and right cuts meet at y=0.5, so the boundary
				// between the two large blocks is straight.
				4 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.h(centerMaps, 2,     0.33f,  0f)
					val centerMap21 = e0_2.h(centerMaps, 2,     0.66f,  1f)
					val centerMap30 = e0_2.h(centerMaps, 3, 0f,         0.25f)
					val centerMap31 = e0_2.h(centerMaps, 3, 0f,         0.5f)
					val centerMap32 = e0_2.h(centerMaps, 3, 1f,         0.5f)
					val centerMap33 = e0_2.h(centerMaps, 3, 1f,         0.75f)
					val centerMap40 = e0_2.h(centerMaps, 4, 0.33f, 0.25f)
					val centerMap41 = e0_2.h(centerMaps, 4, 0.33f, 0.5f)
					val centerMap42 = e0_2.h(centerMaps, 4, 0.66f, 0.5f)
					val centerMap43 = e0_2.h(centerMaps, 4, 0.66f, 0.75f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// left-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
					// right-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap42, centerMap41, centerMap40))
					// mid
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap43, centerMap21, centerMap01))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap33, centerMap43))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Same region layout as case 1, with column edges at 0.66 and 0.33 and the step
				// flattened onto y=0.5. Right cells sit at y=0.25 and 0.5, left cells at 0.5 and
				// 0.75.
				5 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.h(centerMaps, 2,     0.66f,  0f)
					val centerMap21 = e0_2.h(centerMaps, 2,     0.33f,   1f)
					val centerMap30 = e0_2.h(centerMaps, 3, 0f,         0.5f)
					val centerMap31 = e0_2.h(centerMaps, 3, 0f,         0.75f)
					val centerMap32 = e0_2.h(centerMaps, 3, 1f,         0.25f)
					val centerMap33 = e0_2.h(centerMaps, 3, 1f,         0.5f)
					val centerMap40 = e0_2.h(centerMaps, 4, 0.66f, 0.25f)
					val centerMap41 = e0_2.h(centerMaps, 4, 0.33f, 0.5f)
					val centerMap42 = e0_2.h(centerMaps, 4, 0.66f, 0.5f)
					val centerMap43 = e0_2.h(centerMaps, 4, 0.33f, 0.75f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap41, centerMap30))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap40))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap32, centerMap33, centerMap42))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap43, centerMap31))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap21, centerMap01))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap33, centerMap11, centerMap21, centerMap43), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// A 0.66 by 0.66 block at the top-left, two cells down the right column (cut at
				// y=0.33) and two along the bottom row (cut at x=0.33). The bottom-right cell is
				// the sixth region.
				6 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.h(centerMaps, 2,     0.66f,  0f)
					val centerMap21 = e0_2.h(centerMaps, 2,     0.33f,    1f)
					val centerMap22 = e0_2.h(centerMaps, 2,     0.66f, 1f)
					val centerMap30 = e0_2.h(centerMaps, 3, 0f,         0.66f)
					val centerMap31 = e0_2.h(centerMaps, 3, 1f,         0.33f)
					val centerMap32 = e0_2.h(centerMaps, 3, 1f,         0.66f)
					val centerMap40 = e0_2.h(centerMaps, 4, 0.66f, 0.33f)
					val centerMap41 = e0_2.h(centerMaps, 4, 0.33f, 0.66f)
					val centerMap42 = e0_2.h(centerMaps, 4, 0.66f, 0.66f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// left -> mid
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap41, centerMap30))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap42))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap21, centerMap01))
					// right -> bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap22, centerMap21))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Like case 6, but the large block sits at the top-right from x=0.33, with cells
				// down the left column and along the bottom row. The bottom-right cell is again
				// the sixth region.
				7 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
					val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
					val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.h(centerMaps, 2,     0.33f,  0f)
					val centerMap21 = e0_2.h(centerMaps, 2,     0.33f, 1f)
					val centerMap22 = e0_2.h(centerMaps, 2,     0.66f,    1f)
					val centerMap30 = e0_2.h(centerMaps, 3, 0f,         0.33f)
					val centerMap31 = e0_2.h(centerMaps, 3, 0f,         0.66f)
					val centerMap32 = e0_2.h(centerMaps, 3, 1f,         0.66f)
					val centerMap40 = e0_2.h(centerMaps, 4, 0.33f, 0.33f)
					val centerMap41 = e0_2.h(centerMaps, 4, 0.33f, 0.66f)
					val centerMap42 = e0_2.h(centerMaps, 4, 0.66f, 0.66f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// left-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap42, centerMap41, centerMap40))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap21, centerMap01))
					// right -> bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap22, centerMap21))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Three cells across the top (cut at x=0.33 and 0.66, down to y=0.33) and two down
				// the left column (cut at y=0.66). The sixth region is the large block from
				// (0.33,0.33) to the bottom-right corner.
				8 -> {
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.h(maps, 1, 0f, 0f)
					val map10 = e0_2.h(maps, 1, 1f, 0f)
					// From here to case 19, corner, top/bottom, left/right and interior points go
					// through e0_2.f, g, i and e instead of e0_2.h with 1 to 4. In this case the
					// two top corners still use h with 1.
					val map01 = e0_2.f(maps, 0f, 1f)
					val map11 = e0_2.f(maps, 1f, 1f)
					val map20 = e0_2.g(maps, 0.33f, 0f)
					val map21 = e0_2.g(maps, 0.66f, 0f)
					val map22 = e0_2.g(maps, 0.33f, 1f)
					val map30 = e0_2.i(maps, 0f,    0.33f)
					val map31 = e0_2.i(maps, 0f,    0.66f)
					val map32 = e0_2.i(maps, 1f,    0.33f)
					val map40 = e0_2.e(maps, 0.33f,  0.33f)
					val map41 = e0_2.e(maps, 0.66f,  0.33f)
					val map42 = e0_2.e(maps, 0.33f,  0.66f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map20, map21, map41, map40))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map21, map10, map32, map41))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map30, map40, map42, map31))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map31, map42, map22, map01))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map40, map41, map32, map11, map22, map42), indices, 8,
						maps)
					patchMesh
				}
				// Left-right mirror of case 8: three cells across the top, two down the right
				// column, and a large block from (0.66,0.33) to the bottom-left corner. The sixth
				// region is the bottom-right cell.
				9 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.f(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.f(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.f(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.f(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.g(centerMaps, 0.33f, 0f)
					val centerMap21 = e0_2.g(centerMaps, 0.66f,    0f)
					val centerMap22 = e0_2.g(centerMaps, 0.66f, 1f)
					val centerMap30 = e0_2.i(centerMaps, 0f,         0.33f)
					val centerMap31 = e0_2.i(centerMaps, 1f,         0.33f)
					val centerMap32 = e0_2.i(centerMaps, 1f,         0.66f)
					val centerMap40 = e0_2.e(centerMaps, 0.33f, 0.33f)
					val centerMap41 = e0_2.e(centerMaps, 0.66f, 0.33f)
					val centerMap42 = e0_2.e(centerMaps, 0.66f, 0.66f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// left-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					//top-mid
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap40))
					// right-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap41))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap42, centerMap22, centerMap01))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap31, centerMap32, centerMap42))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// The top 0.75 is split at x=0.5, with the left half cut again at y=0.375. The
				// bottom strip from y=0.75 is cut into thirds at 0.33 and 0.66, and its right
				// third is the sixth region.
				10 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.f(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.f(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.f(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.f(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.g(centerMaps, 0.5f, 0f)
					val centerMap21 = e0_2.g(centerMaps, 0.33f, 1f)
					val centerMap22 = e0_2.g(centerMaps, 0.66f, 1f)
					val centerMap30 = e0_2.i(centerMaps, 0f, 0.375f)
					val centerMap31 = e0_2.i(centerMaps, 0f, 0.75f)
					val centerMap32 = e0_2.i(centerMaps, 1f, 0.75f)
					val centerMap40 = e0_2.e(centerMaps, 0.5f, 0.375f)
					val centerMap41 = e0_2.e(centerMaps, 0.33f, 0.75f)
					val centerMap42 = e0_2.e(centerMaps, 0.5f, 0.75f)
					val centerMap43 = e0_2.e(centerMaps, 0.66f, 0.75f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// top-left
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					//left-mid
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap41, centerMap31))
					// right-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap43, centerMap42, centerMap40))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap21, centerMap01))
					// right -> bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap43, centerMap22, centerMap21))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap43, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Like case 10, but here the right half is the one cut at y=0.375. The bottom
				// strip is the same three thirds.
				11 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.f(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.f(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.f(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.f(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.g(centerMaps, 0.5f, 0f)
					val centerMap21 = e0_2.g(centerMaps, 0.33f, 1f)
					val centerMap22 = e0_2.g(centerMaps, 0.66f,  1f)
					val centerMap30 = e0_2.i(centerMaps, 0f, 0.75f)
					val centerMap31 = e0_2.i(centerMaps, 1f, 0.375f)
					val centerMap32 = e0_2.i(centerMaps, 1f, 0.75f)
					val centerMap40 = e0_2.e(centerMaps, 0.5f, 0.375f)
					val centerMap41 = e0_2.e(centerMaps, 0.33f, 0.75f)
					val centerMap42 = e0_2.e(centerMaps, 0.5f, 0.75f)
					val centerMap43 = e0_2.e(centerMaps, 0.66f, 0.75f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// top-left
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap41, centerMap30))
					//right-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
					// right-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap43, centerMap42))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap21, centerMap01))
					// right -> bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap43, centerMap22, centerMap21))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap43, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Vertical flip of case 10: a top strip down to y=0.25 in thirds, then a split at
				// x=0.5 with the left half cut at y=0.625 (1 - 0.375). The sixth region is the
				// whole right half below the strip.
				12 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.f(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.f(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.f(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.f(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.g(centerMaps, 0.33f, 0f)
					val centerMap21 = e0_2.g(centerMaps, 0.66f,    0f)
					val centerMap22 = e0_2.g(centerMaps, 0.5f, 1f)
					val centerMap30 = e0_2.i(centerMaps, 0f,         0.25f)
					val centerMap31 = e0_2.i(centerMaps, 0f,         0.625f)
					val centerMap32 = e0_2.i(centerMaps, 1f, 0.25f)
					val centerMap40 = e0_2.e(centerMaps, 0.33f, 0.25f)
					val centerMap41 = e0_2.e(centerMaps, 0.5f, 0.25f)
					val centerMap42 = e0_2.e(centerMaps, 0.66f, 0.25f)
					val centerMap43 = e0_2.e(centerMaps, 0.5f, 0.625f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// top-left
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					//top-mid
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap42, centerMap41, centerMap40))
					// right-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap32, centerMap42))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap43, centerMap31))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap22, centerMap01))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap32, centerMap11, centerMap22, centerMap43), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// Vertical flip of case 11: a top strip in thirds down to y=0.25, the left half
				// below it left whole, and the right half cut at y=0.625. The sixth region is the
				// bottom-right cell.
				13 -> {
					val centerMaps = ArrayList<FreePointGridPoint>()
					val centerMap00 = e0_2.f(centerMaps, 0f, 0f) // top-left
					val centerMap10 = e0_2.f(centerMaps, 1f, 0f) // top-right
					val centerMap01 = e0_2.f(centerMaps, 0f, 1f) // bottom-left
					val centerMap11 = e0_2.f(centerMaps, 1f, 1f) // bottom-right
					val centerMap20 = e0_2.g(centerMaps, 0.33f,     0f)
					val centerMap21 = e0_2.g(centerMaps, 0.66f,     0f)
					val centerMap22 = e0_2.g(centerMaps, 0.5f,     1f)
					val centerMap30 = e0_2.i(centerMaps, 0f,         0.25f)
					val centerMap31 = e0_2.i(centerMaps, 1f,         0.25f)
					val centerMap32 = e0_2.i(centerMaps, 1f,         0.625f)
					val centerMap40 = e0_2.e(centerMaps, 0.33f, 0.25f)
					val centerMap41 = e0_2.e(centerMaps, 0.5f, 0.25f)
					val centerMap42 = e0_2.e(centerMaps, 0.66f, 0.25f)
					val centerMap43 = e0_2.e(centerMaps, 0.5f, 0.625f)

					val centerIndices = ArrayList<FreePointGridPoint>()
					// top-left
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
					//top-mid
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap42, centerMap41, centerMap40))
					// right-top
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap42))
					// left-bottom
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap43, centerMap22, centerMap01))
					e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap31, centerMap32, centerMap43))
					val patchMesh = ShapeBuilder.build(centerIndices,
						arrayOf<FreePointGridPoint>(centerMap43, centerMap32, centerMap11, centerMap22), centerIndices, 8,
						centerMaps)
					patchMesh
				}
				// The top 0.6 has a left column out to x=0.33, cut at y=0.2 and 0.4, beside one
				// seven-point block. The bottom 0.4 is split at x=0.66, and its right part is the
				// sixth region.
				14 -> {
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.f(maps, 0f, 0f)
					val map10 = e0_2.f(maps, 1f, 0f)
					val map01 = e0_2.f(maps, 0f, 1f)
					val map11 = e0_2.f(maps, 1f, 1f)
					val map20 = e0_2.g(maps, 0.33f,  0f)
					val map21 = e0_2.g(maps, 0.66f,  1f)
					val map30 = e0_2.i(maps, 0f,     0.2f)
					val map31 = e0_2.i(maps, 0f,     0.4f)
					val map32 = e0_2.i(maps, 0f,     0.6f)
					val map33 = e0_2.i(maps, 1f,     0.6f)
					val map40 = e0_2.e(maps, 0.33f,   0.2f)
					val map41 = e0_2.e(maps, 0.33f,   0.4f)
					val map42 = e0_2.e(maps, 0.33f,   0.6f)
					val map43 = e0_2.e(maps, 0.66f,   0.6f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map30, map40, map41, map31))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map31, map41, map42, map32))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map20, map10, map33, map43, map42, map41, map40))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map32, map42, map43, map21, map01))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map43, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Like case 14, but the bottom split is at x=0.33, in line with the left column.
				// This gives the right block six points and makes the bottom-left a plain
				// rectangle.
				15 -> {
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.f(maps, 0f, 0f)
					val map10 = e0_2.f(maps, 1f, 0f)
					val map01 = e0_2.f(maps, 0f, 1f)
					val map11 = e0_2.f(maps, 1f, 1f)
					val map20 = e0_2.g(maps, 0.33f,  0f)
					val map21 = e0_2.g(maps, 0.33f,  1f)
					val map30 = e0_2.i(maps, 0f,     0.2f)
					val map31 = e0_2.i(maps, 0f,     0.4f)
					val map32 = e0_2.i(maps, 0f,     0.6f)
					val map33 = e0_2.i(maps, 1f,     0.6f)
					val map40 = e0_2.e(maps, 0.33f,   0.2f)
					val map41 = e0_2.e(maps, 0.33f,   0.4f)
					val map42 = e0_2.e(maps, 0.33f,   0.6f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map30, map40, map41, map31))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map31, map41, map42, map32))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map20, map10, map33, map42, map41, map40))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map32, map42, map21, map01))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map42, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Left-right mirror of case 14: a right column from x=0.66 cut at y=0.2, 0.4 and
				// 0.6, a seven-point block on the left, and a bottom row split at x=0.33.
				16 -> {
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.f(maps, 0f, 0f)
					val map10 = e0_2.f(maps, 1f, 0f)
					val map01 = e0_2.f(maps, 0f, 1f)
					val map11 = e0_2.f(maps, 1f, 1f)
					val map20 = e0_2.g(maps, 0.66f,  0f)
					val map21 = e0_2.g(maps, 0.33f,  1f)
					val map30 = e0_2.i(maps, 0f,     0.6f)
					val map31 = e0_2.i(maps, 1f,     0.2f)
					val map32 = e0_2.i(maps, 1f,     0.4f)
					val map33 = e0_2.i(maps, 1f,     0.6f)
					val map40 = e0_2.e(maps, 0.66f,   0.2f)
					val map41 = e0_2.e(maps, 0.66f,   0.4f)
					val map42 = e0_2.e(maps, 0.33f,   0.6f)
					val map43 = e0_2.e(maps, 0.66f,   0.6f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map41, map43, map42, map30))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map20, map10, map31, map40))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map40, map31, map32, map41))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map41, map32, map33, map43))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map30, map42, map21, map01))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map42, map43, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Left-right mirror of case 15: a right column from x=0.66 cut at 0.2, 0.4 and
				// 0.6, with the bottom split in line at x=0.66.
				17 -> {
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.f(maps, 0f, 0f)
					val map10 = e0_2.f(maps, 1f, 0f)
					val map01 = e0_2.f(maps, 0f, 1f)
					val map11 = e0_2.f(maps, 1f, 1f)
					val map20 = e0_2.g(maps, 0.66f,  0f)
					val map21 = e0_2.g(maps, 0.66f,  1f)
					val map30 = e0_2.i(maps, 0f,     0.6f)
					val map31 = e0_2.i(maps, 1f,     0.2f)
					val map32 = e0_2.i(maps, 1f,     0.4f)
					val map33 = e0_2.i(maps, 1f,     0.6f)
					val map40 = e0_2.e(maps, 0.66f,   0.2f)
					val map41 = e0_2.e(maps, 0.66f,   0.4f)
					val map42 = e0_2.e(maps, 0.66f,   0.6f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map41, map42, map30))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map20, map10, map31, map40))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map40, map31, map32, map41))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map41, map32, map33, map42))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map30, map42, map21, map01))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map42, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// Same region layout as createShapeH, with edges at x=0.33 at the top and 0.66 at
				// the bottom. Left cells sit at y=0.2 and 0.6, right cells at 0.6 and 0.8.
				18 -> {
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.f(maps, 0f, 0f)
					val map10 = e0_2.f(maps, 1f, 0f)
					val map01 = e0_2.f(maps, 0f, 1f)
					val map11 = e0_2.f(maps, 1f, 1f)
					val map20 = e0_2.g(maps, 0.33f,  0f)
					val map21 = e0_2.g(maps, 0.66f,  1f)
					val map30 = e0_2.i(maps, 0f,     0.2f)
					val map31 = e0_2.i(maps, 0f,     0.6f)
					val map32 = e0_2.i(maps, 1f,     0.6f)
					val map33 = e0_2.i(maps, 1f,     0.8f)
					val map40 = e0_2.e(maps, 0.33f,   0.2f)
					val map41 = e0_2.e(maps, 0.33f,   0.6f)
					val map42 = e0_2.e(maps, 0.66f,   0.6f)
					val map43 = e0_2.e(maps, 0.66f,   0.8f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map30, map40, map41, map31))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map20, map10, map32, map42, map41, map40))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map31, map41, map42, map43, map21, map01))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map42, map32, map33, map43))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map43, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				// The left column out to x=0.33 is cut at y=0.2, 0.6 and 0.8 into four cells. The
				// right side is split once at y=0.6, and its lower part is the sixth region.
				19 -> {
					val maps = ArrayList<FreePointGridPoint>()
					val map00 = e0_2.f(maps, 0f, 0f)
					val map10 = e0_2.f(maps, 1f, 0f)
					val map01 = e0_2.f(maps, 0f, 1f)
					val map11 = e0_2.f(maps, 1f, 1f)
					val map20 = e0_2.g(maps, 0.33f,  0f)
					val map21 = e0_2.g(maps, 0.33f,  1f)
					val map30 = e0_2.i(maps, 0f,     0.2f)
					val map31 = e0_2.i(maps, 0f,     0.6f)
					val map32 = e0_2.i(maps, 0f,     0.8f)
					val map33 = e0_2.i(maps, 1f,     0.6f)
					val map40 = e0_2.e(maps, 0.33f,   0.2f)
					val map41 = e0_2.e(maps, 0.33f,   0.6f)
					val map42 = e0_2.e(maps, 0.33f,   0.8f)

					val indices = ArrayList<FreePointGridPoint>()
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map00, map20, map40, map30))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map30, map40, map41, map31))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map20, map10, map33, map41, map40))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map31, map41, map42, map32))
					e0_2.a(indices, arrayOf<FreePointGridPoint>(map32, map42, map21, map01))
					val patchMesh = ShapeBuilder.build(indices,
						arrayOf<FreePointGridPoint>(map41, map33, map11, map21), indices, 8,
						maps)
					patchMesh
				}
				20 -> {
					createShapeI()
				}
				21 -> {
					createShapeL()
				}
				22 -> {
					createShapeN()
				}
				23 -> {
					createShapeO()
				}
				24 -> {
					createShapeP()
				}
				25 -> {
					createShapeQ()
				}
				26 -> {
					createShapeR()
				}
				27 -> {
					createShapeS()
				}
				28 -> {
					createShapeT()
				}
				29 -> {
					createShapeU()
				}
				30 -> {
					createShapeV()
				}
				31 -> {
					createShapeW()
				}
				32 -> {
					createShapeX()
				}
				33 -> {
					createShapeY()
				}
				34 -> {
					createShapeZ()
				}
				35 -> {
					createShapeA()
				}
				36 -> {
					createShapeB()
				}
				37 -> {
					createShapeC()
				}
				38 -> {
					createShapeD()
				}
				39 -> {
					createShapeE()
				}
				else -> {
					// Negative indices and anything above 39 fall back to the same mesh as index
					// 0.
					createShapeH()
				}
			}
		}

		/**
		 * Columns at x=0.33 and 0.66, each split once: the left at y=0.33, the middle at 0.66, the
		 * right at 0.33. The sixth region is the right column below y=0.33.
		 */
		@JvmStatic
		fun createShapeA(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.33f, 0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f, 0f)
			val centerMap22 = e0_2.h(centerMaps, 2,  0.33f, 1f)
			val centerMap23 = e0_2.h(centerMaps, 2,  0.66f, 1f)
			val centerMap30 = e0_2.h(centerMaps, 3,  0f,    0.33f)
			val centerMap31 = e0_2.h(centerMaps, 3,  1f,    0.33f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,  0.33f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f,  0.33f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.33f,  0.66f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.66f,  0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// left-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap22, centerMap01))
			// top-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap43, centerMap42, centerMap40))
			// bottom-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap43, centerMap23, centerMap22))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap41))
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap41, centerMap31, centerMap11, centerMap23, centerMap43),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A top band down to y=0.3, split at x=0.5. Below it, a right strip from x=0.7 is cut into
		 * three even cells (0.3, 0.533, 0.766, 1, about 0.233 each) beside a seven-point left
		 * block. The sixth region is the bottom cell of the strip.
		 */
		@JvmStatic
		fun createShapeB(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.5f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.7f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.3f)
			val centerMap31 = e0_2.h(centerMaps, 3, 1f,     0.3f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,     0.533f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,     0.766f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.5f,   0.3f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.7f,   0.3f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.7f,  0.533f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.7f,  0.766f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap41, centerMap40))
			// left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap42, centerMap43, centerMap21, centerMap01))
			// right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap31, centerMap32, centerMap42))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap33, centerMap43))
			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Left-right mirror of createShapeB: a top band split at x=0.5, a left strip out to x=0.3
		 * cut at y=0.533 and 0.766, and the seven-point block on the right as the sixth region.
		 */
		@JvmStatic
		fun createShapeC(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.5f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.3f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,         0.3f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,         0.533f)
			val centerMap32 = e0_2.h(centerMaps, 3, 0f,         0.766f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f, 0.3f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.3f,  0.3f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.5f,    0.3f) // mid
			val centerMap42 = e0_2.h(centerMaps, 4, 0.3f, 0.533f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.3f, 0.766f)

			val centerIndices = ArrayList<FreePointGridPoint>()
			// left-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap41, centerMap40, centerMap30))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap33, centerMap41))

			// left-bottom
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap31))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap43, centerMap32))

			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap32, centerMap43, centerMap21, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap33, centerMap11, centerMap21, centerMap43, centerMap42),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Vertical flip of createShapeB: a right strip from x=0.7 above y=0.7, cut at 0.233 and
		 * 0.466, beside a seven-point block. The bottom band from y=0.7 is split at x=0.5, and its
		 * right half is the sixth region.
		 */
		@JvmStatic
		fun createShapeD(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.7f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.5f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.7f)
			val centerMap31 = e0_2.h(centerMaps, 3, 1f,     0.233f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,     0.466f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,     0.7f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.7f,   0.233f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.7f,   0.466f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.5f,  0.7f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.7f,  0.7f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap41, centerMap43, centerMap42, centerMap30))
			// mid-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
			// mid-bottom
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap41))
			// right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap43))
			// left-bottom
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap42, centerMap21, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Left-right mirror of createShapeD: a left strip out to x=0.3 above y=0.7, cut at 0.233
		 * and 0.466, a seven-point block on the right, and a bottom band split at x=0.5.
		 */
		@JvmStatic
		fun createShapeE(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.3f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.5f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,         0.233f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,         0.466f)
			val centerMap32 = e0_2.h(centerMaps, 3, 0f,         0.7f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f, 0.7f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.3f,  0.233f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.3f,    0.466f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.3f, 0.7f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.5f, 0.7f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// left-bottom
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap32))

			// right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap33, centerMap43, centerMap42, centerMap41, centerMap40))

			// bottom
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap32, centerMap42, centerMap43, centerMap21, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Used for index 0 and every unknown index. The top edge is split at x=0.4, with the left
		 * column cut at y=0.225 and 0.45. The bottom edge is split at x=0.6, with the right column
		 * cut at 0.55 and 0.775. The boundary between the two large blocks runs from (0.4,0.45) to
		 * (0.6,0.55), the one slanted edge here. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeH(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.4f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.6f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.225f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.45f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,     0.55f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,     0.775f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.4f,   0.225f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.4f,   0.45f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.6f,  0.55f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.6f,  0.775f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// left-bottom
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
			// right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap42, centerMap41, centerMap40))
			// middle
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap43, centerMap21, centerMap01))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap33, centerMap43))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Same region layout as cases 1 and 5, with the step between the two large blocks flat at
		 * y=0.6. Right cells from x=0.66 are cut at y=0.2 and 0.6, left cells out to x=0.33 at 0.6
		 * and 0.8.
		 */
		@JvmStatic
		fun createShapeI(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.66f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.33f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.6f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.8f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,     0.2f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,     0.6f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.66f,   0.2f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.33f,  0.6f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.66f,  0.6f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.33f,  0.8f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap41, centerMap30))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap40))
			// mid(right-top)
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap32, centerMap33, centerMap42))
			// mid(left-bottom)
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap43, centerMap31))
			// left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap21, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap33, centerMap11, centerMap21, centerMap43),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * The right column from x=0.66 is cut at y=0.2, 0.6 and 0.8, and the left side is split
		 * once at y=0.6. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeL(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.66f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.6f)
			val centerMap31 = e0_2.h(centerMaps, 3, 1f,     0.2f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,     0.6f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,     0.8f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.66f,   0.2f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f,  0.6f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.66f,  0.8f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap41, centerMap30))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
			// mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap41))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap41, centerMap42, centerMap21, centerMap01))
			// bottom
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap42))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * The left column out to x=0.33 is cut at y=0.2, 0.4 and 0.8, with a five-point cell from
		 * 0.4 to 0.8. The right side is split at y=0.6, and its lower part is the sixth region.
		 */
		@JvmStatic
		fun createShapeN(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.33f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.2f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.4f)
			val centerMap32 = e0_2.h(centerMaps, 3, 0f,     0.8f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,     0.6f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.2f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.33f,  0.4f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.33f,  0.6f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.33f,  0.8f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
			// right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap33, centerMap42, centerMap41, centerMap40))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap42, centerMap43, centerMap32))
			// bottom-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap32, centerMap43, centerMap21, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap21, centerMap43),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Left-right mirror of createShapeN: a right column from x=0.66 cut at y=0.2, 0.4 and 0.8,
		 * and the left side split at y=0.6. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeO(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.66f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.6f)
			val centerMap31 = e0_2.h(centerMaps, 3, 1f,     0.2f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,     0.4f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,     0.8f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.66f,   0.2f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f,  0.4f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.66f,  0.6f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.66f,  0.8f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap41, centerMap42, centerMap30))
			// top-right-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap31, centerMap40))
			// mid(top)
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap31, centerMap32, centerMap41))
			// mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap42, centerMap43, centerMap21, centerMap01))
			// mid-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap43, centerMap42))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Three columns at x=0.33 and 0.66 by two rows split at y=0.5. The sixth region is the
		 * bottom-left cell, which the five added regions leave out.
		 */
		@JvmStatic
		fun createShapeP(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f,  0f)
			val centerMap22 = e0_2.h(centerMaps, 2,  0.33f,  1f)
			val centerMap23 = e0_2.h(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.5f)
			val centerMap31 = e0_2.h(centerMaps, 3, 1f,     0.5f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.5f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f,   0.5f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap40))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap41))
			// bottom-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap31, centerMap11, centerMap23))
			// bottom-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap23, centerMap22))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap22, centerMap01),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Two columns split at x=0.5 by three rows at y=0.33 and 0.66. The sixth region is the
		 * bottom-right cell.
		 */
		@JvmStatic
		fun createShapeQ(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.5f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.5f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.33f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.66f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.33f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.66f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.5f,   0.33f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.5f,  0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap40))
			// mid(left)
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap31))
			// mid(right)
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap32, centerMap33, centerMap41))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap21, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap41, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A full-width top band down to y=0.45, a middle band down to 0.75 split at x=0.5, and a
		 * bottom band split at 0.33 and 0.66. Here centerMap20 and centerMap21 sit on the bottom
		 * edge, not the top. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeR(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.33f,  1f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.45f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.75f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.45f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.75f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.5f,   0.45f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.33f,   0.75f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.5f,  0.75f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.66f,  0.75f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// left-top
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap10, centerMap32, centerMap40, centerMap30))
			// top-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap41, centerMap31))
			// top-mid-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap32, centerMap33, centerMap43, centerMap42))
			// bottom-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap20, centerMap01))
			// bottom-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap43, centerMap21, centerMap20))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A top band down to y=0.3 split at x=0.5, one full-width middle band down to 0.75, and a
		 * bottom band in thirds. The sixth region is the bottom-right third.
		 */
		@JvmStatic
		fun createShapeS(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.5f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.33f,  1f)
			val centerMap22 = e0_2.h(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.3f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.75f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.3f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.75f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.5f,   0.3f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.33f,   0.75f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.66f,  0.75f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap40))
			// mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap32, centerMap33, centerMap42, centerMap41, centerMap31))
			// bottom-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap41, centerMap21, centerMap01))
			// bottom-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap22, centerMap21))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap22),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A top band down to y=0.3 split at x=0.5, a middle band down to 0.55 in thirds, and the
		 * full-width bottom band as the sixth region. There is no centerMap21, so only the corners
		 * sit on the bottom edge.
		 */
		@JvmStatic
		fun createShapeT(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.5f,  0f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.3f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.55f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.3f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.55f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.3f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.5f, 0.3f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.66f, 0.3f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.33f, 0.55f)
			val centerMap44 = e0_2.h(centerMaps, 4, 0.66f, 0.55f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap41, centerMap40, centerMap30))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap42, centerMap41))
			// left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap43, centerMap31))
			// mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap42, centerMap44, centerMap43))
			// right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap42, centerMap32, centerMap33, centerMap44))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap44, centerMap33, centerMap11, centerMap01),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A full-width top band down to y=0.45, a middle band down to 0.75 in thirds, and a bottom
		 * band split at x=0.5, where centerMap20 sits on the bottom edge. The sixth region is the
		 * bottom-right half.
		 */
		@JvmStatic
		fun createShapeU(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.5f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.45f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.75f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.45f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.75f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.45f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f, 0.45f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.33f, 0.75f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.5f, 0.75f)
			val centerMap44 = e0_2.h(centerMaps, 4, 0.66f, 0.75f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap10, centerMap32, centerMap41, centerMap40, centerMap30))
			// bottom-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap31))
			// bottom-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap44, centerMap43, centerMap42))
			// bottom-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap44))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap43, centerMap20, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap44, centerMap33, centerMap11, centerMap20),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Vertical flip of createShapeS: a top band down to y=0.25 in thirds, a full-width middle
		 * band down to 0.7, and a bottom band split at x=0.5. Its right half is the sixth region.
		 */
		@JvmStatic
		fun createShapeV(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f,  0f)
			val centerMap22 = e0_2.h(centerMaps, 2,  0.5f,    1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.25f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.7f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.25f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.7f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.25f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f, 0.25f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.5f, 0.7f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap40))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap32, centerMap41))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap32, centerMap33, centerMap42, centerMap31))
			// bottom-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap22, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap33, centerMap11, centerMap22),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * A top band down to y=0.25 in thirds, a middle band down to 0.55 split at x=0.5, and the
		 * full-width bottom band as the sixth region.
		 */
		@JvmStatic
		fun createShapeW(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f,  0f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.25f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.55f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.25f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.55f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.25f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.5f, 0.25f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.66f, 0.25f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.5f, 0.55f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap42, centerMap41, centerMap40))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap32, centerMap42))
			// left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap43, centerMap31))
			// right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap42, centerMap32, centerMap33, centerMap43))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap31, centerMap43, centerMap33, centerMap11, centerMap01),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Three rows at y=0.33 and 0.66, each split once: the top at x=0.33, the middle at 0.66,
		 * the bottom at 0.33. The sixth region is the bottom row right of x=0.33.
		 */
		@JvmStatic
		fun createShapeX(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.33f,    1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.33f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.66f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.33f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.66f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.33f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f, 0.33f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.33f, 0.66f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.66f, 0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap30))
			// top-mid(right)
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap41, centerMap40))
			// mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap41, centerMap43, centerMap42, centerMap31))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap41, centerMap32, centerMap33, centerMap43))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap21, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap42, centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Left-right mirror of createShapeX, with splits at x=0.66, 0.33 and 0.66 from top to
		 * bottom. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeY(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.66f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.33f)
			val centerMap31 = e0_2.h(centerMaps, 3, 0f,     0.66f)
			val centerMap32 = e0_2.h(centerMaps, 3, 1f,    0.33f)
			val centerMap33 = e0_2.h(centerMaps, 3, 1f,   0.66f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.33f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f, 0.33f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.33f, 0.66f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.66f, 0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap41, centerMap40, centerMap30))
			// top-right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap10, centerMap32, centerMap41))
			// left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap40, centerMap42, centerMap31))
			// mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap32, centerMap33, centerMap43, centerMap42))
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap31, centerMap42, centerMap43, centerMap21, centerMap01))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap33, centerMap11, centerMap21),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}

		/**
		 * Columns at x=0.33 and 0.66, each split once: the left at y=0.66, the middle at 0.33, the
		 * right at 0.66. centerMap40 and centerMap41 sit on y=0.33 with no matching edge point,
		 * since only the middle column is cut there. The sixth region is the bottom-right cell.
		 */
		@JvmStatic
		fun createShapeZ(): PatchMesh {
			val centerMaps = ArrayList<FreePointGridPoint>()
			val centerMap00 = e0_2.h(centerMaps, 1, 0f, 0f) // top-left
			val centerMap10 = e0_2.h(centerMaps, 1, 1f, 0f) // top-right
			val centerMap01 = e0_2.h(centerMaps, 1, 0f, 1f) // bottom-left
			val centerMap11 = e0_2.h(centerMaps, 1, 1f, 1f) // bottom-right
			val centerMap20 = e0_2.h(centerMaps, 2,  0.33f,  0f)
			val centerMap21 = e0_2.h(centerMaps, 2,  0.66f,  0f)
			val centerMap22 = e0_2.h(centerMaps, 2,  0.33f,  1f)
			val centerMap23 = e0_2.h(centerMaps, 2,  0.66f,  1f)
			val centerMap30 = e0_2.h(centerMaps, 3, 0f,     0.66f)
			val centerMap31 = e0_2.h(centerMaps, 3, 1f,     0.66f)
			val centerMap40 = e0_2.h(centerMaps, 4, 0.33f,   0.33f)
			val centerMap41 = e0_2.h(centerMaps, 4, 0.66f, 0.33f)
			val centerMap42 = e0_2.h(centerMaps, 4, 0.33f, 0.66f)
			val centerMap43 = e0_2.h(centerMaps, 4, 0.66f, 0.66f)

			val centerIndices = ArrayList<FreePointGridPoint>()

			// top-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap00, centerMap20, centerMap40, centerMap42, centerMap30))
			// bottom-left
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap30, centerMap42, centerMap22, centerMap01))
			// top-mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap20, centerMap21, centerMap41, centerMap40))
			// mid
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap40, centerMap41, centerMap43, centerMap23, centerMap22, centerMap42))
			// right
			e0_2.a(centerIndices, arrayOf<FreePointGridPoint>(centerMap21, centerMap10, centerMap31, centerMap43, centerMap41))

			val patchMesh = ShapeBuilder.build(centerIndices,
				arrayOf<FreePointGridPoint>(centerMap43, centerMap31, centerMap11, centerMap23),
				centerIndices, 8,
				centerMaps)
			return patchMesh
		}
	}
}
