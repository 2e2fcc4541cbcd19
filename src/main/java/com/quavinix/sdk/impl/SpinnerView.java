/*
 * Draws a white arc around a centered label and turns it by 6 degrees each time the view draws, so
 * it spins for as long as it stays on screen.
 */
package com.quavinix.sdk.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the label inside a turning white arc; the arc advances a step on every frame drawn.
 */
public class SpinnerView extends FrameLayout {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float angle;

	public SpinnerView(Context context, TextView label) {
		super(context);
		// FrameLayout skips onDraw by default, so without this the arc would never appear.
		setWillNotDraw(false);
		// 24 dp of padding, for example 48 px at density 2, which gives a stroke of 8 px.
		int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(padding / 6f);
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = paint.getStrokeWidth();
		// The arc's square fits the shorter side, inset by the stroke width so the stroke is not
		// cut off at the edges.
		float size = Math.min(getWidth(), getHeight()) - 2 * inset;
		bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
		canvas.drawArc(bounds, angle, 270, false, paint);
		// The angle wraps in 6-degree steps, so a full turn takes 60 draws.
		angle = (angle + 6) % 360;
		// Asks for another draw on the next animation frame, which keeps the arc turning.
		postInvalidateOnAnimation();
	}
}
