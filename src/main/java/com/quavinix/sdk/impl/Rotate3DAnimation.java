/*
 * Tilts a view in 3D about a given center, turning it each frame through an angle interpolated
 * between two values about either the Y or the X axis with a Camera. The Camera is created in
 * initialize, which the animation framework calls before any frame is applied.
 */
package com.quavinix.sdk.impl;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3DAnimation extends Animation{
	private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
	private boolean rotateY = true;
	private Camera camera;

	
	public Rotate3DAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean rotateY) {
        this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.rotateY = rotateY;
	}
	
	@Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // The angle is linear in interpolated time: from 0 to 60, a time of 0.5 gives 30 degrees.
        float degrees = fromDegrees + ( (toDegrees - fromDegrees) * interpolatedTime );
        
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
 
        final Matrix matrix = t.getMatrix();

        // save and restore undo this frame's rotation, so the next frame starts again from an
        // unrotated camera.
        camera.save();
        if (rotateY)
        	camera.rotateY(degrees);
        else
        	camera.rotateX(degrees);
        camera.getMatrix( matrix );
        camera.restore();
        
        // Moving the center to the origin before the camera's matrix and back after it makes the
        // rotation pivot on (centerX, centerY) instead of the top-left corner.
        matrix.preTranslate( -centerX, -centerY );
        matrix.postTranslate( centerX, centerY );
    }
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {	
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
}
