package com.ralvevel.attired.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralvevel.attired.util.DensityUtils;

/**
 * 圆环进度条（0-100）：灰色底环上从顶部顺时针画出进度弧。setProgress 可在子线程调用。
 */
public class RoundProgressBar extends View {

	private static final int MAX = 100;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public synchronized void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float ringWidth = DensityUtils.dip2px(getContext(), 4);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy) - ringWidth / 2;
		paint.setStrokeWidth(ringWidth);

		paint.setColor(Color.parseColor("#e5e5e5"));
		canvas.drawCircle(cx, cy, radius, paint);

		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		paint.setColor(Color.parseColor("#4ab78a"));
		canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
	}
}
