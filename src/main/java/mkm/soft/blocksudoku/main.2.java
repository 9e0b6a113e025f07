package mkm.soft.blocksudoku;

import android.app.Activity;
import android.graphics.Rect;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.mkm.soft.GenerateLevel;

public class main extends Activity implements B4AActivity {

	public static main mostCurrent;
	public static BA processBA;
	public static float boardX = 0f;
	public static float boardY = 0f;
	public static CanvasWrapper.RectWrapper _sticky_area = null;
	public static int[] _board_mask = null;
	public static int[] _empty_bmask = null;
	public static int[] _temp_board_mask = null;
	public static int[] _temp_empty_bmask = null;
	public static int cellHeight = 0;
	public static int cellHeight2 = 0;
	public static CanvasWrapper.BitmapWrapper[] cellBitmaps = null;
	public static GenerateLevel levelGenerator = null;
	public static float boardMinX = 0f;
	public static float boardMinY = 0f;
	public static int _stkcell_h = 0;
	public static int _stkcell_w = 0;
	public static int boardRows = 0;
	public static int boardCols = 0;
	public static Map settingsMap = null;
	public static boolean adsEnabled = false;
	public static int[] cellFlags = null;
	public static String _puzzle_type = "";
	public static int hexGridRows = 0;
	public static int hexGridCols = 0;
	public static int forcedPieceCount = 0;
	public PanelWrapper _p_area = null;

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

	public static String resetBoard() throws Exception {

		settingsMap.Initialize();

		// Rows 4 to 6 and columns 3 to 7 (1-based), a 3x5 area, are marked as board and emptied in
		// both the live and temp masks.
		for (int i = 4; i <= 6; i++) {
			for (int j = 3; j <= 7; j++) {

				int idx = (int) levelGenerator.GetIndex(i, j, boardCols, boardRows, boardCols);
				_board_mask[idx] = 1;
				_temp_board_mask[idx] = 1;
				_empty_bmask[idx] = -1;
				_temp_empty_bmask[idx] = -1;

				_cell cell = new _cell();
				cell.col = j - 1;
				cell.row = i - 1;
				cell.Index = idx;
				settingsMap.Put(idx, cell);

				_draw_hexcell2(cell);
			}
		}
		adsEnabled = true;
		_playsound("animclear");

		for (int id = 0; id <= 2; id++) {
			puzzle cpiece = (puzzle) (mostCurrent._pieces_list.Get(id));
			Reflection r = new Reflection();
			r.Target = cpiece.piecePnl.getBackground();
			// This restores full opacity on the three piece panels.
			r.RunMethod2("setAlpha", BA.NumberToString(255), "java.lang.int");
		}
		forcedPieceCount = 3;

		refreshBoard();

		return "";
	}

	public static String _create_bitmaps() throws Exception {
		// The files sqr1 to sqr8 fill slots 0 to 7.
		for (int _i = 0; _i <= 7; _i++) {
			cellBitmaps[_i] = Common.LoadBitmapResize(Common.File.getDirAssets(),
					"sqr" + BA.NumberToString(_i + 1) + ".png", cellHeight, cellHeight2, true);
		}
		return "";
	}

