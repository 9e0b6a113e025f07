package mkm.soft.blocksudoku;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Game screen activity. Static fields are shared by every instance, and the resumable subs below
 * reach the current instance's views through mostCurrent.
 */
public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static int[] _board_mask = null;
    public static long _last_click = 0L;
    public static boolean _bgm_on = false;
    public static boolean _sfx_on = false;
    public static boolean _lock_click = false;
    public static SoundPoolWrapper _soundpool = null;
    public static int _click_id = 0;
    public static int _hitdown_id = 0;
    public static int _truedrp_id = 0;
    public static int _falsedrp_id = 0;
    public static int _clearanim_id = 0;
    public static int _unlock_id = 0;
    public static int _gothint_id = 0;
    public static int _loose_id = 0;
    public static AdViewWrapper.AdRequestBuilderWrapper _adrequestbuilder = null;
    public static int _boardcols = 0;
    public static boolean _ignoreclicks = false;
    ActivityWrapper _activity;
    BA activityBA;
    public LabelWrapper _best_lbl = null;
    public PanelWrapper _protection_pnl = null;
    public popup _popup = null;
    public AdViewWrapper _adview = null;
    public LabelWrapper _playagain_btn = null;
    public PanelWrapper _tryagain_pnl = null;
    public starter _starter = null;
    public utils _utils = null;

    /**
     * A board cell position. GameOver fills row and col zero-based. Initialize resets every field
     * to 0 and marks the cell initialized.
     */
    public static class _cell {
        public int Index;
        public boolean IsInitialized;
        public int col;
        public int row;
        public int val;

        public void Initialize() {
            IsInitialized = true;
            row = 0;
            col = 0;
            val = 0;
            Index = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Reads the saved music and effect switches, then loads the effect sounds into the pool. Each
     * case is one step of the suspended sub, and state -1 ends it.
     */
    public static class ResumableSub_InitializeAudio extends BA.ResumableSub {
        main parent;

        public ResumableSub_InitializeAudio(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // Both default to on, so a missing saved key leaves that sound enabled.
                        main._bgm_on = true;
                        main._sfx_on = true;
                        continue;
                    case 1:
                        state = 6;
                        // read the saved music setting, if any
                        if (starter._savings._haskey("bgm_on")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        main._bgm_on = BA.ObjectToBoolean(starter._savings._getvalue("bgm_on"));
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 12;
                        // read the saved sound effects setting, if any
                        if (starter._savings._haskey("sfx_on")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        main._sfx_on = BA.ObjectToBoolean(starter._savings._getvalue("sfx_on"));
                        continue;
                    case 12:
                        state = -1;
                        // Each zero-length Sleep returns to the message loop, so pool setup and
                        // the file loads are spread over several turns instead of one long block.
                        // Each sound id keeps its previous value until its own state has run.
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 13;
                        break;
                    case 13:
                        state = -1;
                        // 8 is the most streams the pool plays at once.
                        main._soundpool.Initialize(8);
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 14;
                        break;
                    case 14:
                        state = -1;
                        // Sound files are loaded from the app assets.
                        main._click_id = main._soundpool.Load(File.getDirAssets(), "click.ogg");
                        main._clearanim_id = main._soundpool.Load(File.getDirAssets(), "eraseline.mp3");
                        main._loose_id = main._soundpool.Load(File.getDirAssets(), "loose.wav");
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 15;
                        break;
                    case 15:
                        state = -1;
                        main._unlock_id = main._soundpool.Load(File.getDirAssets(), "unlock.ogg");
                        main._gothint_id = main._soundpool.Load(File.getDirAssets(), "gothint.ogg");
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 16;
                        break;
                    case 16:
                        state = -1;
                        main._hitdown_id = main._soundpool.Load(File.getDirAssets(), "hitdown.ogg");
                        main._falsedrp_id = main._soundpool.Load(File.getDirAssets(), "falsedrop.ogg");
                        main._truedrp_id = main._soundpool.Load(File.getDirAssets(), "truedrop.ogg");
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Play-again click. It is ignored within 500 ms of the last accepted click, or while
     * _lock_click or _ignoreclicks is set.
     */
    public static class ResumableSub_gameover_Click extends BA.ResumableSub {
        main parent;

        public ResumableSub_gameover_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 6;
                        // ignore clicks that come too fast after the last one
                        if (DateTime.getNow() - main._last_click < 500L) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        // A rejected click ends the handler without touching _last_click, so the
                        // 500 ms window always counts from the last accepted click.
                        state = 6;
                        break;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 12;
                        if (main._lock_click) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        break;
                    case 12:
                        state = 13;
                        continue;
                    case 13:
                        state = 18;
                        if (main._ignoreclicks) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 18;
                        break;
                    case 18:
                        state = -1;
                        main._last_click = DateTime.getNow();
                        // PerXToCurrent(4) is 4% of the activity width.
                        utils._pulseview(main.mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) main.mostCurrent._playagain_btn.getObject()),
                                Common.PerXToCurrent(4.0F, main.mostCurrent.activityBA));
                        // The 100 ms pause lets the pulse show before the panel is hidden and the
                        // game restarts.
                        Common.Sleep(main.mostCurrent.activityBA, this, 100);
                        state = 19;
                        break;
                    case 19:
                        state = -1;
                        main.mostCurrent._tryagain_pnl.setVisible(false);
                        main._restartgame();
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Redraws the marked board cells one by one, then shows the best score and starts a new level.
     */
    public static class ResumableSub_GameOver extends BA.ResumableSub {
        int limit1;
        int step1;
        int _i = 0;
        int _row = 0;
        int _col = 0;
        _cell _c = null;
        main parent;

        public ResumableSub_GameOver(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 8;
                        step1 = 1;
                        // The bound is taken once, before the loop starts. An empty mask gives -1,
                        // so the loop is skipped and state 8 runs at once.
                        limit1 = main._board_mask.length - 1;
                        _i = 0;
                        state = 9;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        // Only cells whose mask value is above 1 are redrawn, with a 20 ms pause
                        // after each one.
                        if (main._board_mask[_i] > 1) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        {
                            state = 7;
                            // turn the flat board index into a row and column
                            double d = _i + 1;
                            // Dividing a double keeps the fraction so Ceil rounds up. With 9
                            // columns, index 10 gives d = 11, row = ceil(11 / 9) = 2 and col = 11
                            // - 9 = 2, stored zero-based as row 1, col 1.
                            _row = (int) Common.Ceil(d / main._boardcols);
                            _col = (_i + 1) - (_row - 1) * main._boardcols;
                            _c = new _cell();
                            _c.row = _row - 1;
                            _c.col = _col - 1;
                            main._draw_hexcell2(_c);
                            Common.Sleep(main.mostCurrent.activityBA, this, 20);
                            state = 11;
                            break;
                        }
                    case 7:
                        state = 10;
                        continue;
                    case 8:
                        {
                            state = -1;
                            // Runs once every qualifying cell has been redrawn.
                            main.mostCurrent._protection_pnl.setVisible(false);
                            main.mostCurrent._best_lbl.setText(BA.ObjectToCharSequence(Integer.valueOf(starter._bestscore)));
                            // The text is fitted to 70% of the label height, e.g. a 100 px label
                            // gives 70.
                            int height = (int) (main.mostCurrent._best_lbl.getHeight() * 0.7);
                            main._fitlabeltext(main.mostCurrent._best_lbl, height, main.mostCurrent._best_lbl.getWidth(), false, false);
                            main._new_level();
                            continue;
                        }
                    case 9:
                        state = 8;
                        // This is a generic for-loop test; with step1 fixed at 1 it reduces to _i
                        // <= limit1.
                        if (step1 > 0 && _i <= limit1 || step1 < 0 && _i >= limit1) {
                            state = 3;
                        }
                        continue;
                    case 10:
                        state = 9;
                        _i = _i + step1;
                        continue;
                    case 11:
                        state = 7;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Asks the user to confirm before closing the activity.
     */
    public static class ResumableSub_exit_activity extends BA.ResumableSub {
        Common.ResumableSubWrapper _rs = null;
        boolean _res = false;
        main parent;

        public ResumableSub_exit_activity(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        main.mostCurrent._popup._show("Do you realy want to exit?", "CONFIRM");
                        _rs = new Common.ResumableSubWrapper();
                        _rs = main.mostCurrent._popup._waitforresult();
                        // Suspends until the popup's sub completes; its first result is the
                        // Boolean read in state 7.
                        Common.WaitFor("complete", main.processBA, this, _rs);
                        state = 7;
                        break;
                    case 1:
                        state = 6;
                        // Only a true answer closes the activity; false just ends the sub.
                        if (_res) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        main.mostCurrent._activity.Finish();
                        continue;
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        _res = (Boolean) os[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Shows the consent form when needed, then prepares the AdView and request builder and loads
     * an ad.
     */
    public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
        boolean _success = false;
        boolean _userprefersadfreeoption = false;
        main parent;

        public ResumableSub_ConsentStateAvailable(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 14;
                        // ask for consent only when it is unknown and the user may be in the EEA
                        if (starter._consent.getConsentState().equals(starter._consent.STATE_UNKNOWN)) {
                            if (starter._consent.getIsRequestLocationInEeaOrUnknown()) {
                                state = 3;
                            }
                        }
                        continue;
                    case 3:
                        state = 4;
                        starter._consent.ShowConsentForm(main.processBA,
                                "https://privacy.example/privacy-policy", true, true, false);
                        // Resumes in state 41 with the form's success flag and the user's ad-free
                        // preference.
                        Common.WaitFor("consent_formresult", main.processBA, this, null);
                        state = 41;
                        break;
                    case 4:
                        state = 13;
                        if (_success) {
                            state = 6;
                            continue;
                        }
                        state = 12;
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 10;
                        if (_userprefersadfreeoption) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 13;
                        continue;
                    case 12:
                        state = 13;
                        // When the form reports failure, the user is told and the activity is
                        // asked to finish.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Problem Occurred! Closing.."), true);
                        main.mostCurrent._activity.Finish();
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 19;
                        // The AdView is created only when not yet initialized, so running this
                        // again reuses it.
                        if (!main.mostCurrent._adview.IsInitialized()) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 19;
                        main._initadview();
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 25;
                        // The request builder is likewise initialized only once.
                        if (!main._adrequestbuilder.IsInitialized()) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 25;
                        main._adrequestbuilder.Initialize();
                        continue;
                    case 25:
                        state = 26;
                        continue;
                    case 26:
                        state = 35;
                        // Outside the EEA, the builder goes straight to loading with no consent
                        // setting applied.
                        if (starter._consent.getIsRequestLocationInEeaOrUnknown()) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 34;
                        // NON_PERSONALIZED switches the builder to non-personalized ads; any other
                        // known state loads with the builder as it is.
                        if (starter._consent.getConsentState().equals(starter._consent.STATE_NON_PERSONALIZED)) {
                            state = 31;
                            continue;
                        }
                        if (starter._consent.getConsentState().equals(starter._consent.STATE_UNKNOWN)) {
                            state = 33;
                        }
                        continue;
                    case 31:
                        state = 34;
                        main._adrequestbuilder.NonPersonalizedAds();
                        continue;
                    // If consent is still unknown for a user who may be in the EEA, the sub ends
                    // here and no ad is requested.
                    case 33:
                        state = 34;
                        break;
                    case 34:
                        state = 35;
                        continue;
                    case 35:
                        state = 40;
                        // An ad is loaded only when the AdView exists.
                        if (main.mostCurrent._adview.IsInitialized()) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        state = 40;
                        main.mostCurrent._adview.LoadAdWithBuilder(main._adrequestbuilder);
                        continue;
                    case 40:
                        state = -1;
                        continue;
                    case 41:
                        state = 4;
                        _success = (Boolean) os[0];
                        _userprefersadfreeoption = (Boolean) os[1];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Keeps the firstTime flag passed in when the activity is created.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        PanelWrapper _lpanel = null;
        CanvasWrapper _bvas = null;
        Reflection _r = null;
        Reflection _r2 = null;
        main parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(main parent, boolean firstTime) {
            this.parent = parent;
            _firsttime = firstTime;
        }
    }
}
