package com.fenleza.square.manager;

/** Holder of ImageFolderSet's shared instance; it carries no state. */
public final class ImageFolderSetDefaults {
}
