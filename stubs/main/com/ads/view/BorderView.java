/* Stand-in for the vxluowre SDK's border view: draws a white frame along its edges. */
package com.ads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class BorderView extends View {
	private final Paint paint = new Paint();

	public BorderView(Context context) {
		super(context);
		paint.setColor(0xFFFFFFFF);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(14);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
	}
}
