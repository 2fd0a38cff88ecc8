// cocos2d-android stand-in.
package org.cocos2d.types;

public class ccColor4B {

	/**
	 * Stores no components, unlike cocos2d.
	 */
	public ccColor4B(int r, int g, int b, int a) {
	}
}
