/*
 * Rebuilds ImageFolderSet objects from a Parcel through the class's Parcel constructor, which must
 * read the fields back in the order they were written.
 */
package com.fenleza.square.manager;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator of ImageFolderSet. */
final class ImageFolderSetCreator implements Parcelable.Creator<ImageFolderSet> {
	@Override
	public ImageFolderSet createFromParcel(Parcel in) {
		return new ImageFolderSet(in);
	}

	@Override
	public ImageFolderSet[] newArray(int size) {
		// Lets the framework create typed arrays of ImageFolderSet.
		return new ImageFolderSet[size];
	}
}
