/* Stand-in for the device's EGL Display handle (see EGLImpl), on the test class path only. */
package com.google.android.gles_jni;

public class EGLDisplayImpl extends javax.microedition.khronos.egl.EGLDisplay {
	public EGLDisplayImpl(long handle) {
	}
}
