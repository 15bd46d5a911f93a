/*
 * Finger-painting layer. A bitmap sized to the view holds finished strokes, while the stroke in
 * progress lives in a Path. A press starts the path, moves extend it with smoothed curves, and a
 * lift paints it into the bitmap and resets it. Each draw rebuilds the stroke paint from the
 * stored "colorvalue" and "brushvalue" preferences (defaults white and 9), so changes made
 * elsewhere apply on the next redraw.
 */
package com.midevex.camerafx;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class MyDrawView extends View { 
	public Bitmap  mBitmap;
	public Canvas  mCanvas;
	private Path   mPath;
	private Paint  mBitmapPaint;
	private Paint  paint;

	public int strokeCount = 0;

	Context context;

	private float mX, mY;
	/**
	 * Minimum movement in pixels, on either axis, before a move extends the path.
	 */
	private static final float TOUCH_TOLERANCE = 4;

	public MyDrawView(Context c) {
		super(c);

		context = c;
		mPath = new Path();
		mBitmapPaint = new Paint(Paint.DITHER_FLAG);
	}

	/**
	 * Needs the bitmap that onSizeChanged creates. Clearing makes every pixel transparent and
	 * resets strokeCount.
	 */
	public void clear() {
		mBitmap.eraseColor(Color.TRANSPARENT);
		
		strokeCount = 0;
		invalidate();
		System.gc();
	}
	
	/**
	 * Builds the view's drawing cache, passes it through createBitmap, then turns caching off
	 * again.
	 */
	public Bitmap getBitmap() {
		this.setDrawingCacheEnabled(true);
		this.buildDrawingCache();
		
		Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
		this.setDrawingCacheEnabled(false);
		
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) { 
		// The paint is rebuilt on every draw and kept in a field because touch_up uses it. A
		// stroke is therefore committed with the colour and width of the most recent draw.
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		
		SharedPreferences prefs = context.getSharedPreferences("com.midevex.Camerafx", Context.MODE_PRIVATE);
		int colorvalue = prefs.getInt("colorvalue",Color.WHITE);
		int brushvalue = prefs.getInt("brushvalue",9);
		paint.setColor(colorvalue);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(brushvalue);

		canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
		canvas.drawPath(mPath, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Each size change creates a fresh bitmap, so strokes drawn at the old size are not
		// carried over.
		mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
	}

	private void touch_start(float x, float y) {
		mPath.reset();
		mPath.moveTo(x, y);
		mX = x;
		mY = y;
	}

	private void touch_move(float x, float y) {
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			// Adds a quadratic segment with the last point as control and the midpoint as end,
			// which smooths the line. From (10, 10) to (20, 10) it ends at (15, 10). A move to
			// (12, 11) is under the 4-pixel tolerance on both axes and is skipped.
			mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
			mX = x;
			mY = y;
			
		}
	}

	private void touch_up() {
		// Extends the path to the last accepted point and paints it into the bitmap. Resetting it
		// afterwards leaves the stroke only in the bitmap.
		mPath.lineTo(mX, mY);
		mCanvas.drawPath(mPath, paint);
		mPath.reset();
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.e("down", "down");
			touch_start(x, y);
			invalidate();
			
			break;
		case MotionEvent.ACTION_MOVE:
			Log.e("move", "move");
			touch_move(x, y);
			invalidate();
			
			break;
		case MotionEvent.ACTION_UP:
			Log.e("up", "up");
			touch_up();
			invalidate();
			
			break;
		}
		// Returning true keeps the move and lift events coming after the press.
		return true;
	}
}
