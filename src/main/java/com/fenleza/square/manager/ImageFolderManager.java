/*
 * Loads the gallery's image folders from MediaStore and keeps them for list screens.
 * loadFolderSets reads on a new thread, then posts to the main thread, where the stored list is
 * replaced and the listener is told whether storage was mounted. Reads from any thread go through
 * the lock on folderSets, and getFolderSets hands back a new list that callers can walk without
 * the lock. release clears the list and drops the listener.
 */
package com.fenleza.square.manager;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Loads the gallery's image folders (one ImageFolderSet per folder that holds images, newest
 * first) from MediaStore on a worker thread and tells the listener on the main thread.
 */
public class ImageFolderManager {
	public interface Listener {
		/** storageAvailable is false when no external storage is mounted; the list is then empty. */
		void onFolderSetsLoaded(boolean storageAvailable);
	}

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<ImageFolderSet> folderSets = new ArrayList<>();
	private Listener listener = null;

	public ImageFolderManager(Context context) {
		// The application context is kept, so the worker thread keeps no screen's context alive.
		this.context = context.getApplicationContext();
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void startLoading() {
		loadFolderSets();
	}

	public void loadFolderSets() {
		// Each call starts its own thread. If calls overlap, the list is replaced in the order
		// their posts reach the main thread.
		new Thread(() -> {
			boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			ArrayList<ImageFolderSet> loaded = mounted ? queryFolderSets() : new ArrayList<>();
			// The swap and the listener call both run on the main thread, so the listener sees the
			// new list.
			mainHandler.post(() -> {
				synchronized (folderSets) {
					folderSets.clear();
					folderSets.addAll(loaded);
				}
				if (listener != null) {
					listener.onFolderSetsLoaded(mounted);
				}
			});
		}, "ImageFolderLoader").start();
	}

	private ArrayList<ImageFolderSet> queryFolderSets() {
		LinkedHashMap<String, ImageFolderSet> byPath = new LinkedHashMap<>();
		String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.BUCKET_ID};
		try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
			// Rows arrive newest first, and a folder is recorded at its first row. For example, a
			// folder whose latest image is the newest overall comes first, even if older images of
			// other folders follow.
			while (cursor != null && cursor.moveToNext()) {
				String data = cursor.getString(0);
				String parent = data == null ? null : new File(data).getParent();
				// Rows with no path are skipped, and so are later images of a folder already seen.
				if (parent == null || byPath.containsKey(parent)) {
					continue;
				}
				String name = cursor.getString(1);
				String bucket = cursor.getString(2);
				// If the display name is missing, the folder's own directory name is used; a
				// missing bucket id becomes "".
				byPath.put(parent, new ImageFolderSet(name != null ? name : new File(parent).getName(), parent,
						bucket != null ? bucket : ""));
			}
		} catch (Exception e) {
			// A failing query is only printed; the folders found before the failure are still
			// returned.
			e.printStackTrace();
		}
		return new ArrayList<>(byPath.values());
	}

	public ArrayList<ImageFolderSet> getFolderSets() {
		synchronized (folderSets) {
			return new ArrayList<>(folderSets);
		}
	}

	public int getFolderSetCount() {
		synchronized (folderSets) {
			return folderSets.size();
		}
	}

	public ImageFolderSet getFolderSet(int position) {
		synchronized (folderSets) {
			// An index out of range gives null rather than throwing.
			return position >= 0 && position < folderSets.size() ? folderSets.get(position) : null;
		}
	}

	/** The folder that holds the app's output folder (SquareOutput). */
	public String getOutputParentPath() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
	}

	/** Drops the folders and the listener; a load still running then tells no one. */
	public void release() {
		// A load still in flight still refills the list when its post runs.
		listener = null;
		synchronized (folderSets) {
			folderSets.clear();
		}
	}
}
