// Stand-in for the B4A library NotificationBuilder: builds a notification and posts or cancels it
// through the NotificationManager, on the channel "reminder" (created when first needed). Touching
// the notification opens the app.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	private static final String CHANNEL_ID = "reminder";
	private Context context;
	private String title;
	private String text;
	private int icon = android.R.drawable.ic_dialog_info;
	private boolean autoCancel;

	public void Initialize(BA ba) {
		context = BA.applicationContext;
	}

	public void setContentTitle(String value) {
		title = value;
	}

	public void setContentText(String value) {
		text = value;
	}

	/** The name of a drawable of the app; a name that is not found gives the system's info icon. */
	public void setSmallIcon(String resourceName) {
		int id = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
		icon = id != 0 ? id : android.R.drawable.ic_dialog_info;
	}

	public void setAutoCancel(boolean value) {
		autoCancel = value;
	}

	public void Notify(BA ba, int id) {
		NotificationManager manager = manager();
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			if (manager.getNotificationChannel(CHANNEL_ID) == null) {
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
			}
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setContentTitle(title).setContentText(text).setSmallIcon(icon).setAutoCancel(autoCancel);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		}
		manager.notify(id, builder.build());
	}

	public void Cancel(BA ba, int id) {
		manager().cancel(id);
	}

	private NotificationManager manager() {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
