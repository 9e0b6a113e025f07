/*
 * Runs the single screen of a block-placing puzzle on a 9 x 9 board. It builds the views, deals
 * three random pieces into a tray under the board, routes touches to the picked piece, clears full
 * lines and squares with points, and ends the game when no piece fits. Nearly all state sits in
 * static fields shared by the static methods and by the ResumableSub state machines, which run on
 * the main thread and pause on Sleep or WaitFor by returning until the framework resumes them at
 * their next state. The board is two flat arrays that every drawing and drop test reads:
 * _board_mask says whether a cell exists, is free or is filled, and _empty_bmask says which bitmap
 * fills it. Activity_Create must finish its layout pass before _new_level, _resume_level or the
 * tutorial deal pieces, because they read the cell size, the sticky area and the panels it sets
 * up.
 */
package mkm.soft.blocksudoku;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import barxdroid.NotificationBuilder.NotificationBuilder;

import flm.b4a.accelerview.AcceleratedSurface;

public class main extends Activity implements B4AActivity{
	/**
	 * The live activity instance. onCreate and onResume set it, afterFirstLayout ignores any
	 * instance that is no longer it, and the static methods reach every view through it.
	 */
	public static main mostCurrent;
	/**
	 * Created once per process in onCreate and kept across activity instances; every ResumableSub
	 * here is resumed on it.
	 */
	public static BA processBA;
	/**
	 * Guards initializeProcessGlobals so each module's process globals run only once per process.
	 */
	private static boolean processGlobalsRun = false;
	/**
	 * Cached XOR keys for xorDecode: the first three entries are filled once per process, the
	 * fourth is rebuilt on every call.
	 */
	private static byte[][] bb;
/**
 * Top-left corner of the board in pixels, set in Activity_Create case 8; every cell position is an
 * offset from it.
 */
public static float _boardx = 0f;
public static float _boardy = 0f;
/**
 * The tray strip under the board where pieces wait. Its top lies 2% of the height below the board
 * and its height is cut to 2.8 cell heights.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sticky_area = null;
/**
 * One entry per board cell: 0 means no cell and is not drawn, 1 means free (the only value
 * _check_drop accepts), and values above 1 mean filled (GameOver wipes those). refreshBoard draws
 * it only when its length is _boardrows*_boardcols.
 */
public static int[] _board_mask = null;
/**
 * Runs parallel to _board_mask: -1 marks an empty cell and any other value is an index into
 * _cellbitmaps.
 */
public static int[] _empty_bmask = null;
/**
 * Second pair of masks, set with the first in _set_level and the tutorial. _removelines and
 * resetBoard free cells in both pairs at once.
 */
public static int[] _temp_board_mask = null;
public static int[] _temp_empty_bmask = null;
/**
 * Read only in ResumableSub_NewPiece, where it allows the rotated fit tests.
 */
public static boolean _isplaying = false;
public static int _cellwidth = 0;
public static int _cellheight = 0;
public static int _redocount = 0;
public static int _combocount = 0;
public static boolean _hintactive = false;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _boardbmp = null;
/**
 * Eight cell images, sqr1 to sqr8, that _create_bitmaps loads at the current cell size.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _cellbitmaps = null;
public static float _cellscale = 0f;
/**
 * Ad unit ids that xorDecode fills in _process_globals; _initadview passes them to the banner,
 * interstitial and rewarded video.
 */
public static String _bnr_id = "";
public static String _iad_id = "";
public static String _rewd_id = "";
public static anywheresoftware.b4a.objects.collections.List _prod_dtails = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_tf = null;
public static int _boardsize = 0;
/**
 * Time of the last accepted click. Each click handler here drops a click that comes within 500 ms
 * of it.
 */
public static long _last_click = 0L;
public static boolean _bgm_on = false;
public static boolean _sfx_on = false;
/**
 * Its GetIndex is called with a 1-based row and column plus grid sizes wherever a flat index into
 * a board, tray or piece mask is needed.
 */
public static com.mkm.soft.GenerateLevel _levelgenerator = null;
/**
 * Raises _awake_tick every 15 s once Activity_Create case 22 starts it; pause and resume switch it
 * off and on.
 */
public static anywheresoftware.b4a.objects.Timer _awake_timer = null;
/**
 * While set, the settings, continue and play again handlers return without acting.
 */
public static boolean _lock_click = false;
public static boolean _isgameover = false;
/**
 * Smallest left and top of any drawn cell, recomputed by each _draw_hexboard call.
 */
public static float _boardminx = 0f;
public static float _boardminy = 0f;
/**
 * Board size in pixels: columns times cell width and rows times cell height.
 */
public static float _panelwidth = 0f;
public static float _panelheight = 0f;
/**
 * Tray cell size from computeCellSize; _set_piece_origin lays pieces out in these units.
 */
public static int _stkcell_h = 0;
public static int _stkcell_w = 0;
/**
 * Sound pool with up to 8 streams. InitializeAudio loads the ids below and _playsound maps sound
 * names to them.
 */
public static anywheresoftware.b4a.audio.SoundPoolWrapper _soundpool = null;
public static int _bkgrnd_id = 0;
public static int _click_id = 0;
public static int _hitdown_id = 0;
public static int _truedrp_id = 0;
public static int _falsedrp_id = 0;
public static int _clearanim_id = 0;
public static int _unlock_id = 0;
public static int _gothint_id = 0;
public static int _loose_id = 0;
public static anywheresoftware.b4a.objects.collections.List _sidelist = null;
public static int _bonus_score = 0;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _dragbmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _intro_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _glowbitmap = null;
/**
 * Each item is a list of _cell for one full line or square; _removelines clears and scores them.
 */
public static anywheresoftware.b4a.objects.collections.List _linecells = null;
public static anywheresoftware.b4a.objects.collections.List _squarecells = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _blockbitmaps = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _cellbitmaps2 = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _squarel_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _trophy_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _settings_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _continue_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tryagain_bmp = null;
public static anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper _adrequestbuilder = null;
/**
 * Tutorial pointer image, loaded in Activity_Create case 25 at a 452:640 width-to-height ratio.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pointer_bmp = null;
/**
 * The tutorial zeros this field and shows it; _set_level and GameOver show starter._bestscore
 * instead.
 */
public static int _bestscore = 0;
/**
 * Set to 9 by _process_globals; every board loop and mask size uses them.
 */
public static int _boardrows = 0;
public static int _boardcols = 0;
/**
 * Keyed by flat board index; Activity_Create and resetBoard empty it, and resetBoard puts in each
 * cell it clears.
 */
public static anywheresoftware.b4a.objects.collections.Map _cellmap = null;
/**
 * Set true when _removelines clears something or when resetBoard runs.
 */
public static boolean _adsenabled = false;
public static int[] _cellflags = null;
public static int _fulllinecount = 0;
public static int _fullsquarecount = 0;
    /**
     * One of "Hex", "Tri" or "Sqr". _globals sets "Sqr", and every geometry switch branches on it,
     * with any other value falling to the default case.
     */
    public static String _puzzle_type = "";
    /**
     * Row count of the tray grid; setupPieceArea sets 3 before computeCellSize divides by it.
     */
    public static int _hex_grid_rows = 0;
    public static int _hex_board_mask = 0;
    public static int _pieces_count = 0;
    /**
     * While set, the continue, settings and play again handlers return without acting; the
     * tutorial clears it.
     */
    public static boolean _ignoreclicks = false;
    /**
     * False until Activity_Create reaches case 50. Before that, the back key does nothing and
     * _activity_pause saves nothing.
     */
    public static boolean _gameready = false;
    /**
     * Set on each touch of the board layer; _awake_tick lets the screen sleep 90 s after it.
     */
    public static long _last_touch = 0L;
    /**
     * Six praise words for _clbr_lbl1, whose text size is fitted once to "Excellent".
     */
    public static String[] _celb_strings = null;
    public static int[] _cellindices = null;
    public static int _gridstep = 0;
    public static int _gridoffset = 0;
    public static boolean _loading_video = false;
    /**
     * True while some tray piece can still be dropped. NewPiece recomputes it after each drop, and
     * _activity_pause saves the board only while it is true.
     */
    public static boolean _at_least_one = false;
    public static int _tutorial_step = 0;
    public static boolean _tutorial_shown = false;
    public static float _scale_x = 0.0F;
    public static float _scale_y = 0.0F;
    public static int _scorevalue = 0;
    public static int _movecount = 0;
    public static int _levelnumber = 0;
    public static int _lastblockindex = 0;
	/**
	 * Tray grid mask that _check_hexdrop compares cell by cell.
	 */
	public static int[] hexBoardMask = null;
	/**
	 * Column count of the tray grid, from computeCellSize.
	 */
	public static int hexGridCols = 0;
	/**
	 * While positive, _create_piece counts it down and uses the new value as its extra cell count;
	 * resetBoard sets it to 3.
	 */
	public static int forcedPieceCount = 0;
    /**
     * Furthest a touch may be from a piece outline and still pick it; setupPieces sets it to one
     * cell width.
     */
    public static int _snap_distance = 0;
    /**
     * Set by _load_video_ad; the rewarded event resets the board only while it is set.
     */
    public static boolean _reward_pending = false;
public static boolean _rotatemode = false;
public static int _touchcount = 0;
public static int _arrangeindex = 0;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Full-screen panel holding the game views; its Tag holds the canvas that drawBoardGrid
     * paints.
     */
    public PanelWrapper _play_panel = null;
    /**
     * Holds the cells drawn through _boardcanvas; its height ends at the board's bottom edge.
     */
    public PanelWrapper _board_panel = null;
    public PanelWrapper _bottom_panel = null;
    public PanelWrapper _home_panel = null;
    public CanvasWrapper _boardcanvas = null;
    public List _pieces_list = null;
    /**
     * Transparent touch layer over board and tray that feeds _panel1_touch; setPlayEnabled
     * switches it on and off.
     */
    public PanelWrapper _prot_pnl = null;
    /**
     * Piece chosen by _select_piece_at at touch down, or null when the touch lands near no piece;
     * moves and the lift go to it.
     */
    public puzzle _currentpuzzle = null;
    public LabelWrapper _sound_btn = null;
    public LabelWrapper _pause_btn = null;
    public LabelWrapper _score_lbl = null;
    public LabelWrapper _clbr_lbl1 = null;
    public LabelWrapper _best_lbl = null;
    public LabelWrapper _addscore_lbl = null;
    public PanelWrapper _logo_pnl = null;
    public ProgressBarWrapper _progressbar = null;
    /**
     * Dim full-screen overlay; its touch listener consumes every touch while it shows.
     */
    public PanelWrapper _protection_pnl = null;
    public PanelWrapper _pointerpanel = null;
    public CanvasWrapper _pointercanvas = null;
    public popup _popupwindow = null;
    public ImageViewWrapper _logo_view = null;
    public b4xloadingindicator _loadingindctr = null;
    public AdViewWrapper _adview = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public AdViewWrapper.RewardedVideoAdWrapper _rewardedad = null;
    public List _stagelist = null;
    public AcceleratedSurface _surface = null;
    public anywheresoftware.b4a.objects.LabelWrapper _newscore_lbl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _newbest_lbl = null;
    public anywheresoftware.b4a.objects.LabelWrapper _playagain_btn = null;
    public anywheresoftware.b4a.objects.LabelWrapper _continueplay_btn = null;
    public anywheresoftware.b4a.objects.PanelWrapper _tryagain_pnl = null;
    /**
     * Rect for the tutorial pointer, set in Activity_Create case 25.
     */
    public CanvasWrapper.RectWrapper _pointerrect = null;
public anywheresoftware.b4a.objects.LabelWrapper _letsplay_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _tutfinshd_btn = null;
	/**
	 * Tray panel from setupPieceArea, laid over the sticky area; computeCellSize measures it.
	 */
	public PanelWrapper _p_area = null;
/**
 * Cells already cleared in the current _removelines pass, so a cell shared by two full lines is
 * cleared and scored once.
 */
public anywheresoftware.b4a.objects.collections.List _transferlist = null;
public mkm.soft.blocksudoku.starter _starter = null;
public mkm.soft.blocksudoku.utils _utils = null;

	/**
	 * A board or piece cell. Index is the flat board index. _get_current_pos, resetBoard and
	 * GameOver fill row and col zero-based, while _index_cell gives them 1-based. _rotate_piece
	 * carries the mask value in val.
	 */
	public static class _cell {
		public boolean IsInitialized;
		public int row;
		public int col;
		public int val;
		public int Index;

