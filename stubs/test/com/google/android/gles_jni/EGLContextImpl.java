/* Stand-in for the device's EGL Context handle (see EGLImpl), on the test class path only. */
package com.google.android.gles_jni;

public class EGLContextImpl extends javax.microedition.khronos.egl.EGLContext {
	public EGLContextImpl(long handle) {
	}

	public javax.microedition.khronos.opengles.GL getGL() {
		return null;
	}
}
