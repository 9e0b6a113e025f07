/*
 * An Android service that boots the shared runtime and the app's saved state. On the first
 * creation in a process it builds the shared BA, runs main's process-global initializer by
 * reflection and raises service_create. That event runs a resumable state machine that sets up
 * analytics, opens the savings store, loads progress, starts ads and requests consent info, then
 * waits for main to be resumed before calling it. Start commands run handleStart at once or queue
 * it until layouts are ready, and static fields hold scores and flags shared with other modules.
 */
package mkm.soft.blocksudoku;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service {
    /**
     * Set on every onCreate; the resumable create sequence reaches main through it.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper serviceHelper;
    public  Common __c = null;
    public static Class<?> getObject() {
		return starter.class;
	}

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only while processBA is null, so a service recreated in the same
        // process keeps the existing BA and globals.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "mkm.soft.blocksudoku", "mkm.soft.blocksudoku.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // main is found by package name at run time; a missing class or method is wrapped
                // in a RuntimeException and creation fails.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
		        c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        serviceHelper = new ServiceHelper(this);
        processBA.service = this;   
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "mkm.soft.blocksudoku.starter", processBA, serviceHelper, Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }

	@Override
	public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When StarterHelper returns false the start is deferred: the queued runnable raises
		// service_create again, runs handleStart, then removes itself from the wait list.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
				handleStart(intent);
			}
		}) ) {
		  ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			@Override
			public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (starter) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		  });
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so Android does not recreate the service by itself after killing it.
		return Service.START_NOT_STICKY;
    }


    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
		BA.LogInfo("** Service (starter) Start **");
        // No event is raised when no service_start sub is registered; a sub that takes parameters
        // gets the intent wrapped first.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, serviceHelper, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Only logs; no destroy event is raised here, so _service_destroy is not reached from this
		// method.
		BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Binding is not supported.
        return null;
    }
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static long _last_run = 0L;
public static boolean _pending = false;
public static int _counter1 = 0;
/**
 * Filled by _loadprogress from the savings store.
 */
public static int _score = 0;
public static int _bestscore = 0;
public static int _reserved4 = 0;
public static int _reserved5 = 0;
public static boolean _rated = false;
public static int _usecount = 0;
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consent = null;
public static String _consentkey = "";
public static boolean _tutorialpending = false;
public mkm.soft.blocksudoku.main _main = null;
public mkm.soft.blocksudoku.reminder _reminder = null;
public mkm.soft.blocksudoku.utils _utils = null;
public static keyvaluestore  _savings = null;
public static keyvaluestore  _auxstore = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Always returns true, whatever error or stack trace is passed.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
// Loads the saved scores and flags, and counts this launch.
public static String  _loadprogress() throws Exception{
// A missing key leaves the score at 0.
if (starter._savings._containskey("score")) { 
_score = (int) (BA.ObjectToNumber(starter._savings._get("score")));
 }else {
_score = (int) (0);
 };
// The tutorial flag is set only when the key is absent and is never cleared here.
if (anywheresoftware.b4a.keywords.Common.Not(starter._savings._containskey("Tutorial"))) { 
_tutorialpending = anywheresoftware.b4a.keywords.Common.True;
 };
if (starter._savings._containskey("bestscore")) { 
_bestscore = (int) (BA.ObjectToNumber(starter._savings._get("bestscore")));
 }else {
_bestscore = (int) (0);
 };
// True whenever the key exists, whatever value it holds.
_rated = starter._savings._containskey("rated");
// On the first launch 1 is stored but _usecount stays 0 in memory; later launches read, add one
// and write back, so a stored 4 gives _usecount 5 and stores 5.
if (anywheresoftware.b4a.keywords.Common.Not(starter._savings._containskey("usedcount"))) { 
starter._savings._put("usedcount",1);
 }else {
_usecount = (int) (BA.ObjectToNumber(starter._savings._get("usedcount")));
_usecount = (int) (_usecount+1);
starter._savings._put("usedcount",_usecount);
 };
return "";
}
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(mkm.soft.blocksudoku.starter parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.starter parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _mobileads = null;
boolean _success = false;

// State machine: set up analytics, load progress, request consent, then notify main once it is running.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop; a return suspends the sub until
    // WaitFor or Sleep resumes it in the stored state.
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Analytics is initialized only when Play Services is available; otherwise control goes straight
// to state 6.
if (parent._analytics.getIsGooglePlayServicesAvailable()) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 6;
parent._analytics.Initialize();
 if (true) break;

case 6:
this.state = 7;
// The store must be opened before _loadprogress reads from it.
parent._savings._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"savings");
_loadprogress();
_mobileads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
_mobileads.Initialize();
parent._consent.Initialize(processBA,"consent");
parent._consent.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._consentkey}));
// Suspends until the consent_infoupdated event fires; execution then resumes in state 11, with the
// event's boolean in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 7;
_success = (Boolean) result[0];
;
if (true) break;

case 7:
this.state = 10;
// Acts as a single check, not a loop: while main is paused, state 9 sleeps 100 ms and returns to
// state 7, so main is polled every 100 ms until it is running.
while (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())) {
this.state = 9;
if (true) break;
}
if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 12;
return;
case 12:
this.state = 7;
;
 if (true) break;

case 10:
this.state = -1;
// Queued, so main handles it on its own turn once it is active.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"ConsentStateAvailable");
 if (true) break;
            }
        }
    }
}
/**
 * Creates new store, analytics and consent objects on every call and resets all counters and flags
 * to their defaults.
 */
public static String  _process_globals() throws Exception{
starter._savings = new keyvaluestore ();
starter._auxstore = new keyvaluestore ();
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_last_run = 0L;
_pending = false;
_counter1 = 0;
_score = 0;
_bestscore = 0;
_reserved4 = 0;
_reserved5 = 0;
_rated = false;
_usecount = 0;
_consent = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_consentkey = main.xorDecode(new byte[]{},264016);
_tutorialpending = false;
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static void  _service_create() throws Exception{
// A null parent works because every field the sub reads through parent is static.
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
/**
 * Empty on purpose: the resumable sub waiting on this event receives its argument instead.
 */
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
    public static class starter_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent serviceIntent = new Intent(context, starter.class);
            if (intent != null) {
                // The original broadcast travels inside the service intent under this extra; a
                // null broadcast intent is simply not attached.
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, true, BA.class);
        }
    }
}
