/*
 * Copies an existing Element and records a destination point through setFlyToPoint, while each
 * frame simply runs Element's own act.
 */
package com.welnetia.scence;

public class FlyElement extends Element {
    float x1, x2, x3;
    float y1, y2, y3;
    float a = 0, b = 0, c = 0;
    boolean direct = false;
    float speedY = 1.5f;
    public FlyElement(Element element) {
        super(element);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void setFlyToPoint(float x, float y){
        x3 = x;
        y3 = y;
    }

}