	public static int[] _create_piece() throws Exception {
		List _l_1 = null;
		int[] _arr = null;
		int _cellcount = 0;
		List _k = null;
		int[] _c_lens = null;
		int _rnd_n = 0;
		int _pick = 0;

		_l_1 = new List();
		_l_1 = Common.ArrayToList(new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
		_arr = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
		_rnd_n = Common.Rnd(0, _arr.length);
		_arr[_rnd_n] = 1;
		_l_1.Set(_rnd_n, 0);

		// piece size distribution grows with the score
		if (starter.score < 5000) {
			_c_lens = new int[]{0, 0, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6};
		} else if (starter.score >= 5000 && starter.score < 10000) {
			_c_lens = new int[]{0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 4, 5, 5, 6, 6, 7};
		} else if (starter.score >= 10000 && starter.score < 15000) {
			_c_lens = new int[]{0, 1, 1, 2, 2, 2, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8};
		} else {
			_c_lens = new int[]{0, 0, 1, 1, 2, 2, 3, 4, 5, 6, 7, 7, 8, 8, 8, 9};
		}

		// Rnd excludes its upper bound, so each of the 16 entries is equally likely; the value is
		// the number of cells added beyond the first.
		_cellcount = _c_lens[Common.Rnd(0, 16)];

		//Forced block logic
		if (forcedPieceCount > 0) {
			forcedPieceCount--;
			_cellcount = forcedPieceCount;
		}

		// random walk over neighbouring cells until enough cells are set
		if (_cellcount != 0) {
			do {
				_k = new List();
				_k = _get_neighbourspi(Common.ArrayToList(_arr), _rnd_n, 3, 3);
				// With no neighbours the piece is returned smaller than asked.
				if (_k.getSize() <= 0) {
					return _arr;
				}
				_pick = Common.Rnd(0, _k.getSize());
				if (_arr[(int) (BA.ObjectToNumber(_k.Get(_pick)))] == 0) {
					_arr[(int) (BA.ObjectToNumber(_k.Get(_pick)))] = 1;
					_l_1.Set((int) (BA.ObjectToNumber(_k.Get(_pick))), 0);
					_cellcount--;
				}
				_rnd_n = (int) (BA.ObjectToNumber(_k.Get(_pick)));
			} while (_cellcount != 0);
		}

		return _arr;
	}

	public static String computeCellSize() throws Exception {
		switch (BA.switchObjectToInt(_puzzle_type, "Hex", "Tri", "Sqr")) {
			case 0: {
				// Hex: the height is split into rows plus one, and the width of a hex is its
				// height times 2/sqrt(3), with columns overlapping by a quarter. Height 700 and 6
				// rows give h=100, w=115, and the column step is 86.25.
				_stkcell_h = (int) (Common.Round((double) _sticky_area.getHeight() / (hexGridRows + 1)));
				_stkcell_w = (int) (Common.Round(_stkcell_h * 2 / Common.Sqrt(3.0)));
				hexGridCols = (int) (Common.Floor(_sticky_area.getWidth() / (_stkcell_w * 3 / 4.0)));
				break;
			}
			case 1: {
				_stkcell_h = (int) (Common.Round((double) mostCurrent._p_area.getHeight() / (hexGridRows + 1)));
				_stkcell_w = (int) (Common.Round(_stkcell_h * 2 / Common.Sqrt(3.0)));
				// Tri: the width is kept even, and the column count is forced odd. Width 1000 and
				// w=116 give 2000/116-1=16.2, so 16, then 15.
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
				_stkcell_h = (int) (Common.Round((double) mostCurrent._p_area.getHeight() / (hexGridRows + 1)));
				_stkcell_w = _stkcell_h;
				hexGridCols = (int) (Common.Floor((double) mostCurrent._p_area.getWidth() / _stkcell_w));
				break;
			}
			default:
				break;
		}
		return "";
	}

	public static String _draw_hexboard() throws Exception {
		float maxRight = 0f;
		CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
		// The minimums start at the full screen size so that the first drawn cell sets them.
		boardMinX = Common.PerXToCurrent(100f, mostCurrent.activityBA);
		boardMinY = Common.PerYToCurrent(100f, mostCurrent.activityBA);
		float maxBottom = 0f;
		for (int row = 0; row <= boardRows - 1; row++) {
			for (int col = 0; col <= boardCols - 1; col++) {
				int idx = levelGenerator.GetIndex(row + 1, col + 1, boardCols, boardRows, boardCols);
				if (_board_mask[idx] != 0) {
					int x = (int) (cellHeight * col + boardX);
					int y = (int) (cellHeight2 * row + boardY);
					boardMinX = (float) Common.Min(boardMinX, x);
					boardMinY = (float) Common.Min(boardMinY, y);
					rect.Initialize(x, y, cellHeight + x, cellHeight2 + y);
					maxBottom = (float) Common.Max(maxBottom, rect.getBottom());
					maxRight = (float) Common.Max(maxRight, rect.getRight());
					// -1 marks an empty cell, which is left undrawn; any other value indexes
					// cellBitmaps, so it must be 0 to 7.
					if (_empty_bmask[idx] != -1) {
						mostCurrent.boardCanvas.DrawBitmap(cellBitmaps[_empty_bmask[idx]].getObject(),
								(Rect) Common.Null, rect.getObject());
					}
				}
			}
		}
		return "";
	}

	public static String _draw_hexcell(int index, int bitmapIndex) throws Exception {
		// index is 1-based and row major. With 9 columns, index 10 gives row 2 and column 0, and
		// index 9 gives row 1 and column 8.
		int row = (int) Common.Ceil((double) index / boardCols);
		int x = (int) ((index - (row - 1) * boardCols - 1) * cellHeight + boardX);
		int y = (int) ((row - 1) * cellHeight2 + boardY);
		CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
		rect.Initialize(x, y, cellHeight + x, cellHeight2 + y);
		mostCurrent.boardCanvas.DrawBitmap(cellBitmaps[bitmapIndex].getObject(), (Rect) Common.Null, rect.getObject());
		mostCurrent._board_panel.Invalidate();
		return "";
	}

	public static String _draw_hexcell2(_cell cell) throws Exception {
		int x = (int) (cell.col * cellHeight + boardX);
		int y = (int) (cell.row * cellHeight2 + boardY);
		CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
		rect.Initialize(x, y, cellHeight + x, cellHeight2 + y);
		// Painting transparent over the cell clears it on the canvas.
		mostCurrent.boardCanvas.DrawRect(rect.getObject(), Colors.Transparent, true, 0f);
		mostCurrent._board_panel.Invalidate();
		return "";
	}

	public static String drawBoardGrid() throws Exception {
		int backColor = utils.hexToColor(mostCurrent.activityBA, "#f6ecdd");
		int thickLineColor = utils.hexToColor(mostCurrent.activityBA, "#c1688b");
		int thinLineColor = utils.hexToColor(mostCurrent.activityBA, "#f484b0");
		int blockColor = utils.hexToColor(mostCurrent.activityBA, "#ddf6ec");
		cellFlags = new int[]{4, 2, 1, 3, 7, 5, 5, 1, 2, 4, 2, 6, 1, 3, 4, 5, 1, 7, 6, 1, 6, 7, 3, 5, 7, 2, 5, 4, 1,
				2, 5, 3, 1, 2, 7, 6};
		CanvasWrapper canvas = (CanvasWrapper) mostCurrent._play_panel.getTag();
		canvas.DrawColor(backColor);
		// shade every second 3x3 block
		for (int block = 0; block <= 8; block++) {
			if ((block + 1) % 2 == 0) {
				CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
				int blockRow = (int) Common.Ceil((block + 1) / 3.0);
				// The right and bottom edges are set to the screen extent and then cut to 3 cells
				// by setWidth and setHeight. Only blocks 1, 3, 5 and 7 are shaded.
				rect.Initialize((int) ((block + 1 - (blockRow - 1) * 3 - 1) * 3 * cellHeight + boardX),
						(int) ((blockRow - 1) * 3 * cellHeight2 + boardY),
						Common.PerXToCurrent(100f, mostCurrent.activityBA),
						Common.PerYToCurrent(100f, mostCurrent.activityBA));
				rect.setWidth(cellHeight * 3);
				rect.setHeight(cellHeight2 * 3);
				canvas.DrawRect(rect.getObject(), blockColor, true, 0f);
			}
		}
		// Ten lines bound nine cells. Thin lines are drawn first, so the thick block borders lie
		// on top of them.
		for (int line = 0; line <= 9; line++) {
			if (line % 3 != 0) {
				canvas.DrawLine(boardX, cellHeight2 * line + boardY, boardCols * cellHeight + boardX,
						cellHeight2 * line + boardY, thinLineColor, 1.5f);
				canvas.DrawLine(cellHeight * line + boardX, boardY, cellHeight * line + boardX,
						boardRows * cellHeight2 + boardY, thinLineColor, 1.5f);
			}
		}
		for (int line = 0; line <= 9; line++) {
			if (line % 3 == 0) {
				canvas.DrawLine(boardX, cellHeight2 * line + boardY, boardCols * cellHeight + boardX,
						cellHeight2 * line + boardY, thickLineColor, 2f);
				canvas.DrawLine(cellHeight * line + boardX, boardY, cellHeight * line + boardX,
						boardRows * cellHeight2 + boardY, thickLineColor, 2f);
			}
		}
		mostCurrent._play_panel.Invalidate();
		return "";
	}

	public static void _exit_activity() throws Exception {
		ResumableSub_exit_activity rsub = new ResumableSub_exit_activity(null);
		rsub.resume(processBA, null);
	}

	public static void _complete(boolean result) throws Exception {}

	public static void _gameover() throws Exception {
		ResumableSub_GameOver rsub = new ResumableSub_GameOver(null);
		rsub.resume(processBA, null);
	}

	public static void _gameover_click() throws Exception {
		ResumableSub_gameover_Click rsub = new ResumableSub_gameover_Click(null);
		rsub.resume(processBA, null);
	}

	public static _cell _get_current_pos(int _x, int _y) throws Exception {
		// Floor keeps points left of or above the board negative rather than truncating them to 0;
		// the +1 and -1 convert to the 1-based form GetIndex takes.
		int _col = (int) (Common.Floor((double) (_x - boardX) / cellHeight) + 1);
		int _row = (int) (Common.Floor((float) Common.Floor((double) (_y - boardY) / cellHeight2)) + 1.0);
		// Cells built with new skip Initialize, so IsInitialized stays false.
		_cell _cc = new _cell();
		_cc.col = _col - 1;
		_cc.row = _row - 1;
		_cc.Index = levelGenerator.GetIndex(_cc.row + 1, _cc.col + 1, boardCols, boardRows, boardCols);
		return _cc;
	}

	public static _point _get_lefttop(int col, int row) throws Exception {
		_point _p = new _point();
		// Hex columns step three quarters of a cell. With col=1, cellHeight 100 and cellHeight2
		// 86, the point is x=75 and y=43 from the board origin.
		int _xn = (int) (Common.Round(cellHeight * col * 3 / 4.0) + boardX);
		int _yn = (int) (Common.Round(cellHeight2 * row) + boardY);
		// odd columns are shifted down by half a cell
		if (col % 2 != 0) {
			_yn = (int) (_yn + cellHeight2 / 2.0);
		}

		_p.x = _xn;
		_p.y = _yn;
		return _p;
	}
}
