// Stand-in for the B4A library AdMob's ConsentManager: consent is not rebuilt. The user is outside the
// EEA and the consent state stays unknown; the answers come later on the main looper, with the manager
// as Sender.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	public static final String STATE_UNKNOWN = "UNKNOWN";
	public static final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";
	public static final String STATE_PERSONALIZED = "PERSONALIZED";
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	/** The update succeeds: <eventName>_infoupdated(true) on the BA given to Initialize. */
	public void RequestInfoUpdate(List publisherIds) {
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				ba.raiseEvent(ConsentManager.this, eventName + "_infoupdated", true);
			}
		});
	}

	public String getConsentState() {
		return STATE_UNKNOWN;
	}

	public boolean getIsRequestLocationInEeaOrUnknown() {
		return false;
	}

	/** The form succeeds without the ad-free option: <eventName>_formresult(true, false) on formBA. */
	public void ShowConsentForm(final BA formBA, String privacyUrl, boolean personalized, boolean nonPersonalized, boolean adFree) {
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				formBA.raiseEvent(ConsentManager.this, eventName + "_formresult", true, false);
			}
		});
	}
}
