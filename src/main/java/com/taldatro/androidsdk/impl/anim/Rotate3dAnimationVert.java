package com.taldatro.androidsdk.impl.anim;

import com.quavinix.sdk.impl.Rotate3DAnimation;

/**
 * Turns the banner about its vertical axis through the quavinix camera rotation; depthZ and
 * reverse as in Rotate3dAnimation.
 */
public class Rotate3dAnimationVert extends Rotate3DAnimation {
    public Rotate3dAnimationVert(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        super(fromDegrees, toDegrees, centerX, centerY, true);
    }
}
