/*
 * Holds a folder's name, path and cover image path, plus an int position, and moves them through
 * Android Parcels. writeToParcel writes position and then the three strings, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order.
 * NameComparator sorts instances by folderName.
 */
package com.fenleza.common.widget

import android.os.Parcel
import android.os.Parcelable

import java.util.Comparator

class ImageFolderSetKt : Parcelable {

	/**
	 * The private constructor sets this to -1; the Parcel and copy constructors take it from their
	 * source.
	 */
	private var position: Int = -1
	@JvmField var folderName: String = ""
	@JvmField var folderPath: String = ""
	@JvmField var coverPath: String = ""

	private constructor(folderName: String, folderPath: String, coverPath: String) {
		position = -1
		this.folderName = folderName
		this.folderPath = folderPath
		this.coverPath = coverPath
	}

	constructor(inP: Parcel) {
		position = inP.readInt()
		// The !! throws if the parcel holds a null string here. writeToParcel only writes these
		// non-null fields, so its output reads back without throwing.
		folderName = inP.readString()!!
		folderPath = inP.readString()!!
		coverPath = inP.readString()!!
	}

	constructor(i: ImageFolderSetKt) {
		position = i.position
		folderName = i.folderName
		folderPath = i.folderPath
		coverPath = i.coverPath
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(position)
		dest.writeString(folderName)
		dest.writeString(folderPath)
		dest.writeString(coverPath)
	}

	companion object CREATOR : Parcelable.Creator<ImageFolderSetKt> {

		val nameComparator = NameComparator()

		override fun createFromParcel(inP: Parcel): ImageFolderSetKt {
			return ImageFolderSetKt(inP)
		}

		override fun newArray(size: Int): Array<ImageFolderSetKt?> {
			return arrayOfNulls(size)
		}
	}

	class NameComparator : Comparator<ImageFolderSetKt> {
		override fun compare(o1: ImageFolderSetKt, o2: ImageFolderSetKt): Int {
			// This is plain String.compareTo, so it is case-sensitive by UTF-16 code unit: "Zoo"
			// sorts before "apple".
			return o1.folderName.compareTo(o2.folderName)
		}
	}
}
