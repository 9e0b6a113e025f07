// Stand-in for the B4X library B4XLoadingIndicator: a custom view showing a white ring on its base panel.
package mkm.soft.blocksudoku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xloadingindicator {
	private PanelWrapper base;
	private final ConcreteViewWrapper ring = new ConcreteViewWrapper();

	/** Called by LayoutBuilder with the panel the layout made for this view; starts hidden. */
	public void _designercreateview(BA ba, PanelWrapper base) {
		this.base = base;
		ring.setObject(new Ring(ba.context));
		base.AddView(ring.getObject(), 0, 0, base.getWidth(), base.getHeight());
		base.setVisible(false);
	}

	/** Shows the ring, sized to the base panel as it is now. */
	public String _show() {
		ring.SetLayout(0, 0, base.getWidth(), base.getHeight());
		base.setVisible(true);
		return "";
	}

	public String _hide() {
		base.setVisible(false);
		return "";
	}

	/** Three quarters of a circle, a tenth of the view's size thick. */
	private static class Ring extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Ring(Context context) {
			super(context);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setColor(Color.WHITE);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// A still ring; the library's indicator animates while shown and takes its colour and
			// style from the designer.
			float stroke = Math.min(getWidth(), getHeight()) / 10f;
			paint.setStrokeWidth(stroke);
			canvas.drawArc(stroke, stroke, getWidth() - stroke, getHeight() - stroke, -90, 270, false, paint);
		}
	}
}
