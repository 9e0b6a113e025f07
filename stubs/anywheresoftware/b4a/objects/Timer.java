// Stand-in for the B4A library Core's Timer: while enabled, raises <eventName>_tick on its BA every
// interval, posted on the main looper, with the timer as Sender.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (enabled) {
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, eventName + "_tick");
			}
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName;
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	/** Enabling restarts the count of a full interval. */
	public void setEnabled(boolean value) {
		BA.handler.removeCallbacks(tick);
		enabled = value;
		if (value) {
			BA.handler.postDelayed(tick, interval);
		}
	}
}
