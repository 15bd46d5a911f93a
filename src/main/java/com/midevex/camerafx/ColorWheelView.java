/*
 * Draws a hue ring around a filled centre disc and turns touches into a colour choice. Pressing or
 * dragging on the ring sets the disc to the colour at that angle, blended between neighbouring
 * stops. A press inside the disc starts tracking, and lifting the finger still inside the disc
 * reports the disc colour to the listener. All geometry comes from ColorPickerDialog.wheelSize, so
 * a dialog must have set that value before this class is first used.
 */
package com.midevex.camerafx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

final class ColorWheelView extends View {
	/**
	 * Computed once, at class load, from whatever wheelSize holds then. A wheelSize of 800 gives a
	 * centre of 200 and a disc radius of 100, and later dialogs with other sizes do not change
	 * these values.
	 */
	private static final int centerX = (ColorPickerDialog.wheelSize / 4);
	private static final int centerY = (ColorPickerDialog.wheelSize / 4);
	private static final int indicatorRadius = (ColorPickerDialog.wheelSize / 8);

	private ColorChangeListener colorListener;
	/**
	 * Red appears first and last so that the sweep closes without a seam. Seven stops give six
	 * equal segments.
	 */
	private final int[]         colors; 
	private Paint               ringPaint;
	private Paint               indicatorPaint;
	private boolean             tracking;
	private boolean             inCenter;

	ColorWheelView(Context context, ColorChangeListener listener, int color) {
		super(context);
		colorListener = listener;
		colors = new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
		// The sweep is centred on the origin, which is why onDraw first moves the canvas origin to
		// the view's centre.
		Shader wheelShader = new SweepGradient(0F, 0F, colors, null);
		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setShader(wheelShader);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(32F);
		indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		indicatorPaint.setColor(color);
		indicatorPaint.setStrokeWidth(5F);
	}

	/**
	 * For a layout: the context is the screen that takes the colour, and the wheel starts from the
	 * stored colour, white when none.
	 */
	public ColorWheelView(Context context, AttributeSet attrs) {
		this(context, (ColorChangeListener) context, context.getSharedPreferences("com.midevex.Camerafx", Context.MODE_PRIVATE)
				.getInt("colorvalue", Color.WHITE));
	}

	/**
	 * Moves one channel linearly from start toward end. For example, start 255, end 0 and fraction
	 * 0.5 give 255 + round(-127.5) = 128.
	 */
	private static int interpolate(int start, int end, float fraction) {
		return start + Math.round(fraction * (end - start));
	}

	protected final void onDraw(Canvas canvas) {
		// Keeps the 32-pixel stroke inside the view. With centerX at 200 the ring's path radius is
		// 184, so the outer edge of the stroke reaches 200.
		float radius = centerX - 0.5F * ringPaint.getStrokeWidth();
		canvas.translate(centerX, centerX);
		canvas.drawOval(new RectF(-radius, -radius, radius, radius), ringPaint);
		canvas.drawCircle(0F, 0F, indicatorRadius, indicatorPaint);
		// While tracking, a halo is drawn around the disc: opaque when the finger is inside, half
		// transparent when it is outside. setAlpha changes the colour, so the style and the saved
		// colour are restored for the next draw.
		if (tracking) {
			int savedColor = indicatorPaint.getColor();
			indicatorPaint.setStyle(Paint.Style.STROKE);
			if (inCenter)
				indicatorPaint.setAlpha(255);
			else
				indicatorPaint.setAlpha(128);
			canvas.drawCircle(0F, 0F, indicatorRadius + indicatorPaint.getStrokeWidth(), indicatorPaint);
			indicatorPaint.setStyle(Paint.Style.FILL);
			indicatorPaint.setColor(savedColor);
		}
	}

	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures a square of half the wheelSize, for example 400 by 400 when wheelSize is 800.
		setMeasuredDimension(centerX * 2, centerY * 2);
	}

	public final boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - centerX;
		float dy = event.getY() - centerY;
		// The touch point is taken relative to the centre, and anything within indicatorRadius
		// counts as the disc.
		boolean insideCenter = Math.sqrt(dx * dx + dy * dy) <= indicatorRadius;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only a press on the disc starts tracking. Any other press falls through to
			// ACTION_MOVE, so the ring colour is picked on that same event.
			tracking = insideCenter;
			if (insideCenter) {
				inCenter = true;
				invalidate();
				break;
			}
			// a touch outside the center picks a color right away

		case MotionEvent.ACTION_MOVE:
			if (!tracking) {
				// Converts the angle to a fraction of a full turn. atan2 gives a value from -π to
				// π, so negative results are shifted into 0..1. A touch straight below the centre,
				// (0, 100), gives 0.25.
				float turn = (float) Math.atan2(dy, dx) / 6.283185F;
				if (turn < 0.0F)
					turn += 1.0F;
				int color;

				// These branches clamp the turn to the first and last stops.
				if (turn <= 0.0F)  
					color = colors[0];
				else if (turn >= 1.0F)
					color = colors[colors.length - 1];
				else {
					// The turn splits into six segments. A turn of 0.25 gives position 1.5, index
					// 1 and fraction 0.5, which is halfway from magenta to blue: ARGB (255, 128,
					// 0, 255). Because turn stays below 1, index + 1 never exceeds 6.
					float position = turn * (colors.length - 1);
					int index = (int) position;
					float fraction = position - index;
					int from = colors[index];
					int to = colors[index + 1];
					color = Color.argb(interpolate(Color.alpha(from), Color.alpha(to), fraction), interpolate(Color.red(from), Color.red(to), fraction),
							interpolate(Color.green(from), Color.green(to), fraction), interpolate(Color.blue(from), Color.blue(to), fraction));
				}
				indicatorPaint.setColor(color);
				invalidate();
			} else {
				// While tracking, the view redraws only when the finger crosses the disc edge, so
				// the halo opacity updates.
				if (inCenter != insideCenter) {
					inCenter = insideCenter;
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// A colour is reported only when the press began in the disc and the lift also happens
			// inside it. A lift anywhere else just ends tracking.
			if(tracking ) {
				if (insideCenter)
					colorListener.colorChanged(indicatorPaint.getColor());
				tracking = false;
				invalidate();
			}
			break;
		}

		// Consuming every event keeps the moves and the lift arriving after the press.
		return true;
	}
}
