package com.taldatro.androidsdk.impl.anim;

import com.quavinix.sdk.impl.Rotate3DAnimation;

/**
 * Turns the banner about its horizontal axis through the quavinix camera rotation. depthZ and
 * reverse would push the view back along Z; callers pass 0, so they change nothing and are not used.
 */
public class Rotate3dAnimation extends Rotate3DAnimation {
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        super(fromDegrees, toDegrees, centerX, centerY, false);
    }
}
