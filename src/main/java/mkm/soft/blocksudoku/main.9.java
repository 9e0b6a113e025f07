package mkm.soft.blocksudoku;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
    public static boolean _isplaying = false;
    public static int _boardrows = 0;
    public static int _boardcols = 0;
    public static String _puzzle_type = "";
    public static boolean _at_least_one = false;
    BA activityBA;
public anywheresoftware.b4a.objects.PanelWrapper _play_panel = null;
public anywheresoftware.b4a.objects.collections.List _pieces_list = null;
public mkm.soft.blocksudoku.puzzle _currentpuzzle = null;
public anywheresoftware.b4a.objects.PanelWrapper _protection_pnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _letsplay_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _tutfinshd_btn = null;
public mkm.soft.blocksudoku.starter _starter = null;
public mkm.soft.blocksudoku.utils _utils = null;

/**
 * Mask and size of one piece, as passed to _rotatepiecemask and _can_drop.
 */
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
mask = new int[(int) (0)];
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
// While the tutorial is pending, no new piece is made. The tutorial piece is removed, the
// end-of-tutorial screen is shown, and the sub returns before state 4.
if (mostCurrent._starter._tutorialpending) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._currentpuzzle._remove_me();
mostCurrent._starter._tutorialpending = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._protection_pnl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tutfinshd_btn.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
// The panels fade in over 1 s. The let's-play button appears 1.5 s after they start.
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
// This finds the list slot of the piece just placed. If that piece is not in the list, the loop
// runs out with _i equal to the list size, so the new piece is appended.
if ((parent.mostCurrent._pieces_list.Get(_i)).equals((Object)(mostCurrent._currentpuzzle))) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
mostCurrent._currentpuzzle._remove_me();
// The new piece is inserted at the same _i, so it takes the old piece's slot. For example, if the
// old piece is at index 1 of three, the new one goes to index 1 and is arranged as slot 2, since
// slots count from 1.
mostCurrent._pieces_list.RemoveAt(_i);
this.state = 12;
if (true) break;

case 11:
this.state = 44;
 if (true) break;

case 12:
this.state = 13;
_pzl = new mkm.soft.blocksudoku.puzzle();
// The generated piece is treated as a 3x3 mask.
_pzl._initialize(mostCurrent.activityBA,mostCurrent._play_panel,mkm.soft.blocksudoku.main._puzzle_type,mkm.soft.blocksudoku.main._boardrows,mkm.soft.blocksudoku.main._boardcols,mkm.soft.blocksudoku.main._trim_mask(_piece,(int) (3),(int) (3)),_piece,(int) (_i+1));
mostCurrent._pieces_list.InsertAt(_i,(Object)(_pzl));
mkm.soft.blocksudoku.main._arrangepiece(_pzl,(int) (_i+1));
// This is reset before the fit check, which sets it if any piece fits in any tried orientation.
mkm.soft.blocksudoku.main._at_least_one = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 13:
//for
this.state = 38;
step25 = 1;
// The limit is read after the insertion, so the new piece is checked too.
limit25 = (int) (parent.mostCurrent._pieces_list.getSize()-1);
_k = (int) (0) ;
this.state = 45;
if (true) break;

case 15:
this.state = 16;
_pzl = (mkm.soft.blocksudoku.puzzle)(parent.mostCurrent._pieces_list.Get(_k));
_piece_dtls = new mkm.soft.blocksudoku.main._piecedtls();
// Any rotation is applied to _piece_dtls, not to the fields of _pzl.
_piece_dtls.mask = parent.mostCurrent._utils._copyintarray(mostCurrent.activityBA,_pzl._piece_mask);
_piece_dtls.Cols = _pzl._piece_cols;
_piece_dtls.Rows = _pzl._piece_rows;
if (true) break;

case 16:
//for
this.state = 37;
step31 = 1;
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
// Pass 1 tests the mask as it is shown. Passes 2 and 3 each rotate it once more, but only while
// playing; otherwise the same mask is tested three times.
if (mkm.soft.blocksudoku.main._isplaying && _m>1) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
_piece_dtls = mkm.soft.blocksudoku.main._rotatepiecemask(_piece_dtls);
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
// A piece turns fully opaque and stops its passes only if it fits as shown. A piece that fits only
// after rotation still counts toward _at_least_one, but it stays at alpha 100.
if (_candrop && _m==1) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj1.Target = (Object)(_pzl.piecePnl.getBackground());
_obj1.RunMethod2("setAlpha",BA.NumberToString(255),"java.lang.int");
this.state = 37;
if (true) break;

case 35:
this.state = 36;
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj1.Target = (Object)(_pzl.piecePnl.getBackground());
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
if (anywheresoftware.b4a.keywords.Common.Not(mkm.soft.blocksudoku.main._at_least_one)) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
// When no piece fits anywhere, the best score is raised to the final score before the play-again
// screen is shown.
mostCurrent._starter._best_score = (int) (anywheresoftware.b4a.keywords.Common.Max(mostCurrent._starter._best_score,mostCurrent._starter._score));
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
}
