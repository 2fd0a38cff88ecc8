// cocos2d-android stand-in.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache cache = new CCTextureCache();

	public static CCTextureCache sharedTextureCache() {
		return cache;
	}

	/**
	 * Makes a new texture on every call here; cocos2d's cache reuses one texture per path.
	 */
	public CCTexture2D addImage(String path) {
		CCTexture2D texture = new CCTexture2D();
		try {
			InputStream in = CCDirector.sharedDirector().getOpenGLView().getContext().getAssets().open(path);
			texture.initWithImage(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return texture;
	}
}
