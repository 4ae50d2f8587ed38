package com.fenleza.square.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenleza.common.debug.Logger;

/**
 * Parcelable folder entry. writeToParcel and the Parcel constructor must handle folderIndex, name,
 * path and bucketName in the same order, so a change to one side needs the same change to the
 * other.
 */
public class ImageFolderSet
	implements Parcelable
{
	public static final ImageFolderSetDefaults instance = new ImageFolderSetDefaults();

	public final static Parcelable.Creator CREATOR = new ImageFolderSetCreator();

	// fields...
	private int folderIndex = -1;
	/**
	 * Strings start empty rather than null, and every constructor and getter copies through new
	 * String(...). A null name, path or bucket name therefore throws NullPointerException at
	 * construction, so a built object never holds null here.
	 */
	private String name = "";
	private String path = "";
	private String bucketName = "";

	// constructors...
	/**
	 * Constructor used to de-serialize the object.
	 *
	 * <p>
	 * {@link android.os.Parcel} inputs are read in the following order:
	 * 1. {@code folderIndex} is read using {@link android.os.Parcel#readInt()}
	 * 2. {@code name} is read using {@link android.os.Parcel#readString()}
	 * 3. {@code path} is read using {@link android.os.Parcel#readString()}
	 * 4. {@code bucketName} is read using {@link android.os.Parcel#readString()}
	 *
	 * @param in the {@link android.os.Parcel} from which values will be read
	 *
	 * @see #CREATOR
	 */
	ImageFolderSet(Parcel in) {
		Logger.log("SquareOutput/ImageFolderSet", "ImageFolderSet(Parcel in)...");
		folderIndex = in.readInt();
		// A null string read from the parcel makes new String throw NullPointerException, so the
		// writer must never send null.
		name = new String(in.readString());
		path = new String(in.readString());
		bucketName = new String(in.readString());
	}

	/**
	 * Copy constructor that duplicates the name, path and bucket name of the
	 * passed {@link ImageFolderSet}; the folder index keeps its default of -1.
	 *
	 * @param source the {@link ImageFolderSet} to copy.
	 */
	public ImageFolderSet(ImageFolderSet source) {
		name = new String(source.name);
		path = new String(source.path);
		bucketName = new String(source.bucketName);
	}


	/**
	 * Constructor that initializes the name, path and bucket name with copies
	 * of the passed strings.
	 *
	 * @param name the folder name
	 * @param path the folder path
	 * @param bucketName the bucket name
	 */
	public ImageFolderSet(String name, String path, String bucketName) {
		this.name = new String(name);
		this.path = new String(path);
		this.bucketName = new String(bucketName);
	}

	/**
	 * Override that returns {@code 0} as the default.
	 * <p>{@inheritDoc}
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Write data to {@link Parcel} for serialisation of
	 * {@link ImageFolderSet} objects.
	 * The fields are written to the parcels in the following manner:
	 * 1. {@code folderIndex} is written using {@link Parcel#writeInt(int)}
	 * 2. {@code name} is written using {@link Parcel#writeString(String)}
	 * 3. {@code path} is written using {@link Parcel#writeString(String)}
	 * 4. {@code bucketName} is written using {@link Parcel#writeString(String)}
	 *
	 * @param dest the {@link Parcel} in which the data will be written
	 * @param flags the additional parameters like {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Logger.log("SquareOutput/ImageFolderSet", "writeToParcel()...");

		// The write order must match the Parcel constructor's read order; a mismatch shifts every
		// later value into the wrong field.
		dest.writeInt(folderIndex);
		dest.writeString(name);
		dest.writeString(path);
		dest.writeString(bucketName);
	}

	public String getName() {
		return new String(name);
	}

	public String getPath() {
		return new String(path);
	}

	public String getBucketName() {
		return new String(bucketName);
	}
}