		public void Initialize() {
			this.IsInitialized = true;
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
	 * A pixel position, as returned by _get_lefttop.
	 */
	public static class _point {
		public boolean IsInitialized;
		public float x;
		public float y;

		public void Initialize() {
			this.IsInitialized = true;
			x = 0f;
			y = 0f;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _cube {
		public boolean IsInitialized;
		public int x;
		public int y;
		public int z;

		public void Initialize() {
			this.IsInitialized = true;
			x = 0;
			y = 0;
			z = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

/**
 * Mask and size of one piece, as passed to _rotate_piece and _can_drop. RowAdd records that
 * trimming padded an extra row.
 */
public static class _piecedtls {
		public boolean IsInitialized;
public int[] mask;
public int Rows;
public int Cols;
/**
 * First row and first column that hold a nonzero cell before trimming, set by _trim_mask.
 */
public int minrow;
public int mincol;
public boolean RowAdd;
public boolean ColAdd;

public void Initialize() {
IsInitialized = true;
mask = new int[0];
Rows = 0;
Cols = 0;
minrow = 0;
mincol = 0;
RowAdd = false;
ColAdd = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

    /**
     * Native holds the AdSize object from _get_adaptive_adsize for the banner's Initialize2; width
     * and height are its size in pixels.
     */
    public static class _adsize {
        public boolean IsInitialized;
        public Object Native;
        public int height;
        public int width;

        public void Initialize() {
            IsInitialized = true;
            Native = new Object();
            width = 0;
            height = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

public static boolean _activity_keypress(int keycode) throws Exception{
// The back key is always consumed, even before the game is ready.
if (keycode==android.view.KeyEvent.KEYCODE_BACK) { 
// Before _gameready nothing happens, but true is still returned, so Android does not close the
// activity while it loads.
if (Common.Not(main._gameready)) { 
} 
else {
// An open popup takes the back press first; only with no popup open does the exit confirmation
// appear.
if (main.mostCurrent._popupwindow._is_open) { 
main.mostCurrent._popupwindow._hide();
} 
else {
_exit_activity();
};
};
return true;
}else {
return false;
}
}
public static String  _activity_pause(boolean UserClosed) throws Exception{
int i = 0;
if (main._gameready) { 
main.mostCurrent._surface.StopRegularDraw();
// The board is saved only while some piece still fits and the tray holds all three pieces.
// Otherwise the saved board and pieces are deleted, so the next start deals a new level
// (Activity_Create case 44 resumes only when "bmask" exists).
if (main._at_least_one) { 
if ((main.mostCurrent._pieces_list.IsInitialized() && main.mostCurrent._pieces_list.getSize()==3)) { 
_save_level();
};
}else {
starter._savings._remove("bmask");
starter._savings._remove("emask");
for (i = 0 ; i <= 2 ; i++) {
starter._savings._remove("p"+BA.NumberToString(i));
}
};
starter._savings._put("score",starter._score);
// Best is raised to the current score before both are saved.
starter._bestscore = (int) (Common.Max(starter._bestscore,starter._score));
starter._savings._put("bestscore",starter._bestscore);
};
if (main._awake_timer.IsInitialized()) { 
main._awake_timer.setEnabled(false);
};
_keep_awake(false);
// The pause time goes to starter._last_run before the reminder service starts.
starter._last_run = DateTime.getNow();
if (main._gameready) { 
Common.StartService(main.processBA,reminder.getObject());
};
return "";
}
public static String  _activity_resume() throws Exception{
if (main.mostCurrent._surface.IsInitialized()) { 
// Redraws every 1000/60 = 16 ms, about 60 frames a second; _activity_pause stops the surface
// again.
main.mostCurrent._surface.StartRegularDraw(main.mostCurrent.activityBA,(int) (1000/(double)60));
};
if (main._awake_timer.IsInitialized()) { 
main._awake_timer.setEnabled(true);
};
_keep_awake(true);
starter._last_run = DateTime.getNow();
Common.StartService(main.processBA,reminder.getObject());
NotificationBuilder _nb = null;
_nb = new NotificationBuilder();
_nb.Initialize(main.processBA);
// Cancels any notification with id 1 that is showing once the game is back in front.
_nb.Cancel(main.processBA,(int) (1));
return "";
}
public static String  _fitlabeltext(LabelWrapper txtlabel,int height,int width,boolean align,boolean aa) throws Exception{
int mtxtwidth = 0;
int mtxtheight = 0;
String mstraa = "";
// Shrink the text size step by step from 40 until the text fits the given box
int i = 40;
// With aa set, "AA" is added only to the measured text, which leaves spare room on the width.
mstraa = aa ? "AA" : "";
while (true) {
// Text is measured through _boardcanvas, so that canvas must already be initialized.
mtxtheight = (int) (main.mostCurrent._boardcanvas.MeasureStringHeight(txtlabel.getText(),txtlabel.getTypeface(),i));
mtxtwidth = (int) (main.mostCurrent._boardcanvas.MeasureStringWidth(txtlabel.getText()+mstraa,txtlabel.getTypeface(),i));
// Fit rule: text height at most 60% of the box height and text width at most 90% of the box width.
// For a 100 x 200 box, the first size from 40 down whose text is at most 60 tall and 180 wide is
// kept.
if ((mtxtheight<=0.6*height) && (mtxtwidth<=0.9*width)) { 
txtlabel.setTextSize(i);
// With align set, the label is recentred on the x value in its Tag (left = Tag minus half the text
// width) and its width shrinks to the text width.
if (align) { 
txtlabel.SetLayout((int) (BA.ObjectToNumber(txtlabel.getTag())-mtxtwidth/2.0),txtlabel.getTop(),mtxtwidth,txtlabel.getHeight());
 };
return "";
 };
i--;
}
}
/**
 * Halves the piece panel, puts it at the centre of slot xval in the sticky area, then animates it
 * over 100 ms to double that size at the slot's origin, so a new piece grows into place. Slot
 * centres are xval thirds of the width minus a sixth: at 1080 px, about 180, 540 and 900.
 */
public static String  _arrangepiece(puzzle pc,int xval) throws Exception{
pc._piecepnl.setWidth((int) (pc._piecepnl.getWidth()*0.5));
pc._piecepnl.setHeight((int) (pc._piecepnl.getHeight()*0.5));
pc._piecepnl.setLeft((int) (Common.PerXToCurrent(33.33F,mostCurrent.activityBA)*xval-Common.PerXToCurrent(16.66F,mostCurrent.activityBA)-pc._piecepnl.getWidth()/2.0));
pc._piecepnl.setTop((int) (_sticky_area.getTop()+_sticky_area.getHeight()/2.0-pc._piecepnl.getHeight()/2.0));
// The origin uses the piece's unscaled size (_true_width divided by _scale), so it is where the
// full-size piece sits centred in its slot; _arrange_pieces recomputes it the same way.
pc._origin_left = (int) (Common.PerXToCurrent(33.33F,mostCurrent.activityBA)*xval-Common.PerXToCurrent(16.66F,mostCurrent.activityBA)-pc._true_width/2.0/pc._scale);
pc._origin_top = (int) (_sticky_area.getTop()+_sticky_area.getHeight()/2.0-pc._true_height/2.0/pc._scale);
pc._piecepnl.SetLayoutAnimated(100,pc._origin_left,pc._origin_top,pc._piecepnl.getWidth()*2,pc._piecepnl.getHeight()*2);
return "";
}
/**
 * Moves each tray piece back to its slot, piece i (1-based) into slot i. The piece slides over 50
 * ms at its current size and its guide panel jumps there at once.
 */
public static String  _arrange_pieces() throws Exception{
puzzle _pc = null;
int i = 0;
final int limit3 = mostCurrent._pieces_list.getSize();
for (i = 1 ; i <= limit3 ; i++) {
_pc = (puzzle)(mostCurrent._pieces_list.Get(i-1));
_pc._origin_left = (int) (Common.PerXToCurrent(33.33F,mostCurrent.activityBA)*i-Common.PerXToCurrent(16.66F,mostCurrent.activityBA)-_pc._true_width/2.0/_pc._scale);
_pc._origin_top = (int) (_sticky_area.getTop()+_sticky_area.getHeight()/2.0-_pc._true_height/2.0/_pc._scale);
_pc._guide_pnl.setLeft(_pc._origin_left);
_pc._guide_pnl.setTop(_pc._origin_top);
_pc._piecepnl.SetLayoutAnimated(50,_pc._origin_left,_pc._origin_top,_pc._piecepnl.getWidth(),_pc._piecepnl.getHeight());
 }
return "";
}
/**
 * Runs every 15 s from _awake_timer, so the screen can stay on for up to about 105 s after the
 * last touch.
 */
public static String  _awake_tick() throws Exception{
// Let the screen turn off after 90 seconds without a touch
if ((DateTime.getNow()-main._last_touch)>90000L) { 
_keep_awake(false);
 }else {
_keep_awake(true);
 };
return "";
}
/**
 * Only shrinks cells: if the board already fits in 53% of the screen height, the cell size is left
 * alone.
 */
public static String  _fit_cells() throws Exception{
switch (BA.switchObjectToInt(main._puzzle_type,"Hex","Tri","Sqr")) {
case 0: {
// The hex grid needs 8.5 cell heights because shifted columns stick out half a cell, and it must
// fit in 53% of the screen height. For 1000 px: 530/8.5 rounds to 62, and _cellwidth is 124/√3,
// rounded to 72.
if ((int) (_cellheight*8+_cellheight/2.0)>Common.PerYToCurrent(53.0F,mostCurrent.activityBA)) { 
_cellheight = (int) (Common.Round(Common.PerYToCurrent(53.0F,mostCurrent.activityBA)/8.5));
_cellwidth = (int) (Common.Round(_cellheight*2/Common.Sqrt(3.0)));
 };
 break; }
case 1: {
// Tri boards take 8 cell heights, and the width is 2/√3 of the height.
if (_cellheight*8>Common.PerYToCurrent(53.0F,mostCurrent.activityBA)) { 
_cellheight = (int) (Common.Round(Common.PerYToCurrent(53.0F,mostCurrent.activityBA)/8.0));
_cellwidth = (int) (Common.Round(_cellheight*2/Common.Sqrt(3.0)));
 };
 break; }
case 2: {
// Square boards take 11 cell heights. At 1000 px, 530/11 rounds to 48, and the width is also 48.
if (_cellheight*11>Common.PerYToCurrent(53.0F,mostCurrent.activityBA)) { 
_cellheight = (int) (Common.Round(Common.PerYToCurrent(53.0F,mostCurrent.activityBA)/11.0));
_cellwidth = _cellheight;
 };
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Tries each board cell as the piece's top-left corner, row by row, and stops at the first place
 * where _check_drop succeeds. It returns false only after all 81 places fail.
 */
public static boolean  _can_drop(main._piecedtls piece) throws Exception{
int r = 0;
int c = 0;
final int limit3 = _boardrows-1;
for (r = 0 ; r <= limit3 ; r++) {
final int limit4 = _boardcols-1;
for (c = 0 ; c <= limit4 ; c++) {
if (_check_drop(r,c,piece)) { 
return true;};
 }
 }
return false;
}
public static boolean  _check_drop(int row,int col,main._piecedtls piece) throws Exception{
int maskIndex = 0;
int index = 0;
int r = 0;
int c = 0;
final int limit3 = piece.Rows-1;
for (r = 0 ; r <= limit3 ; r++) {
final int limit4 = piece.Cols-1;
for (c = 0 ; c <= limit4 ; c++) {
// On a Hex board, an odd piece column placed at an odd board column lands one row lower, which
// follows the half-cell drop of odd columns.
index = main._levelgenerator.GetIndex(r+1+row+(_puzzle_type.equals("Hex") ? col%2*(c%2) : 0),c+1+col,_boardcols,_boardrows,_boardcols);
// Empty mask cells are skipped. Each filled cell must land inside the array and on a cell whose
// mask value is exactly 1 (free).
if (piece.mask[maskIndex]!=0) { 
if (index<0 || index>_board_mask.length-1) { 
return false;
 };
if (_board_mask[index]!=1) { 
return false;
 };
 };
// maskIndex walks the mask row by row, so piece.mask must hold Rows*Cols entries in row order.
maskIndex=maskIndex+1;
 }
 }
return true;
}
/**
 * Tests a mask against the tray grid hexBoardMask, with its top-left at (mrow, mcol). Unlike
 * _check_drop, a filled cell needs the grid to hold the same value, not just 1.
 */
public static boolean  _check_hexdrop(int[] mpc,int mrows,int mcols,int mrow,int mcol) throws Exception{
int index = 0;
int maskIndex = 0;
int r = 0;
int c = 0;
final int limit3 = mrows-1;
for (r = 0 ; r <= limit3 ; r++) {
final int limit4 = mcols-1;
for (c = 0 ; c <= limit4 ; c++) {
switch (BA.switchObjectToInt(main._puzzle_type,"Hex","Tri","Sqr")) {
case 0: {
// Odd hex columns are shifted by half a cell
index = main._levelgenerator.GetIndex(r+1+(mcol%2*(c%2)+mrow),c+1+mcol,hexGridCols,_hex_grid_rows,hexGridCols);
 break; }
case 1: {
index = main._levelgenerator.GetIndex(r+1+mrow,c+1+mcol,hexGridCols,_hex_grid_rows,hexGridCols);
 break; }
case 2: {
index = main._levelgenerator.GetIndex(r+1+mrow,c+1+mcol,hexGridCols,_hex_grid_rows,hexGridCols);
 break; }
// For any other puzzle type, index stays 0.
default: {
 break; }
}
;
if (mpc[maskIndex]!=0) { 
if (index<0 || index>hexBoardMask.length-1) { 
return false;
 };
if (mpc[maskIndex]!=hexBoardMask[index]) { 
return false;
 };
 };
maskIndex=maskIndex+1;
 }
 }
return true;
}
public static void  _consentstateavailable() throws Exception{
new ResumableSub_ConsentStateAvailable(null).resume(processBA, null);
}
public static void  _consent_formresult(boolean never,boolean ok) throws Exception{
}

	/**
	 * Clears a 3 x 5 block of the board, rows 4 to 6 and columns 3 to 7 (1-based), which is 15
	 * cells. Each cell becomes free and empty in both mask pairs, goes into _cellmap and has its
	 * rectangle painted over. The method then makes the three tray pieces fully opaque, forces the
	 * next pieces small and redraws the board. The rewarded-video event runs it to let play go on.
	 */
	public static String resetBoard() throws Exception {

		// _cellmap is emptied first, so afterwards it holds only these 15 cells.
		_cellmap.Initialize();

		for (int i = 4; i <= 6; i++) {
			for (int j = 3; j <= 7; j++) {

				int idx = _levelgenerator.GetIndex(i, j, _boardcols, _boardrows, _boardcols);
				_board_mask[idx] = 1;
				_temp_board_mask[idx] = 1;
				_empty_bmask[idx] = -1;
				_temp_empty_bmask[idx] = -1;

				_cell cell = new _cell();
				cell.col = j - 1;
				cell.row = i - 1;
				cell.Index = idx;
				_cellmap.Put(idx, cell);

				_draw_hexcell2(cell);
			}
		}
		_adsenabled = true;
		_playsound("animclear");

		for (int id = 0; id <= 2; id++) {
			// Reads slots 0 to 2, so the tray must hold three pieces.
			puzzle cpiece = (puzzle) (mostCurrent._pieces_list.Get(id));
			Reflection r = new Reflection();
			r.Target = cpiece._piecepnl.getBackground();
			r.RunMethod2("setAlpha", BA.NumberToString(255), "java.lang.int");
		}
		// The next three _create_piece calls then make pieces of 3, 2 and 1 cells, as far as their
		// random walks allow.
		forcedPieceCount = 3;

		refreshBoard();

		return "";
	}

	/**
	 * Loads sqr1.png to sqr8.png into _cellbitmaps[0..7] at the current cell size, so it must run
	 * after _cellwidth and _cellheight are final; _empty_bmask values index this array.
	 */
	public static String _create_bitmaps() throws Exception {
		for (int _i = 0; _i <= 7; _i++) {
			_cellbitmaps[_i] = Common.LoadBitmapResize(Common.File.getDirAssets(),
					"sqr" + BA.NumberToString(_i + 1) + ".png", _cellwidth, _cellheight, true);
		}
		return "";
	}

	public static int[] _create_piece() throws Exception {
		int[] _arr = null;
		int _cellcount = 0;
		List _k = null;
		int[] _c_lens = null;
		int _rnd_n = 0;
		int _pick = 0;

		// The piece is a 3 x 3 mask in row order, seeded with one random filled cell.
		_arr = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
		_rnd_n = Common.Rnd(0, _arr.length);
		_arr[_rnd_n] = 1;

		// piece size distribution grows with the score
		if (starter._score < 5000) {
			_c_lens = new int[]{0, 0, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6};
		} else if (starter._score >= 5000 && starter._score < 10000) {
			_c_lens = new int[]{0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 4, 5, 5, 6, 6, 7};
		} else if (starter._score >= 10000 && starter._score < 15000) {
			_c_lens = new int[]{0, 1, 1, 2, 2, 2, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8};
		} else {
			_c_lens = new int[]{0, 0, 1, 1, 2, 2, 3, 4, 5, 6, 7, 7, 8, 8, 8, 9};
		}

		// Each table has 16 entries and Rnd(0, 16) picks one evenly; the value is how many cells
		// to add to the seed. Under 5000 points, 2 of 16 draws give a single cell and 1 of 16 asks
		// for seven cells.
		_cellcount = _c_lens[Common.Rnd(0, 16)];

		//Forced block logic
		if (forcedPieceCount > 0) {
			// Decrement first: with forcedPieceCount at 3, the next calls add 2, 1 and 0 cells.
			forcedPieceCount--;
			_cellcount = forcedPieceCount;
		}

		// random walk over neighbouring cells until enough cells are set
		if (_cellcount != 0) {
			do {
				_k = _get_neighbourspi(Common.ArrayToList(_arr), _rnd_n, 3, 3);
				// The walk steps only to empty orthogonal neighbours of the cell it just filled.
				// At a dead end the piece is returned with fewer cells than drawn, which also caps
				// the top table's 9 extra cells at the grid's 9.
				if (_k.getSize() <= 0) {
					return _arr;
				}
				_pick = Common.Rnd(0, _k.getSize());
				if (_arr[(int) (BA.ObjectToNumber(_k.Get(_pick)))] == 0) {
					_arr[(int) (BA.ObjectToNumber(_k.Get(_pick)))] = 1;
					_cellcount--;
				}
				// The next step starts from the cell just filled, so the cells always form one
				// orthogonally connected shape.
				_rnd_n = (int) (BA.ObjectToNumber(_k.Get(_pick)));
			} while (_cellcount != 0);
		}

		return _arr;
	}

	public static String computeCellSize() throws Exception {
		switch (BA.switchObjectToInt(_puzzle_type, "Hex", "Tri", "Sqr")) {
			case 0: {
				// Hex: the sticky area's height splits into _hex_grid_rows + 1 rows and the width
				// is 2/√3 of a row. Hex columns overlap by a quarter, so the column count is the
				// width divided by three quarters of a cell.
				_stkcell_h = (int) (Common.Round((double) _sticky_area.getHeight() / (_hex_grid_rows + 1)));
				_stkcell_w = (int) (Common.Round(_stkcell_h * 2 / Common.Sqrt(3.0)));
				hexGridCols = (int) (Common.Floor(_sticky_area.getWidth() / (_stkcell_w * 3 / 4.0)));
				break;
			}
			case 1: {
				// Tri: the cell width is made even so half a cell is a whole pixel, and the column
				// count 2W/w − 1 is forced odd. A 300 px tall, 1080 px wide tray with 3 rows gives
				// h 75, w 87 raised to 88, and 2160/88 − 1 = 23 columns.
				_stkcell_h = (int) (Common.Round((double) mostCurrent._p_area.getHeight() / (_hex_grid_rows + 1)));
				_stkcell_w = (int) (Common.Round(_stkcell_h * 2 / Common.Sqrt(3.0)));
				if (_stkcell_w % 2 != 0) {
					_stkcell_w++;
				}
				hexGridCols = (int) ((double) (mostCurrent._p_area.getWidth() * 2) / _stkcell_w - 1.0);
				if (hexGridCols % 2 == 0) {
					hexGridCols--;
				}
				break;
			}
			case 2: {
				// Sqr: square cells. A 300 px tall tray with 3 rows gives 75 px cells and
				// floor(1080/75) = 14 columns.
				_stkcell_h = (int) (Common.Round((double) mostCurrent._p_area.getHeight() / (_hex_grid_rows + 1)));
				_stkcell_w = _stkcell_h;
				hexGridCols = (int) (Common.Floor((double) mostCurrent._p_area.getWidth() / _stkcell_w));
				break;
			}
			default:
				break;
		}
		return "";
	}

	/**
	 * Walks each cell whose mask is nonzero, places it at column times width and row times height
	 * from the board origin, and tracks the smallest left and top. _boardminx and _boardminy start
	 * at the full screen size, so the first cell always lowers them.
	 */
	public static String _draw_hexboard() throws Exception {
		float maxRight = 0f;
		CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
		_boardminx = Common.PerXToCurrent(100f, mostCurrent.activityBA);
		_boardminy = Common.PerYToCurrent(100f, mostCurrent.activityBA);
		float maxBottom = 0f;
		for (int row = 0; row <= _boardrows - 1; row++) {
			for (int col = 0; col <= _boardcols - 1; col++) {
				int idx = _levelgenerator.GetIndex(row + 1, col + 1, _boardcols, _boardrows, _boardcols);
				if (_board_mask[idx] != 0) {
					int x = (int) (_cellwidth * col + _boardx);
					int y = (int) (_cellheight * row + _boardy);
					_boardminx = (float) Common.Min(_boardminx, x);
					_boardminy = (float) Common.Min(_boardminy, y);
					rect.Initialize(x, y, _cellwidth + x, _cellheight + y);
					maxBottom = (float) Common.Max(maxBottom, rect.getBottom());
					maxRight = (float) Common.Max(maxRight, rect.getRight());
					// -1 marks an empty cell, which is left undrawn; any other value indexes
					// _cellbitmaps, so it must be 0 to 7.
					if (_empty_bmask[idx] != -1) {
						mostCurrent._boardcanvas.DrawBitmap(_cellbitmaps[_empty_bmask[idx]].getObject(),
								(Rect) Common.Null, rect.getObject());
					}
				}
			}
		}
		return "";
	}

	/**
	 * Draws bitmap bitmapIndex at a flat index read as 1-based. With 9 columns, index 10 gives row
	 * 2 and an x offset of zero cells, the first cell of the second row.
	 */
	public static String _draw_hexcell(int index, int bitmapIndex) throws Exception {
		int row = (int) Common.Ceil((double) index / _boardcols);
		int x = (int) ((index - (row - 1) * _boardcols - 1) * _cellwidth + _boardx);
		int y = (int) ((row - 1) * _cellheight + _boardy);
		CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
		rect.Initialize(x, y, _cellwidth + x, _cellheight + y);
		mostCurrent._boardcanvas.DrawBitmap(_cellbitmaps[bitmapIndex].getObject(), (Rect) Common.Null, rect.getObject());
		mostCurrent._board_panel.Invalidate();
		return "";
	}

	/**
	 * Paints a cell's rectangle in the transparent colour; resetBoard, _removelines and GameOver
	 * call it for cells being emptied. row and col are zero-based.
	 */
	public static String _draw_hexcell2(_cell cell) throws Exception {
		int x = (int) (cell.col * _cellwidth + _boardx);
		int y = (int) (cell.row * _cellheight + _boardy);
		CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
		rect.Initialize(x, y, _cellwidth + x, _cellheight + y);
		mostCurrent._boardcanvas.DrawRect(rect.getObject(), Colors.Transparent, true, 0f);
		mostCurrent._board_panel.Invalidate();
		return "";
	}

	/**
	 * Paints the fixed board background on the play panel's own canvas, kept in its Tag, beneath
	 * the board panel where cells are drawn.
	 */
	public static String drawBoardGrid() throws Exception {
		int backColor = utils._hextocolor(mostCurrent.activityBA, "#f6ecdd");
		int thickLineColor = utils._hextocolor(mostCurrent.activityBA, "#c1688b");
		int thinLineColor = utils._hextocolor(mostCurrent.activityBA, "#f484b0");
		int blockColor = utils._hextocolor(mostCurrent.activityBA, "#ddf6ec");
		_cellflags = new int[]{4, 2, 1, 3, 7, 5, 5, 1, 2, 4, 2, 6, 1, 3, 4, 5, 1, 7, 6, 1, 6, 7, 3, 5, 7, 2, 5, 4, 1,
				2, 5, 3, 1, 2, 7, 6};
		CanvasWrapper canvas = (CanvasWrapper) mostCurrent._play_panel.getTag();
		canvas.DrawColor(backColor);
		// shade every second 3x3 block
		for (int block = 0; block <= 8; block++) {
			// Blocks are numbered 0 to 8 in rows of three. The odd ones, 1, 3, 5 and 7, are the
			// four edge-centre blocks, so the corners and the centre stay plain.
			if ((block + 1) % 2 == 0) {
				CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
				// For block 5: blockRow = ceil(6/3) = 2 and column 6 − 3 − 1 = 2, so the rect
				// starts 6 cells right and 3 cells down. setWidth and setHeight then cut it to 3 x
				// 3 cells.
				int blockRow = (int) Common.Ceil((block + 1) / 3.0);
				rect.Initialize((int) ((block + 1 - (blockRow - 1) * 3 - 1) * 3 * _cellwidth + _boardx),
						(int) ((blockRow - 1) * 3 * _cellheight + _boardy),
						Common.PerXToCurrent(100f, mostCurrent.activityBA),
						Common.PerYToCurrent(100f, mostCurrent.activityBA));
				rect.setWidth(_cellwidth * 3);
				rect.setHeight(_cellheight * 3);
				canvas.DrawRect(rect.getObject(), blockColor, true, 0f);
			}
		}
		// Thin lines go at 1, 2, 4, 5, 7 and 8. The thick lines at 0, 3, 6 and 9 come in a second
		// pass, so they lie on top where lines cross.
		for (int line = 0; line <= 9; line++) {
			if (line % 3 != 0) {
				canvas.DrawLine(_boardx, _cellheight * line + _boardy, _boardcols * _cellwidth + _boardx,
						_cellheight * line + _boardy, thinLineColor, 1.5f);
				canvas.DrawLine(_cellwidth * line + _boardx, _boardy, _cellwidth * line + _boardx,
						_boardrows * _cellheight + _boardy, thinLineColor, 1.5f);
			}
		}
		for (int line = 0; line <= 9; line++) {
			if (line % 3 == 0) {
				canvas.DrawLine(_boardx, _cellheight * line + _boardy, _boardcols * _cellwidth + _boardx,
						_cellheight * line + _boardy, thickLineColor, 2f);
				canvas.DrawLine(_cellwidth * line + _boardx, _boardy, _cellwidth * line + _boardx,
						_boardrows * _cellheight + _boardy, thickLineColor, 2f);
			}
		}
		// Invalidate so the play panel redraws with the new canvas content.
		mostCurrent._play_panel.Invalidate();
		return "";
	}

	public static void _exit_activity() throws Exception {
		ResumableSub_exit_activity rsub = new ResumableSub_exit_activity(null);
		rsub.resume(processBA, null);
	}

	/**
	 * Empty sub; exit_activity and restart_btn_Click wait for a "complete" event with WaitFor.
	 */
	public static void _complete(boolean result) throws Exception {}

	public static void _gameover() throws Exception {
		ResumableSub_GameOver rsub = new ResumableSub_GameOver(null);
		rsub.resume(processBA, null);
	}

	public static void _gameover_click() throws Exception {
		ResumableSub_gameover_Click rsub = new ResumableSub_gameover_Click(null);
		rsub.resume(processBA, null);
	}

	/**
	 * Turns a touch point into a zero-based cell. With _boardx 99 and width 98, x = 300 gives
	 * floor(201/98) + 1 = 3, so col 2. Points left of or above the board give row or col values
	 * outside 0 to 8.
	 */
	public static _cell _get_current_pos(int _x, int _y) throws Exception {
		int _col = (int) (Common.Floor((double) (_x - _boardx) / _cellwidth) + 1);
		int _row = (int) (Common.Floor((double) (_y - _boardy) / _cellheight) + 1);
		_cell _cc = new _cell();
		_cc.col = _col - 1;
		_cc.row = _row - 1;
		_cc.Index = _levelgenerator.GetIndex(_cc.row + 1, _cc.col + 1, _boardcols, _boardrows, _boardcols);
		return _cc;
	}

	public static _point _get_lefttop(int col, int row) throws Exception {
		_point _p = new _point();
		// Hex columns step three quarters of a cell. With col=1, _cellwidth 100 and _cellheight
		// 86, the point is x=75 and y=43 from the board origin.
		int _xn = (int) (Common.Round(_cellwidth * col * 3 / 4.0) + _boardx);
		int _yn = (int) (Common.Round(_cellheight * row) + _boardy);
		// odd columns are shifted down by half a cell
		if (col % 2 != 0) {
			_yn = (int) (_yn + _cellheight / 2.0);
		}

		_p.x = _xn;
		_p.y = _yn;
		return _p;
	}

    // Returns the indices of the cells adjacent to the given cell on a grid of cols x rows,
    // according to the current puzzle type (hexagonal, triangular or square cells).
    public static List _get_neighbours(List board, int index, int cols, int rows) throws Exception {
        List neighbours = new List();
        neighbours.Initialize();
        // position and col are 1-based, and row = ceil(position/cols). On a 9-wide grid, index 10
        // is position 11, which is row 2, col 2.
        int position = index + 1;
        int row = (int) Common.Ceil((double) position / cols);
        int col = position - (row - 1) * cols;
        boolean hasRight = col < cols;
        boolean hasLeft = col > 1;
        boolean hasUp = row > 1;
        boolean hasDown = row < rows;
        switch (BA.switchObjectToInt(_puzzle_type, "Hex", "Tri", "Sqr")) {
            case 0:
                {
                    // Hex: odd (1-based) columns add the two upper diagonals and even columns the
                    // two lower ones, so each inner cell gets six neighbours.
                    boolean oddCol = col % 2 != 0;
                    if (hasRight) {
                        neighbours.Add(index + 1);
                    }
                    if (hasRight && hasDown && !oddCol) {
                        neighbours.Add(index + cols + 1);
                    }
                    if (hasDown) {
                        neighbours.Add(index + cols);
                    }
                    if (hasLeft && hasDown && !oddCol) {
                        neighbours.Add(index + cols - 1);
                    }
                    if (hasLeft) {
                        neighbours.Add(index - 1);
                    }
                    if (hasUp && hasLeft && oddCol) {
                        neighbours.Add(index - cols - 1);
                    }
                    if (hasUp) {
                        neighbours.Add(index - cols);
                    }
                    if (hasUp && hasRight && oddCol) {
                        neighbours.Add(index - cols + 1);
                    }
                    break;
                }
            case 1:
                {
                    // Tri: left and right one step and two steps, up, down and the four diagonals,
                    // plus the cells two columns away on the row below for even indices, or on the
                    // row above for odd ones.
                    boolean evenIndex = index % 2 == 0;
                    boolean hasRight2 = col < cols - 1;
                    boolean hasLeft2 = col > 2;
                    if (hasRight) {
                        neighbours.Add(index + 1);
                    }
                    if (hasLeft) {
                        neighbours.Add(index - 1);
                    }
                    if (hasRight2) {
                        neighbours.Add(index + 2);
                    }
                    if (hasLeft2) {
                        neighbours.Add(index - 2);
                    }
                    if (hasUp) {
                        neighbours.Add(index - cols);
                    }
                    if (hasDown) {
                        neighbours.Add(index + cols);
                    }
                    if (hasRight && hasDown) {
                        neighbours.Add(index + cols + 1);
                    }
                    if (hasLeft && hasDown) {
                        neighbours.Add(index + cols - 1);
                    }
                    if (hasRight && hasUp) {
                        neighbours.Add(index - cols + 1);
                    }
                    if (hasLeft && hasUp) {
                        neighbours.Add(index - cols - 1);
                    }
                    if (evenIndex && hasDown && hasRight2) {
                        neighbours.Add(index + cols + 2);
                    }
                    if (evenIndex && hasDown && hasLeft2) {
                        neighbours.Add(index + cols - 2);
                    }
                    if (!evenIndex && hasUp && hasRight2) {
                        neighbours.Add(index - cols + 2);
                    }
                    if (!evenIndex && hasUp && hasLeft2) {
                        neighbours.Add(index - cols - 2);
                    }
                    break;
                }
            case 2:
                // Sqr: all eight surrounding cells, listed clockwise from the right.
                if (hasRight) {
                    neighbours.Add(index + 1);
                }
                if (hasRight && hasDown) {
                    neighbours.Add(index + cols + 1);
                }
                if (hasDown) {
                    neighbours.Add(index + cols);
                }
                if (hasLeft && hasDown) {
                    neighbours.Add(index + cols - 1);
                }
                if (hasLeft) {
                    neighbours.Add(index - 1);
                }
                if (hasUp && hasLeft) {
                    neighbours.Add(index - cols - 1);
                }
                if (hasUp) {
                    neighbours.Add(index - cols);
                }
                if (hasUp && hasRight) {
                    neighbours.Add(index - cols + 1);
                }
                break;
            default:
                break;
        }
        return neighbours;
    }

    // Returns the orthogonal neighbours of the given cell whose value in the board list is 0.
    public static List _get_neighbourspi(List board, int index, int cols, int rows) throws Exception {
        List neighbours = new List();
        neighbours.Initialize();
        int position = index + 1;
        int row = (int) Common.Ceil((double) position / cols);
        int col = position - (row - 1) * cols;
        boolean hasRight = col < cols;
        boolean hasLeft = col > 1;
        boolean hasUp = row > 1;
        boolean hasDown = row < rows;
        // For the centre index 4 of a 3 x 3 grid, this checks 5, 3, 7 and 1 in that order and
        // keeps those that hold 0.
        if (hasRight && board.Get(index + 1).equals(0)) {
            neighbours.Add(index + 1);
        }
        if (hasLeft && board.Get(index - 1).equals(0)) {
            neighbours.Add(index - 1);
        }
        if (hasDown && board.Get(index + cols).equals(0)) {
            neighbours.Add(index + cols);
        }
        if (hasUp && board.Get(index - cols).equals(0)) {
            neighbours.Add(index - cols);
        }
        return neighbours;
    }

    // Builds an anchored adaptive banner size for the full screen width and reads its pixel size.
    public static _adsize _get_adaptive_adsize() throws Exception {
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        JavaObject adSizeClass = new JavaObject();
        // The banner call takes its width in dp, so pixels are divided by the density scale: 1080
        // px at scale 3 is 360 dp.
        int widthDp = (int) ((double) Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
        _adsize size = new _adsize();
        size.Native = adSizeClass.InitializeStatic("com.google.android.gms.ads.AdSize")
                .RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{context.getObject(), widthDp});
        // The native size is kept in Native for the banner's Initialize2 and asked for its pixel
        // size, which _initadview uses to centre the banner at the bottom.
        JavaObject nativeSize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), size.Native);
        size.width = (int) BA.ObjectToNumber(nativeSize.RunMethod("getWidthInPixels", new Object[]{context.getObject()}));
        size.height = (int) BA.ObjectToNumber(nativeSize.RunMethod("getHeightInPixels",
                new Object[]{context.getObject()}));
        return size;
    }

    /**
     * Resets the per-activity views and game fields. afterFirstLayout raises it on each creation
     * before Activity_Create, so views start as new wrappers and the puzzle type returns to "Sqr"
     * every time.
     */
    public static String _globals() throws Exception {
        main.mostCurrent._play_panel = new PanelWrapper();
        main.mostCurrent._board_panel = new PanelWrapper();
        main.mostCurrent._bottom_panel = new PanelWrapper();
        main.mostCurrent._home_panel = new PanelWrapper();
        main.mostCurrent._boardcanvas = new CanvasWrapper();
        main.mostCurrent._pieces_list = new List();
        _puzzle_type = "Sqr";
        main.mostCurrent._prot_pnl = new PanelWrapper();
        _hex_grid_rows = 0;
        _hex_board_mask = 0;
        main.mostCurrent._currentpuzzle = new puzzle();
        main.mostCurrent._sound_btn = new LabelWrapper();
        main.mostCurrent._pause_btn = new LabelWrapper();
        _pieces_count = 0;
        main.mostCurrent._score_lbl = new LabelWrapper();
        main.mostCurrent._clbr_lbl1 = new LabelWrapper();
        main.mostCurrent._best_lbl = new LabelWrapper();
        main.mostCurrent._addscore_lbl = new LabelWrapper();
        _ignoreclicks = false;
        main.mostCurrent._logo_pnl = new PanelWrapper();
        main.mostCurrent._progressbar = new ProgressBarWrapper();
        _gameready = false;
        _last_touch = 0L;
        _celb_strings = new String[]{"Good", "Great", "Awesome", "Amazing", "Excellent", "Extreme"};
        main.mostCurrent._protection_pnl = new PanelWrapper();
        main.mostCurrent._pointerpanel = new PanelWrapper();
        _cellindices = new int[0];
        _gridstep = 4;
        _gridoffset = 0;
        main.mostCurrent._pointercanvas = new CanvasWrapper();
        main.mostCurrent._popupwindow = new popup();
        main.mostCurrent._logo_view = new ImageViewWrapper();
        main.mostCurrent._loadingindctr = new b4xloadingindicator();
        main.mostCurrent._adview = new AdViewWrapper();
        main.mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        main.mostCurrent._rewardedad = new AdViewWrapper.RewardedVideoAdWrapper();
        _loading_video = false;
        main.mostCurrent._stagelist = new List();
        main.mostCurrent._transferlist = new List();
        main.mostCurrent._surface = new AcceleratedSurface();
        main.mostCurrent._newscore_lbl = new LabelWrapper();
        main.mostCurrent._newbest_lbl = new LabelWrapper();
        main.mostCurrent._playagain_btn = new LabelWrapper();
        main.mostCurrent._continueplay_btn = new LabelWrapper();
        main.mostCurrent._tryagain_pnl = new PanelWrapper();
        // Starts true, so a pause before the first drop still saves the dealt board.
        _at_least_one = true;
        main.mostCurrent._pointerrect = new CanvasWrapper.RectWrapper();
        _tutorial_step = 0;
        _tutorial_shown = false;
        main.mostCurrent._letsplay_btn = new LabelWrapper();
        main.mostCurrent._tutfinshd_btn = new LabelWrapper();
        _scale_x = 1.0F;
        _scale_y = 1.0F;
        _scorevalue = 0;
        _bestscore = 0;
        _combocount = 0;
        _movecount = 0;
        _levelnumber = 0;
        _lastblockindex = 0;
        return "";
    }

    public static String _iad_failedtoreceivead(String _error) throws Exception {
        return "";
    }

    /**
     * Returns a 1-based row and column for a flat index, unlike the zero-based cells from
     * _get_current_pos. With 9 columns, index 10 gives row ceil(11/9) = 2 and column 11 − 9 = 2;
     * Index and val stay 0.
     */
    public static mkm.soft.blocksudoku.main._cell _index_cell(int _idx) throws Exception {
        mkm.soft.blocksudoku.main._cell _c = new mkm.soft.blocksudoku.main._cell();
        _c.row = (int) (Common.Ceil((_idx + 1) / (double) _boardcols));
        _c.col = (int) ((_idx + 1) - (_c.row - 1) * _boardcols);
        return _c;
    }

	public static String  _buildgameoverviews() throws Exception{
		ColorDrawable _d = new ColorDrawable();
		_d.Initialize(utils._hextocolor(mostCurrent.activityBA,"#008a94"),Common.DipToCurrent(10));
		PanelWrapper _ptrophy = new PanelWrapper();
		_ptrophy.Initialize(mostCurrent.activityBA,"");
		_ptrophy.setBackground(_d.getObject());
		// The score bar is one cell plus 1% of the height tall and sits 10 dip above the board,
		// spanning 80% of the board width. The settings panel adds a 5% gap and 15% more, so
		// together they span the whole board width.
		int _trheight = _cellheight+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
		mostCurrent._play_panel.AddView((View)(_ptrophy.getObject()),(int) (_boardx),(int) (_boardy-_trheight-Common.DipToCurrent(10)),(int) (_panelwidth*0.8),_trheight);
		LabelWrapper _trophy = new LabelWrapper();
		_trophy.Initialize(mostCurrent.activityBA,"");
		// The trophy icon is a square as tall as the bar, centred in it.
		_ptrophy.AddView((View)(_trophy.getObject()),(int) ((_ptrophy.getWidth()-_ptrophy.getHeight())/2.0),0,_ptrophy.getHeight(),_ptrophy.getHeight());
		_trophy.SetBackgroundImageNew(_trophy_bmp.getObject());
		PanelWrapper _psettings = new PanelWrapper();
		_psettings.Initialize(mostCurrent.activityBA,"settings");
		int _pw = (int) (0.15*_panelwidth);
		int _px = (int) (_ptrophy.getLeft()+_ptrophy.getWidth()+0.05*_panelwidth);
		mostCurrent._play_panel.AddView((View)(_psettings.getObject()),_px,_ptrophy.getTop(),_pw,_ptrophy.getHeight());
		_d = new ColorDrawable();
		_d.Initialize(utils._hextocolor(mostCurrent.activityBA,"#008a94"),Common.DipToCurrent(10));
		_psettings.setBackground(_d.getObject());
		LabelWrapper _settingsicon = new LabelWrapper();
		_settingsicon.Initialize(mostCurrent.activityBA,"");
		_psettings.AddView((View)(_settingsicon.getObject()),(int) ((_psettings.getWidth()-_psettings.getHeight())/2.0),0,_psettings.getHeight(),_psettings.getHeight());
		_settingsicon.SetBackgroundImageNew(_settings_bmp.getObject());
		_psettings.BringToFront();
		mostCurrent._score_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._score_lbl.setTypeface(_font_tf.getObject());
		mostCurrent._score_lbl.setTextColor(Colors.White);
		mostCurrent._score_lbl.setGravity(Gravity.BOTTOM+Gravity.LEFT);
		// The score label takes half of the width left beside the icon, to the icon's right; the
		// best label has the same width at the bar's left edge, right-aligned.
		int _scorewidth = (int) ((_ptrophy.getWidth()-_trophy.getWidth())/2.0);
		_ptrophy.AddView((View)(mostCurrent._score_lbl.getObject()),_trophy.getLeft()+_trophy.getWidth(),0,_scorewidth,_ptrophy.getHeight());
		mostCurrent._best_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._best_lbl.setTypeface(_font_tf.getObject());
		mostCurrent._best_lbl.setTextColor(utils._hextocolor(mostCurrent.activityBA,"#ffab2c"));
		mostCurrent._best_lbl.setGravity(Gravity.BOTTOM+Gravity.RIGHT);
		_ptrophy.AddView((View)(mostCurrent._best_lbl.getObject()),0,0,_scorewidth,_ptrophy.getHeight());
		mostCurrent._addscore_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._addscore_lbl.setGravity(Gravity.LEFT);
		mostCurrent._addscore_lbl.setTypeface(_font_tf.getObject());
		mostCurrent._addscore_lbl.setTextColor(Colors.White);
		// The +points label floats on the activity itself; _removelines moves it onto the score
		// label each time points are won.
		mostCurrent._activity.AddView((View)(mostCurrent._addscore_lbl.getObject()),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA),Common.PerXToCurrent(45.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
		utils._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._addscore_lbl.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.DarkGray);
		mostCurrent._addscore_lbl.setVisible(false);
		// Sized once with the sample "9999", so later point texts share that font size.
		mostCurrent._addscore_lbl.setText(BA.ObjectToCharSequence("9999"));
		_fitlabeltext(mostCurrent._addscore_lbl,mostCurrent._addscore_lbl.getHeight(),mostCurrent._addscore_lbl.getWidth(),false,false);
		mostCurrent._clbr_lbl1.Initialize(mostCurrent.activityBA,"");
		mostCurrent._clbr_lbl1.setGravity(Gravity.CENTER);
		mostCurrent._clbr_lbl1.setTypeface(_font_tf.getObject());
		mostCurrent._clbr_lbl1.setTextColor(utils._hextocolor(mostCurrent.activityBA,"#F8D210"));
		// Praise label, one and a half cells tall, centred vertically on the board and hidden
		// until used.
		mostCurrent._play_panel.AddView((View)(mostCurrent._clbr_lbl1.getObject()),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),(int) (_boardy+_panelheight/2.0-_cellheight*1.5/2.0),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),(int) (_cellheight*1.5));
		utils._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._clbr_lbl1.getObject())),1.0F,Common.DipToCurrent(3),Common.DipToCurrent(3),utils._hextocolor(mostCurrent.activityBA,"#FA26A0"));
		mostCurrent._clbr_lbl1.setText(BA.ObjectToCharSequence("Excellent"));
		_fitlabeltext(mostCurrent._clbr_lbl1,mostCurrent._clbr_lbl1.getHeight(),mostCurrent._clbr_lbl1.getWidth(),false,false);
		mostCurrent._clbr_lbl1.setVisible(false);
		mostCurrent._tryagain_pnl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._tryagain_pnl.setVisible(false);
		// Panel height keeps a 600:900 width-to-height ratio
		mostCurrent._activity.AddView((View)(mostCurrent._tryagain_pnl.getObject()),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),(int) (Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0));
		mostCurrent._tryagain_pnl.SetBackgroundImageNew(_tryagain_bmp.getObject());
		// Sizes follow the 600 x 900 background image. At 1080 px the panel is 864 x 1296, one
		// header row is 1296*305/900/3 ≈ 146, and the score row starts at 1296*180/900 ≈ 259.
		int _headerheight = (int) (Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0*305.0/900.0/3.0);
		int _y = (int) (Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0*180.0/900.0);
		mostCurrent._newscore_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._newscore_lbl.setGravity(Gravity.CENTER);
		mostCurrent._newscore_lbl.setTypeface(_font_tf.getObject());
		mostCurrent._newscore_lbl.setTextColor(Colors.White);
		mostCurrent._tryagain_pnl.AddView((View)(mostCurrent._newscore_lbl.getObject()),Common.DipToCurrent(2),(int) (_y+_headerheight/3.0),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),_headerheight);
		utils._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._newscore_lbl.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.RGB(3,30,170));
		mostCurrent._newscore_lbl.setText(BA.ObjectToCharSequence("Score:99999"));
		// Fitted to the sample "Score:99999" before the text goes back to "0", so the count in
		// Show_PlayAgain keeps one size.
		_fitlabeltext(mostCurrent._newscore_lbl,(int) (mostCurrent._newscore_lbl.getHeight()/1.5),mostCurrent._newscore_lbl.getWidth(),false,false);
		mostCurrent._newscore_lbl.setText(BA.ObjectToCharSequence("0"));
		mostCurrent._newbest_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._newbest_lbl.setVisible(false);
		mostCurrent._newbest_lbl.setGravity(Gravity.CENTER);
		mostCurrent._newbest_lbl.setTypeface(_font_tf.getObject());
		mostCurrent._newbest_lbl.setTextColor(Colors.RGB(114,170,3));
		mostCurrent._tryagain_pnl.AddView((View)(mostCurrent._newbest_lbl.getObject()),Common.DipToCurrent(2),(int) (mostCurrent._newscore_lbl.getTop()+mostCurrent._newscore_lbl.getHeight()+_headerheight/3.0),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),_headerheight);
		utils._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._newbest_lbl.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.RGB(170,3,114));
		mostCurrent._newbest_lbl.setText(BA.ObjectToCharSequence("Best:99999"));
		_fitlabeltext(mostCurrent._newbest_lbl,(int) (mostCurrent._newbest_lbl.getHeight()/1.5),mostCurrent._newbest_lbl.getWidth(),false,false);
		mostCurrent._newbest_lbl.setText(BA.ObjectToCharSequence("0"));
		// The buttons start at 485/900 of the panel height, and the rest is split into thirds. At
		// 1296 px: y = 698, spacing (1296 − 698)/3 = 199, and a continue button 199*350/134 ≈ 519
		// wide, centred at 40% of the screen width, which is the middle of the 80%-wide panel.
		_y = (int) (Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0*485.0/900.0);
		int _continuespacing = (int) ((Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0-_y)/3.0);
		// The event name ShowVideoToContinue sends clicks to _showvideotocontinue_click;
		// "gameover" below sends them to _gameover_click.
		mostCurrent._continueplay_btn.Initialize(mostCurrent.activityBA,"ShowVideoToContinue");
		mostCurrent._continueplay_btn.setVisible(false);
		mostCurrent._tryagain_pnl.AddView((View)(mostCurrent._continueplay_btn.getObject()),(int) (Common.PerXToCurrent(40.0F,mostCurrent.activityBA)-_continuespacing*350/134.0/2.0),(int) (_y+_continuespacing/2.0),(int) (_continuespacing*350/134.0),_continuespacing);
		mostCurrent._continueplay_btn.SetBackgroundImageNew(_continue_bmp.getObject());
		mostCurrent._playagain_btn.Initialize(mostCurrent.activityBA,"gameover");
		mostCurrent._playagain_btn.setVisible(false);
		mostCurrent._tryagain_pnl.AddView((View)(mostCurrent._playagain_btn.getObject()),mostCurrent._continueplay_btn.getLeft(),mostCurrent._continueplay_btn.getTop()+mostCurrent._continueplay_btn.getHeight()+Common.DipToCurrent(10),mostCurrent._continueplay_btn.getWidth(),(int) (mostCurrent._continueplay_btn.getHeight()*106/134.0));
		mostCurrent._playagain_btn.setText(BA.ObjectToCharSequence("New Game"));
		mostCurrent._playagain_btn.setTypeface(_font_tf.getObject());
		_fitlabeltext(mostCurrent._playagain_btn,(int) (mostCurrent._playagain_btn.getHeight()*0.5),mostCurrent._playagain_btn.getWidth(),false,false);
		mostCurrent._playagain_btn.setGravity(Gravity.CENTER);
		mostCurrent._playagain_btn.setTextColor(utils._hextocolor(mostCurrent.activityBA,"#008a94"));
		mostCurrent._tutfinshd_btn.Initialize(mostCurrent.activityBA,"");
		mostCurrent._tutfinshd_btn.setVisible(false);
		// The tutorial labels go on the protection overlay, so they show above the dimmed game.
		mostCurrent._protection_pnl.AddView((View)(mostCurrent._tutfinshd_btn.getObject()),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA));
		mostCurrent._tutfinshd_btn.setText(BA.ObjectToCharSequence("Tutorial finished."));
		mostCurrent._tutfinshd_btn.setGravity(Gravity.CENTER);
		mostCurrent._tutfinshd_btn.setTypeface(_font_tf.getObject());
		mostCurrent._tutfinshd_btn.setTextColor(Colors.White);
		utils._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tutfinshd_btn.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.RGB(170,3,114));
		_fitlabeltext(mostCurrent._tutfinshd_btn,(int) (mostCurrent._tutfinshd_btn.getHeight()/1.5),mostCurrent._tutfinshd_btn.getWidth(),false,false);
		mostCurrent._letsplay_btn.Initialize(mostCurrent.activityBA,"letsplay");
		mostCurrent._letsplay_btn.setVisible(false);
		// The event name letsplay sends clicks to _letsplay_click, which starts a real game.
		mostCurrent._protection_pnl.AddView((View)(mostCurrent._letsplay_btn.getObject()),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(60.0F,mostCurrent.activityBA),Common.PerXToCurrent(60.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
		_d = new ColorDrawable();
		_d.Initialize2(Colors.Red,Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Colors.White);
		mostCurrent._letsplay_btn.setBackground(_d.getObject());
		mostCurrent._letsplay_btn.setText(BA.ObjectToCharSequence("Let's Play"));
		mostCurrent._letsplay_btn.setGravity(Gravity.CENTER);
		mostCurrent._letsplay_btn.setTypeface(_font_tf.getObject());
		mostCurrent._letsplay_btn.setTextColor(Colors.White);
		utils._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._letsplay_btn.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.RGB(170,3,114));
		_fitlabeltext(mostCurrent._letsplay_btn,(int) (mostCurrent._letsplay_btn.getHeight()/1.5),mostCurrent._letsplay_btn.getWidth(),false,false);
		return "";
	}
/**
 * Runs each module's process globals once per process: processGlobalsRun blocks repeats, and any
 * exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
reminder._process_globals();
starter._process_globals();
utils._process_globals();
xuiviewsutils._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

       public static String xorDecode(final byte[] enc, final int k) throws Exception {
            // the decoding runs in the instance initializer of the anonymous class
            new Runnable() {
                {
                // The seed is k/5 + 86929 in integer division; its four bytes, high byte first,
                // make the last key.
                int __R_seed=k/5+86929;
                // The package name, version name and version code bytes are read once per process
                // and cached in bb.
                if (bb==null) {
                   bb = new byte[4][];
                   bb[0]=BA.packageName.getBytes("UTF8");
                   bb[1]= BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
				  if (bb[1].length==0) bb[1] = "".getBytes("UTF8");
                   bb[2]=new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
                }
                bb[3]=new byte[] {(byte)(__R_seed>>>24),(byte)(__R_seed>>>16),(byte)(__R_seed>>>8),(byte)__R_seed};
                // XORs enc in place with each of the four keys in turn, each key repeating across
                // the array. The order of XOR passes does not change the result, and the caller's
                // array is itself changed.
                for (int j=0;j<4;j++) {
                    int i=0;
                    try {
                        for (;i<enc.length;i++)
                            enc[i] ^= bb[j][i%bb[j].length];
                    } catch (Exception e) {throw new RuntimeException(e);}
                }
                }

                @Override
                public void run() {}
            }; return new String(enc,"UTF8");
        }
/**
 * Sets the process-wide statics. initializeProcessGlobals runs it at most once per process, so
 * values such as the masks and ad ids last across activity recreations. The board is 9 x 9, and
 * the image arrays hold empty wrappers until loading.
 */
public static String _process_globals() throws Exception{
_boardx = 0f;
_boardy = 0f;
_sticky_area = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_board_mask = new int[(int) (0)];
_empty_bmask = new int[(int) (0)];
_temp_board_mask = new int[(int) (0)];
_temp_empty_bmask = new int[(int) (0)];
_isplaying = false;
_cellwidth = 0;
_cellheight = 0;
_redocount = 0;
_combocount = 0;
_hintactive = false;
_boardbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Eight slots, matching the sqr1 to sqr8 images and the bitmap indices stored in _empty_bmask.
_cellbitmaps = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (8)];
{
final int d1 = _cellbitmaps.length -1;
for (int i1 = 0;i1 <= d1 ;i1++) {
_cellbitmaps[i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_cellscale = 0f;
_bnr_id = "";
_iad_id = "";
_rewd_id = "";
// the ad unit ids are stored encoded
_iad_id = xorDecode(new byte[]{},(int) (37636));
_bnr_id = xorDecode(new byte[]{},(int) (485302));
_rewd_id = xorDecode(new byte[]{},(int) (981229));
_prod_dtails = new anywheresoftware.b4a.objects.collections.List();
_font_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_boardsize = 0;
_last_click = (long) (0);
_bgm_on = false;
_sfx_on = false;
_levelgenerator = new com.mkm.soft.GenerateLevel();
_awake_timer = new anywheresoftware.b4a.objects.Timer();
_lock_click = false;
_isgameover = false;
_boardminx = 0f;
_boardminy = 0f;
_panelwidth = 0f;
_panelheight = 0f;
_stkcell_h = 0;
_stkcell_w = 0;
_soundpool = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_bkgrnd_id = 0;
_click_id = 0;
_hitdown_id = 0;
_truedrp_id = 0;
_falsedrp_id = 0;
_clearanim_id = 0;
_unlock_id = 0;
_gothint_id = 0;
_loose_id = 0;
_sidelist = new anywheresoftware.b4a.objects.collections.List();
_bonus_score = (int) (0);
_dragbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_intro_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_glowbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_linecells = new anywheresoftware.b4a.objects.collections.List();
_squarecells = new anywheresoftware.b4a.objects.collections.List();
_blockbitmaps = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
final int d3 = _blockbitmaps.length -1;
for (int i3 = 0;i3 <= d3 ;i3++) {
_blockbitmaps[i3] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_cellbitmaps2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
final int d4 = _cellbitmaps2.length -1;
for (int i4 = 0;i4 <= d4 ;i4++) {
_cellbitmaps2[i4] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_squarel_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_trophy_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_settings_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_continue_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tryagain_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_adrequestbuilder = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper();
_pointer_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bestscore = 0;
_boardrows = (int) (9);
_boardcols = (int) (9);
_cellmap = new anywheresoftware.b4a.objects.collections.Map();
_adsenabled = false;
_cellflags = new int[(int) (36)];
return "";
}
/**
 * Touch listener of the dim overlay: returning true consumes each touch, so nothing beneath reacts
 * while it shows.
 */
public static boolean  _protection_touch(Object _sender,int _a,float _x,float _y,Object _data) throws Exception{
return true;
}
public static String  _rate_click() throws Exception{
ButtonWrapper _b = null;
// clicks within 500 ms of the previous one are ignored
if (DateTime.getNow()-_last_click>=500) { 
_last_click = DateTime.getNow();
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button) Common.Sender(mostCurrent.activityBA));
// Pulses the tapped button before opening the store.
mostCurrent._utils._pulseview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _b.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_openmarket();
 };
return "";
}
public static String  _openmarket() throws Exception{
IntentWrapper _in = null;
try { 
_in = new IntentWrapper();
// A VIEW intent with a market link for this package, opened by whichever store app handles it.
_in.Initialize("android.intent.action.VIEW","market://details?id=mkm.soft.blocksudoku");
Common.StartActivity(processBA,(Object)(_in.getObject()));
Common.ToastMessageShow(BA.ObjectToCharSequence("Thanks for rating this app."),true);
// The rated flag is set in starter and saved, so it survives restarts.
mostCurrent._starter._rated = true;
starter._savings._put("rated",true);
 } 
       catch (Exception e9) {
			// With no app for the intent, the exception is recorded on processBA and a toast is
			// shown; the rated flag is left as it was.
			processBA.setLastException(e9);
Common.ToastMessageShow(BA.ObjectToCharSequence("Market not found!"),true);
 };
return "";
}
public static String  _removelines() throws Exception{
int _c = 0;
int _lastc = 0;
int _lastrc = 0;
int _linecount = 0;
int _points = 0;
boolean _found = false;
_cell _boardcell = null;
_cell _transfercell = null;
List _line = null;
List _square = null;
// Cleared cells gather here for this pass only, so the list is reset first.
mostCurrent._transferlist.Initialize();
_fulllinecount = _linecells.getSize();
_fullsquarecount = _squarecells.getSize();
// The clear sound plays once, however many lines and squares are full.
if (_fulllinecount>0 || _fullsquarecount>0) { 
_playsound("animclear");
_adsenabled = true;
 };
// every cleared line adds 30 points times the number of lines counted so far, per newly cleared cell
{
final int step5 = 1;
final int limit5 = (int) (_linecells.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit5 ;_c = _c + step5 ) {
_line = new List();
_line = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _linecells.Get(_c));
// _linecount is the 1-based count of lines so far. One full row of 9 gives 9*30 = 270. A row and a
// column crossing give 270 + 8*60 = 750, since the shared cell counts once.
_linecount = _linecount + 1;
{
final int step7 = 1;
final int limit7 = (int) (_line.getSize()-1);
_lastc = (int) (0) ;
for (;_lastc <= limit7 ;_lastc = _lastc + step7 ) {
_boardcell = (_cell)(_line.Get(_lastc));
// a cell shared by two lines is cleared only once
_found = false;
{
final int limit9 = (int) (mostCurrent._transferlist.getSize()-1);
_lastrc = (int) (0) ;
for (;_lastrc <= limit9 ;_lastrc++ ) {
_transfercell = (_cell)(mostCurrent._transferlist.Get(_lastrc));
if (_boardcell.Index == _transfercell.Index) { 
_found = true;
break;
 };
 }
};
if (Common.Not(_found)) { 
_draw_hexcell2(_boardcell);
// The cell becomes free (1) and empty (-1) in both mask pairs.
_board_mask[_boardcell.Index] = (int) (1);
_temp_board_mask[_boardcell.Index] = (int) (1);
_empty_bmask[_boardcell.Index] = (int) (-1);
_temp_empty_bmask[_boardcell.Index] = (int) (-1);
mostCurrent._transferlist.Add((Object)(_boardcell));
_points = (int) (_linecount*30+_points);
 };
 }
};
 }
}
;
{
final int step23 = 1;
final int limit23 = (int) (_squarecells.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit23 ;_c = _c + step23 ) {
_square = new List();
_square = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _squarecells.Get(_c));
// The same counter carries on through the squares, so a square after two lines scores 90 per new
// cell.
_linecount = _linecount + 1;
{
final int step25 = 1;
final int limit25 = (int) (_square.getSize()-1);
_lastc = (int) (0) ;
for (;_lastc <= limit25 ;_lastc = _lastc + step25 ) {
_boardcell = (_cell)(_square.Get(_lastc));
_found = false;
{
final int limit27 = (int) (mostCurrent._transferlist.getSize()-1);
_lastrc = (int) (0) ;
for (;_lastrc <= limit27 ;_lastrc++ ) {
_transfercell = (_cell)(mostCurrent._transferlist.Get(_lastrc));
if (_boardcell.Index == _transfercell.Index) { 
_found = true;
break;
 };
 }
};
if (Common.Not(_found)) { 
_draw_hexcell2(_boardcell);
_board_mask[_boardcell.Index] = (int) (1);
_empty_bmask[_boardcell.Index] = (int) (-1);
_temp_board_mask[_boardcell.Index] = (int) (1);
_temp_empty_bmask[_boardcell.Index] = (int) (-1);
mostCurrent._transferlist.Add((Object)(_boardcell));
_points = (int) (_linecount*30+_points);
 };
 }
};
 }
}
;
// With nothing full, _points stays 0 and no label, score change or shake happens.
if (_points>0) { 
mostCurrent._addscore_lbl.setLeft(mostCurrent._score_lbl.getLeft());
mostCurrent._addscore_lbl.setTop(mostCurrent._score_lbl.getTop());
mostCurrent._addscore_lbl.setText(BA.ObjectToCharSequence("+"+BA.NumberToString(_points)));
mostCurrent._addscore_lbl.setVisible(true);
// updateScore adds the points to starter._score at once and counts the label up.
updateScore(_points);
// the score label floats up and fades out
mostCurrent._addscore_lbl.SetLayoutAnimated((int) (2000),mostCurrent._addscore_lbl.getLeft(),(int) (mostCurrent._addscore_lbl.getTop()-Common.PerYToCurrent((float) (20),mostCurrent.activityBA)),mostCurrent._addscore_lbl.getWidth(),mostCurrent._addscore_lbl.getHeight());
mostCurrent._addscore_lbl.SetVisibleAnimated((int) (2000),false);
// Shake strength is sqrt(points)/12 cut to an int: 270 gives 1 and 750 gives 2. Fewer than 144
// points give 0, which still runs one step that sets the panel's left to its own value.
_shakepanel((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._play_panel.getObject()),(int) (Common.Sqrt(_points)/(double)12));
 };
return "";
}
public static void  _restart_btn_click() throws Exception{
ResumableSub_restart_btn_Click rsub = new ResumableSub_restart_btn_Click(null);
rsub.resume(processBA, null);
}
public static void  _resume_level() throws Exception{
ResumableSub_Resume_Level rsub = new ResumableSub_Resume_Level(null);
rsub.resume(processBA, null);
}

