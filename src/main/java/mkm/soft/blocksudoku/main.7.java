package mkm.soft.blocksudoku;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.mkm.soft.GenerateLevel;

public class main extends Activity implements B4AActivity {

    public static main mostCurrent;
    public static BA processBA;

    public static int[] _board_mask;
    public static int[] _empty_bmask;
    public static int[] _temp_board_mask;
    public static int[] _temp_empty_bmask;
    public static long _last_click;
    public static boolean _sfx_on;
    public static GenerateLevel _levelgen;
    public static int bestScore;
    public static int boardRows;
    public static int boardCols;
    public static String _puzzle_type = "";
    public static boolean ignoreClicks;
    public static boolean tutorialActive;

    BA activityBA;
    public PanelWrapper _play_panel;
    public PanelWrapper _bottom_panel;
    public CanvasWrapper boardCanvas;
    public List _pieces_list;
    public LabelWrapper _sound_btn;
    public LabelWrapper _score_lbl;
    public LabelWrapper _clbr_lbl1;
    public LabelWrapper _best_lbl;
    public starter starterModule;
    public utils utilsModule;

    public static class _piecedtls {
        public boolean IsInitialized;
        public int[] mask;
        public int Rows;
        public int Cols;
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
        }
    }

    // Removes empty rows and columns from a piece mask; an odd first used row or column gets a
    // leading empty row or column back so the piece keeps its hex alignment.
    public static _piecedtls _trim_mask_rotate(_piecedtls _pdtls) throws Exception {
        int _i;
        List _rlist = new List();
        _rlist = utils.intArrayToList(mostCurrent.activityBA, _pdtls.mask);

        int _ncs = _pdtls.Cols;
        int _nrs = _pdtls.Rows;
        // These start past the last index, so on an all-zero mask they stay at Rows and Cols, and
        // an odd size still triggers the padding below.
        int _minrow = _nrs;
        int _nrows = _nrs;

        for (int row = 0; row <= _nrs - 1; row++) {
            int rowsum = 0;
            for (int col = 0; col <= _ncs - 1; col++) {
                // Abs makes negative cells count as filled. Indexes are passed 1-based, with the
                // piece's own Cols as the width.
                final int _value = (int) Common.Abs(_pdtls.mask[main._levelgen.GetIndex(row + 1, col + 1, _ncs, boardRows, boardCols)]);
                rowsum += _value;
                _minrow = _value != 0 ? (int) (Common.Min(_minrow, row)) : _minrow;
            }
            // Every all-zero row is dropped, including one between filled rows, not only at the
            // edges.
            if (rowsum == 0) {
                for (int col = 0; col <= _ncs - 1; col++) {
                    // Cells are only marked here. A cell in an empty row and an empty column is
                    // marked twice, and indexes stay valid until the removal pass.
                    _rlist.Set(main._levelgen.GetIndex(row + 1, col + 1, _ncs, boardRows, boardCols), "Remove");
                }
                _nrows -= 1;
            }
        }

        int _mincol = _ncs;
        int _ncols = _ncs;
        for (int col = 0; col <= _ncs - 1; col++) {
            int _colsum = 0;
            for (int row = 0; row <= _nrs - 1; row++) {
                final int _value = (int) Common.Abs(_pdtls.mask[main._levelgen.GetIndex(row + 1, col + 1, _ncs, boardRows, boardCols)]);
                _colsum += _value;
                _mincol = _value != 0 ? (int) (Common.Min(_mincol, col)) : _mincol;
            }
            if (_colsum == 0) {
                for (int row = 0; row <= _nrs - 1; row++) {
                    _rlist.Set(main._levelgen.GetIndex(row + 1, col + 1, _ncs, boardRows, boardCols), "Remove");
                }
                _ncols -= 1;
            }
        }

        // Removing from the end keeps the lower indexes still to be checked in place.
        for (_i = _rlist.getSize() - 1; _i >= 0; _i += -1) {
            if (_rlist.Get(_i).equals("Remove")) {
                _rlist.RemoveAt(_i);
            }
        }

        if (_mincol % 2 != 0) {
            int rowOffset = 0;
            for (int row = 0; row <= _nrows - 1; row++) {
                // Each insert widens the earlier rows by one, so row r now starts at r * _ncols +
                // r. For example, with _ncols = 2 the inserts go at 0, 3 and 6.
                _rlist.InsertAt(row * _ncols + rowOffset, 0);
                rowOffset += 1;
            }
            // The width grows only after the loop, because the insert positions above need the old
            // width.
            _ncols += 1;
            _mincol -= 1;
        }

        // This runs after the column padding so the added row uses the new width. The first filled
        // row keeps its parity: a first row of 3 comes out as row 1, and a first row of 4 comes
        // out as row 0.
        if (_minrow % 2 != 0) {
            for (int col = 0; col <= _ncols - 1; col++) {
                _rlist.InsertAt(col, 0);
            }
            _nrows += 1;
            _minrow -= 1;
        }

        final _piecedtls _result = new _piecedtls();
        _result.mask = toIntArray(_rlist);
        _result.Cols = _ncols;
        _result.Rows = _nrows;
        return _result;
    }

    public static void startTutorial()
            throws Exception {
        // The parent is null because every step reaches the activity through main.mostCurrent.
        new ResumableSub_Tutorial(null).resume(processBA, null);
    }

    /**
     * Runs the tutorial as a state machine: each resume continues from the step stored in state,
     * and Sleep returns early and later resumes at the state set just before it.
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
                        tutorialActive = true;
                        main.mostCurrent.starterModule.score = 0;

                        bestScore = 0;

                        main.mostCurrent._score_lbl.setText(BA.ObjectToCharSequence(main.mostCurrent.starterModule.score));
                        main.mostCurrent._best_lbl.setText(BA.ObjectToCharSequence(bestScore));

                        fitLabelText(main.mostCurrent._score_lbl, (int) (main.mostCurrent._score_lbl.getHeight() * 0.7), main.mostCurrent._score_lbl.getWidth(), false, false);
                        fitLabelText(main.mostCurrent._best_lbl, (int) (main.mostCurrent._best_lbl.getHeight() * 0.7), main.mostCurrent._best_lbl.getWidth(), false, false);

                        // The fixed 9 by 9 layout below replaces this array, so the tutorial
                        // always plays on 81 cells, nine per row.
                        _board_mask = new int[boardCols * boardRows];

                        main.mostCurrent._play_panel.setVisible(true);
                        main.mostCurrent._clbr_lbl1.setVisible(false);
                        continue;

                    case 1:
                        state = 4;
                        // Cases 9, 3 and 10 call removeViews on each existing piece before case 4
                        // reinitializes the list; clearing the list first would leave the old
                        // pieces' views on the panel.
                        group11 = main.mostCurrent._pieces_list;
                        index11 = 0;
                        groupLen11 = group11.getSize();
                        state = 9;
                        continue;

                    case 3:
                        state = 10;
                        _pzl.removeViews();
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

                        // This must line up cell for cell with _board_mask: every 1 there is -1
                        // here, and every 2 there holds a value from 1 to 6 here.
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

                        // The temp copies are taken after both masks are set, so they start equal
                        // to the tutorial board.
                        _temp_board_mask = utils.copyIntArray(main.mostCurrent.activityBA, _board_mask);
                        _temp_empty_bmask = utils.copyIntArray(main.mostCurrent.activityBA, _empty_bmask);

                        main.mostCurrent.boardCanvas.DrawColor(Colors.Transparent);
                        _draw_hexboard();

                        main.mostCurrent._pieces_list.Initialize();
                        continue;

                    case 5:
                        state = 8;
                        // The loop runs _i from 1 to 1, so the tutorial always deals exactly one
                        // piece.
                        step21 = 1;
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
                                main.boardRows,
                                main.boardCols,
                                _trim_mask(_piece, 3, 3),
                                _piece,
                                _i);

                        main.mostCurrent._pieces_list.Add(_pzl);
                        continue;

                    case 8:
                        state = -1;
                        main.mostCurrent._bottom_panel.setTop(0);

                        _pzl = (puzzle) main.mostCurrent._pieces_list.Get(0);
                        _arrangepiece(_pzl, 2);
                        ignoreClicks = false;

                        // The 100 ms pause lets the arranged piece show before case 13 enables
                        // play.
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
                        // This is the generic loop test, which also handles a negative step.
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
                        // value / sqrt(value) equals sqrt(value), so the label counts in about
                        // sqrt(value) steps. For value 10, sqrt is 3.16, so _inc is 4. For value
                        // 0, 0 / 0.0 is NaN and the cast gives 0; the loop is then skipped because
                        // _score already equals the total.
                        _inc = (int) (Common.Ceil(_value / Common.Sqrt(_value)));
                        _score = main.mostCurrent.starterModule.score;
                        // The stored score changes at once. Only the label animates afterwards.
                        main.mostCurrent.starterModule.score = main.mostCurrent.starterModule.score + _value;
                        continue;

                    case 1:
                        state = 10;
                        state = 3;
                        continue;

                    case 3:
                        state = 4;
                        continue;

                    case 4:
                        state = 9;
                        // The loop stops on the first step that reaches or passes the total. Case
                        // 8 then writes the exact total. For 0 to 10 with _inc 4, the label shows
                        // 4, 8, 12 and then 10.
                        if (_score < main.mostCurrent.starterModule.score) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        continue;

                    case 6:
                        state = 9;
                        _score = _score + _inc;
                        main.mostCurrent._score_lbl.setText(BA.ObjectToCharSequence(_score));

                        // Sleep 0 hands control back to the message loop, so the label redraws
                        // between steps.
                        Common.Sleep(main.mostCurrent.activityBA, this, 0);
                        state = 11;
                        return;

                    case 8:
                        state = 9;
                        main.mostCurrent._score_lbl.setText(BA.ObjectToCharSequence(main.mostCurrent.starterModule.score));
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
     * Handles a sound button click: it pulses the button, flips _sfx_on after 100 ms, and saves
     * the new value under "sfx_on".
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
                        // The time is recorded before the pause, so a second click within 500 ms
                        // of this one is ignored even while the toggle is still pending.
                        _last_click = DateTime.getNow();
                        utils.pulseView(main.mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) main.mostCurrent._sound_btn.getObject()), 7);

                        // The toggle happens in case 13, after this pause, so the pulse starts
                        // before the setting changes.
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
                        // The value is saved on every accepted click, so the stored setting always
                        // matches _sfx_on after the toggle.
                        main.mostCurrent.starterModule.savings.putBoolean("sfx_on", _sfx_on);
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
}
