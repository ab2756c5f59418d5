/*
 * Stand-in for the GPU: Robolectric has no OpenGL, and AndroidGraphics.checkGL20() asks EGL,
 * whose classes Robolectric does not instrument. This shadow answers that GL ES 2.0 is there.
 */
package com.telteren.bubble.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