    /**
     * If no video loads, the overlay goes and a new game starts, so the old board and score are
     * replaced.
     */
    public static String _rewardad_failedtoreceivead(String errorCode) throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Receive Vidoe, Check Internet"), true);
        if (mostCurrent._progressbar.IsInitialized()) {
            mostCurrent._progressbar.setVisible(false);
        }
        if (mostCurrent._protection_pnl.IsInitialized()) {
            mostCurrent._protection_pnl.setVisible(false);
        }
        _loading_video = false;
        _new_level();
        return "";
    }

    /**
     * The video shows as soon as it loads, after the loading overlay from _load_video_ad is
     * hidden.
     */
    public static String _rewardad_receivead() throws Exception {
        if (mostCurrent._progressbar.IsInitialized()) {
            mostCurrent._progressbar.setVisible(false);
        }
        if (mostCurrent._protection_pnl.IsInitialized()) {
            mostCurrent._protection_pnl.setVisible(false);
        }
        _loading_video = false;
        _show_reward_ad();
        return "";
    }

    /**
     * Runs when the user earns the reward. While a reward is pending, the board gets the 3 x 5 gap
     * from resetBoard and an "Rewrd" event is sent through utils with no data.
     */
    public static String _rewardad_rewarded(Object item) throws Exception {
        if (_reward_pending) {
            resetBoard();
            utils._sendevent(mostCurrent.activityBA, "Rewrd",
                    (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) Common.Null));
        }
        return "";
    }

    // Rotates every filled cell of the piece around the origin and rebuilds its mask.
    public static _piecedtls _rotate_piece(_piecedtls piece) throws Exception {
        // Cells turn about (0, 0), so rotated coordinates can go negative. The bounds start at 0,
        // so they always take in the origin and the minimums are never positive.
        _cell pivot = new _cell();
        pivot.col = 0;
        pivot.row = 0;
        List cells = new List();
        cells.Initialize();
        int lastRow = piece.Rows - 1;
        int maxRow = 0;
        int minRow = 0;
        int maxCol = 0;
        int minCol = 0;
        for (int row = 0; row <= lastRow; row++) {
            int lastCol = piece.Cols - 1;
            for (int col = 0; col <= lastCol; col++) {
                // The source mask is read with piece.Cols columns in row order.
                int value = piece.mask[_levelgenerator.GetIndex(row + 1, col + 1, piece.Cols, _hex_grid_rows,
                        hexGridCols)];
                if (value != 0) {
                    _cell source = new _cell();
                    source.col = col;
                    source.row = row;
                    _cell rotated = new _cell();
                    if (_puzzle_type.equals("Hex")) {
                        rotated = utils._rotate_hexcell(main.mostCurrent.activityBA, pivot, source);
                    } else {
                        if (_puzzle_type.equals("Tri")) {
                            rotated = utils._rotate_tricell(main.mostCurrent.activityBA, pivot, source);
                        } else {
                            if (_puzzle_type.equals("Sqr")) {
                                rotated = utils._rotate_sqricell(main.mostCurrent.activityBA, pivot, source);
                            }
                        }
                    }
                    maxCol = (int) Common.Max(rotated.col, maxCol);
                    maxRow = (int) Common.Max(rotated.row, maxRow);
                    minCol = (int) Common.Min(rotated.col, minCol);
                    minRow = (int) Common.Min(rotated.row, minRow);
                    rotated.val = value;
                    cells.Add(rotated);
                }
            }
        }
        // The shift |min| + |min| % 2 is always even, so odd and even columns and rows keep their
        // parity. If rotated columns run from −1 to 1, cols = 3 + 1 = 4 and each cell moves 2
        // right, so column −1 lands in 1-based column 2.
        int cols = maxCol - minCol + 1 + Common.Abs(minCol) % 2;
        int rows = maxRow - minRow + 1 + Common.Abs(minRow) % 2;
        int[] newMask = new int[cols * rows];
        int lastCell = cells.getSize() - 1;
        for (int index = 0; index <= lastCell; index++) {
            _cell cell = (_cell) cells.Get(index);
            newMask[_levelgenerator.GetIndex(cell.row + 1 + Common.Abs(minRow) + Common.Abs(minRow) % 2,
                    cell.col + 1 + Common.Abs(minCol) + Common.Abs(minCol) % 2, cols, _hex_grid_rows, hexGridCols)] = cell.val;
        }
        piece.mask = newMask;
        piece.Rows = rows;
        piece.Cols = cols;
        // The padded mask is trimmed again by _trim_mask_rotate, which also re-pads odd offsets.
        return _trim_mask_rotate(piece);
    }

    /**
     * Stores both board masks and each tray piece's _piece_indices as lists under "bmask", "emask"
     * and "p0" to "p2". ResumableSub_Resume_Level reads those five keys back in that order and
     * hands the pieces to _set_level as 3 x 3 masks.
     */
    public static String _save_level() throws Exception {
        starter._savings._put("bmask", utils._arraytolist(mostCurrent.activityBA, _board_mask).getObject());
        starter._savings._put("emask", utils._arraytolist(mostCurrent.activityBA, _empty_bmask).getObject());
        int lastPiece = mostCurrent._pieces_list.getSize() - 1;
        for (int index = 0; index <= lastPiece; index++) {
            puzzle piece = (puzzle) mostCurrent._pieces_list.Get(index);
            String key = "p" + BA.NumberToString(index);
            starter._savings._put(key,
                    utils._arraytolist(mostCurrent.activityBA, piece._piece_indices).getObject());
        }
        return "";
    }

    // Picks the piece under the touch point, or the nearest one within the snap distance.
    public static String _select_piece_at(int x, int y)
            throws Exception {
        int nearest = 0;
        puzzle firstPiece = (puzzle) mostCurrent._pieces_list.Get(0);
        _point touch = utils._createpoint(mostCurrent.activityBA, x, y);
        // A negative distance means the point lies inside the outline. If the first piece is hit
        // it wins at once, with no other piece checked.
        float distance = utils._pointpolygondistance(mostCurrent.activityBA, touch, firstPiece._piececells,
                firstPiece._piecepnl.getLeft(), firstPiece._piecepnl.getTop(), firstPiece._scaled_up,
                firstPiece._scale);
        if (!(distance < 0.0F)) {
            int lastPiece = mostCurrent._pieces_list.getSize() - 1;
            for (int index = 1; index <= lastPiece; index++) {
                puzzle piece = (puzzle) mostCurrent._pieces_list.Get(index);
                float pieceDistance = utils._pointpolygondistance(mostCurrent.activityBA, touch, piece._piececells,
                        piece._piecepnl.getLeft(), piece._piecepnl.getTop(), piece._scaled_up,
                        piece._scale);
                if (pieceDistance < 0.0F) {
                    mostCurrent._currentpuzzle = (puzzle) mostCurrent._pieces_list.Get(index);
                    return "";
                }
                // Otherwise the nearest outline by absolute distance is kept, starting from the
                // first piece at index 0, but any later piece that is hit wins at once.
                if (Common.Abs(pieceDistance) < Common.Abs(distance)) {
                    distance = (float) Common.Abs(pieceDistance);
                    nearest = index;
                }
            }
            // The nearest piece is taken only within _snap_distance, one cell width. Otherwise no
            // piece is current, and _panel1_touch lets the touch pass.
            if (distance < _snap_distance) {
                mostCurrent._currentpuzzle = (puzzle) mostCurrent._pieces_list.Get(nearest);
                return "";
            }
            mostCurrent._currentpuzzle = (puzzle) Common.Null;
            return "";
        }
        mostCurrent._currentpuzzle = (puzzle) mostCurrent._pieces_list.Get(0);
        return "";
    }

    /**
     * Sets a piece's tray origin from a row and column of the tray grid. Hex columns step three
     * quarters of a cell, with odd columns half a cell lower; Tri columns step half a cell; Sqr
     * columns step a whole cell. With 75 px square cells and _p_area at top 1200, row 1 and col 2
     * give left 150 and top 1275; other puzzle types give 0 and 0.
     */
    public static String _set_piece_origin(puzzle piece,
            int row, int col) throws Exception {
        int top = 0;
        int left;
        switch (BA.switchObjectToInt(_puzzle_type, "Hex", "Tri", "Sqr")) {
            case 0:
                left = (int) (col * Common.Round(_stkcell_w * 3 / 4.0));
                top = (int) (col % 2 * Common.Round(_stkcell_h / 2.0) + _stkcell_h * row
                        + main.mostCurrent._p_area.getTop());
                break;
            case 1:
                left = (int) (col * Common.Round(_stkcell_w / 2.0));
                top = _stkcell_h * row
                        + main.mostCurrent._p_area.getTop();
                break;
            case 2:
                left = col * _stkcell_w;
                top = _stkcell_h * row
                        + main.mostCurrent._p_area.getTop();
                break;
            default:
                left = 0;
                break;
        }
        piece._origin_left = left;
        piece._origin_top = top;
        return "";
    }

    public static void _settings_click() throws Exception {
        new ResumableSub_settings_Click(null).resume(processBA, null);
    }

    public static void _shakepanel(ConcreteViewWrapper view, int times) throws Exception {
        new ResumableSub_ShakePanel(null, view, times).resume(processBA, null);
    }

    public static String _share_click() throws Exception {
        // Ignore clicks that come within 500 ms of the previous one
        if (DateTime.getNow() - _last_click >= 500L) {
            _last_click = DateTime.getNow();
            ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                    (Button) Common.Sender(mostCurrent.activityBA));
            utils._pulseview(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) button.getObject()), Common.PerXToCurrent(4.0F, mostCurrent.activityBA));
            // A plain-text SEND intent carrying this package's store page; the system lets the
            // user pick the app to share with.
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.SEND", "");
            intent.SetType("text/plain");
            intent.PutExtra("android.intent.extra.TEXT",
                    "https://play.google.com/store/apps/details?id=mkm.soft.blocksudoku");
            intent.PutExtra("android.intent.extra.SUBJECT", "Share app via");
            Common.StartActivity(processBA, intent.getObject());
        }
        return "";
    }

    public static void _show_playagain() throws Exception {
        new ResumableSub_Show_PlayAgain(null).resume(processBA, null);
    }

    /**
     * Empty sub; Show_PlayAgain waits for the iad_adclosed event with WaitFor.
     */
    public static void _iad_adclosed() throws Exception {}

    /**
     * Does nothing unless the video is loaded and ready; _rewardad_receivead calls it right after
     * loading.
     */
    public static String _show_reward_ad() throws Exception {
        if (mostCurrent._rewardedad.IsInitialized()
                && mostCurrent._rewardedad.getReady()) {
            mostCurrent._rewardedad.Show();
        }
        return "";
    }

    public static void _showvideotocontinue_click() throws Exception {
        new ResumableSub_ShowVideoToContinue_Click(null).resume(processBA, null);
    }

    public static void _sound_btn_click() throws Exception {
        new ResumableSub_Sound_btn_Click(null).resume(processBA, null);
    }

    // Drops empty rows and columns from the mask and records the piece's size and offset.
    public static _piecedtls _trim_mask(int[] mask, int cols, int rows) throws Exception {
        _piecedtls details = new _piecedtls();
        details.Initialize();
        List values = utils._arraytolist(main.mostCurrent.activityBA, mask);
        int lastRow = rows - 1;
        // minRow and minCol start past the last index, so an all-zero mask keeps them at rows and
        // cols and ends with no rows or columns.
        int minRow = rows;
        int rowCount = rows;
        for (int row = 0; row <= lastRow; row++) {
            int lastCol = cols - 1;
            int rowSum = 0;
            for (int col = 0; col <= lastCol; col++) {
                int value = Common.Abs(mask[_levelgenerator.GetIndex(row + 1, col + 1, cols, rows, cols)]);
                rowSum += value;
                minRow = value != 0 ? (int) Common.Min(minRow, row) : minRow;
            }
            if (rowSum == 0) {
                int lastCol2 = cols - 1;
                for (int col = 0; col <= lastCol2; col++) {
                    // Whole rows and whole columns are marked "Remove" in the list copy and
                    // deleted later, so the kept cells still form a rectangle in row order.
                    values.Set(_levelgenerator.GetIndex(row + 1, col + 1, cols, rows, cols), "Remove");
                }
                rowCount--;
            }
        }
        int lastCol = cols - 1;
        int minCol = cols;
        int colCount = cols;
        for (int col = 0; col <= lastCol; col++) {
            int lastRow2 = rows - 1;
            int colSum = 0;
            for (int row = 0; row <= lastRow2; row++) {
                int value = Common.Abs(mask[_levelgenerator.GetIndex(row + 1, col + 1, cols, rows, cols)]);
                colSum += value;
                minCol = value != 0 ? (int) Common.Min(minCol, col) : minCol;
            }
            if (colSum == 0) {
                int lastRow3 = rows - 1;
                for (int row = 0; row <= lastRow3; row++) {
                    values.Set(_levelgenerator.GetIndex(row + 1, col + 1, cols, rows, cols), "Remove");
                }
                colCount--;
            }
        }
        // Deleting from the end keeps the indices of the entries not yet checked valid.
        for (int index = values.getSize() - 1; index >= 0; index--) {
            if (values.Get(index).equals("Remove")) {
                values.RemoveAt(index);
            }
        }
        // Triangle pieces must start on an even row, so pad with an empty row
        if (_puzzle_type.equals("Tri") && minRow % 2 != 0) {
            int lastInsert = colCount - 1;
            for (int index = 0; index <= lastInsert; index++) {
                values.InsertAt(index, 0);
            }
            rowCount++;
            minRow--;
            details.RowAdd = true;
        }
        // For the tutorial piece {0,0,0, 1,2,3, 0,0,0}, rows 0 and 2 go, giving mask {1,2,3}, Rows
        // 1, Cols 3, minrow 1 and mincol 0. In Tri mode minrow 1 is odd, so a zero row is added:
        // {0,0,0,1,2,3}, Rows 2, minrow 0, RowAdd true.
        details.mask = utils._listtoarray(mostCurrent.activityBA, values);
        details.Rows = rowCount;
        details.Cols = colCount;
        details.mincol = minCol;
        details.minrow = minRow;
        return details;
    }

    // Removes empty rows and columns from a piece mask; an odd first used row or column gets a
    // leading empty row or column back so the piece keeps its hex alignment.
    public static _piecedtls _trim_mask_rotate(_piecedtls _pdtls) throws Exception {
        int _i;
        List _rlist = utils._arraytolist(mostCurrent.activityBA, _pdtls.mask);

        int _ncs = _pdtls.Cols;
        int _nrs = _pdtls.Rows;
        int _minrow = _nrs;
        int _nrows = _nrs;

        for (int row = 0; row <= _nrs - 1; row++) {
            int rowsum = 0;
            for (int col = 0; col <= _ncs - 1; col++) {
                // The mask is read with _ncs columns in row order.
                final int _value = (int) Common.Abs(_pdtls.mask[main._levelgenerator.GetIndex(row + 1, col + 1, _ncs, _boardrows, _boardcols)]);
                rowsum += _value;
                _minrow = _value != 0 ? (int) (Common.Min(_minrow, row)) : _minrow;
            }
            if (rowsum == 0) {
                for (int col = 0; col <= _ncs - 1; col++) {
                    _rlist.Set(main._levelgenerator.GetIndex(row + 1, col + 1, _ncs, _boardrows, _boardcols), "Remove");
                }
                _nrows -= 1;
            }
        }

        int _mincol = _ncs;
        int _ncols = _ncs;
        for (int col = 0; col <= _ncs - 1; col++) {
            int _colsum = 0;
            for (int row = 0; row <= _nrs - 1; row++) {
                final int _value = (int) Common.Abs(_pdtls.mask[main._levelgenerator.GetIndex(row + 1, col + 1, _ncs, _boardrows, _boardcols)]);
                _colsum += _value;
                _mincol = _value != 0 ? (int) (Common.Min(_mincol, col)) : _mincol;
            }
            if (_colsum == 0) {
                for (int row = 0; row <= _nrs - 1; row++) {
                    _rlist.Set(main._levelgenerator.GetIndex(row + 1, col + 1, _ncs, _boardrows, _boardcols), "Remove");
                }
                _ncols -= 1;
            }
        }

        // Deleting from the end keeps the indices of the entries not yet checked valid.
        for (_i = _rlist.getSize() - 1; _i >= 0; _i += -1) {
            if (_rlist.Get(_i).equals("Remove")) {
                _rlist.RemoveAt(_i);
            }
        }

        if (_mincol % 2 != 0) {
            int rowOffset = 0;
            for (int row = 0; row <= _nrows - 1; row++) {
                // Column padding puts one 0 before each row, and earlier inserts push later rows
                // one place on, hence rowOffset. A 2 x 2 [a,b,c,d] becomes [0,a,b,c,d] and then
                // [0,a,b,0,c,d], which is 2 x 3.
                _rlist.InsertAt(row * _ncols + rowOffset, 0);
                rowOffset += 1;
            }
            _ncols += 1;
            _mincol -= 1;
        }

        if (_minrow % 2 != 0) {
            // Row padding puts _ncols zeros at the front, forming a new empty first row.
            for (int col = 0; col <= _ncols - 1; col++) {
                _rlist.InsertAt(col, 0);
            }
            _nrows += 1;
            _minrow -= 1;
        }

        // Only mask, Cols and Rows are filled; minrow, mincol and the two flags keep their Java
        // defaults.
        final _piecedtls _result = new _piecedtls();
        _result.mask = utils._listtoarray(mostCurrent.activityBA, _rlist);
        _result.Cols = _ncols;
        _result.Rows = _nrows;
        return _result;
    }

    public static void startTutorial()
            throws Exception {
        new ResumableSub_Tutorial(null).resume(processBA, null);
    }

    /**
     * Sets up a one-move tutorial. Score and the shown best go to 0, the old tray pieces lose
     * their views, a fixed board is drawn, one 1 x 3 piece is dealt into the middle slot, and play
     * is enabled after 100 ms. In the board, 2 marks filled cells and 1 free ones. Laying the
     * piece on the three free centre cells of row 5 fills row 5, column 5 and the centre 3 x 3
     * block at once.
     */
    public static class ResumableSub_Tutorial extends BA.ResumableSub {

        main parent;
        BA.IterableList group11;
        int groupLen11;
        int index11;
        int limit21;
        int step21;
        puzzle _pzl = null;
        int _i = 0;
        int[] _piece = null;

        public ResumableSub_Tutorial(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        starter._tutorialpending = true;
                        starter._score = 0;

                        // Only main's own _bestscore is zeroed; starter._bestscore is left as it
                        // is.
                        _bestscore = 0;

                        main.mostCurrent._score_lbl.setText(BA.ObjectToCharSequence(starter._score));
                        main.mostCurrent._best_lbl.setText(BA.ObjectToCharSequence(_bestscore));

                        _fitlabeltext(main.mostCurrent._score_lbl, (int) (main.mostCurrent._score_lbl.getHeight() * 0.7), main.mostCurrent._score_lbl.getWidth(), false, false);
                        _fitlabeltext(main.mostCurrent._best_lbl, (int) (main.mostCurrent._best_lbl.getHeight() * 0.7), main.mostCurrent._best_lbl.getWidth(), false, false);

                        _board_mask = new int[_boardcols * _boardrows];

                        main.mostCurrent._play_panel.setVisible(true);
                        main.mostCurrent._clbr_lbl1.setVisible(false);
                        continue;

                    case 1:
                        state = 4;
                        // Cases 9, 3 and 10 call _removeviews on each existing piece before case 4
                        // reinitializes the list; clearing the list first would leave the old
                        // pieces' views on the panel.
                        group11 = main.mostCurrent._pieces_list;
                        index11 = 0;
                        groupLen11 = group11.getSize();
                        state = 9;
                        continue;

                    case 3:
                        state = 10;
                        _pzl._removeviews();
                        continue;

                    case 4:
                        state = 5;
                        _board_mask = new int[]{
                                1, 1, 1, 1, 2, 1, 1, 1, 1,
                                1, 1, 1, 1, 2, 1, 1, 1, 1,
                                1, 1, 1, 1, 2, 1, 1, 1, 1,
                                1, 1, 1, 2, 2, 2, 1, 1, 1,
                                2, 2, 2, 1, 1, 1, 2, 2, 2,
                                1, 1, 1, 2, 2, 2, 1, 1, 1,
                                1, 1, 1, 1, 2, 1, 1, 1, 1,
                                1, 1, 1, 1, 2, 1, 1, 1, 1,
                                1, 1, 1, 1, 2, 1, 1, 1, 1,
                        };

                        _empty_bmask = new int[]{
                                -1, -1, -1, -1, 2, -1, -1, -1, -1,
                                -1, -1, -1, -1, 1, -1, -1, -1, -1,
                                -1, -1, -1, -1, 4, -1, -1, -1, -1,
                                -1, -1, -1, 2, 3, 1, -1, -1, -1,
                                1, 2, 3, -1, -1, -1, 5, 6, 4,
                                -1, -1, -1, 2, 1, 3, -1, -1, -1,
                                -1, -1, -1, -1, 2, -1, -1, -1, -1,
                                -1, -1, -1, -1, 6, -1, -1, -1, -1,
                                -1, -1, -1, -1, 5, -1, -1, -1, -1,
                        };

                        _temp_board_mask = utils._copyarray(main.mostCurrent.activityBA, _board_mask);
                        _temp_empty_bmask = utils._copyarray(main.mostCurrent.activityBA, _empty_bmask);

                        // The board canvas is cleared before the fixed tutorial board is drawn.
                        main.mostCurrent._boardcanvas.DrawColor(Colors.Transparent);
                        _draw_hexboard();

                        main.mostCurrent._pieces_list.Initialize();
                        continue;

                    case 5:
                        state = 8;
                        step21 = 1;
                        // A loop from 1 to 1 deals exactly one piece, numbered 1 in its
                        // constructor.
                        limit21 = 1;
                        _i = 1;
                        state = 11;
                        continue;

                    case 7:
                        state = 12;
                        _piece = new int[]{
                                0, 0, 0,
                                1, 2, 3,
                                0, 0, 0,
                        };
                        _pzl = new puzzle();
                        _pzl._initialize(main.mostCurrent.activityBA,
                                main.mostCurrent._play_panel,
                                main.mostCurrent._puzzle_type,
                                main._boardrows,
                                main._boardcols,
                                _trim_mask(_piece, 3, 3),
                                _piece,
                                _i);

                        main.mostCurrent._pieces_list.Add(_pzl);
                        continue;

                    case 8:
                        state = -1;
                        main.mostCurrent._bottom_panel.setTop(0);

                        _pzl = (puzzle) main.mostCurrent._pieces_list.Get(0);
                        // Though numbered 1, the piece is arranged into slot 2, the middle of the
                        // tray.
                        _arrangepiece(_pzl, 2);
                        _ignoreclicks = false;

                        Common.Sleep(main.mostCurrent.activityBA, this, 100);
                        state = 13;
                        return;

                    case 9:
                        state = 4;
                        if (index11 < groupLen11) {
                            state = 3;
                            _pzl = (puzzle) group11.Get(index11);
                        }
                        continue;

                    case 10:
                        state = 9;
                        index11++;
                        continue;

                    case 11:
                        state = 8;
                        if (step21 > 0 && _i <= limit21 || step21 < 0 && _i >= limit21) {
                            state = 7;
                        }
                        continue;

                    case 12:
                        state = 11;
                        _i = _i + 0 + step21;
                        continue;

                    case 13:
                        state = -1;
                        setPlayEnabled(true);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    public static void updateScore(int _value)
            throws Exception {
        new ResumableSub_UpdateScore(null, _value).resume(processBA, null);
    }

    /**
     * Adds _value to starter._score at once, then counts the score label up from the old score by
     * ceil(value/√value), about √value, per Sleep(0) frame, and writes the exact total once the
     * count passes it. For 270 points the step is 17, about 16 frames. The only caller shown
     * passes a positive value.
     */
    public static class ResumableSub_UpdateScore extends BA.ResumableSub {

        main parent;
        int _value;
        int _inc = 0;
        int _score = 0;

        public ResumableSub_UpdateScore(main parent, int _value) {
            this.parent = parent;
            this._value = _value;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _inc = (int) (Common.Ceil(_value / Common.Sqrt(_value)));
                        _score = starter._score;
                        starter._score = starter._score + _value;
                        continue;

                    case 1:
                        state = 3;
                        continue;

                    case 3:
                        state = 4;
                        continue;

                    case 4:
                        state = 9;
                        if (_score < starter._score) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        continue;

                    case 6:
                        state = 9;
                        _score = _score + _inc;
                        main.mostCurrent._score_lbl.setText(BA.ObjectToCharSequence(_score));

                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 11;
                        return;

                    case 8:
                        state = 9;
                        main.mostCurrent._score_lbl.setText(BA.ObjectToCharSequence(starter._score));
                        state = 10;
                        continue;

                    case 9:
                        state = 1;
                        continue;

                    case 10:
                        state = -1;
                        continue;

                    case 11:
                        state = 9;
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Ignores clicks within 500 ms of the last, pulses the sound button, and after 100 ms flips
     * _sfx_on and saves it as "sfx_on". The music setting is not touched.
     */
    public static class ResumableSub_Sound_btn_Click extends BA.ResumableSub {

        main parent;

        public ResumableSub_Sound_btn_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        continue;

                    case 1:
                        state = 6;
                        // ignore clicks that follow the previous one too quickly
                        if (DateTime.getNow() - _last_click < 500) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 6;
                        return;

                    case 6:
                        state = 7;
                        _last_click = DateTime.getNow();
                        utils._pulseview(main.mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) main.mostCurrent._sound_btn.getObject()), 7);

                        Common.Sleep(main.mostCurrent.activityBA, this, 100);
                        state = 13;
                        return;

                    case 7:
                        state = 12;
                        if (_sfx_on) {
                            state = 9;
                        } else {
                            state = 11;
                        }
                        continue;

                    case 9:
                        state = 12;
                        continue;

                    case 11:
                        state = 12;
                        continue;

                    case 12:
                        state = -1;
                        starter._savings._put("sfx_on", _sfx_on);
                        continue;

                    case 13:
                        state = 7;
                        _sfx_on = Common.Not(_sfx_on);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

/**
 * After a 100 ms pulse it hides the game-over panel and the overlay, waits 500 ms and asks for a
 * rewarded video; the rewardad events then either reset part of the board or start a new game.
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
// A click is dropped if it is under 500 ms after the last one, or if _lock_click or _ignoreclicks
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
if (_ignoreclicks) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
return;

case 18:
this.state = -1;
_last_click = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
parent.mostCurrent._utils._pulseview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._continueplay_btn.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 19;
return;

case 19:
this.state = -1;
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
 * Game-over sequence. It dims the screen over 1 s with the lose sound, shows an interstitial if
 * one is ready and waits for it to close, then reveals the try-again panel and counts score and
 * best up from 0. The continue and new game buttons appear 500 ms apart, each with a shake.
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
// Without a ready interstitial, the sequence goes straight to state 16.
if (parent.mostCurrent._interstitialad.IsInitialized() && parent.mostCurrent._interstitialad.getReady()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._protection_pnl.setVisible(true);
 if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._progressbar.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._progressbar.setVisible(true);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._interstitialad.Show();
// Resumes when the ad raises iad_adclosed.
anywheresoftware.b4a.keywords.Common.WaitFor("iad_adclosed", processBA, this, null);
this.state = 44;
return;
case 44:
this.state = 10;
parent.mostCurrent._protection_pnl.setVisible(false);
if (true) break;

case 10:
this.state = 15;
if (parent.mostCurrent._progressbar.IsInitialized()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
parent.mostCurrent._progressbar.setVisible(false);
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
// The final text replaces any overshoot. A score of 45 gives a step of 2, counts 0, 2, ..., 46,
// then shows "Score: 45".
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
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 45;
return;
case 45:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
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
// NewPiece raises starter._bestscore to the score before calling _show_playagain, so on that path
// best is never below score and the best count runs.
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
 * Shakes a view sideways: _i runs from _amount down to 0, odd steps put the view _i*5 dip left of
 * its starting left and even steps _i*5 dip right, 50 ms apart. The last step, _i = 0, puts it
 * back. An amount of 2 gives +10 dip, −5 dip, then 0.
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
_left = _pnl.getLeft();
if (true) break;

case 1:
// count _i down from _amount to 0
this.state = 10;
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
 * Opens the pause popup after a 100 ms pulse of the tapped view. It does nothing during the
 * tutorial, within 500 ms of the last click, or while _lock_click or _ignoreclicks is set. The
 * pause button and the settings panel both use the event name "settings".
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
if (_ignoreclicks) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
return;

case 24:
this.state = -1;
_last_click = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
parent.mostCurrent._utils._pulseview(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 25;
return;

case 25:
this.state = -1;
parent.mostCurrent._popupwindow._showpause();
if (true) break;
}
}
}
}

// Resumable sub: replaces the current piece with a new one, then dims the pieces
// that cannot be dropped and shows the play-again screen when none fits.
public static class ResumableSub_NewPiece extends BA.ResumableSub {
public ResumableSub_NewPiece(mkm.soft.blocksudoku.main parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.main parent;
int limit13;
int limit25;
int limit31;
int step13;
int step25;
int step31;
int[] _piece = null;
int _i = 0;
mkm.soft.blocksudoku.puzzle _pzl = null;
int _k = 0;
mkm.soft.blocksudoku.main._piecedtls _piece_dtls = null;
int _m = 0;
boolean _candrop = false;
anywheresoftware.b4a.agraham.reflection.Reflection _obj1 = null;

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
//if
this.state = 4;
// While the tutorial runs, placing its piece ends it: the piece's views go, the overlay and
// "Tutorial finished." fade in, and after 1.5 s the Let's Play button shakes and "Tutorial" is
// saved as false. No new piece is dealt.
if (mostCurrent._starter._tutorialpending) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._currentpuzzle._removeviews();
mostCurrent._starter._tutorialpending = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._protection_pnl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tutfinshd_btn.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1500));
this.state = 42;
return;
case 42:
this.state = 4;
mostCurrent._letsplay_btn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mkm.soft.blocksudoku.main._shakepanel((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._letsplay_btn.getObject())),(int) (2));
mostCurrent._starter._savings._put("Tutorial",anywheresoftware.b4a.keywords.Common.False);
// the sub stops here once the tutorial has been handed over
return;

case 4:
this.state = 5;
// The new random piece is made before the slot to fill is found.
_piece = mkm.soft.blocksudoku.main._create_piece();
if (true) break;

case 5:
//for
this.state = 12;
step13 = 1;
limit13 = (int) (parent.mostCurrent._pieces_list.getSize()-1);
_i = (int) (0) ;
this.state = 43;
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
//if
this.state = 11;
// Finds the slot of the piece just dropped. If the piece is not in the list, the loop ends with _i
// equal to the list size and the new piece is appended.
if ((parent.mostCurrent._pieces_list.Get(_i)).equals((Object)(mostCurrent._currentpuzzle))) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
mostCurrent._currentpuzzle._removeviews();
mostCurrent._pieces_list.RemoveAt(_i);
this.state = 12;
if (true) break;

case 11:
this.state = 44;
 if (true) break;

case 12:
this.state = 13;
_pzl = new mkm.soft.blocksudoku.puzzle();
// The new piece goes back at the same index and into slot _i + 1, so tray order is kept.
_pzl._initialize(mostCurrent.activityBA,mostCurrent._play_panel,mkm.soft.blocksudoku.main._puzzle_type,mkm.soft.blocksudoku.main._boardrows,mkm.soft.blocksudoku.main._boardcols,mkm.soft.blocksudoku.main._trim_mask(_piece,(int) (3),(int) (3)),_piece,(int) (_i+1));
mostCurrent._pieces_list.InsertAt(_i,(Object)(_pzl));
mkm.soft.blocksudoku.main._arrangepiece(_pzl,(int) (_i+1));
// Cleared here, then set again if any piece can be dropped.
mkm.soft.blocksudoku.main._at_least_one = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 13:
//for
this.state = 38;
step25 = 1;
limit25 = (int) (parent.mostCurrent._pieces_list.getSize()-1);
_k = (int) (0) ;
this.state = 45;
if (true) break;

case 15:
this.state = 16;
_pzl = (mkm.soft.blocksudoku.puzzle)(parent.mostCurrent._pieces_list.Get(_k));
_piece_dtls = new mkm.soft.blocksudoku.main._piecedtls();
_piece_dtls.mask = utils._copyarray(mostCurrent.activityBA,_pzl._piece_mask);
_piece_dtls.Cols = _pzl._piece_cols;
_piece_dtls.Rows = _pzl._piece_rows;
if (true) break;

case 16:
//for
this.state = 37;
step31 = 1;
// Up to three tries per piece: the mask as it lies, then, only while _isplaying, two turns by
// _rotate_piece.
limit31 = (int) (3);
_m = (int) (1) ;
this.state = 47;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
//if
this.state = 24;
if (mkm.soft.blocksudoku.main._isplaying && _m>1) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
_piece_dtls = mkm.soft.blocksudoku.main._rotate_piece(_piece_dtls);
 if (true) break;

case 24:
this.state = 25;
_candrop = mkm.soft.blocksudoku.main._can_drop(_piece_dtls);
if (true) break;

case 25:
//if
this.state = 30;
if (_candrop) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 30;
mkm.soft.blocksudoku.main._at_least_one = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 30:
//if
this.state = 31;
 if (true) break;

case 31:
//if
this.state = 36;
// A piece that fits as it lies goes fully opaque and ends its tries. A failed try, or a fit found
// only after turning, sets alpha 100, so only pieces that fit unturned show at full strength.
if (_candrop && _m==1) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj1.Target = (Object)(_pzl._piecepnl.getBackground());
_obj1.RunMethod2("setAlpha",BA.NumberToString(255),"java.lang.int");
this.state = 37;
if (true) break;

case 35:
this.state = 36;
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj1.Target = (Object)(_pzl._piecepnl.getBackground());
_obj1.RunMethod2("setAlpha",BA.NumberToString(100),"java.lang.int");
 if (true) break;

case 36:
this.state = 48;
 if (true) break;

case 37:
this.state = 46;
 if (true) break;

case 38:
//if
this.state = 41;
// If no piece fits in any try, best is raised to the score and the game-over sequence starts.
if (anywheresoftware.b4a.keywords.Common.Not(mkm.soft.blocksudoku.main._at_least_one)) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
starter._bestscore = (int) (anywheresoftware.b4a.keywords.Common.Max(starter._bestscore,starter._score));
mkm.soft.blocksudoku.main._show_playagain();
 if (true) break;

case 41:
this.state = -1;
if (true) break;

case 43:
//for
this.state = 12;
if ((step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13)) this.state = 7;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + step13)) ;
if (true) break;

case 45:
//for
this.state = 38;
if ((step25 > 0 && _k <= limit25) || (step25 < 0 && _k >= limit25)) this.state = 15;
if (true) break;

case 46:
this.state = 45;
_k = ((int)(0 + _k + step25)) ;
if (true) break;

case 47:
//for
this.state = 37;
if ((step31 > 0 && _m <= limit31) || (step31 < 0 && _m >= limit31)) this.state = 18;
if (true) break;

case 48:
this.state = 47;
_m = ((int)(0 + _m + step31)) ;
if (true) break;
}
    }
}
}

    /**
     * Reads the saved music and sound settings, both defaulting to on. It then loads the sound
     * files into an 8-stream pool in small batches separated by Sleep(0), which returns to the
     * message queue between batches. The settings are read before the first Sleep, so they are set
     * when _activity_create starts ResumableSub_Activity_Create right after.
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
                        main._bgm_on = true;
                        main._sfx_on = true;
                        continue;
                    case 1:
                        state = 6;
                        // read the saved music setting, if any
                        if (starter._savings._containskey("bgm_on")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        main._bgm_on = BA.ObjectToBoolean(starter._savings._get("bgm_on"));
                        continue;
                    case 6:
                        state = 7;
                        continue;
                    case 7:
                        state = 12;
                        // read the saved sound effects setting, if any
                        if (starter._savings._containskey("sfx_on")) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        main._sfx_on = BA.ObjectToBoolean(starter._savings._get("sfx_on"));
                        continue;
                    case 12:
                        state = -1;
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 13;
                        break;
                    case 13:
                        state = -1;
                        main._soundpool.Initialize(8);
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 14;
                        break;
                    case 14:
                        state = -1;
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
     * Play again button: after the usual click guards and a 100 ms pulse, it hides the try-again
     * panel and runs the board wipe, which ends in _new_level.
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
                        utils._pulseview(main.mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) main.mostCurrent._playagain_btn.getObject()),
                                Common.PerXToCurrent(4.0F, main.mostCurrent.activityBA));
                        Common.Sleep(main.mostCurrent.activityBA, this, 100);
                        state = 19;
                        break;
                    case 19:
                        state = -1;
                        main.mostCurrent._tryagain_pnl.setVisible(false);
                        main._gameover();
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Wipes the board on screen: each cell whose mask value is above 1 (filled) is painted over,
     * 20 ms apart, then the overlay goes, the best label updates and _new_level deals a fresh
     * board. 40 filled cells take about 800 ms. The masks are replaced only by _new_level.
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
                        limit1 = main._board_mask.length - 1;
                        _i = 0;
                        state = 9;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        if (main._board_mask[_i] > 1) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        {
                            state = 7;
                            // turn the flat board index into a row and column
                            double d = _i + 1;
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
                            main.mostCurrent._protection_pnl.setVisible(false);
                            main.mostCurrent._best_lbl.setText(BA.ObjectToCharSequence(Integer.valueOf(starter._bestscore)));
                            int height = (int) (main.mostCurrent._best_lbl.getHeight() * 0.7);
                            main._fitlabeltext(main.mostCurrent._best_lbl, height, main.mostCurrent._best_lbl.getWidth(), false, false);
                            main._new_level();
                            continue;
                        }
                    case 9:
                        state = 8;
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
     * Asks for confirmation in the popup and waits for its "complete" result; only a true result
     * finishes the activity.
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
                        main.mostCurrent._popupwindow._showmessage("Do you realy want to exit?", "CONFIRM");
                        _rs = new Common.ResumableSubWrapper();
                        _rs = main.mostCurrent._popupwindow._awaitresult();
                        Common.WaitFor("complete", main.processBA, this, _rs);
                        state = 7;
                        break;
                    case 1:
                        state = 6;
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
     * Asks for ad consent only when the consent state is unknown and the request may come from the
     * EEA; if the form fails, it shows a toast and closes. It then creates the banner and the
     * request builder if needed, asks for non-personalized ads when consent says so, and loads the
     * banner.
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
                        // WaitFor on consent_formresult receives the form's two flags, which state
                        // 41 reads.
                        starter._consent.ShowConsentForm(main.processBA,
                                "https://privacy.example/privacy-policy", true, true, false);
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
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Problem Occurred! Closing.."), true);
                        main.mostCurrent._activity.Finish();
                        continue;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 19;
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
                        // Outside the EEA, the builder is used as it is.
                        if (starter._consent.getIsRequestLocationInEeaOrUnknown()) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = 34;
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
                    case 33:
                        state = 34;
                        break;
                    case 34:
                        state = 35;
                        continue;
                    case 35:
                        state = 40;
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
    // Activity_Create as a resumable state machine: it pauses on Sleep between the intro,
    // the loading screen and the start of the game.
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        PanelWrapper _lpanel = null;
        CanvasWrapper _playcanvas = null;
        Reflection _r = null;
        Reflection _r2 = null;
        main parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(main parent, boolean firstTime) {
            this.parent = parent;
            _firsttime = firstTime;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Layout "lay" fills the activity. The home panel takes the "loading"
                        // layout over the whole screen and stays hidden through the logo fade.
                        main.mostCurrent._activity.LoadLayout("lay", main.mostCurrent.activityBA);
                        main.mostCurrent._activity.setColor(utils._hextocolor(main.mostCurrent.activityBA, "#25dabc"));
                        main.mostCurrent._home_panel.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._home_panel.setVisible(false);
                        main.mostCurrent._home_panel.LoadLayout("loading", main.mostCurrent.activityBA);
                        main.mostCurrent._activity.AddView(main.mostCurrent._home_panel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        continue;
                    case 1:
                        state = 4;
                        // The intro images load only on first creation; they are static, so later
                        // creations reuse them.
                        if (_firsttime) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // The intro keeps a 720 x 1100 shape across the full width, and the logo
                        // square is 70 x 105 on the same 720-wide scale.
                        main._intro_bmp = Common.LoadBitmapResize(File.getDirAssets(), "intro.png",
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 1100 / 720.0),
                                false);
                        main._squarel_bmp = Common.LoadBitmapResize(File.getDirAssets(), "squarel.png",
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 70 / 720.0),
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 105 / 720.0),
                                false);
                        continue;
                    case 4: {
                        state = 5;
                        BitmapDrawable drawable = main.mostCurrent._home_panel.SetBackgroundImageNew(main._intro_bmp.getObject());
                        drawable.setGravity(Gravity.TOP);
                        _lpanel = new PanelWrapper();
                        _lpanel.Initialize(main.mostCurrent.activityBA, "");
                        // The logo panel sits at 220 and 156 on the 720-wide scale, sized to its
                        // bitmap.
                        main.mostCurrent._home_panel.AddView(_lpanel.getObject(),
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 220 / 720.0),
                                (int) (Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) * 156 / 720.0),
                                main._squarel_bmp.getWidth(), main._squarel_bmp.getHeight());
                        _lpanel.SetBackgroundImageNew(main._squarel_bmp.getObject());
                        main.mostCurrent._logo_view.SetVisibleAnimated(3000, false);
                        // Waits 3 s while the logo view fades, then continues at case 51.
                        Common.Sleep(main.mostCurrent.activityBA, this, 3000);
                        state = 51;
                        return;
                    }
                    case 5:
                        state = 8;
                        // _panelheight here comes from the width-based sizing done in case 51.
                        if (main._panelheight > Common.PerYToCurrent(55.0F, main.mostCurrent.activityBA)) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        // Board too tall: size the cells from the height instead, kept even
                        state = 8;
                        // At 1080 x 1400, 55% of the height is 770, which is less than 882, so
                        // cells become 770/9 ≈ 86 (already even) and the board 774.
                        main._cellheight = (int) Common.Round(Common.PerYToCurrent(55.0F, main.mostCurrent.activityBA) / 9.0);
                        main._cellheight = main._cellheight + main._cellheight % 2;
                        main._cellwidth = main._cellheight;
                        main._panelwidth = main._boardcols * main._cellwidth;
                        main._panelheight = main._boardrows * main._cellheight;
                        continue;
                    case 8: {
                        state = 9;
                        // The board is centred on the full width and vertically within the top 72%
                        // of the screen. At 1080 x 1920 with an 882 x 882 board, _boardx = 540 -
                        // 441 = 99 and _boardy = 691 - 441 = 250.
                        long halfWidth = Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA);
                        main._boardx = halfWidth - Common.Round(main._panelwidth / 2.0);
                        long halfHeight = Common.Round(Common.PerYToCurrent(72.0F, main.mostCurrent.activityBA) / 2.0);
                        main._boardy = halfHeight - Common.Round(main._panelheight / 2.0);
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
                        // _cellheight computed above. They load only on first creation, so later
                        // creations keep the first size.
                        main._continue_bmp = Common.LoadBitmapSample(File.getDirAssets(), "continue.png",
                                Common.PerXToCurrent(40.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(40.0F, main.mostCurrent.activityBA) * 134 / 350.0));
                        main._tryagain_bmp = Common.LoadBitmapSample(File.getDirAssets(), "gameover.png",
                                Common.PerXToCurrent(80.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(80.0F, main.mostCurrent.activityBA) * 900 / 600.0));
                        main._trophy_bmp = Common.LoadBitmapSample(File.getDirAssets(), "trophy.png",
                                main._cellheight, main._cellheight);
                        main._settings_bmp = Common.LoadBitmapSample(File.getDirAssets(), "settings.png",
                                main._cellheight, main._cellheight);
                        continue;
                    case 12:
                        state = 13;
                        // _gameready stays false through the second sleep and is set true only in
                        // case 50.
                        main._gameready = false;
                        continue;
                    case 13:
                        state = 18;
                        // The font loads once per process; later creations keep it.
                        if (Common.Not(main._font_tf.IsInitialized())) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 18;
                        main._font_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.LoadFromAssets("LilitaOne-Regular.ttf"));
                        continue;
                    case 18:
                        state = 19;
                        main.mostCurrent._play_panel.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._activity.AddView(main.mostCurrent._play_panel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._play_panel.setVisible(false);
                        _playcanvas = new CanvasWrapper();
                        _playcanvas.Initialize(main.mostCurrent._play_panel.getObject());
                        // The play panel's canvas goes into its Tag, where drawBoardGrid finds it.
                        main.mostCurrent._play_panel.setTag(_playcanvas);
                        main.mostCurrent._progressbar.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._progressbar.setIndeterminate(true);
                        main.mostCurrent._progressbar.setVisible(false);
                        main.mostCurrent._activity.AddView(main.mostCurrent._progressbar.getObject(),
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
                        // The level generator is set up only on first creation; every board lookup
                        // uses its GetIndex.
                        main._levelgenerator.Initialize(utils.levelSource(main.mostCurrent.activityBA));
                        main.loadLevelData();
                        continue;
                    case 22:
                        state = 23;
                        main.mostCurrent._popupwindow._initialize(main.mostCurrent.activityBA, main.mostCurrent._activity);
                        main.mostCurrent._protection_pnl.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._protection_pnl.setColor(Colors.ARGB(100, 10, 10, 10));
                        main.mostCurrent._activity.AddView(main.mostCurrent._protection_pnl.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._protection_pnl.setVisible(false);
                        _r = new Reflection();
                        _r.Target = main.mostCurrent._protection_pnl.getObject();
                        // protection_Touch returns true, so the overlay blocks touches beneath it.
                        _r.SetOnTouchListener(main.processBA, "protection_Touch");
                        // The timer ticks every 15000 ms into _awake_tick.
                        main._awake_timer.Initialize(main.processBA, "awake", 15000L);
                        main._awake_timer.setEnabled(true);
                        main.mostCurrent._board_panel.Initialize(main.mostCurrent.activityBA, "");
                        // The sticky area starts 2% of the height below the board and spans the
                        // full width. Its height is then cut to 4 cells times 0.7: 98 px cells
                        // give 274 px.
                        main._sticky_area.Initialize(Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA),
                                (int) (main._boardy + main._panelheight + Common.PerYToCurrent(2.0F, main.mostCurrent.activityBA)),
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(83.0F, main.mostCurrent.activityBA));
                        main._sticky_area.setHeight((int) (main._cellheight * 4 * 0.7));
                        // The board panel ends 2% above the sticky area, which is the board's
                        // bottom edge.
                        main.mostCurrent._play_panel.AddView(main.mostCurrent._board_panel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                main._sticky_area.getTop() - Common.PerYToCurrent(2.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._bottom_panel.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._play_panel.AddView(main.mostCurrent._bottom_panel.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._pointerpanel.Initialize(main.mostCurrent.activityBA, "");
                        main.mostCurrent._bottom_panel.AddView(main.mostCurrent._pointerpanel.getObject(),
                                main._sticky_area.getLeft(), main._sticky_area.getTop(),
                                main._sticky_area.getWidth() + Common.PerXToCurrent(20.0F, main.mostCurrent.activityBA),
                                main._sticky_area.getHeight() + Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                        main.mostCurrent._pointercanvas.Initialize(main.mostCurrent._pointerpanel.getObject());
                        // Order matters here: drawBoardGrid needs the play canvas from case 18,
                        // _create_bitmaps needs the final cell size, and _buildgameoverviews needs
                        // the icons from case 11 and the font from case 15.
                        main.drawBoardGrid();
                        main._create_bitmaps();
                        main.setupPieces();
                        main._buildgameoverviews();
                        main.mostCurrent._boardcanvas.Initialize(main.mostCurrent._board_panel.getObject());
                        utils._setcanvasdrawfilter(main.mostCurrent.activityBA, main.mostCurrent._boardcanvas, android.graphics.Paint.FILTER_BITMAP_FLAG);
                        main.mostCurrent._prot_pnl.Initialize(main.mostCurrent.activityBA, "");
                        // prot_pnl covers everything from the top down to the sticky area's bottom
                        // and is added after the board and tray panels, so it lies above them.
                        main.mostCurrent._play_panel.AddView(main.mostCurrent._prot_pnl.getObject(), 0, 0,
                                Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                main._sticky_area.getBottom());
                        main.setupPieceArea();
                        continue;
                    case 23:
                        state = 26;
                        if (starter._tutorialpending) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        // The pointer spans 45% to 55% of the width and starts 5% of the width
                        // below the sticky area's centre. Its height matches _pointer_bmp: at 1080 px
                        // that is 108 wide and about 152 tall.
                        main.mostCurrent._pointerrect.Initialize(Common.PerXToCurrent(45.0F, main.mostCurrent.activityBA),
                                Common.PerXToCurrent(5.0F, main.mostCurrent.activityBA) + main._sticky_area.getCenterY(),
                                Common.PerXToCurrent(55.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(5.0F, main.mostCurrent.activityBA) + main._sticky_area.getCenterY()
                                        + Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA) * 640 / 452.0));
                        main._pointer_bmp = Common.LoadBitmapResize(File.getDirAssets(), "pointer.png",
                                Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA),
                                (int) (Common.PerXToCurrent(10.0F, main.mostCurrent.activityBA) * 640 / 452.0),
                                false);
                        continue;
                    case 26:
                        state = 27;
                        _r = new Reflection();
                        _r.Target = main.mostCurrent._prot_pnl.getObject();
                        // Touches on prot_pnl go to _panel1_touch.
                        _r.SetOnTouchListener(main.processBA, "Panel1_Touch");
                        // The pieces list and cell map are re-initialized on every creation,
                        // so both start empty here.
                        main.mostCurrent._pieces_list.Initialize();
                        main._cellmap.Initialize();
                        main.mostCurrent._progressbar.setVisible(false);
                        continue;
                    case 27:
                        state = 32;
                        if (Common.Not(main._bgm_on)) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 32;
                        main._soundpool.Pause(main._bkgrnd_id);
                        continue;
                    case 32:
                        // Hardware volume keys control the music stream
                        state = 33;
                        _r2 = new Reflection();
                        _r2.Target = _r2.GetActivity(main.processBA);
                        _r2.RunMethod2("setVolumeControlStream", BA.NumberToString(android.media.AudioManager.STREAM_MUSIC), "java.lang.int");
                        continue;
                    case 33:
                        state = 38;
                        if (!main.mostCurrent._adview.IsInitialized()) {
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 38;
                        main._initadview();
                        continue;
                    case 38:
                        // On first start the board masks are still empty, so refreshBoard only
                        // clears. The 3 s sleep keeps the loading screen up.
                        main.refreshBoard();
                        Common.Sleep(main.mostCurrent.activityBA, this, 3000);
                        state = 52;
                        return;
                    case 39:
                        // After loading: the tutorial when one is pending, else the saved game
                        // when "bmask" exists, else a new level.
                        if (starter._tutorialpending) {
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
                        if (starter._savings._containskey("bmask")) {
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
                        // _gameready becomes true only here, after the tutorial or level has
                        // started.
                        main._gameready = true;
                        main.mostCurrent._pause_btn.BringToFront();
                        continue;
                    case 51:
                        state = 5;
                        main.mostCurrent._logo_pnl.setVisible(false);
                        main.mostCurrent._home_panel.setVisible(true);
                        main.mostCurrent._loadingindctr._show();
                        main._shakepanel((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) _lpanel.getObject()), 4);
                        // Cell size from the screen width, kept even
                        main._cellwidth = (int) Common.Round(Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA) / 11.0);
                        main._cellwidth = main._cellwidth + main._cellwidth % 2;
                        // At 1080 px, 1080/11 = 98.2 rounds to 98, which is even, giving 98 px
                        // cells and an 882 px board; 9 of the 11 widths go to the board.
                        main._cellheight = main._cellwidth;
                        main._panelwidth = main._boardcols * main._cellwidth;
                        main._panelheight = main._boardrows * main._cellheight;
                        continue;
                    case 52:
                        state = 39;
                        // The sound and pause buttons are built only now, after the loading wait.
                        main.showPlayPanel();
                        main.mostCurrent._loadingindctr._hide();
                        main.mostCurrent._home_panel.setVisible(false);
                        main.mostCurrent._adview.BringToFront();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
    /**
     * True until the first activity_create in this process; it is passed on as firstTime.
     */
    private static boolean isFirst = true;
    /**
     * Set once activity_create has been raised; resume, pause and key events wait for it.
     */
    private boolean layoutDone = false;
    /**
     * Records that onResume came, so afterFirstLayout can raise the resume event if creation
     * finishes later.
     */
    private boolean resumed = false;
	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA lives for the whole process, while each new activity gets its own activityBA
		// that shares processBA's event table.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "mkm.soft.blocksudoku", "mkm.soft.blocksudoku.main");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.activity = this;
		activityBA = new BA(this, null, processBA.htSubs, "mkm.soft.blocksudoku", "mkm.soft.blocksudoku.main");
		activityBA.processBA = processBA;
		activityBA.activity = this;
		anywheresoftware.b4a.BALayout layout = new anywheresoftware.b4a.BALayout(this);
		setContentView(layout);
		_activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), layout);
		// Activity_Create runs once the starter service has run its Service_Create.
		if (starter.mostCurrent == null) {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
					afterFirstLayout();
				}
			});
			startService(new android.content.Intent(this, starter.class));
		} else {
			afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
		// A newer instance may have replaced this one while the starter service started; only
		// mostCurrent goes on.
		if (this != mostCurrent) {
			return;
		}
		// globals runs before activity_create, so the views are fresh wrappers when creation
		// builds them.
		processBA.raiseEvent2(null, true, "globals", false);
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		layoutDone = true;
		// If onResume came before creation finished, its resume event is raised now.
		if (resumed) {
			raiseResume();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		resumed = true;
		if (layoutDone) {
			raiseResume();
		}
	}

	private void raiseResume() {
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
		// Before creation has run, the pause is not passed on.
		if (!layoutDone) {
			return;
		}
		processBA.setActivityPaused(true);
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		// isFinishing() is passed on as UserClosed.
		processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Keys go to _activity_keypress; only a true result stops Android's default handling.
		if (layoutDone && Boolean.TRUE.equals(processBA.raiseEvent2(null, false, "activity_keypress", false, keyCode))) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		processBA.runHook("ondestroy", this, null);
	}
/**
 * Audio setup starts first, so its saved settings are read before Activity_Create checks _bgm_on;
 * both then go on independently after their first Sleep.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_InitializeAudio(null).resume(processBA, null);
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
// Takes the touches on the board and the tray: a touch down picks the piece under or near it, and
// down, move and up go to that piece. Where no piece is taken the touch goes on to the views below.
public static boolean  _panel1_touch(Object _sender,int _action,float _x,float _y,Object _event) throws Exception{
_last_touch = DateTime.getNow();
// Action 0 is touch down. A piece is picked only then, so moves and the lift go to the piece
// picked at down.
if (_action==0) { 
_select_piece_at((int) (_x),(int) (_y));
 };
// With no picked piece, or an uninitialized one, false lets the touch fall through to the views
// beneath.
if (mostCurrent._currentpuzzle==null || mostCurrent._currentpuzzle.getBA()==null) { 
return false;
 };
switch (_action) {
case 0: {
mostCurrent._currentpuzzle._on_touchdown((int) (_x),(int) (_y));
 break; }
// Action 2 is move and action 1 is the lift.
case 2: {
mostCurrent._currentpuzzle._on_touchmove(_x,_y);
 break; }
case 1: {
mostCurrent._currentpuzzle._on_touchup();
// A dropped piece is replaced, and the tray is checked again for any fit, by
// ResumableSub_NewPiece.
if (mostCurrent._currentpuzzle._justdropped) { 
new ResumableSub_NewPiece(null).resume(processBA, null);
 };
 break; }
}
;
return true;
}
/**
 * Maps a sound name to its slot in the id array, click as 0 through gothint as 7. Unknown names
 * give −1 and nothing plays, as also happens while _sfx_on is false. Sounds play at full volume on
 * both sides, priority 1, no loop, normal rate.
 */
public static String  _playsound(String _name) throws Exception{
int _n = BA.switchObjectToInt(_name,"click","truedrop","hitdown","falsedrop","unlock","loose","animclear","gothint");
if (_sfx_on && _n>=0) { 
_soundpool.Play(new int[]{_click_id,_truedrp_id,_hitdown_id,_falsedrp_id,_unlock_id,_loose_id,_clearanim_id,_gothint_id}[_n],1.0F,1.0F,1,0,1.0F);
 };
return "";
}
public static String  _keep_awake(boolean _active) throws Exception{
// The screen is kept on while the game is played.
if (_active) { 
mostCurrent.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
 }else {
mostCurrent.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
 };
return "";
}
// Redraws the cells of the board from the masks; before the first level the masks are empty.
public static String  refreshBoard() throws Exception{
mostCurrent._boardcanvas.DrawColor(Colors.Transparent);
if (_board_mask.length==_boardrows*_boardcols) { 
_draw_hexboard();
 };
mostCurrent._board_panel.Invalidate();
return "";
}
// The level data are hidden, encrypted assets that are not decoded here; nothing reads levels.
public static String  loadLevelData() throws Exception{
return "";
}
// A piece is picked when the touch is within one board cell of its outline.
public static String  setupPieces() throws Exception{
_snap_distance = _cellwidth;
return "";
}
// The tray panel lies over the sticky area and holds three rows of tray cells, plus one.
public static String  setupPieceArea() throws Exception{
mostCurrent._p_area = new PanelWrapper();
mostCurrent._p_area.Initialize(mostCurrent.activityBA,"");
mostCurrent._bottom_panel.AddView((View)(mostCurrent._p_area.getObject()),_sticky_area.getLeft(),_sticky_area.getTop(),_sticky_area.getWidth(),_sticky_area.getHeight());
_hex_grid_rows = 3;
// _hex_grid_rows must be set before computeCellSize, which divides the tray height by it plus one:
// 274 px gives 274/4 = 68.5, rounded to 69.
computeCellSize();
return "";
}
// Shows the play panel with the sound and pause buttons under the tray.
public static String  showPlayPanel() throws Exception{
LabelWrapper[] _btns = new LabelWrapper[]{mostCurrent._sound_btn,mostCurrent._pause_btn};
mostCurrent._sound_btn.Initialize(mostCurrent.activityBA,"sound_btn");
mostCurrent._sound_btn.setText(BA.ObjectToCharSequence("SOUND"));
mostCurrent._pause_btn.Initialize(mostCurrent.activityBA,"settings");
mostCurrent._pause_btn.setText(BA.ObjectToCharSequence("PAUSE"));
for (int _i = 0 ; _i <= 1 ; _i++) {
ColorDrawable _d = new ColorDrawable();
_d.Initialize(utils._hextocolor(mostCurrent.activityBA,"#008a94"),Common.DipToCurrent(10));
_btns[_i].setBackground(_d.getObject());
_btns[_i].setTypeface(_font_tf.getObject());
_btns[_i].setTextColor(Colors.White);
_btns[_i].setGravity(Gravity.CENTER);
// Each button is 30% of the board width and one cell tall, 2% of the height below the tray. The
// second starts at 70%, so the pair lines up with the board edges: an 882 px board gives 264 px
// buttons at 0 and 617 from the board's left.
mostCurrent._play_panel.AddView((View)(_btns[_i].getObject()),(int) (_boardx+_i*_panelwidth*0.7),(int) (_sticky_area.getBottom()+Common.PerYToCurrent(2.0F,mostCurrent.activityBA)),(int) (_panelwidth*0.3),_cellheight);
_fitlabeltext(_btns[_i],_btns[_i].getHeight(),_btns[_i].getWidth(),false,false);
}
mostCurrent._play_panel.setVisible(true);
return "";
}
// Play takes drags on the board only while it is enabled.
public static String  setPlayEnabled(boolean _enabled) throws Exception{
mostCurrent._prot_pnl.setEnabled(_enabled);
return "";
}
public static String  _letsplay_click() throws Exception{
// Closes the end-of-tutorial overlay and starts a real game.
mostCurrent._letsplay_btn.setVisible(false);
mostCurrent._tutfinshd_btn.setVisible(false);
mostCurrent._protection_pnl.setVisible(false);
_new_level();
return "";
}
/**
 * Starts a fresh game: score 0, each cell free (1) and empty (−1), three new random pieces, and
 * _at_least_one set so a pause right away saves the board. The best score is kept.
 */
public static String  _new_level() throws Exception{
int[] _bmask = new int[_boardrows*_boardcols];
int[] _emask = new int[_boardrows*_boardcols];
int _i = 0;
starter._score = 0;
for (_i = 0 ; _i <= _bmask.length-1 ; _i++) {
_bmask[_i] = 1;
_emask[_i] = -1;
}
_set_level(_bmask,_emask,new int[][]{_create_piece(),_create_piece(),_create_piece()});
_at_least_one = true;
return "";
}
// Puts the masks on the board, deals the three 3x3 pieces into slots 1 to 3 and shows the scores.
public static String  _set_level(int[] _bmask,int[] _emask,int[][] _pieces) throws Exception{
puzzle _pzl = null;
int _i = 0;
_board_mask = _bmask;
_empty_bmask = _emask;
_temp_board_mask = utils._copyarray(mostCurrent.activityBA,_board_mask);
_temp_empty_bmask = utils._copyarray(mostCurrent.activityBA,_empty_bmask);
refreshBoard();
// Old tray pieces remove their views before the list is reset; otherwise they would stay on the
// play panel.
for (_i = 0 ; _i <= mostCurrent._pieces_list.getSize()-1 ; _i++) {
((puzzle) mostCurrent._pieces_list.Get(_i))._removeviews();
}
mostCurrent._pieces_list.Initialize();
for (_i = 0 ; _i <= 2 ; _i++) {
_pzl = new puzzle();
// Each raw 3 x 3 array is trimmed for the piece's shape and also passed whole; piece i goes to
// slot i + 1.
_pzl._initialize(mostCurrent.activityBA,mostCurrent._play_panel,_puzzle_type,_boardrows,_boardcols,_trim_mask(_pieces[_i],(int) (3),(int) (3)),_pieces[_i],(int) (_i+1));
mostCurrent._pieces_list.Add((Object)(_pzl));
_arrangepiece(_pzl,(int) (_i+1));
}
mostCurrent._score_lbl.setText(BA.ObjectToCharSequence(starter._score));
mostCurrent._best_lbl.setText(BA.ObjectToCharSequence(starter._bestscore));
// The score labels fit their text into 70% of their height.
_fitlabeltext(mostCurrent._score_lbl,(int) (mostCurrent._score_lbl.getHeight()*0.7),mostCurrent._score_lbl.getWidth(),false,false);
_fitlabeltext(mostCurrent._best_lbl,(int) (mostCurrent._best_lbl.getHeight()*0.7),mostCurrent._best_lbl.getWidth(),false,false);
return "";
}
// The saved board ("bmask", "emask") and pieces ("p0" to "p2") come back in the same slots.
public static class ResumableSub_Resume_Level extends BA.ResumableSub {
public ResumableSub_Resume_Level(mkm.soft.blocksudoku.main parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.main parent;
int[][] _saved = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
_saved = new int[5][];
for (_i = 0 ; _i <= 4 ; _i++) {
// The five saved lists are read in the order bmask, emask, p0, p1, p2 and turned back into arrays.
_saved[_i] = utils._listtoarray(mostCurrent.activityBA,(List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) starter._savings._get(new String[]{"bmask","emask","p0","p1","p2"}[_i])));
}
_set_level(_saved[0],_saved[1],new int[][]{_saved[2],_saved[3],_saved[4]});
if (true) break;
}
}
}
}
/**
 * Restart button: ignores clicks within 500 ms, asks in the popup, and deals a new level, which
 * also zeros the score, only on a true result.
 */
