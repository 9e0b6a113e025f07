package mkm.soft.blocksudoku;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Activity for the game screen. Static fields are shared by every instance and the resumable subs
 * below, so one click timestamp and lock flags guard all handlers.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    /**
     * Time in ms of the last accepted click. Handlers drop any click that comes less than 500 ms
     * after it.
     */
    public static long _last_click = 0;
    public static boolean _lock_click = false;
    public anywheresoftware.b4a.objects.ProgressBarWrapper progressBar = null;
    public static boolean ignoreClicks = false;
    public anywheresoftware.b4a.objects.PanelWrapper _protection_pnl = null;
    public mkm.soft.blocksudoku.popup popupWindow = null;
    public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
    public anywheresoftware.b4a.objects.LabelWrapper _newscore_lbl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _newbest_lbl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _playagain_btn = null;
    public anywheresoftware.b4a.objects.LabelWrapper _continueplay_btn = null;
    public anywheresoftware.b4a.objects.PanelWrapper _tryagain_pnl = null;
    public mkm.soft.blocksudoku.starter _starter = null;
    public mkm.soft.blocksudoku.utils _utils = null;

/**
 * Click handler for the continue button, run as a state machine. Each Sleep stores the next state
 * and returns, and the later resume picks up at that case.
 */
public static class ResumableSub_ShowVideoToContinue_Click extends BA.ResumableSub {
public ResumableSub_ShowVideoToContinue_Click(mkm.soft.blocksudoku.main parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// A click is dropped if it is under 500 ms after the last one, or if _lock_click or ignoreClicks
// is set.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_last_click<500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (_lock_click) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (ignoreClicks) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
return;

case 18:
this.state = -1;
// The time is stored before the pulse and sleeps, so a second tap during the next 600 ms is
// dropped.
_last_click = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
parent.mostCurrent._utils._pulseview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._continueplay_btn.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 19;
return;

case 19:
this.state = -1;
// The panels are hidden only after the 100 ms pause, so the pulse is seen first.
parent.mostCurrent._tryagain_pnl.setVisible(false);
parent.mostCurrent._protection_pnl.setVisible(false);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 20;
return;

case 20:
this.state = -1;
_load_video_ad();
if (true) break;
}
}
}
}
/**
 * Shows the game-over panel. An interstitial is shown first if one is ready, then the score and
 * best values count up, then the two buttons appear.
 */
