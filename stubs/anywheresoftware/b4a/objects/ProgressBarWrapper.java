// Stand-in for the B4A runtime's ProgressBarWrapper: a ProgressBar (a spinning ring when indeterminate).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected View newView(Context context) {
		return new ProgressBar(context);
	}

	public void setIndeterminate(boolean indeterminate) {
		getObject().setIndeterminate(indeterminate);
	}
}
