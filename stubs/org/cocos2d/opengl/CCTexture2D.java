// cocos2d-android stand-in.
package org.cocos2d.opengl;

import android.graphics.Bitmap;

public class CCTexture2D implements GLResourceHelper.Resource {

	public void setLoader(GLResourceHelper.GLResourceLoader loader) {
		loader.load(this);
	}

	/**
	 * Ignores the bitmap here; cocos2d builds a GL texture from it.
	 */
	public void initWithImage(Bitmap image) {
	}
}
