/* Stand-in for the device's EGL Surface handle (see EGLImpl), on the test class path only. */
package com.google.android.gles_jni;

public class EGLSurfaceImpl extends javax.microedition.khronos.egl.EGLSurface {
	public EGLSurfaceImpl(long handle) {
	}
}
