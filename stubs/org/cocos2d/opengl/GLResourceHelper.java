// cocos2d-android stand-in.
package org.cocos2d.opengl;

public class GLResourceHelper {

	public interface Resource {
	}

	public interface GLResourceLoader {
		void load(Resource res);
	}
}
