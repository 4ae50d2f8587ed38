/*
 * Holds a set of unrelated static helpers on the companion of an otherwise empty class. The
 * helpers cover precondition checks that throw on failure, set utilities for hashing, equality,
 * removal and wrapping, and byte and string formatting. Other helpers test XML pull-parser tags,
 * handle Android permissions, spans and ad debug logging, and pin a layout widget to its parent.
 * Each helper works only on its arguments and a few globals it reads, so no call order is needed.
 * The two mutable companion fields are shared by every caller, because they live on the companion
 * and not on instances.
 */
package app.shapes

import adsconfig.ClientConfig
import adsdebug.DebugLoggingUpdater
import android.app.AppOpsManager
import android.content.Context
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.text.SpannableStringBuilder
import androidx.fragment.app.p0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.k_2
import app.collage.EdgeRatio
import app.collage.FreeBoundGridItem
import app.icons2.ShapeBuilder
import app.misc.ShapeKeyHelper
import collage.freepoint.FreePointGridPoint
import com.google.android.gms.internal.ads.co
import com.google.android.gms.internal.ads.cs1
import com.google.android.gms.internal.ads.e02
import com.google.android.gms.internal.ads.e6_2
import com.google.android.gms.internal.ads.ft1
import com.google.android.gms.internal.ads.g6_2
import com.google.android.gms.internal.ads.gt1
import com.google.android.gms.internal.ads.ht1
import com.google.android.gms.internal.ads.i1_2
import com.google.android.gms.internal.ads.i72
import com.google.android.gms.internal.ads.l40
import com.google.android.gms.internal.ads.l6_2
import com.google.android.gms.internal.ads.m40
import com.google.android.gms.internal.ads.re1
import com.google.android.gms.internal.ads.rm
import com.google.android.gms.internal.ads.rp1
import com.google.android.gms.internal.ads.rs1
import com.google.android.gms.internal.ads.sp1
import com.google.android.gms.internal.ads.u20
import com.google.android.gms.internal.ads.u40
import com.google.android.gms.internal.ads.uc
import com.google.android.gms.internal.ads.v40
import layout.Widget
import layout.WidgetContainer
import mesh.PatchMesh
import solver.EquationSystem
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import java.util.SortedSet
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Instances carry no state; both constructors have empty bodies and all behavior is reached
 * through the companion.
 */
open class PathUtils {

    constructor()

    constructor(newConfig: Configuration)

