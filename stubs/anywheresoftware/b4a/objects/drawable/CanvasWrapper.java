// Stand-in for the B4A runtime's CanvasWrapper: draws on a bitmap shown as a view's background; with RectWrapper and BitmapWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class CanvasWrapper {
	public Canvas canvas;
	private View target;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Makes a bitmap of the view's size (at least 1x1) and shows it as the view's background. */
	public void Initialize(View view) {
		ConcreteViewWrapper vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, vw.getWidth()), Math.max(1, vw.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = view;
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}

	/** Replaces every pixel with the colour, so Transparent clears the canvas. */
	public void DrawColor(int color) {
		canvas.drawColor(color, PorterDuff.Mode.SRC);
		target.invalidate();
	}

	/** Replaces the pixels the rectangle covers, so Transparent clears them. */
	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		canvas.drawRect(rect, paint);
		target.invalidate();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
		target.invalidate();
	}

	/** Draws the src part of the bitmap (all of it when src is null) scaled into dest. */
	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
		target.invalidate();
	}

	/** Width in pixels of the text at the given size in sp, as a TextView would show it. */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		setTextPaint(typeface, textSize);
		return textPaint.measureText(text);
	}

	/** Height in pixels of the text's ink bounds at the given size in sp. */
	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		setTextPaint(typeface, textSize);
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.height();
	}

	private void setTextPaint(Typeface typeface, float textSize) {
		textPaint.setTypeface(typeface);
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, BA.applicationContext.getResources().getDisplayMetrics()));
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public int getTop() {
			return getObject().top;
		}

		public int getRight() {
			return getObject().right;
		}

		public int getBottom() {
			return getObject().bottom;
		}

		public int getWidth() {
			return getObject().width();
		}

		public int getHeight() {
			return getObject().height();
		}

		public int getCenterY() {
			return getObject().centerY();
		}

		/** Moves the rectangle, keeping its width. */
		public void setLeft(int left) {
			// Unlike B4A's Rect, where setting Left changes only the left edge and so the width,
			// this shifts the whole rectangle; setTop below likewise moves it rather than changing
			// its height.
			getObject().offsetTo(left, getObject().top);
		}

		/** Moves the rectangle, keeping its height. */
		public void setTop(int top) {
			getObject().offsetTo(getObject().left, top);
		}

		public void setWidth(int width) {
			getObject().right = getObject().left + width;
		}

		public void setHeight(int height) {
			getObject().bottom = getObject().top + height;
		}
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads the file scaled to width x height; keepAspect fits it inside that box instead. */
		public void InitializeResize(String dir, String fileName, int width, int height, boolean keepAspect) throws Exception {
			setObject(scale(decode(dir, fileName, 1), width, height, keepAspect));
		}

		/** Loads the file subsampled by the largest power of two that keeps it at least width x height. */
		public void InitializeSample(String dir, String fileName, int width, int height) throws Exception {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			InputStream in = File.OpenInput(dir, fileName).getObject();
			try {
				BitmapFactory.decodeStream(in, null, bounds);
			} finally {
				in.close();
			}
			int sample = 1;
			while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			setObject(decode(dir, fileName, sample));
		}

		private static Bitmap decode(String dir, String fileName, int sample) throws Exception {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			InputStream in = File.OpenInput(dir, fileName).getObject();
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
				if (bitmap == null) {
					throw new java.io.IOException("Cannot decode bitmap: " + fileName);
				}
				return bitmap;
			} finally {
				in.close();
			}
		}

		private static Bitmap scale(Bitmap bitmap, float width, float height, boolean keepAspect) {
			if (keepAspect) {
				float f = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
				width = bitmap.getWidth() * f;
				height = bitmap.getHeight() * f;
			}
			return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true);
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public BitmapWrapper Resize(float width, float height, boolean keepAspect) {
			return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), scale(getObject(), width, height, keepAspect));
		}
	}
}
