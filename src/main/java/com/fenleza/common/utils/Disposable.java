/*
 * Declares a single release call for objects that hold resources.
 */
package com.fenleza.common.utils;

/** Something holding resources that its owner frees once, when it is done with it. */
public interface Disposable {
	void dispose();
}
