// Stand-in for the B4A runtime's ServiceHelper: helps a service start. StarterHelper keeps the work
// that waits for the starter service (Runnables run when the starter has run its Service_Create).
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	/** Nothing of the service is needed here. */
	public ServiceHelper(Service service) {
	}

	/** Nothing has to be prepared per process here. */
	public static void init() {
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		/** Runs the waiting Runnables in the order they were added; each leaves the list once run. */
		public static void runWaitForLayouts() {
			while (!waitForLayouts.isEmpty()) {
				Runnable r = waitForLayouts.get(0);
				try {
					r.run();
				} finally {
					waitForLayouts.remove(r);
				}
			}
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		/** Drops the oldest waiting Runnable: the one now running, or else the next one to run. */
		public static void removeWaitForLayout() {
			if (!waitForLayouts.isEmpty()) {
				waitForLayouts.remove(0);
			}
		}

		/** The start is handled at once; true tells the caller that nothing has to wait. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper wrapper = new IntentWrapper();
			wrapper.setObject(intent);
			return wrapper;
		}

		/** The flag and the class are not needed to start the service here. */
		public static void startServiceFromReceiver(Context context, Intent intent, boolean flag, Class<?> cls) {
			context.startService(intent);
		}
	}
}