public static class ResumableSub_restart_btn_Click extends BA.ResumableSub {
public ResumableSub_restart_btn_Click(mkm.soft.blocksudoku.main parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.main parent;
Common.ResumableSubWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
if (DateTime.getNow()-_last_click<500) { 
return;
 };
_last_click = DateTime.getNow();
mostCurrent._popupwindow._showmessage("You will lost current score, Restart?","CONFIRM");
_rs = mostCurrent._popupwindow._awaitresult();
Common.WaitFor("complete", processBA, this, _rs);
this.state = 1;
return;

case 1:
this.state = -1;
if ((Boolean) result[0]) { 
_new_level();
 };
if (true) break;
}
}
}
}
public static String  _load_video_ad() throws Exception{
// A rewarded video is asked for; its events continue the game or start a new one.
_reward_pending = true;
_loading_video = true;
mostCurrent._protection_pnl.setVisible(true);
mostCurrent._progressbar.setVisible(true);
// The video shows later, from _rewardad_receivead, once it has loaded.
mostCurrent._rewardedad.LoadAd();
return "";
}
public static String  _initadview() throws Exception{
// The adaptive banner lies at the bottom of the screen; the interstitial and the rewarded video
// raise the iad_ and rewardad_ events.
_adsize _size = _get_adaptive_adsize();
mostCurrent._adview.Initialize2(mostCurrent.activityBA,"adview",_bnr_id,_size.Native);
// Centred horizontally at x = (screen width − banner width)/2, with its bottom edge on the
// screen's bottom.
mostCurrent._activity.AddView((View)(mostCurrent._adview.getObject()),(int) ((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-_size.width)/2.0),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-_size.height,_size.width,_size.height);
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"iad",_iad_id);
mostCurrent._interstitialad.LoadAd();
mostCurrent._rewardedad.Initialize(mostCurrent.activityBA,"rewardad",_rewd_id);
return "";
}
}
