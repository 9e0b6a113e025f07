// Stand-in for the B4A library AcceleratedView's AcceleratedSurface: nothing in this game initializes
// a surface, so it stays uninitialized and has no regular drawing to start or stop.
package flm.b4a.accelerview;

import anywheresoftware.b4a.BA;

public class AcceleratedSurface {
	public boolean IsInitialized() {
		return false;
	}

	/**
	 * Does nothing here; the library raises timed Draw events.
	 */
	public void StartRegularDraw(BA ba, int interval) {
	}

	public void StopRegularDraw() {
	}
}
