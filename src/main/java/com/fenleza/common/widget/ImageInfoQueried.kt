/*
 * Parcelable pairing an image Uri with an index, where identity rests on the Uri alone.
 */
package com.fenleza.common.widget

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ImageInfoQueried(val uri: Uri, var index : Int) : Parcelable {

    /**
     * The copy gets a Uri parsed from the string form of this one.
     */
    fun copy(): ImageInfoQueried = ImageInfoQueried(Uri.parse(uri.toString()), index)

    override fun describeContents(): Int = 0

    /**
     * index is ignored, so entries with the same Uri but different index are equal and hash alike,
     * for example in a set.
     */
    override fun equals(other: Any?): Boolean {
        return if (null == other || other !is ImageInfoQueried) {
            false
        } else {
            uri == other.uri
        }
    }

    override fun hashCode(): Int = uri.hashCode()

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The write order, Uri then index, must match the reads in createFromParcel.
        out.writeParcelable(uri, flag)
        out.writeInt(index)
    }

    class ParcelCreator : Parcelable.Creator<ImageInfoQueried> {

        override fun createFromParcel(`in`: Parcel): ImageInfoQueried =
                ImageInfoQueried(`in`.readParcelable<Parcelable>(Uri::class.java.classLoader) as Uri, `in`.readInt())

        override fun newArray(size: Int): Array<ImageInfoQueried?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator()
    }
}
