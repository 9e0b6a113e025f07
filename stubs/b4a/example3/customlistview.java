// Stand-in for the B4X library xCustomListView: a plain list of item panels, each placed below the one
// before it with a divider between them; nothing in the game creates one, it is only passed around.
package b4a.example3;

import android.content.res.Resources;

import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class customlistview {
	public B4XViewWrapper _sv = new B4XViewWrapper();
	private final B4XViewWrapper base = new B4XViewWrapper();
	private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
	private final float dividerSize = 2 * Resources.getSystem().getDisplayMetrics().density;

	public static class _clvitem {
		public B4XViewWrapper Panel;
		public int Offset;
	}

	public int _getsize() {
		return items.size();
	}

	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}

	public B4XViewWrapper _asview() {
		return base;
	}

	public float _getdividersize() {
		return dividerSize;
	}

	/** Appends the panel below the last item; the value is not kept. */
	public void _add(B4XViewWrapper panel, Object value) {
		_clvitem item = new _clvitem();
		item.Panel = panel;
		if (!items.isEmpty()) {
			_clvitem last = items.get(items.size() - 1);
			item.Offset = (int) (last.Offset + last.Panel.getHeight() + dividerSize);
		}
		// The panel is only recorded: unlike xCustomListView, it is not added to the scroll view's
		// inner panel or laid out, so nothing is shown.
		items.add(item);
	}
}
