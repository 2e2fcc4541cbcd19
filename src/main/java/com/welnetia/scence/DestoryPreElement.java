/*
 * Copies an existing element and, on every act frame, moves it along a parabola through its start
 * point, a random nearby peak and a random landing point at the start height, stepping speedX
 * along x each frame.
 */
package com.welnetia.scence;

import com.badlogic.gdx.math.MathUtils;

public class DestoryPreElement extends Element{
	float startX;
   	float peakX;
   	float endX;
   	float startY;
   	float peakY;
   	float endY;
   	float parabolaA = 0;
   	float parabolaB = 0;
   	float parabolaC = 0;
	boolean direct = false;
	float speedY = 1.5f;
	public DestoryPreElement(Element e) {
		super(e);
	}
	@Override 
	public void act(float delta){
		super.act(delta);
		// parabolaA stays 0 until the first frame fits the curve; cells with an even row+column
		// sum fly left, so the peak and end go left and speedX is negated.
		if (parabolaA == 0) {
			if ((rowIndex+columnIndex)%2 == 0) {
				direct = true;
			}
			startX = getX();
			startY = getY();
   			peakX = startX + MathUtils.random(2, 12) * (direct ? -1 : 1);
   			peakY = startY + MathUtils.random(2, 20);
   			endX = startX + MathUtils.random(40, 120) * (!direct ? 1 : -1);
   			endY = startY;
   			speedX = (direct?-speedX:speedX);
   			parabolaB = ((startY-endY) * (startX*startX-peakX*peakX) - (startY-peakY) * (startX*startX-endX*endX))
   					// 分子
   					/ ((startX-endX) * (startX*startX-peakX*peakX) - (startX-peakX) * (startX*startX-endX*endX));//分母
   			parabolaA = (startY - peakY - parabolaB*(startX-peakX)) / (startX*startX-peakX*peakX);
   			parabolaC = startY - parabolaA*startX*startX - parabolaB*startX;
		}
		float tx = getX() + speedX;
		float ty = parabolaA*tx*tx+parabolaB*tx+parabolaC;
		setPosition(tx, ty);
	}
	public void setFlyToPoint(float x,float y){
		this.endX = x;
		this.endY = y;
	}
}
