/*
 * Android service bridged to the B4A runtime. onCreate builds the shared BA once per process,
 * points it at this instance and raises service_create; each onStartCommand raises service_start
 * with the start intent. _service_start posts notification 1 only while main is paused and the
 * remind interval has passed since starter._last_run. Otherwise it sets an alarm to start this
 * service again at that moment, or it just returns.
 */
package mkm.soft.blocksudoku;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import barxdroid.NotificationBuilder.NotificationBuilder;

public class reminder extends Service {
    static reminder mostCurrent;
	public static BA processBA;
    private ServiceHelper serviceHelper;
    public static Class<?> getObject() {
		return reminder.class;
	}

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so later creations in the same process reuse it; GameTest nulls it
        // to act as a new process.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "mkm.soft.blocksudoku", "mkm.soft.blocksudoku.reminder");
            processBA.loadHtSubs(this.getClass());
        }
        serviceHelper = new ServiceHelper(this);
        processBA.service = this;
        BA.LogInfo("*** Service (reminder) Create ***");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (reminder) Start **");
		processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, serviceHelper, processBA));
		// Not sticky: a killed service is not recreated, so the next run comes from the alarm set
		// in _service_start or from a fresh start.
		return Service.START_NOT_STICKY;
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
public static long _remind_after = 0L;
public static String  _process_globals() throws Exception{
// The player is reminded after a day away from the game.
_remind_after = (long) (24*60*60*1000L);
return "";
}
// Started when main pauses and resumes: while main stays paused, notification 1 is posted once
// _remind_after has passed since starter._last_run; until then the service is started again at that time.
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
NotificationBuilder _nb = null;
if (Common.Not(Common.IsPaused(processBA,main.getObject()))) { 
return "";
 };
// Example: last run at T and now T + 3 h. Since 3 h is below a day, the service is due again at T
// + 24 h, just when this check would pass.
if (anywheresoftware.b4a.keywords.DateTime.getNow()-starter._last_run<_remind_after) { 
Common.StartServiceAt(processBA,getObject(),starter._last_run+_remind_after,true);
return "";
 };
_nb = new NotificationBuilder();
_nb.Initialize(processBA);
_nb.setSmallIcon("icon");
_nb.setContentTitle("Block puzzle");
_nb.setContentText("Your board is waiting. Come back and beat your best score!");
_nb.setAutoCancel(true);
// Id 1 is the one ResumeTest looks up, and a later post with the same id replaces this one.
_nb.Notify(processBA,(int) (1));
return "";
}
}
