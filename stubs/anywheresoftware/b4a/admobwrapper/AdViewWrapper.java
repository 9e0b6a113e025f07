// Stand-in for the B4A library AdMob: ads are not rebuilt. The banner is a plain TextView that shows
// "Ad" once an ad is loaded ("Ad (non-personalized)" when the request asked for that). The interstitial and the rewarded video answer later on the main looper,
// raising their events on the BA given to Initialize with the ad wrapper as Sender.
// Test switches, one per class, set only by a test: InterstitialAdWrapper.readyAfterLoad (default
// false: LoadAd raises <eventName>_failedtoreceivead) and RewardedVideoAdWrapper.available (default
// true: LoadAd raises <eventName>_receivead); each is read when the load answers.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	/** adSize (the AdSize) is not needed: the caller lays the view out. */
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		// eventName and adUnitId are ignored, so this stub never raises banner events; the AdMob
		// library raises <eventName>_ReceiveAd or _FailedToReceiveAd for a banner.
		TextView view = new TextView(ba.context);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.LTGRAY);
		view.setTextColor(Color.DKGRAY);
		setObject(view);
	}

	public void LoadAdWithBuilder(AdRequestBuilderWrapper builder) {
		((TextView) getObject()).setText(builder.nonPersonalized ? "Ad (non-personalized)" : "Ad");
	}

	public static class AdRequestBuilderWrapper {
		private boolean initialized;
		private boolean nonPersonalized;

		public void Initialize() {
			initialized = true;
			nonPersonalized = false;
		}

		public boolean IsInitialized() {
			return initialized;
		}

		public void NonPersonalizedAds() {
			nonPersonalized = true;
		}
	}

	/** A full-screen ad: LoadAd answers later with <eventName>_receivead or _failedtoreceivead; Show shows a ready ad once. */
	private abstract static class FullScreenAd {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName;
			ready = false;
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		public boolean getReady() {
			return ready;
		}

		protected abstract boolean arrives();

		public void LoadAd() {
			BA.handler.post(new Runnable() {
				@Override
				public void run() {
					ready = arrives();
					if (ready) {
						ba.raiseEvent(FullScreenAd.this, eventName + "_receivead");
					} else {
						ba.raiseEvent(FullScreenAd.this, eventName + "_failedtoreceivead", "No fill");
					}
				}
			});
		}

		/** Raises <eventName> + event with args once a ready ad has been shown. */
		protected void show(final String event, final Object... args) {
			if (!ready) {
				return;
			}
			ready = false;
			BA.handler.post(new Runnable() {
				@Override
				public void run() {
					ba.raiseEvent(FullScreenAd.this, eventName + event, args);
				}
			});
		}
	}

	public static class InterstitialAdWrapper extends FullScreenAd {
		public static boolean readyAfterLoad = false;

		@Override
		protected boolean arrives() {
			return readyAfterLoad;
		}

		/** <eventName>_adclosed follows. */
		public void Show() {
			// Only _adclosed is raised here; the AdMob library also raises <eventName>_AdOpened
			// when the interstitial appears.
			show("_adclosed");
		}
	}

	public static class RewardedVideoAdWrapper extends FullScreenAd {
		public static boolean available = true;

		@Override
		protected boolean arrives() {
			return available;
		}

		/** The viewer earns the reward: <eventName>_rewarded(null) follows. */
		public void Show() {
			show("_rewarded", new Object[] {null});
		}
	}

	public static class MobileAdsWrapper {
		/** There is no ads service to start. */
		public void Initialize() {
		}
	}
}
