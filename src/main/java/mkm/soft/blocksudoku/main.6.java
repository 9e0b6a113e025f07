package mkm.soft.blocksudoku;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.mkm.soft.GenerateLevel;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    public static int[] _board_mask = null;
    public static int[] _empty_bmask = null;
    public static int _snap_distance = 0;
    public static long _last_click = 0L;
    public static GenerateLevel _level_gen = null;
    public static int _stkcell_h = 0;
    public static int _stkcell_w = 0;
    public static int _grid_rows = 0;
    public static int _grid_cols = 0;
    public static String _puzzle_type = "";
    public static boolean _reward_pending = false;
    public static boolean _loading_video = false;
    BA activityBA;
    public PanelWrapper _stack_pnl = null;
    public utils _utils = null;

    /**
     * Mask plus size for one piece. RowAdd records that trimming padded an extra row.
     */
    public static class _piecedtls {
        public boolean ColAdd;
        public int Cols;
        public boolean IsInitialized;
        public boolean RowAdd;
        public int Rows;
        public int[] mask;
        public int mincol;
        public int minrow;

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
        }
    }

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

    public static class _point {
        public boolean IsInitialized;
        public float x;
        public float y;

        public void Initialize() {
            IsInitialized = true;
            x = 0.0F;
            y = 0.0F;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * If the video fails to load, the waiting overlays are hidden and the loading flag is cleared.
     * Play then moves on to a new level instead of continuing.
     */
    public static String _rewardad_failedtoreceivead(String errorCode) throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed To Receive Vidoe, Check Internet"), true);
        if (mostCurrent._video_wait_view.IsInitialized()) {
            mostCurrent._video_wait_view.setVisible(false);
        }
        if (mostCurrent._protection_pnl.IsInitialized()) {
            mostCurrent._protection_pnl.setVisible(false);
        }
        _loading_video = false;
        _new_level();
        return "";
    }

    /**
     * The ad is shown as soon as it arrives, because the player already asked for it.
     */
    public static String _rewardad_receivead() throws Exception {
        if (mostCurrent._video_wait_view.IsInitialized()) {
            mostCurrent._video_wait_view.setVisible(false);
        }
        if (mostCurrent._protection_pnl.IsInitialized()) {
            mostCurrent._protection_pnl.setVisible(false);
        }
        _loading_video = false;
        _show_reward_ad();
        return "";
    }

    public static String _rewardad_rewarded(Object item) throws Exception {
        // The game continues only when a reward is pending, so a reward event arriving at any
        // other time does nothing.
        if (_reward_pending) {
            _continue_game();
            utils._log_event(mostCurrent.activityBA, "Rewrd",
                    (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) Common.Null));
        }
        return "";
    }

    // Rotates every filled cell of the piece around the origin and rebuilds its mask.
    public static _piecedtls _rotate_piece(_piecedtls piece) throws Exception {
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
                // GetIndex takes 1-based row and column, hence the +1.
                int value = piece.mask[_level_gen.GetIndex(row + 1, col + 1, piece.Cols, _grid_rows,
                        _grid_cols)];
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
                    // Bounds are tracked over rotated cells only. Zero cells are dropped and the
                    // extra space is trimmed afterwards.
                    maxCol = (int) Common.Max(rotated.col, maxCol);
                    maxRow = (int) Common.Max(rotated.row, maxRow);
                    minCol = (int) Common.Min(rotated.col, minCol);
                    minRow = (int) Common.Min(rotated.row, minRow);
                    rotated.val = value;
                    cells.Add(rotated);
                }
            }
        }
        // The box always contains the origin because the min and max start at 0. An odd negative
        // minimum adds one extra row or column so that the shift below is even and each cell keeps
        // its row and column parity, which hex and triangle cells depend on. Example: rotated cols
        // from -3 to 1 give cols = 4 + 1 + 1 = 6, and the shift is 3 + 1 = 4.
        int cols = maxCol - minCol + 1 + Common.Abs(minCol) % 2;
        int rows = maxRow - minRow + 1 + Common.Abs(minRow) % 2;
        int[] newMask = new int[cols * rows];
        int lastCell = cells.getSize() - 1;
        for (int index = 0; index <= lastCell; index++) {
            _cell cell = (_cell) cells.Get(index);
            // Row and column are shifted by the same even amount used to size the mask, then
            // passed 1-based like every other GetIndex call here.
            newMask[_level_gen.GetIndex(cell.row + 1 + Common.Abs(minRow) + Common.Abs(minRow) % 2,
                    cell.col + 1 + Common.Abs(minCol) + Common.Abs(minCol) % 2, cols, _grid_rows, _grid_cols)] = cell.val;
        }
        piece.mask = newMask;
        piece.Rows = rows;
        piece.Cols = cols;
        return _trim_mask_rotate(piece);
    }

    public static String _save_level() throws Exception {
        starter._kvs._put("bmask", utils._array_to_list(mostCurrent.activityBA, _board_mask).getObject());
        starter._kvs._put("emask", utils._array_to_list(mostCurrent.activityBA, _empty_bmask).getObject());
        // Each piece is stored under "p" plus its position in the pieces list, so restoring must
        // rebuild the list in the same order.
        int lastPiece = mostCurrent._pieces_list.getSize() - 1;
        for (int index = 0; index <= lastPiece; index++) {
            puzzle piece = (puzzle) mostCurrent._pieces_list.Get(index);
            String key = "p" + BA.NumberToString(index);
            starter._kvs._put(key,
                    utils._array_to_list(mostCurrent.activityBA, piece._cells_mask).getObject());
        }
        return "";
    }

    // Picks the piece under the touch point, or the nearest one within the snap distance.
    public static String _select_piece_at(int x, int y)
            throws Exception {
        int nearest = 0;
        puzzle firstPiece = (puzzle) mostCurrent._pieces_list.Get(0);
        _point touch = utils._make_point(mostCurrent.activityBA, x, y);
        float distance = utils._distance_to_piece(mostCurrent.activityBA, touch, firstPiece._piece_details,
                firstPiece._piece_view.getLeft(), firstPiece._piece_view.getTop(), firstPiece._scaled_up,
                firstPiece._scale_factor);
        // At this point distance is zero or more, so it can be compared with the absolute values
        // of later pieces.
        if (!(distance < 0.0F)) {
            int lastPiece = mostCurrent._pieces_list.getSize() - 1;
            for (int index = 1; index <= lastPiece; index++) {
                puzzle piece = (puzzle) mostCurrent._pieces_list.Get(index);
                float pieceDistance = utils._distance_to_piece(mostCurrent.activityBA, touch, piece._piece_details,
                        piece._piece_view.getLeft(), piece._piece_view.getTop(), piece._scaled_up,
                        piece._scale_factor);
                if (pieceDistance < 0.0F) {
                    mostCurrent._selected_piece = (puzzle) mostCurrent._pieces_list.Get(index);
                    return "";
                }
                if (Common.Abs(pieceDistance) < Common.Abs(distance)) {
                    distance = (float) Common.Abs(pieceDistance);
                    nearest = index;
                }
            }
            // If no piece is within the snap distance, the selection is cleared rather than left
            // on the old piece.
            if (distance < _snap_distance) {
                mostCurrent._selected_piece = (puzzle) mostCurrent._pieces_list.Get(nearest);
                return "";
            }
            mostCurrent._selected_piece = (puzzle) Common.Null;
            return "";
        }
        mostCurrent._selected_piece = (puzzle) mostCurrent._pieces_list.Get(0);
        return "";
    }

    public static String _set_piece_origin(puzzle piece,
            int row, int col) throws Exception {
        int top = 0;
        int left;
        switch (BA.switchObjectToInt(_puzzle_type, "Hex", "Tri", "Sqr")) {
            case 0:
                // Hex columns overlap, so each step is three quarters of a cell and odd columns
                // drop half a cell. Example: width 40 and height 40 at col 3 give left 90 and a 20
                // px drop.
                left = (int) (col * Common.Round(_stkcell_w * 3 / 4.0));
                top = (int) (col % 2 * Common.Round(_stkcell_h / 2.0) + _stkcell_h * row
                        + main.mostCurrent._stack_pnl.getTop());
                break;
            case 1:
                // Triangles interlock, so each column advances only half a cell width.
                left = (int) (col * Common.Round(_stkcell_w / 2.0));
                top = _stkcell_h * row
                        + main.mostCurrent._stack_pnl.getTop();
                break;
            case 2:
                left = col * _stkcell_w;
                top = _stkcell_h * row
                        + main.mostCurrent._stack_pnl.getTop();
                break;
            default:
                // An unknown puzzle type puts the piece at 0,0 relative to the screen, not the
                // stack panel.
                left = 0;
                break;
        }
        piece._orgin_left = left;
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
            utils._press_effect(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) button.getObject()), Common.PerXToCurrent(4.0F, mostCurrent.activityBA));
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

    public static void _iad_adclosed() throws Exception {}

    public static String _show_reward_ad() throws Exception {
        // Does nothing unless the ad is initialized and loaded.
        if (mostCurrent._reward_ad.IsInitialized()
                && mostCurrent._reward_ad.getReady()) {
            mostCurrent._reward_ad.Show();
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
        List values = utils._array_to_list(main.mostCurrent.activityBA, mask);
        int lastRow = rows - 1;
        int minRow = rows;
        int rowCount = rows;
        for (int row = 0; row <= lastRow; row++) {
            int lastCol = cols - 1;
            int rowSum = 0;
            for (int col = 0; col <= lastCol; col++) {
                // Abs makes negative cell values count as filled.
                int value = Common.Abs(mask[_level_gen.GetIndex(row + 1, col + 1, cols, rows, cols)]);
                rowSum += value;
                // minRow starts at rows and stays there when no cell is filled.
                minRow = value != 0 ? (int) Common.Min(minRow, row) : minRow;
            }
            if (rowSum == 0) {
                int lastCol2 = cols - 1;
                for (int col = 0; col <= lastCol2; col++) {
                    // A cell in both an empty row and an empty column is marked twice, which is
                    // harmless.
                    values.Set(_level_gen.GetIndex(row + 1, col + 1, cols, rows, cols), "Remove");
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
                int value = Common.Abs(mask[_level_gen.GetIndex(row + 1, col + 1, cols, rows, cols)]);
                colSum += value;
                minCol = value != 0 ? (int) Common.Min(minCol, col) : minCol;
            }
            if (colSum == 0) {
                int lastRow3 = rows - 1;
                for (int row = 0; row <= lastRow3; row++) {
                    values.Set(_level_gen.GetIndex(row + 1, col + 1, cols, rows, cols), "Remove");
                }
                colCount--;
            }
        }
        // Removal runs backwards so the indexes still to be checked do not shift.
        for (int index = values.getSize() - 1; index >= 0; index--) {
            if (values.Get(index).equals("Remove")) {
                values.RemoveAt(index);
            }
        }
        // Triangle pieces must start on an even row, so pad with an empty row
        if (_puzzle_type.equals("Tri") && minRow % 2 != 0) {
            // Inserting colCount zeros at the front adds one empty top row. minRow moves up one so
            // the offset still points at the padded mask's first row.
            int lastInsert = colCount - 1;
            for (int index = 0; index <= lastInsert; index++) {
                values.InsertAt(index, 0);
            }
            rowCount++;
            minRow--;
            details.RowAdd = true;
        }
        details.mask = _list_to_intarray(values);
        details.Rows = rowCount;
        details.Cols = colCount;
        details.mincol = minCol;
        details.minrow = minRow;
        return details;
    }
}