    companion object {

        @JvmField
        var sharedList: ArrayList<Any?>? = null

        @JvmField
        val stateFlags = BooleanArray(3)


        @JvmStatic
        fun hashCodeOf(set: Set<*>): Int {
            var i = 0
            for (o in set) {
                i += o?.hashCode() ?: 0
            }
            return i
        }

        @JvmStatic
        fun selectByFlags(): u40 {
            val gm1 = rm.U4
            val config = ClientConfig.INSTANCE
            if (config.flags.read(gm1) as Boolean) {
                return v40.c
            }
            val gm2 = rm.T4
            if (config.flags.read(gm2) as Boolean) {
                return v40.a
            }
            return v40.e
        }

        /** Escapes quotes, backslashes and control bytes; other non-printable bytes become octal escapes. */
        @JvmStatic
        fun escapeBytes(bytes: i72): String {
            // The initial capacity equals the input length, which is only a lower bound because
            // escapes make the output longer.
            val builder = StringBuilder(bytes.n())
            var i1 = 0
            while (i1 < bytes.n()) {
                val k = bytes.k(i1)
                when (k.toInt()) {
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
                    else -> {
                        // Bytes are signed, so values 128 to 255 are negative here and, like the
                        // other control bytes, fall through to the octal branch.
                        if (k >= 32 && k <= 126) {
                            builder.append(k.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // Writes three octal digits, with the top digit masked to two bits
                            // because a byte has eight bits; byte 27 gives "\033" and byte -1
                            // gives "\377".
                            builder.append(((k.toInt() ushr 6 and 3) + 48).toChar())
                            builder.append(((k.toInt() ushr 3 and 7) + 48).toChar())
                            builder.append(((k.toInt() and 7) + 48).toChar())
                        }
                    }
                }
                i1++
            }
            return builder.toString()
        }

        @JvmStatic
        fun findAttributeValue(parser: XmlPullParser, name: String?): String? {
            val attributeCount = parser.attributeCount
            for (i in 0 until attributeCount) {
                if (parser.getAttributeName(i).equals(name)) {
                    return parser.getAttributeValue(i)
                }
            }
            return null
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            val lock = l40.b
            if (co.a.d() as Boolean) {
                val i: Int
                try {
                    i = Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
                } catch (e1: Exception) {
                    m40.h("Fail to determine debug setting.", e1)
                    return
                }
                if (i != 0) {
                    // Reads l40.c while holding l40.b, so it sees writes made by other threads
                    // that hold the same lock.
                    val c1 = synchronized(lock) {
                        l40.c
                    }
                    if (!c1) {
                        val future = DebugLoggingUpdater(context).fetchEnablement()
                        m40.f("Updating ad debug logging enablement.")
                        e0_2.r(future, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        /** Sets the span, first removing an identical exclusive-exclusive span over the same range. */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (o1 in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(o1) == start && builder.getSpanEnd(o1) == end && builder.getSpanFlags(o1) == 33) {
                    builder.removeSpan(o1)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun emitSubtitleEvents(subtitle: g6_2, output: l6_2<e6_2>) {
            var i = 0
            while (i < subtitle.a()) {
                val c1 = subtitle.c(i)
                val list = subtitle.d(c1)
                if (!list.isEmpty()) {
                    // A non-empty list at the last index throws, because there is no following
                    // value to measure the gap against.
                    if (i == subtitle.a() - 1) {
                        throw IllegalStateException()
                    }
                    val l = subtitle.c(i + 1) - subtitle.c(i)
                    output.a(e6_2(list, c1, l))
                }
                i++
            }
        }

        @JvmStatic
        fun invokeListener(reference: AtomicReference<*>, action: re1<Any?>) {
            val o = reference.get() ?: return
            try {
                action.c(o)
            } catch (e1: RemoteException) {
                m40.i("#007 Could not call remote method.", e1)
            } catch (e1: NullPointerException) {
                m40.h("NullPointerException occurs when invoking a method from a delegating listener.", e1)
            }
        }

        @JvmStatic
        fun isFipsCompatible(mode: Int): Boolean {
            if (mode - 1 != 0) {
                if (e02.a()) {
                    var b: Boolean?
                    try {
                        // Looks up a static method by reflection, so invoke needs no target and
                        // the code has no compile-time link to Conscrypt.
                        b = Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                            .invoke(null) as Boolean?
                    } catch (e1: Exception) {
                        val level = Level.INFO
                        e02.a.logp(
                            level, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build."
                        )
                        b = java.lang.Boolean.FALSE
                    }
                    if (!b!!) {
                        return false
                    }
                }
                return true
            }
            return !e02.a()
        }

        /** Shifts a 16-byte block left by one bit and folds the carried-out bit back in with 0x87. */
        @JvmStatic
        fun doubleBlock(bs: ByteArray): ByteArray {
            if (bs.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i1 in 0 until 16) {
                val i = i1 + 1
                val b = bs[i1]
                // Doubles the signed byte as an Int and keeps the low eight bits with bit 0 clear;
                // for example, 0xC3 becomes 0x86.
                val b1 = ((b + b) and 0xfe).toByte()
                result[i1] = b1
                if (i1 < 15) {
                    // Brings the top bit of the next byte in as the new low bit; byte 15 has no
                    // next byte, so its low bit is set from bs[0] after the loop.
                    result[i1] = ((bs[i].toInt() shr 7) and 1 or b1.toInt()).toByte()
                }
            }
            val b = result[15]
            // Sign extension makes bs[0] shr 7 equal to -1 when the top bit is set and 0
            // otherwise, so the mask gives 0x87 or 0 without a branch.
            result[15] = (((bs[0].toInt() shr 7) and 0x87).toByte().toInt() xor b.toInt()).toByte()
            return result
        }

        /** Stores the error unless another one has already been stored. */
        @JvmStatic
        fun setFirstError(reference: AtomicReference<in RuntimeException?>, error: RuntimeException) {
            while (true) {
                val i: Int
                if (reference.compareAndSet(null, error)) {
                    i = 1
                } else {
                    if (reference.get() == null) {
                        continue
                    }
                    i = 0
                }
                if (i != 0) {
                    return
                }
                if (reference.get() != null) {
                    return
                }
            }
        }

        @JvmStatic
        fun combineSets(first: cs1<Any?>?, second: cs1<Any?>?): ft1<Any?> {
            if (first == null) {
                throw NullPointerException("set1")
            }
            if (second == null) {
                throw NullPointerException("set2")
            }
            return ft1(first, second)
        }

        @JvmStatic
        fun checkStateNotNull(value: Any?) {
            if (value == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkFormat(message: String?, condition: Boolean) {
            if (!condition) {
                throw u20.a(message, null)
            }
        }

        @JvmStatic
        fun appendJoined(builder: StringBuilder, iterable: Iterable<*>, separator: String) {
            val iterator = iterable.iterator()
            try {
                if (iterator.hasNext()) {
                    val o = iterator.next()
                    Objects.requireNonNull(o)
                    builder.append(if (o is CharSequence) o else o.toString())
                    while (iterator.hasNext()) {
                        builder.append(separator as CharSequence)
                        val o2 = iterator.next()
                        Objects.requireNonNull(o2)
                        builder.append(if (o2 is CharSequence) o2 else o2.toString())
                    }
                }
                return
            } catch (e1: IOException) {
                throw AssertionError(e1)
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isEndTag(parser: XmlPullParser, name: String?): Boolean {
            return parser.eventType == 3 && parser.name.equals(name)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun filterSet(set: Set<Any?>, predicate: rp1<Any?>): gt1<Any?> {
            if (set is SortedSet<*>) {
                val sortedSet = set as SortedSet<Any?>
                val ht: ht1<Any?>
                if (sortedSet is gt1<*>) {
                    val gt = sortedSet as gt1<Any?>
                    val i = gt.i
                    Objects.requireNonNull(i)
                    val list = Arrays.asList(i, predicate)
                    val sp = sp1(list)
                    val h1 = gt.h as SortedSet<Any?>
                    ht = ht1(h1, sp)
                } else {
                    ht = ht1(sortedSet, predicate)
                }
                return ht
            }
            if (set is gt1<*>) {
                val gt = set as gt1<Any?>
                val i = gt.i
                Objects.requireNonNull(i)
                val list = Arrays.asList(i, predicate)
                val sp = sp1(list)
                val h1 = gt.h
                return gt1(h1 as Set<Any?>, sp)
            }
            return gt1(set, predicate)
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTag(parser: XmlPullParser, name: String?): Boolean {
            // 2 is XmlPullParser.START_TAG; this works like isEndTag but for opening tags.
            return parser.eventType == 2 && parser.name.equals(name)
        }

        /** Appends the short class name followed by '{' and the identity hash in hex. */
        @JvmStatic
        fun appendShortTag(obj: k_2?, builder: StringBuilder) {
            if (obj == null) {
                builder.append("null")
            } else {
                var simpleName = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the fully qualified name is cut
                // after its last dot; "com.x.Foo$1" gives "Foo$1". A name with no dot, or a dot
                // only at index 0, is kept whole.
                if (simpleName.length <= 0) {
                    simpleName = obj.javaClass.name
                    var lastIndexOf = simpleName.lastIndexOf('.')
                    if (lastIndexOf > 0) {
                        lastIndexOf++
                        simpleName = simpleName.substring(lastIndexOf)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgumentWithMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun setEquals(set: Set<*>, other: Any?): Boolean {
            if (set === other) {
                return true
            }
            if (other is Set<*>) {
                try {
                    if (set.size == other.size && set.containsAll(other)) {
                        return true
                    }
                } catch (e1: NullPointerException) {
                } catch (e1: ClassCastException) {
                }
            }
            return false
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /** Pins a widget that matches its parent along an axis to the parent's bounds minus its margins. */
        @JvmStatic
        fun applyParentMatchedBounds(container: WidgetContainer, system: EquationSystem, widget: Widget) {
            widget.horizontalResolution = -1
            widget.verticalResolution = -1
            val i = container.dimensionBehaviors[0]
            val behaviors = widget.dimensionBehaviors
            if (i != 2 && behaviors[0] == 4) {
                val left = widget.leftAnchor
                val g = left.margin
                val r1 = container.getWidth()
                val right = widget.rightAnchor
                val i1 = r1 - right.margin
                left.solverVariable = system.createObjectVariable(left)
                right.solverVariable = system.createObjectVariable(right)
                system.addEquality(left.solverVariable, g)
                system.addEquality(right.solverVariable, i1)
                widget.horizontalResolution = 2
                widget.x = g
                val i2 = i1 - g
                widget.layoutWidth = i2
                val minWidth = widget.minWidth
                if (i2 < minWidth) {
                    widget.layoutWidth = minWidth
                }
            }
            if (container.dimensionBehaviors[1] != 2 && behaviors[1] == 4) {
                val top = widget.topAnchor
                val g = top.margin
                val l = container.getHeight()
                val bottom = widget.bottomAnchor
                val i1 = l - bottom.margin
                top.solverVariable = system.createObjectVariable(top)
                bottom.solverVariable = system.createObjectVariable(bottom)
                system.addEquality(top.solverVariable, g)
                system.addEquality(bottom.solverVariable, i1)
                // The baseline is pinned at the top margin plus baselineDistance when that
                // distance is positive or visibility is 8.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    val baseline = widget.baselineAnchor
                    baseline.solverVariable = system.createObjectVariable(baseline)
                    system.addEquality(baseline.solverVariable, widget.baselineDistance + g)
                }
                widget.verticalResolution = 2
                widget.y = g
                val i2 = i1 - g
                widget.layoutHeight = i2
                val minHeight = widget.minHeight
                if (i2 < minHeight) {
                    widget.layoutHeight = minHeight
                }
            }
        }

        @JvmStatic
        fun removeAllFrom(set: MutableSet<Any?>, collection: Collection<Any?>): Boolean {
            var elements: Collection<Any?> = collection
            if (elements is rs1<*>) {
                @Suppress("UNCHECKED_CAST")
                elements = (elements as rs1<Any?>).a()
            }
            val z = elements is Set<*>
            var z1 = false
            if (z && elements.size > set.size) {
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    if (elements.contains(iterator.next())) {
                        iterator.remove()
                        z1 = true
                    }
                }
                return z1
            }
            for (o in elements) {
                // The non-short-circuit or makes sure remove runs for every element even after the
                // first success.
                z1 = z1 or set.remove(o)
            }
            return z1
        }

        @JvmStatic
        fun checkNotNullArgument(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean) {
            if (!condition) {
                throw IllegalStateException()
            }
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            val checkPermission = context.checkPermission(permission, myPid, myUid)
            var i = -1
            // -1 is PackageManager.PERMISSION_DENIED, so any other result is treated as granted.
            if (checkPermission != -1) {
                val op = AppOpsHelper.permissionToOp(permission)
                if (op != null) {
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return i
                        }
                        packageName = packagesForUid[0]
                    }
                    val myUid1 = android.os.Process.myUid()
                    val packageName1 = context.packageName
                    var mode: Int
                    // When the package name had to be looked up, it differs from the null context
                    // value, so the proxy-op path is used instead.
                    if (myUid1 == myUid && Objects.equals(packageName1, packageName)) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val manager = AppOpsHelperApi29.getAppOpsManager(context)
                            mode = AppOpsHelperApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                            // 0 is AppOpsManager.MODE_ALLOWED; the second check, for this uid and
                            // the op package name, runs only if the first one allows.
                            if (mode == 0) {
                                mode = AppOpsHelperApi29.checkOpNoThrow(manager, op, myUid, AppOpsHelperApi29.getOpPackageName(context))
                            }
                        } else {
                            mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager::class.java), op, packageName)
                        }
                    } else {
                        mode = AppOpsHelper.noteProxyOpNoThrow(AppOpsHelper.getSystemService(context, AppOpsManager::class.java), op, packageName)
                    }
                    if (mode != 0) {
                        return -2
                    }
                }
                i = 0
            }
            return i
        }

        @JvmStatic
        fun hasFlags(value: Int, flags: Int): Boolean {
            return (value and flags) == flags
        }

        /** Interleaves the characters of both strings; the first may be at most one character longer. */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // The length difference must be 0 or 1, so the output alternates starting with the
            // first string; "ace" and "bd" give "abcde".
            val i = first.length - second.length
            if (i < 0 || i > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val i1 = second.length + length
            val builder = StringBuilder(i1)
            for (i2 in 0 until first.length) {
                builder.append(first[i2])
                // Skips the missing character of second when first is one character longer.
                if (second.length > i2) {
                    builder.append(second[i2])
                }
            }
            return builder.toString()
        }
    }
}
