package mkm.soft.blocksudoku;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;
import flm.b4a.accelerview.AcceleratedSurface;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static String _puzzle_type = "";
    public static int _hex_grid_rows = 0;
    public static int _hex_board_mask = 0;
    public static int _pieces_count = 0;
    public static boolean _ignoreclicks = false;
    public static boolean _gameready = false;
    public static long _last_touch = 0L;
    public static String[] _celb_strings = null;
    public static int[] _cellindices = null;
    public static int _gridstep = 0;
    public static int _gridoffset = 0;
    public static boolean _loading_video = false;
    public static boolean _at_least_one = false;
    public static int _tutorial_step = 0;
    public static boolean _tutorial_shown = false;
    public static float _scale_x = 0.0F;
    public static float _scale_y = 0.0F;
    public static int _scorevalue = 0;
    public static int _bestscore = 0;
    public static int _combocount = 0;
    public static int _movecount = 0;
    public static int _levelnumber = 0;
    public static int _lastblockindex = 0;
    public PanelWrapper _play_panel = null;
    public PanelWrapper _board_panel = null;
    public PanelWrapper _bottom_panel = null;
    public PanelWrapper _home_panel = null;
    public CanvasWrapper _boardcanvas = null;
    public List _pieces_list = null;
    public PanelWrapper _prot_pnl = null;
    public puzzle _currentpuzzle = null;
    public LabelWrapper _sound_btn = null;
    public LabelWrapper _pause_btn = null;
    public LabelWrapper _score_lbl = null;
    public LabelWrapper _clbr_lbl1 = null;
    public LabelWrapper _best_lbl = null;
    public LabelWrapper _addscore_lbl = null;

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

    // Returns the indices of the cells adjacent to the given cell on a grid of cols x rows,
    // according to the current puzzle type (hexagonal, triangular or square cells).
    public static List _get_neighbours(List board, int index, int cols, int rows) throws Exception {
        List neighbours = new List();
        neighbours.Initialize();
        int position = index + 1;
        // Dividing as double lets Ceil round up to a 1-based row; integer division would floor and
        // misplace the last cell of each row. With cols = 9, index 8 gives position 9, row 1, col
        // 9, and index 9 gives position 10, row 2, col 1.
        int row = (int) Common.Ceil((double) position / cols);
        int col = position - (row - 1) * cols;
        // These flags keep every added index inside the cols x rows grid and stop offsets of one
        // from wrapping onto the next or previous row.
        boolean hasRight = col < cols;
        boolean hasLeft = col > 1;
        boolean hasUp = row > 1;
        boolean hasDown = row < rows;
        // An unrecognised puzzle type matches no case, and an empty list is returned.
        switch (BA.switchObjectToInt(_puzzle_type, "Hex", "Tri", "Sqr")) {
            case 0:
                {
                    // The parity uses the 1-based column. Odd columns gain the two upper diagonals
                    // and even columns the two lower ones, so a hex cell has at most six
                    // neighbours.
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
                    // The parity uses the 0-based index, not the column. Even indices gain the
                    // two-step diagonals below and odd indices those above.
                    boolean evenIndex = index % 2 == 0;
                    // A step of two cells to the right needs col <= cols - 2 and one to the left
                    // needs col >= 3, so the index stays in the same row.
                    boolean hasRight2 = col < cols - 1;
                    boolean hasLeft2 = col > 2;
                    // The triangular case adds all eight square neighbours, the two cells two
                    // steps away in the same row, and two parity-dependent diagonals, for at most
                    // twelve.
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
                // The square case returns all eight surrounding cells, so diagonal cells count as
                // adjacent too.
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
            // The board argument is not read here; adjacency depends only on index, cols, rows and
            // _puzzle_type.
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
        // The entry is compared with equals(0), so it counts as empty only when it is equal to the
        // boxed integer 0.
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
        // PerXToCurrent(100) is the full activity width in pixels. Dividing by Scale converts it
        // to dp, which is the unit the AdSize factory expects.
        int widthDp = (int) ((double) Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                / Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
        _adsize size = new _adsize();
        size.Native = adSizeClass.InitializeStatic("com.google.android.gms.ads.AdSize")
                .RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize", new Object[]{context.getObject(), widthDp});
        // The returned AdSize is wrapped again so its pixel getters can be called through
        // reflection.
        JavaObject nativeSize = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), size.Native);
        // Width and height are read back in pixels for the current context, ready for layout
        // against pixel-based views.
        size.width = (int) BA.ObjectToNumber(nativeSize.RunMethod("getWidthInPixels", new Object[]{context.getObject()}));
        size.height = (int) BA.ObjectToNumber(nativeSize.RunMethod("getHeightInPixels",
                new Object[]{context.getObject()}));
        return size;
    }

    /**
     * Resets every per-activity view wrapper and game counter. Any value set before this call is
     * overwritten, including a loaded best score.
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
        // These are the celebration words, ordered from mildest to strongest.
        _celb_strings = new String[]{"Good", "Great", "Awesome", "Amazing", "Excellent", "Extreme"};
        main.mostCurrent._protection_pnl = new PanelWrapper();
        main.mostCurrent._pointerpanel = new PanelWrapper();
        _cellindices = new int[0];
        _gridstep = 4;
        _gridoffset = 0;
        main.mostCurrent._overlaycanvas = new CanvasWrapper();
        main.mostCurrent._popupwindow = new popup();
        main.mostCurrent._logo_view = new ImageViewWrapper();
        main.mostCurrent._loadingindctr = new b4xloadingindicator();
        main.mostCurrent._adview = new AdViewWrapper();
        main.mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        main.mostCurrent._rewardedad = new AdViewWrapper.RewardedVideoAdWrapper();
        _loading_video = false;
        main.mostCurrent._stagelist = new List();
        main.mostCurrent._surface = new AcceleratedSurface();
        main.mostCurrent._newscore_lbl = new LabelWrapper();
        main.mostCurrent._newbest_lbl = new LabelWrapper();
        main.mostCurrent._playagain_btn = new LabelWrapper();
        main.mostCurrent._continueplay_btn = new LabelWrapper();
        main.mostCurrent._tryagain_pnl = new PanelWrapper();
        _at_least_one = true;
        main.mostCurrent._boardrect = new CanvasWrapper.RectWrapper();
        _tutorial_step = 0;
        _tutorial_shown = false;
        main.mostCurrent._letsplay_btn = new LabelWrapper();
        main.mostCurrent._tutfinshd_btn = new LabelWrapper();
        // A scale of 1.0 means no scaling until layout computes real factors.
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

    /**
     * A failed interstitial load is ignored, and no retry is made here.
     */
    public static String _iad_failedtoreceivead(String _error) throws Exception {
        return "";
    }

    /**
     * This uses the same 1-based row and column math as _get_neighbours, with _boardcols as the
     * width. With _boardcols = 9, idx 17 gives row 2, col 9.
     */
    public static mkm.soft.blocksudoku.main._cell _index_cell(int _idx) throws Exception {
        mkm.soft.blocksudoku.main._cell _c = new mkm.soft.blocksudoku.main._cell();
        _c.row = (int) (Common.Ceil((_idx + 1) / (double) _boardcols));
        _c.col = (int) ((_idx + 1) - (_c.row - 1) * _boardcols);
        return _c;
    }
}
