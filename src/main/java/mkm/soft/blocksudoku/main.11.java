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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import com.mkm.soft.GenerateLevel;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static float boardX = 0.0f;
    public static float boardY = 0.0f;
    public static CanvasWrapper.RectWrapper _sticky_area = null;
    public static int cellHeight = 0;
    public static int cellHeight2 = 0;
    public static TypefaceWrapper fontTypeface = null;
    public static boolean _bgm_on = false;
    public static GenerateLevel levelGenerator = null;
    public static Timer _awake_timer = null;
    public static float panelWidth = 0.0f;
    public static float panelHeight = 0.0f;
    public static SoundPoolWrapper soundPool = null;
    public static int _bkgrnd_id = 0;
    public static CanvasWrapper.BitmapWrapper dropBitmap = null;
    public static CanvasWrapper.BitmapWrapper _squarel_bmp = null;
    public static CanvasWrapper.BitmapWrapper _trophy_bmp = null;
    public static CanvasWrapper.BitmapWrapper _settings_bmp = null;
    public static CanvasWrapper.BitmapWrapper _continue_bmp = null;
    public static CanvasWrapper.BitmapWrapper _tryagain_bmp = null;
    public static CanvasWrapper.BitmapWrapper glowBmp = null;
    public static int boardRows = 0;
    public static int boardCols = 0;
    public static Map settingsMap = null;
    public static boolean gameReady = false;
    ActivityWrapper _activity;
    BA activityBA;
    public PanelWrapper _play_panel = null;
    public PanelWrapper _board_panel = null;
    public PanelWrapper _bottom_panel = null;
    public PanelWrapper _home_panel = null;
    public CanvasWrapper boardCanvas = null;
    public List _pieces_list = null;
    public PanelWrapper _prot_pnl = null;
    public LabelWrapper _pause_btn = null;
    public PanelWrapper _logo_pnl = null;
    public ProgressBarWrapper progressBar = null;
    public PanelWrapper _protection_pnl = null;
    public PanelWrapper pointerPanel = null;
    public CanvasWrapper pointerCanvas = null;
    public popup popupMenu = null;
    public ImageViewWrapper _logo_view = null;
    public b4xloadingindicator _loadingindctr = null;
    public AdViewWrapper adView = null;
    public CanvasWrapper.RectWrapper pointerRect = null;
    public starter starterModule = null;
    public utils utilsModule = null;

    // Activity_Create as a resumable state machine: it pauses on Sleep between the intro,
    // the loading screen and the start of the game.
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        PanelWrapper _lpanel = null;
        CanvasWrapper _bvas = null;
        Reflection _r = null;
        Reflection _r2 = null;
        main parent;
        boolean _firsttime;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        main.mostCurrent._activity.LoadLayout("lay", main.mostCurrent.activityBA);
                        main.mostCurrent._activity.setColor(utils.parseColor(main.mostCurrent.activityBA, "#25dabc"));
                        // The home panel covers the whole screen but stays hidden until case 51
                        // runs after the intro sleep.
                        main.mostCurrent._home_panel.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._home_panel.setVisible(false);
                        main.mostCurrent._home_panel.LoadLayout("loading", main.mostCurrent.activityBA);
                        main.mostCurrent._activity.AddView(main.mostCurrent._home_panel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        continue;
                    case 1:
                        state = 4;
                        // These bitmaps are static and load only on first creation. A later
                        // creation in the same process reuses them, and case 4 draws them
                        // unconditionally.
                        if (_firsttime) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // Height follows width at 1100:720, so a 1080-px-wide screen loads the
                        // image at 1080 x 1650.
                        main.dropBitmap = Common.LoadBitmapResize(File.getDirAssets(), "intro.png",
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 1100 / 720.0),
                                false);
                        // At 1080 px of width this gives 105 x 157.
                        main._squarel_bmp = Common.LoadBitmapResize(File.getDirAssets(), "squarel.png",
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 70 / 720.0),
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 105 / 720.0),
                                false);
                        continue;
                    case 4: {
                        state = 5;
                        BitmapDrawable drawable = main.mostCurrent._home_panel.SetBackgroundImageNew(main.dropBitmap.getObject());
                        // Top gravity keeps the image anchored to the top edge when the panel is
                        // taller than the image.
                        drawable.setGravity(Gravity.TOP);
                        _lpanel = new PanelWrapper();
                        _lpanel.Initialize(main.mostCurrent.activityBA, "");
                        // The position scales with width too: left 330 and top 234 at 1080 px.
                        main.mostCurrent._home_panel.AddView(_lpanel.getObject(),
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 220 / 720.0),
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 156 / 720.0),
                                main._squarel_bmp.getWidth(), main._squarel_bmp.getHeight());
                        _lpanel.SetBackgroundImageNew(main._squarel_bmp.getObject());
                        // The fade and the sleep both last 3000 ms, so case 51 runs once the logo
                        // is gone.
                        main.mostCurrent._logo_view.SetVisibleAnimated(3000, false);
                        Common.Sleep(main.mostCurrent.activityBA, this, 3000);
                        // Set after Sleep so the resume lands on 51, which then continues to 5;
                        // the 5 set above is overwritten.
                        state = 51;
                        return;
                    }
                    case 5:
                        state = 8;
                        // panelHeight here comes from the width-based sizing done in case 51.
                        if (main.panelHeight > Common.PerYToCurrent(55.0F, main.mostCurrent.activityBA)) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        // Board too tall: size the cells from the height instead, kept even
                        state = 8;
                        // At 1920 px tall, 55% is 1056, and 1056 / 9 = 117.33 rounds to 117. The
                        // next line makes it 118.
                        main.cellHeight2 = (int) Common.Round(Common.PerYToCurrent(55.0F, main.mostCurrent.activityBA) / 9.0);
                        main.cellHeight2 = main.cellHeight2 + main.cellHeight2 % 2;
                        main.cellHeight = main.cellHeight2;
                        // Both sizes stay equal, so cells remain square.
                        main.panelWidth = main.boardCols * main.cellHeight;
                        main.panelHeight = main.boardRows * main.cellHeight2;
                        continue;
                    case 8: {
                        state = 9;
                        // The board is centred on the full width and vertically within the top 72%
                        // of the screen. At 1080 x 1920 with an 882 x 882 board, boardX = 540 -
                        // 441 = 99 and boardY = 691 - 441 = 250.
                        long halfWidth = Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA);
                        main.boardX = halfWidth - Common.Round(main.panelWidth / 2.0);
                        long halfHeight = Common.Round(Common.PerYToCurrent(72.0F, main.mostCurrent.activityBA) / 2.0);
                        main.boardY = halfHeight - Common.Round(main.panelHeight / 2.0);
                        continue;
                    }
                    case 9:
                        state = 12;
                        if (_firsttime) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        // Trophy and settings icons are sized to one cell, so they depend on the
                        // cellHeight2 computed above. They load only on first creation, so later
                        // creations keep the first size.
                        main._continue_bmp = Common.LoadBitmapSample(File.getDirAssets(), "continue.png",
                                Common.PerXToCurrent(40.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(40.0F, main.mostCurrent.activityBA) * 134 / 350.0));
                        main._tryagain_bmp = Common.LoadBitmapSample(File.getDirAssets(), "gameover.png",
                                Common.PerXToCurrent(80.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(80.0F, main.mostCurrent.activityBA) * 900 / 600.0));
                        main._trophy_bmp = Common.LoadBitmapSample(File.getDirAssets(), "trophy.png",
                                main.cellHeight2, main.cellHeight2);
                        main._settings_bmp = Common.LoadBitmapSample(File.getDirAssets(), "settings.png",
                                main.cellHeight2, main.cellHeight2);
                        continue;
                    case 12:
                        state = 13;
                        // gameReady stays false through the second sleep and is set true only in
                        // case 50.
                        main.gameReady = false;
                        continue;
                    case 13:
                        state = 18;
                        // The typeface is static, so it is loaded from assets once per process.
                        if (Common.Not(main.fontTypeface.IsInitialized())) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 18;
                        main.fontTypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.LoadFromAssets("LilitaOne-Regular.ttf"));
                        continue;
                    case 18:
                        state = 19;
                        main.mostCurrent._play_panel.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._activity.AddView(main.mostCurrent._play_panel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        // The play panel stays hidden until showPlayPanel in case 52.
                        main.mostCurrent._play_panel.setVisible(false);
                        _bvas = new CanvasWrapper();
                        _bvas.Initialize(main.mostCurrent._play_panel.getObject());
                        // The canvas is kept in the panel's Tag, so the panel carries its own
                        // drawing surface.
                        main.mostCurrent._play_panel.setTag(_bvas);
                        main.mostCurrent.progressBar.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent.progressBar.setIndeterminate(true);
                        main.mostCurrent.progressBar.setVisible(false);
                        // The spinner is a square 20% of the width on each side, starting at 40%,
                        // so it is centred horizontally.
                        main.mostCurrent._activity.AddView(main.mostCurrent.progressBar.getObject(),
                                Common.PerXToCurrent(40.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(60.0F, main.mostCurrent.activityBA),
                                Common.PerXToCurrent(20.0F, main.mostCurrent.activityBA),
                                Common.PerXToCurrent(20.0F, main.mostCurrent.activityBA));
                        continue;
                    case 19:
                        state = 22;
                        if (_firsttime) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        state = 22;
                        // The generator and level data are static and are set up only on first
                        // creation.
                        main.levelGenerator.Initialize(utils.levelSource(main.mostCurrent.activityBA));
                        main.loadLevelData();
                        continue;
                    case 22:
                        state = 23;
                        main.mostCurrent.popupMenu._initialize(main.mostCurrent.activityBA, main.mostCurrent._activity);
                        main.mostCurrent._protection_pnl.Initialize(main.mostCurrent.activityBA, "");
                        // This is a translucent dark overlay, hidden by default. Its touches go to
                        // protection_Touch.
                        main.mostCurrent._protection_pnl.setColor(Colors.ARGB(100, 10, 10, 10));
                        main.mostCurrent._activity.AddView(main.mostCurrent._protection_pnl.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._protection_pnl.setVisible(false);
                        _r = new Reflection();
                        _r.Target = main.mostCurrent._protection_pnl.getObject();
                        _r.SetOnTouchListener(main.processBA, "protection_Touch");
                        // Raises the "awake" event every 15 s for as long as the timer is enabled.
                        main._awake_timer.Initialize(main.processBA, "awake", 15000L);
                        main._awake_timer.setEnabled(true);
                        main.mostCurrent._board_panel.Initialize(main.mostCurrent.activityBA, "");
                        // The area starts 2% of the height below the board's bottom. The height
                        // set next replaces the 83% bottom given here; with 98-px cells that
                        // height is 98 * 4 * 0.7 = 274.
                        main._sticky_area.Initialize(Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA),
                                (int) (main.boardY + main.panelHeight + Common.PerYToCurrent(2.0F, main.mostCurrent.activityBA)),
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(83.0F, main.mostCurrent.activityBA));
                        main._sticky_area.setHeight((int) (main.cellHeight2 * 4 * 0.7));
                        // The board panel ends 2% of the height above the top of the sticky area.
                        main.mostCurrent._play_panel.AddView(main.mostCurrent._board_panel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                main._sticky_area.getTop() - Common.PerYToCurrent(2.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._bottom_panel.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._play_panel.AddView(main.mostCurrent._bottom_panel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        main.mostCurrent.pointerPanel.Initialize(main.mostCurrent.activityBA, "");
                        // The pointer panel reaches 20% of the width and 5% of the height beyond
                        // the sticky area.
                        main.mostCurrent._bottom_panel.AddView(main.mostCurrent.pointerPanel.getObject(),
                                main._sticky_area.getLeft(), main._sticky_area.getTop(),
                                main._sticky_area.getWidth() + Common.PerXToCurrent(20.0F, main.mostCurrent.activityBA),
                                main._sticky_area.getHeight() + Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                        main.mostCurrent.pointerCanvas.Initialize(main.mostCurrent.pointerPanel.getObject());
                        // These calls come after the panels and the pointer canvas above are
                        // initialized. The board canvas is initialized only after them.
                        main.setupBoard();
                        main._create_bitmaps();
                        main.setupPieces();
                        main.setupButtons();
                        main.mostCurrent.boardCanvas.Initialize(main.mostCurrent._board_panel.getObject());
                        utils.prepareCanvas(main.mostCurrent.activityBA, main.mostCurrent.boardCanvas, 2);
                        main.mostCurrent._prot_pnl.Initialize(main.mostCurrent.activityBA, "");
                        // Added last, this panel lies over the board and bottom panels down to the
                        // sticky area's bottom. It takes their touches through Panel1_Touch, set
                        // in case 26.
                        main.mostCurrent._play_panel.AddView(main.mostCurrent._prot_pnl.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                main._sticky_area.getBottom());
                        main.setupPieceArea();
                        continue;
                    case 23:
                        state = 26;
                        if (starter.tutorialPending) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        // The pointer spans 45% to 55% of the width and starts 5% of the width
                        // below the sticky area's centre. Its height matches glowBmp: at 1080 px
                        // that is 108 wide and about 152 tall.
                        main.mostCurrent.pointerRect.Initialize(Common.PerXToCurrent(45.0F, main.mostCurrent.activityBA),
                                Common.PerXToCurrent(5.0F, main.mostCurrent.activityBA) + main._sticky_area.getCenterY(),
                                Common.PerXToCurrent(55.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(5.0F, main.mostCurrent.activityBA) + main._sticky_area.getCenterY()
                                        + Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA) * 640 / 452.0));
                        main.glowBmp = Common.LoadBitmapResize(File.getDirAssets(), "pointer.png",
                                Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA) * 640 / 452.0),
                                false);
                        continue;
                    case 26:
                        state = 27;
                        _r = new Reflection();
                        _r.Target = main.mostCurrent._prot_pnl.getObject();
                        _r.SetOnTouchListener(main.processBA, "Panel1_Touch");
                        // The pieces list and settings map are re-initialized on every creation,
                        // so both start empty here.
                        main.mostCurrent._pieces_list.Initialize();
                        main.settingsMap.Initialize();
                        main.mostCurrent.progressBar.setVisible(false);
                        continue;
                    case 27:
                        state = 32;
                        // The background track keeps playing only when music is on; otherwise it
                        // is paused.
                        if (Common.Not(main._bgm_on)) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 32;
                        main.soundPool.Pause(main._bkgrnd_id);
                        continue;
                    case 32:
                        // Hardware volume keys control the music stream
                        state = 33;
                        _r2 = new Reflection();
                        _r2.Target = _r2.GetActivity(main.processBA);
                        _r2.RunMethod2("setVolumeControlStream", BA.NumberToString(3), "java.lang.int");
                        continue;
                    case 33:
                        state = 38;
                        // Ads are set up once per activity instance.
                        if (!main.mostCurrent.adView.IsInitialized()) {
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 38;
                        main.initAds();
                        continue;
                    case 38:
                        main.refreshBoard(true);
                        // The second 3-s pause keeps the loading indicator up after the board has
                        // been drawn.
                        Common.Sleep(main.mostCurrent.activityBA, this, 3000);
                        state = 52;
                        return;
                    case 39:
                        if (starter.tutorialPending) {
                            state = 41;
                            continue;
                        }
                        state = 43;
                        continue;
                    case 41:
                        state = 50;
                        main.startTutorial();
                        continue;
                    case 43:
                        state = 44;
                        continue;
                    case 44:
                        // A stored "bmask" entry resumes the saved level; otherwise a new level
                        // starts.
                        if (starter.storage.containsKey("bmask")) {
                            state = 46;
                            continue;
                        }
                        state = 48;
                        continue;
                    case 46:
                        state = 49;
                        main._resume_level();
                        continue;
                    case 48:
                        state = 49;
                        main._new_level();
                        continue;
                    case 49:
                        state = 50;
                        continue;
                    case 50:
                        state = -1;
                        // gameReady becomes true only here, after the tutorial or level has
                        // started.
                        main.gameReady = true;
                        // Keeps the pause button above the views added during creation.
                        main.mostCurrent._pause_btn.BringToFront();
                        continue;
                    case 51:
                        state = 5;
                        main.mostCurrent._logo_pnl.setVisible(false);
                        main.mostCurrent._home_panel.setVisible(true);
                        main.mostCurrent._loadingindctr._show();
                        main.animateView((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _lpanel.getObject()), 4);
                        // Cell size from the screen width, kept even
                        main.cellHeight = (int) Common.Round(Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) / 11.0);
                        main.cellHeight = main.cellHeight + main.cellHeight % 2;
                        main.cellHeight2 = main.cellHeight;
                        main.panelWidth = main.boardCols * main.cellHeight;
                        main.panelHeight = main.boardRows * main.cellHeight2;
                        continue;
                    case 52:
                        state = 39;
                        main.showPlayPanel();
                        main.mostCurrent._loadingindctr._hide();
                        main.mostCurrent._home_panel.setVisible(false);
                        // Keeps the ad above the play panel that was just shown.
                        main.mostCurrent.adView.BringToFront();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