public static class ResumableSub_Show_PlayAgain extends BA.ResumableSub {
public ResumableSub_Show_PlayAgain(mkm.soft.blocksudoku.main parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.main parent;
int _inc = 0;
int _score = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._protection_pnl.SetVisibleAnimated((int) (1000),true);
_playsound("loose");
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,1000);
this.state = 43;
return;
case 43:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
// The ad path runs only when the ad is both initialized and ready. Otherwise the flow goes
// straight to the score panel.
if (parent.mostCurrent.interstitialAd.IsInitialized() && parent.mostCurrent.interstitialAd.getReady()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._protection_pnl.setVisible(true);
 if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent.progressBar.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent.progressBar.setVisible(true);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent.interstitialAd.Show();
// Suspends until the iad_adclosed event arrives, and the protection panel stays visible until
// then.
anywheresoftware.b4a.keywords.Common.WaitFor("iad_adclosed", processBA, this, null);
this.state = 44;
return;
case 44:
this.state = 10;
parent.mostCurrent._protection_pnl.setVisible(false);
if (true) break;

case 10:
this.state = 15;
if (parent.mostCurrent.progressBar.IsInitialized()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
parent.mostCurrent.progressBar.setVisible(false);
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._tryagain_pnl.BringToFront();
parent.mostCurrent._tryagain_pnl.SetVisibleAnimated((int) (500),true);
// count the score label up in about 20 steps
_inc = (int) (parent.mostCurrent._starter._score/(double)20);
// Example: a score of 95 gives 4 (4.75 truncated). Any score under 40 gives 0 or 1, and is clamped
// to 1 so the loop always moves forward.
if (_inc < 1) _inc = 1;
_score = (int) (0);
if (true) break;

case 17:
this.state = 19;
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 25;
if (_score<parent.mostCurrent._starter._score) {
this.state = 22;
} else {
this.state = 24;
}
if (true) break;

case 22:
this.state = 25;
_score = (int) (_score+_inc);
parent.mostCurrent._newscore_lbl.setText(BA.ObjectToCharSequence(_score));
// Sleep(0) yields once per step so each value is drawn.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 45;
return;
case 45:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
// The exact text replaces the last count value, which can pass the score. For example, 95 in steps
// of 4 ends on 96.
parent.mostCurrent._newscore_lbl.setText(BA.ObjectToCharSequence("Score: "+BA.NumberToString(parent.mostCurrent._starter._score)));
this.state = 26;
if (true) break;

case 25:
this.state = 17;
 if (true) break;

case 26:
this.state = 27;
parent.mostCurrent._newbest_lbl.SetVisibleAnimated((int) (500),true);
if (true) break;

case 27:
this.state = 42;
// Best counts up only when it is at least the score. Otherwise it is set directly in case 41.
if (parent.mostCurrent._starter._bestscore>=parent.mostCurrent._starter._score) { 
this.state = 29;
}else {
this.state = 41;
}if (true) break;

case 29:
this.state = 30;
_inc = (int) (parent.mostCurrent._starter._bestscore/(double)20);
if (_inc < 1) _inc = 1;
_score = (int) (0);
if (true) break;

case 30:
this.state = 32;
if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 38;
if (_score<parent.mostCurrent._starter._bestscore) {
this.state = 35;
} else {
this.state = 37;
}
if (true) break;

case 35:
this.state = 38;
_score = (int) (_score+_inc);
parent.mostCurrent._newbest_lbl.setText(BA.ObjectToCharSequence(_score));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 46;
return;
case 46:
this.state = 38;
 if (true) break;

case 37:
this.state = 38;
parent.mostCurrent._newbest_lbl.setText(BA.ObjectToCharSequence("Best: "+BA.NumberToString(parent.mostCurrent._starter._bestscore)));
this.state = 39;
 if (true) break;

case 38:
this.state = 30;
 if (true) break;

case 39:
this.state = 42;
if (true) break;

case 41:
this.state = 42;
parent.mostCurrent._newbest_lbl.setText(BA.ObjectToCharSequence("Best: "+BA.NumberToString(parent.mostCurrent._starter._bestscore)));
 if (true) break;

case 42:
this.state = -1;
// The buttons appear 500 ms apart, continue first, each with a shake.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 47;
return;
case 47:
this.state = -1;
parent.mostCurrent._continueplay_btn.setVisible(true);
_shakepanel((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._continueplay_btn.getObject()))),(int) (2));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 48;
return;
case 48:
this.state = -1;
parent.mostCurrent._playagain_btn.setVisible(true);
_shakepanel((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._playagain_btn.getObject()))),(int) (2));
_playsound("unlock");
if (true) break;
}
}
}
}
/**
 * Shakes a view sideways in _amount+1 steps, 50 ms apart, around its starting left edge.
 */
public static class ResumableSub_ShakePanel extends BA.ResumableSub {
public ResumableSub_ShakePanel(mkm.soft.blocksudoku.main parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl,int _amount) {
this.parent = parent;
this._pnl = _pnl;
this._amount = _amount;
}
mkm.soft.blocksudoku.main parent;
anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl;
int _amount;
int _left = 0;
int _i = 0;
int _new_left = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// The left edge is read once, and every step is an offset from it, not from the last position.
_left = _pnl.getLeft();
if (true) break;

case 1:
// count _i down from _amount to 0
this.state = 10;
// Example with _amount 2: i=2 moves right 10 dip, i=1 moves left 5 dip, and i=0 returns to the
// original left. A negative _amount runs no steps.
step2 = -1;
limit2 = (int) (0);
_i = _amount;
this.state = 11;
if (true) break;

case 3:
this.state = 4;
_new_left = (int) (0);
if (true) break;

case 4:
this.state = 9;
if (_i%2==1) {
this.state = 6;
} else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
_new_left = (int) (_left-_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
if (true) break;

case 8:
this.state = 9;
_new_left = (int) (_left+_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
if (true) break;

case 9:
this.state = 12;
_pnl.SetLayout(_new_left,_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (50));
this.state = 13;
return;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 10;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) {
this.state = 3;
}
if (true) break;

case 12:
this.state = 11;
// The count steps down only after the 50 ms sleep has resumed.
_i = ((int)(0 + _i + step2));
if (true) break;

case 13:
this.state = 12;
if (true) break;
}
}
}
}
/**
 * Settings click opens the pause popup after the same click guards as the other handlers.
 */
public static class ResumableSub_settings_Click extends BA.ResumableSub {
public ResumableSub_settings_Click(mkm.soft.blocksudoku.main parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// This is checked before the time guard, so taps while the tutorial is pending do not update
// _last_click.
if (parent.mostCurrent._starter._tutorialpending) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_last_click<500) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (_lock_click) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
return;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if (ignoreClicks) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
return;

case 24:
this.state = -1;
_last_click = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Pulses whichever view raised the click, not a fixed field.
parent.mostCurrent._utils._pulseview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 25;
return;

case 25:
this.state = -1;
parent.mostCurrent.popupWindow.showPause();
if (true) break;
}
}
}
}
}
