// Stand-in for the B4A library FirebaseAnalytics: analytics is not rebuilt; the names of the events
// sent are kept in sentEvents, in order, so a test can read them.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class FirebaseAnalyticsWrapper {
	public static final java.util.List<String> sentEvents = new ArrayList<String>();
	private boolean initialized;

	public boolean getIsGooglePlayServicesAvailable() {
		// Always true here, whereas the library checks whether the device actually has Google Play
		// Services.
		return true;
	}

	public void Initialize() {
		initialized = true;
	}

	public boolean IsInitialized() {
		return initialized;
	}

	/** The parameters are not kept. */
	public void SendEvent(String name, Map parameters) {
		sentEvents.add(name);
	}
}
