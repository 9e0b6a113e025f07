/*
 * Controls one draggable puzzle piece on a block sudoku board whose cells are hexagons, triangles
 * or squares. _initialize copies the piece's mask and size, picks a random cell image, adds the
 * piece, shadow and guide views to the container and paints them through _drawpiece. On touch down
 * and touch move the piece is scaled to board size, hidden behind its shadow, and _drop_piece is
 * called: it maps the panel position to a board row and column, tests the fit with _check_drop
 * and, when it fits, snaps the translucent guide there and fills main's temporary masks and
 * completed groups. On touch up those temporary masks are committed through _commitboard, or the
 * piece animates back to the guide, which _drop_piece has reset; in rotate mode a tap with no
 * movement rotates the mask instead. The board state lives in static fields of main, which this
 * object reads and writes.
 */
package mkm.soft.blocksudoku;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class puzzle extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Sub lookup table, static so it is filled once per class by the first instance and then
     * shared by every later instance.
     */
    private static HashMap<String, Method> htSubs;

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _shape = "";
	public anywheresoftware.b4a.objects.PanelWrapper _piecepnl = null;
	public int _touchx = 0;
	public int _touchy = 0;
	public anywheresoftware.b4a.objects.ImageViewWrapper _guide_pnl = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _shadow_pnl = null;
	public boolean _can_drop = false;
	/**
	 * Piece cells in row-major order, _piece_rows by _piece_cols; zero means an empty cell. It is
	 * replaced by _rotatepiece and _trim_mask.
	 */
	public int[] _piece_mask = null;
	public int[] _temp_piece_mask = null;
	public int _board_rows = 0;
	public int _board_cols = 0;
	public int _piece_rows = 0;
	public int _piece_cols = 0;
	public boolean _justdropped = false;
	/**
	 * Board column and row of the last position tested by _drop_piece; _updatetempboard reads
	 * these, not its own arguments.
	 */
	public int _lastcol = 0;
	public int _lastrow = 0;
	public float _cellwidth = 0f;
	public float _cellheight = 0f;
	public float _true_width = 0f;
	public float _true_height = 0f;
	public anywheresoftware.b4a.objects.PanelWrapper _containerpnl = null;
	/**
	 * 1-based board indices of the cells the piece would fill at the current guide position;
	 * _commitboard redraws exactly these.
	 */
	public anywheresoftware.b4a.objects.collections.List _cellindices = null;
	/**
	 * Where the guide returns when the piece does not fit: the left edge, 70 percent of the screen
	 * height down.
	 */
	public int _origin_left = 0;
	public int _origin_top = 0;
	public int[] _piece_indices = null;
	/**
	 * Cleared on touch down and on touch move, so a tap with no movement ends in rotation when
	 * rotate mode is on.
	 */
	public boolean _can_move = false;
	/**
	 * One flag for both the piece and the guide, set by whichever view _scaleview handled last.
	 */
	public boolean _scaled_up = false;
	public boolean _can_rotate = false;
	public boolean _inside_sticky = false;
	/**
	 * False until the first touch move after scaling up; that first move only re-tests the drop,
	 * and later moves reposition the panels.
	 */
	public boolean _first_move = false;
	public int _offsetx = 0;
	public int _offsety = 0;
	public anywheresoftware.b4a.objects.collections.List _piececells = null;
	public anywheresoftware.b4a.objects.collections.Map _cellviews = null;
	public boolean _true_dropped = false;
	/**
	 * Tray size set by _set_initsize; _nrml_width and _nrml_height hold the full board size set by
	 * _drawpiece.
	 */
	public int _init_width = 0;
	public int _init_height = 0;
	public int _nrml_width = 0;
	public int _nrml_height = 0;
	public float _scale = 0f;
	public int _imageindex = 0;
	public int _pieceindex = 0;
	public float _unusedscale = 0f;
	public b4a.example.dateutils _dateutils = null;
	public mkm.soft.blocksudoku.main _main = null;
	public mkm.soft.blocksudoku.reminder _reminder = null;
	public mkm.soft.blocksudoku.starter _starter = null;
	public mkm.soft.blocksudoku.utils _utils = null;
	public mkm.soft.blocksudoku.xuiviewsutils _xuiviewsutils = null;
	public mkm.soft.blocksudoku.httputils2service _httputils2service = null;

/**
 * Builds the BA context only once per instance, then runs _class_globals; it must run before any
 * field is set, because _class_globals resets all of them.
 */
private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "mkm.soft.blocksudoku.puzzle");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            // In shell mode the globals sub is called through reflection; otherwise it is raised
            // as an event.
            getClass().getMethod("_class_globals", puzzle.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
							BA.senderHolder.set(sender);
							// No subs are dispatched through this delegator: the sender is
							// recorded and SubNotFound is always returned.
							return BA.SubDelegator.SubNotFound;
							}
/**
 * Resets every field to its default; both mask arrays start empty, so the masks can be used only
 * after _initialize.
 */
public String  _class_globals() throws Exception{
_shape = "";
_piecepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_touchx = 0;
_touchy = 0;
_guide_pnl = new anywheresoftware.b4a.objects.ImageViewWrapper();
_shadow_pnl = new anywheresoftware.b4a.objects.ImageViewWrapper();
_can_drop = false;
_piece_mask = new int[(int) (0)];
_temp_piece_mask = new int[(int) (0)];
_board_rows = 0;
_board_cols = 0;
_piece_rows = 0;
_piece_cols = 0;
_justdropped = false;
_lastcol = 0;
_lastrow = 0;
// Both copied from main's cell width when the object is created; later changes in main are not
// picked up.
_cellwidth = main._cellwidth;
_cellheight = main._cellwidth;
_true_width = 0f;
_true_height = 0f;
_containerpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_cellindices = new anywheresoftware.b4a.objects.collections.List();
_origin_left = 0;
_origin_top = 0;
_piece_indices = new int[(int) (0)];
_can_move = false;
_scaled_up = false;
_can_rotate = false;
_inside_sticky = false;
_first_move = false;
_offsetx = 0;
_offsety = 0;
_piececells = new anywheresoftware.b4a.objects.collections.List();
_cellviews = new anywheresoftware.b4a.objects.collections.Map();
_true_dropped = false;
_init_width = 0;
_init_height = 0;
_nrml_width = 0;
_nrml_height = 0;
_scale = 0f;
_imageindex = 0;
_pieceindex = 0;
_unusedscale = 0f;
return "";
}
/**
 * Returns true only when every filled piece cell lands on a board cell whose board mask value is
 * exactly 1. maskindex counts every piece cell, filled or empty, in row-major order, so it must
 * keep pace with the two loops.
 */
public boolean  _check_drop(int _row,int _col) throws Exception{
int _r = 0;
int _c = 0;
int _i = 0;
int _maskindex = 0;
// During the tutorial the piece may only be dropped at row 4, column 3
if (starter._tutorialpending && (_col!=3 || _row!=4)) { 
return __c.False;
 };
{
final int step5 = 1;
final int limit5 = (int) (_piece_rows-1);
_r = (int) (0) ;
for (;_r <= limit5 ;_r = _r + step5 ) {
{
final int step6 = 1;
final int limit6 = (int) (_piece_cols-1);
_c = (int) (0) ;
for (;_c <= limit6 ;_c = _c + step6 ) {
// For hex boards the row is pushed down by one only when both the drop column and the piece column
// are odd, which follows the half-cell offset of odd hex columns.
_i = (int) (main._levelgenerator.GetIndex(_r+1+_row+((_shape).equals("Hex") ? _col%2*(_c%2) : 0),_c+1+_col,_board_cols,_board_rows,_board_cols));
if (_piece_mask[_maskindex]!=0) { 
// Indices below zero or past the end of the board mask are rejected before the array is read, so
// positions off the board return false rather than throw.
if (_i<0) { 
return __c.False;
 };
if (_i>main._board_mask.length-1) { 
return __c.False;
 };
if (main._board_mask[_i]!=1) { 
return __c.False;
 };
 };
_maskindex = (int) (_maskindex+1);
 }
};
 }
};
return __c.True;
}
public String  _draw_hexboard() throws Exception{
return "";
}
/**
 * Inverse of _get_current_pos: it converts a board row and column back to pixels and moves the
 * guide there, keeping its size. Hex columns are three quarters of a cell apart, with odd columns
 * half a cell lower; triangle columns are half a cell apart.
 */
public String  _drop_guide_to_board(int _row,int _col) throws Exception{
float _xx = 0f;
_xx = 0f;
switch (BA.switchObjectToInt(_shape,"Hex","Tri","Sqr")) {
case 0: {
_xx = (float) (_col*__c.Round(_cellwidth*3/(double)4));
_guide_pnl.SetLayout((int) (main._boardx+_xx-_offsetx),(int) (_row*_cellheight+_col%2*__c.Round(_cellheight/(double)2)+main._boardy-_offsety),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 break; }
case 1: {
_xx = (float) (_col*__c.Round(_cellwidth/(double)2));
_guide_pnl.SetLayout((int) (main._boardx+_xx-_offsetx),(int) (_row*_cellheight+main._boardy-_offsety),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 break; }
case 2: {
_guide_pnl.SetLayout((int) (main._boardx+_col*_cellwidth-_offsetx),(int) (_row*_cellheight+main._boardy-_offsety),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 break; }
}
;
return "";
}
/**
 * Runs on every touch down and touch move, and the result of its check becomes _can_drop, which
 * _on_touchup later acts on.
 */
public String  _drop_piece() throws Exception{
mkm.soft.blocksudoku.main._cell _oldpos = null;
_oldpos = _get_current_pos();
_can_drop = _check_drop(_oldpos.row,_oldpos.col);
if (_can_drop) { 
_drop_guide_to_board(_oldpos.row,_oldpos.col);
// _lastrow and _lastcol must be set before _updatetempboard, because that method reads them to
// place the piece.
_lastcol = _oldpos.col;
_lastrow = _oldpos.row;
_updatetempboard();
_guide_pnl.setVisible(__c.True);
 }else {
// When the piece does not fit, the completed-cell map is cleared and the guide is hidden at the
// origin, so _on_touchup sends the piece back there.
main._cellmap.Initialize();
_guide_pnl.setVisible(__c.False);
_guide_pnl.SetLayout(_origin_left,_origin_top,_guide_pnl.getWidth(),_guide_pnl.getHeight());
 };
_lastcol = _oldpos.col;
_lastrow = _oldpos.row;
return "";
}
/**
 * Rebuilds the temporary boards from the committed ones for the piece at _lastrow and _lastcol,
 * then gathers every line and square that would be complete. Starting from fresh copies each time
 * keeps earlier test positions from leaving marks behind.
 */
public String  _updatetempboard() throws Exception{
int _i = 0;
int _r = 0;
int _c = 0;
int _j = 0;
int _maskindex = 0;
mkm.soft.blocksudoku.main._cell _thiscell = null;
anywheresoftware.b4a.objects.collections.List _htmp = null;
main._linecells.Initialize();
main._squarecells.Initialize();
_cellindices.Initialize();
main._temp_board_mask = utils._copyarray(ba,main._board_mask);
main._temp_empty_bmask = utils._copyarray(ba,main._empty_bmask);
{
final int step29 = 1;
final int limit29 = (int) (_piece_rows-1);
_r = (int) (0) ;
for (;_r <= limit29 ;_r = _r + step29 ) {
{
final int step30 = 1;
final int limit30 = (int) (_piece_cols-1);
_c = (int) (0) ;
for (;_c <= limit30 ;_c = _c + step30 ) {
if ((_shape).equals("Hex")) { 
// On the hex board the row shifts by one where both the drop column and the piece column are odd
_i = (int) (main._levelgenerator.GetIndex(_r+1+(_lastcol%2*(_c%2)+_lastrow),_c+1+_lastcol,_board_cols,_board_rows,_board_cols));
 }else if((_shape).equals("Tri")) { 
_i = (int) (main._levelgenerator.GetIndex(_r+1+_lastrow,_c+1+_lastcol,_board_cols,_board_rows,_board_cols));
 }else if((_shape).equals("Sqr")) { 
_i = (int) (main._levelgenerator.GetIndex(_r+1+_lastrow,_c+1+_lastcol,_board_cols,_board_rows,_board_cols));
 };
if (_piece_mask[_maskindex]!=0) { 
// Adds 1 to the committed value; since _check_drop accepted only cells with value 1, a covered
// cell becomes 2, which is the value _check_lines counts as filled.
main._temp_board_mask[_i] = (int) (main._board_mask[_i]+1);
main._temp_empty_bmask[_i] = _imageindex;
// Stored 1-based, as _check_lines and the draw_hexCell call in _commitboard expect.
_cellindices.Add((Object)(_i+1));
_check_lines(_i+1);
 };
_maskindex = (int) (_maskindex+1);
 }
};
 }
};
// Merges the cells of all completed lines and squares into one map keyed by board index, so a cell
// shared by a line and a square appears only once.
main._cellmap.Initialize();
{
final int step47 = 1;
final int limit47 = (int) (main._linecells.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit47 ;_i = _i + step47 ) {
_htmp = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(main._linecells.Get(_i))));
{
final int step50 = 1;
final int limit50 = (int) (_htmp.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit50 ;_j = _j + step50 ) {
_thiscell = (mkm.soft.blocksudoku.main._cell)(_htmp.Get(_j));
main._cellmap.Put((Object)(_thiscell.Index),(Object)(_thiscell));
 }
};
 }
};
{
final int step56 = 1;
final int limit56 = (int) (main._squarecells.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit56 ;_i = _i + step56 ) {
_htmp = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(main._squarecells.Get(_i))));
{
final int step59 = 1;
final int limit59 = (int) (_htmp.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit59 ;_j = _j + step59 ) {
_thiscell = (mkm.soft.blocksudoku.main._cell)(_htmp.Get(_j));
main._cellmap.Put((Object)(_thiscell.Index),(Object)(_thiscell));
 }
};
 }
};
return "";
}
/**
 * Converts the piece panel's top-left corner into the nearest board row and column, using the
 * rounding of Round. Only the hex case adds _offsetx and _offsety.
 */
public mkm.soft.blocksudoku.main._cell  _get_current_pos() throws Exception{
int _off = 0;
int _x = 0;
int _y = 0;
int _rawcol = 0;
mkm.soft.blocksudoku.main._cell _result = null;
_y = _piecepnl.getTop();
_x = _piecepnl.getLeft();
_result = new mkm.soft.blocksudoku.main._cell();
switch (BA.switchObjectToInt(_shape,"Hex","Tri","Sqr")) {
case 0: {
// Example: with a cell width of 80 the column step is 60, so an x distance of 130 gives 2.17,
// which rounds to column 2.
_result.col = (int) (__c.Round((_x-main._boardx+_offsetx)/(double)(_cellwidth*3/(double)4)));
// odd hex columns sit half a cell lower
_off = (_result.col%2!=0) ? (int) (_y-_cellheight/(double)2) : _y;
_result.row = (int) (__c.Round((_off-main._boardy+_offsety)/(double)_cellheight));
 break; }
case 1: {
_result.row = (int) (__c.Round((_y-main._boardy)/(double)_cellheight));
_rawcol = (int) (__c.Round((_x-main._boardx)/(double)(_cellwidth/(double)2)));
// snap the column to the parity that fits the row
if (_result.row%2==0) { 
// On even rows the column is moved to an even value: raw 3 gives 4, raw 4 stays 4. On odd rows it
// is moved to an odd value: raw 3 stays 3, raw 4 gives 5.
_result.col = (int) (_rawcol+_rawcol%2);
 }else {
_result.col = (int) (_rawcol+(_rawcol-1)%2);
 };
 break; }
case 2: {
_result.row = (int) (__c.Round((_y-main._boardy)/(double)_cellheight));
_result.col = (int) (__c.Round((_x-main._boardx)/(double)_cellwidth));
 break; }
}
;
return _result;
}
/**
 * Sets up a piece for tray slot _slot on a board of _rows by _cols. Each mask is copied into its
 * own array, so rotating later replaces this object's arrays and leaves _thispiece alone.
 */
public puzzle  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _container_pnl,String _shp,int _rows,int _cols,mkm.soft.blocksudoku.main._piecedtls _thispiece,int[] _piece_indx,int _slot) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
innerInitialize(_ba);
_shape = _shp;
_pieceindex = _slot;
_board_cols = _cols;
_board_rows = _rows;
_piece_cols = _thispiece.Cols;
_piece_rows = _thispiece.Rows;
_piece_indices = utils._copyarray(ba,_piece_indx);
// Rnd excludes its upper bound, so the image index is 0 to 5, and main._cellbitmaps needs at least six
// entries.
_imageindex = __c.Rnd((int) (0),(int) (6));
_containerpnl = _container_pnl;
_piece_mask = utils._copyarray(ba,_thispiece.mask);
_temp_piece_mask = utils._copyarray(ba,_thispiece.mask);
_origin_top = __c.PerYToCurrent((float) (70),ba);
_origin_left = 0;
_cellviews.Initialize();
_piecepnl.Initialize(ba,"Panel1");
_guide_pnl.Initialize(ba,"");
_guide_pnl.setVisible(__c.False);
_guide_pnl.SendToBack();
_shadow_pnl.Initialize(ba,"");
_shadow_pnl.setGravity(__c.Gravity.FILL);
_shadow_pnl.setVisible(__c.False);
_shadow_pnl.SendToBack();
// _drawpiece sets both the board size and the tray size, so _scale can be computed only after it.
// Example: 240 by 160 at board size and 120 by 80 in the tray gives (2 + 2) / 2 = 2.
_drawpiece();
_draw_hexboard();
_scale = (float) ((_nrml_width/(double)_init_width+_nrml_height/(double)_init_height)/(double)2);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _guide_pnl.getBackground();
// Makes the guide's background partly transparent, at alpha 150 out of 255, through reflection on
// the view's background.
_r.RunMethod2("setAlpha",BA.NumberToString(150),"java.lang.int");
return this;
}
/**
 * Enlarges the sticky area by 20 dip on every side and returns true when at least one of the
 * view's four corners lies inside it, edges included.
 */
public boolean  _is_inside_stickyarea(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
boolean _relative_tl = false;
boolean _relative_tr = false;
boolean _relative_bl = false;
boolean _relative_br = false;
boolean _result = false;
int _maxleft = 0;
int _mintop = 0;
int _maxright = 0;
int _maxbottom = 0;
_maxleft = (int) (main._sticky_area.getLeft()-__c.DipToCurrent((int) (20)));
_mintop = (int) (main._sticky_area.getTop()-__c.DipToCurrent((int) (20)));
_maxright = (int) (main._sticky_area.getRight()+__c.DipToCurrent((int) (20)));
_maxbottom = (int) (main._sticky_area.getBottom()+__c.DipToCurrent((int) (20)));
// check whether any corner of the view lies inside the enlarged sticky area
_relative_tl = _view.getLeft()>=_maxleft && _view.getTop()>=_mintop && _view.getLeft()<=_maxright && _view.getTop()<=_maxbottom;
_relative_tr = _view.getLeft()+_view.getWidth()>=_maxleft && _view.getTop()>=_mintop && _view.getLeft()+_view.getWidth()<=_maxright && _view.getTop()<=_maxbottom;
_relative_bl = _view.getLeft()>=_maxleft && _view.getTop()+_view.getHeight()>=_mintop && _view.getLeft()<=_maxright && _view.getTop()+_view.getHeight()<=_maxbottom;
_relative_br = _view.getLeft()+_view.getWidth()>=_maxleft && _view.getTop()+_view.getHeight()>=_mintop && _view.getLeft()+_view.getWidth()<=_maxright && _view.getTop()+_view.getHeight()<=_maxbottom;
if (__c.Not(_relative_tl) && __c.Not(_relative_tr) && __c.Not(_relative_bl) && __c.Not(_relative_br)) { 
_result = __c.False;
 }else {
_result = __c.True;
 };
return _result;
}
/**
 * Converts each list entry to an int with ObjectToNumber; entries must be numeric, which is why
 * _trim_mask deletes its "Remove" markers before calling this.
 */
public int[]  _listtointarray(anywheresoftware.b4a.objects.collections.List _thislist) throws Exception{
int[] _result = null;
int _i = 0;
_result = new int[_thislist.getSize()];
{
final int step3 = 1;
final int limit3 = (int) (_thislist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_result[_i] = (int) (BA.ObjectToNumber(_thislist.Get(_i)));
 }
};
return _result;
}
/**
 * The shadow stands in for the piece while it is dragged. Outside rotate mode the piece is scaled
 * up, centred horizontally on the finger and lifted one cell height above it.
 */
public String  _on_touchdown(int _x,int _y) throws Exception{
__c.CallSubNew2(ba,main.getObject(),"PlaySound",(Object)("truedrop"));
_touchx = _x;
_touchy = _y;
_can_move = __c.False;
_inside_sticky = _is_inside_stickyarea((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_piecepnl.getObject()))));
_can_rotate = __c.True;
if (__c.Not(main._rotatemode)) { 
if (__c.Not(_scaled_up)) { 
_scaleview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_guide_pnl.getObject()))),"up");
_scaleview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_piecepnl.getObject()))),"up");
 };
_piecepnl.setLeft((int) (_touchx-(_piecepnl.getWidth()/(double)2)));
_piecepnl.setTop((int) (_touchy-_piecepnl.getHeight()-_cellheight));
_shadow_pnl.setLeft(_piecepnl.getLeft());
_shadow_pnl.setTop(_piecepnl.getTop());
_shadow_pnl.setVisible(__c.True);
_shadow_pnl.BringToFront();
_piecepnl.setVisible(__c.False);
 };
if (_justdropped) { 
_justdropped = __c.False;
 };
// Tests the drop at once, so the guide and _can_drop are correct even when touch up follows
// without any movement.
_drop_piece();
_true_dropped = __c.False;
return "";
}
/**
 * Later move events place the piece two cell heights above the finger, one more than touch down,
 * and re-test the drop on each event.
 */
public String  _on_touchmove(float _x,float _y) throws Exception{
_can_rotate = __c.False;
// This branch also runs when touch down skipped scaling in rotate mode, so a drag that starts in
// rotate mode is scaled here first.
if (__c.Not(_scaled_up)) { 
_scaleview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_guide_pnl.getObject()))),"up");
_scaleview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_piecepnl.getObject()))),"up");
_shadow_pnl.BringToFront();
_piecepnl.setVisible(__c.False);
_shadow_pnl.setVisible(__c.True);
 }else {
if (_first_move) { 
_piecepnl.setLeft((int) (_x-(_piecepnl.getWidth()/(double)2)));
_piecepnl.setTop((int) (_y-_piecepnl.getHeight()-(2*_cellheight)));
_shadow_pnl.setLeft(_piecepnl.getLeft());
_shadow_pnl.setTop(_piecepnl.getTop());
 };
_drop_piece();
_first_move = __c.True;
 };
return "";
}
/**
 * Acts on the _can_drop value left by the last _drop_piece call. A rotating tap returns before the
 * touch counter is increased.
 */
public String  _on_touchup() throws Exception{
if (_can_rotate && main._rotatemode) { 
_rotatepiece();
return "";
 };
main._touchcount = (int) (main._touchcount+1);
if (_can_drop) { 
// The piece animates to the guide's bounds over 100 ms, then the temporary boards are committed
// and the piece is hidden.
_piecepnl.SetLayoutAnimated((int) (100),_guide_pnl.getLeft(),_guide_pnl.getTop(),_guide_pnl.getWidth(),_guide_pnl.getHeight());
__c.CallSubNew2(ba,main.getObject(),"PlaySound",(Object)("hitdown"));
_commitboard();
_justdropped = __c.True;
_piecepnl.setVisible(__c.False);
 }else {
if (_scaled_up) { 
// The guide goes back to tray size, and the piece animates to the guide's origin and tray size
// over 150 ms and is shown again.
_scaleview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_guide_pnl.getObject()))),"down");
 };
_piecepnl.SetLayoutAnimated((int) (150),_guide_pnl.getLeft(),_guide_pnl.getTop(),_guide_pnl.getWidth(),_guide_pnl.getHeight());
_shadow_pnl.setVisible(__c.False);
_piecepnl.setVisible(__c.True);
__c.CallSubNew2(ba,main.getObject(),"PlaySound",(Object)("falsedrop"));
 };
_shadow_pnl.setVisible(__c.False);
_first_move = __c.False;
return "";
}
/**
 * Sizes the guide, piece and shadow views to the board size of the current mask, adding them to
 * the container the first time, and paints one bitmap per filled cell. It ends by shrinking both
 * the piece and the guide to tray size, so any caller gets them back scaled down.
 */
public String  _drawpiece() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _can_pieceview = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _can_piece = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canv_shadow = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _gridrect = null;
int _i = 0;
int _t = 0;
int _top = 0;
int _r = 0;
int _c = 0;
_can_pieceview = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_can_piece = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canv_shadow = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_nrml_width = (int) (_piece_cols*_cellwidth);
_nrml_height = (int) (_piece_rows*_cellheight);
if (_guide_pnl.getParent()== null) { 
_containerpnl.AddView((android.view.View)(_guide_pnl.getObject()),__c.PerXToCurrent((float) (50),ba),__c.PerYToCurrent((float) (50),ba),_nrml_width,_nrml_height);
 }else {
_guide_pnl.SetLayout(_guide_pnl.getLeft(),_guide_pnl.getTop(),_nrml_width,_nrml_height);
 };
if (_piecepnl.getParent()== null) { 
// On first use the piece and shadow start half a screen width to the left of the container, so
// they are off screen until they are moved.
_containerpnl.AddView((android.view.View)(_piecepnl.getObject()),(int) (-__c.PerXToCurrent((float) (50),ba)),(int) (__c.PerYToCurrent((float) (50),ba)),_guide_pnl.getWidth(),_guide_pnl.getHeight());
_containerpnl.AddView((android.view.View)(_shadow_pnl.getObject()),(int) (-__c.PerXToCurrent((float) (50),ba)),(int) (__c.PerYToCurrent((float) (50),ba)),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 }else {
_piecepnl.SetLayout(_piecepnl.getLeft(),_piecepnl.getTop(),_guide_pnl.getWidth(),_guide_pnl.getHeight());
_shadow_pnl.SetLayout(_piecepnl.getLeft(),_piecepnl.getTop(),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 };
_can_pieceview.Initialize((android.view.View)(_guide_pnl.getObject()));
_can_pieceview.DrawColor(__c.Colors.Transparent);
_can_piece.Initialize((android.view.View)(_piecepnl.getObject()));
_canv_shadow.Initialize((android.view.View)(_shadow_pnl.getObject()));
_can_piece.DrawColor(__c.Colors.Transparent);
_canv_shadow.DrawColor(__c.Colors.Transparent);
utils._setcanvasdrawfilter(ba,_canv_shadow,android.graphics.Paint.FILTER_BITMAP_FLAG);
utils._setcanvasdrawfilter(ba,_can_pieceview,android.graphics.Paint.FILTER_BITMAP_FLAG);
_gridrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_true_width = (float) (0);
_true_height = (float) (0);
{
final int step41 = 1;
final int limit41 = (int) (_piece_rows-1);
_r = (int) (0) ;
for (;_r <= limit41 ;_r = _r + step41 ) {
{
final int step42 = 1;
final int limit42 = (int) (_piece_cols-1);
_c = (int) (0) ;
for (;_c <= limit42 ;_c = _c + step42 ) {
// Here the mask is read by a computed index, while _check_drop and _updatetempboard walk it with a
// counter; both follow the same row-major order.
_i = (int) (main._levelgenerator.GetIndex(_r+1,_c+1,_piece_cols,_board_rows,_board_cols));
if (_piece_mask[_i]!=0) { 
_t = (int) (_c*_cellwidth);
_top = (int) (_r*_cellheight);
_gridrect.Initialize(_t,_top,(int) (_t+_cellwidth),(int) (_top+_cellheight));
_true_height = (float) (__c.Max(_true_height,_gridrect.getBottom()));
_true_width = (float) (__c.Max(_true_width,_gridrect.getRight()));
_cellviews.Put((Object)(main._levelgenerator.GetIndex(_r+1,_c+1,_piece_cols,_board_rows,_board_cols)),(Object)(utils._buildshapepoints(ba,_t,_top,(int) (_cellwidth),(int) (_cellheight),_shape,"Up").getObject()));
_can_pieceview.DrawBitmap((android.graphics.Bitmap)(main._cellbitmaps[_imageindex].getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_gridrect.getObject()));
_can_piece.DrawBitmap((android.graphics.Bitmap)(main._cellbitmaps[_imageindex].getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_gridrect.getObject()));
// the shadow is drawn slightly smaller and centred in the cell
_gridrect.setWidth((int) (_gridrect.getWidth()*0.92));
_gridrect.setHeight((int) (_gridrect.getHeight()*0.92));
_gridrect.setLeft((int) (_gridrect.getLeft()+((_cellwidth-_gridrect.getWidth())/(double)2)));
_gridrect.setTop((int) (_gridrect.getTop()+((_cellheight-_gridrect.getHeight())/(double)2)));
_canv_shadow.DrawBitmap((android.graphics.Bitmap)(main._cellbitmaps[_imageindex].getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_gridrect.getObject()));
 }else {
// Empty cells are stored as Null, so _cellviews has one entry for every position in the mask,
// which the boundary trace receives together with the mask.
_cellviews.Put((Object)(main._levelgenerator.GetIndex(_r+1,_c+1,_piece_cols,_board_rows,_board_cols)),__c.Null);
 };
 }
};
 }
};
_piececells = utils._traceboundary(ba,_cellviews,__c.ArrayToList(_piece_mask),_piece_cols,_piece_rows,_shape);
_set_initsize();
_scaleview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_piecepnl.getObject()))),"down");
_scaleview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_guide_pnl.getObject()))),"down");
return "";
}
/**
 * Detaches all three views from their parent; the fields keep their wrappers.
 */
public String  _removeviews() throws Exception{
_piecepnl.RemoveView();
_shadow_pnl.RemoveView();
_guide_pnl.RemoveView();
return "";
}
public String  _onremove() throws Exception{
return "";
}
/**
 * Rotates every filled cell around the origin (0, 0) with the helper for the current shape, then
 * rebuilds the mask, redraws the piece and asks main to rearrange the tray. A piece whose mask
 * sums to 1 is left unchanged.
 */
public String  _rotatepiece() throws Exception{
int _b = 0;
int _i = 0;
int _row = 0;
int _col = 0;
int _mincol = 0;
int _minrow = 0;
mkm.soft.blocksudoku.main._piecedtls _p = null;
anywheresoftware.b4a.objects.collections.List _temp_piece = null;
int _t = 0;
int _maxcol = 0;
int _maxrow = 0;
mkm.soft.blocksudoku.main._cell _h = null;
mkm.soft.blocksudoku.main._cell _originpos = null;
mkm.soft.blocksudoku.main._cell _testcell = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// a single-cell piece is not rotated
if (utils._sum_array(ba,_piece_mask)==1) { 
return "";};
_originpos = new mkm.soft.blocksudoku.main._cell();
_originpos.col = (int) (0);
_originpos.row = (int) (0);
_temp_piece = new anywheresoftware.b4a.objects.collections.List();
_temp_piece.Initialize();
// The bounds start at 0, so the rotated box always contains the origin; any empty rows or columns
// this adds are removed later by _trim_mask.
_maxcol = (int) (0);
_maxrow = (int) (0);
_mincol = (int) (0);
_minrow = (int) (0);
{
final int step20 = 1;
final int limit20 = (int) (_piece_rows-1);
_row = (int) (0) ;
for (;_row <= limit20 ;_row = _row + step20 ) {
{
final int step21 = 1;
final int limit21 = (int) (_piece_cols-1);
_col = (int) (0) ;
for (;_col <= limit21 ;_col = _col + step21 ) {
_i = (int) (main._levelgenerator.GetIndex(_row+1,_col+1,_piece_cols,_board_rows,_board_cols));
if (_piece_mask[_i]!=0) { 
_testcell = new mkm.soft.blocksudoku.main._cell();
_testcell.col = _col;
_testcell.row = _row;
_h = new mkm.soft.blocksudoku.main._cell();
if ((_shape).equals("Hex")) { 
_h = utils._rotate_hexcell(ba,_originpos,_testcell);
 }else if((_shape).equals("Tri")) { 
_h = utils._rotate_tricell(ba,_originpos,_testcell);
 }else if((_shape).equals("Sqr")) { 
_h = utils._rotate_sqricell(ba,_originpos,_testcell);
 };
_maxcol = (int) (__c.Max(_h.col,_maxcol));
_maxrow = (int) (__c.Max(_h.row,_maxrow));
_mincol = (int) (__c.Min(_h.col,_mincol));
_minrow = (int) (__c.Min(_h.row,_minrow));
_h.val = _piece_mask[_i];
_temp_piece.Add((Object)(_h));
 };
 }
};
 }
};
_t = (int) (_maxcol-_mincol+1);
_b = (int) (_maxrow-_minrow+1);
// place the rotated cells into a new mask shifted so that the smallest row and column become 0
_piece_mask = new int[(int) (_t*_b)];
{
final int step30 = 1;
final int limit30 = (int) (_temp_piece.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
_h = (mkm.soft.blocksudoku.main._cell)(_temp_piece.Get(_i));
// The minimums are never positive, so adding their absolute value shifts every cell to start at 0.
// Example: rotated columns -2 to 0 give a width of 3, and column -2 lands at 1-based column 1.
_piece_mask[main._levelgenerator.GetIndex(_h.row+1+__c.Abs(_minrow),_h.col+1+__c.Abs(_mincol),_t,_board_rows,_board_cols)] = _h.val;
 }
};
_piece_rows = _b;
_piece_cols = _t;
_trim_mask();
_drawpiece();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _guide_pnl.getBackground();
// _drawpiece has just repainted the guide, so its alpha is set to 150 again.
_r.RunMethod2("setAlpha",BA.NumberToString(150),"java.lang.int");
_p = new mkm.soft.blocksudoku.main._piecedtls();
_p.mask = _piece_mask;
_p.Cols = _piece_cols;
_p.Rows = _piece_rows;
// The piece is shown fully opaque when main's Can_Drop returns true for the new mask, and at alpha
// 100 when it returns false.
if (BA.ObjectToBoolean(__c.CallSubNew2(ba,main.getObject(),"Can_Drop",(Object)(_p)))) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _piecepnl.getBackground();
_r.RunMethod2("setAlpha",BA.NumberToString(255),"java.lang.int");
 }else {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _piecepnl.getBackground();
_r.RunMethod2("setAlpha",BA.NumberToString(100),"java.lang.int");
 };
if (starter._tutorialpending) { 
// In the tutorial, arrangeindex cycles through 0, 1 and 2, and the piece is always arranged in
// slot 2 instead of its own slot.
main._arrangeindex = (int) (main._arrangeindex+1);
if (main._arrangeindex>2) { 
main._arrangeindex = (int) (0);};
__c.CallSubNew3(ba,main.getObject(),"ArrangePiece",(Object)(this),(Object)(2));
 }else {
__c.CallSubNew3(ba,main.getObject(),"ArrangePiece",(Object)(this),(Object)(_pieceindex));
 };
return "";
}
/**
 * Any direction other than "down" or "up" changes nothing. Only the width and height change, so
 * the view keeps its top-left corner.
 */
public String  _scaleview(anywheresoftware.b4a.objects.ConcreteViewWrapper _group,String _direction) throws Exception{
if ((_direction).equals("down")) { 
_scaled_up = __c.False;
_group.SetLayout(_group.getLeft(),_group.getTop(),_init_width,_init_height);
 }else if((_direction).equals("up")) { 
_scaled_up = __c.True;
_group.SetLayout(_group.getLeft(),_group.getTop(),_nrml_width,_nrml_height);
 };
return "";
}
public String  _set_initsize() throws Exception{
switch (BA.switchObjectToInt(_shape,"Hex","Tri","Sqr")) {
// Hex pieces are drawn on the same grid as squares, so they take the same tray size.
case 0: {
_init_width = (int) (_piece_cols*main._stkcell_w);
_init_height = (int) (_piece_rows*main._stkcell_h);
 break; }
case 1: {
// Two triangles overlap by half a width, so the width is (cols + 1) / 2 tray cells; five columns
// give three tray cells.
_init_width = (int) ((double)((_piece_cols+1)/(double)2)*main._stkcell_w);
_init_height = (int) (_piece_rows*main._stkcell_h);
 break; }
case 2: {
_init_width = (int) (_piece_cols*main._stkcell_w);
_init_height = (int) (_piece_rows*main._stkcell_h);
 break; }
}
;
return "";
}
/**
 * Removes every all-zero row and column from the mask, then pads one empty column in front when
 * the first remaining column was odd, and one empty row on top when the first remaining row was
 * odd. The padding keeps each filled cell's row and column parity the same as before trimming.
 */
public String  _trim_mask() throws Exception{
anywheresoftware.b4a.objects.collections.List _plist = null;
int _cols = 0;
int _rows = 0;
int _r = 0;
int _c = 0;
int _v = 0;
int _sum = 0;
int _minrow = 0;
int _mincol = 0;
int _newrows = 0;
int _newcols = 0;
int _offset = 0;
// Empty cells are first marked "Remove" in a list and deleted in one later pass, because deleting
// during the scan would shift the indices still being read.
_plist = _arraytolist(_piece_mask);
_cols = _piece_cols;
_rows = _piece_rows;
_minrow = _rows;
_newrows = _rows;
// mark empty rows for removal
{
final int step8 = 1;
final int limit8 = (int) (_rows-1);
_r = (int) (0) ;
for (;_r <= limit8 ;_r = _r + step8 ) {
_sum = (int) (0);
{
final int step10 = 1;
final int limit10 = (int) (_cols-1);
_c = (int) (0) ;
for (;_c <= limit10 ;_c = _c + step10 ) {
_v = __c.Abs(_piece_mask[main._levelgenerator.GetIndex(_r+1,_c+1,_cols,_board_rows,_board_cols)]);
_sum = (int) (_sum+_v);
if (_v!=0) { 
_minrow = (int) (__c.Min(_minrow,_r));
 };
 }
};
if (_sum==0) { 
{
final int step18 = 1;
final int limit18 = (int) (_cols-1);
_c = (int) (0) ;
for (;_c <= limit18 ;_c = _c + step18 ) {
_plist.Set(main._levelgenerator.GetIndex(_r+1,_c+1,_cols,_board_rows,_board_cols),(Object)("Remove"));
 }
};
_newrows = (int) (_newrows-1);
 };
 }
};
_mincol = _cols;
_newcols = _cols;
// mark empty columns for removal
{
final int step31 = 1;
final int limit31 = (int) (_cols-1);
_c = (int) (0) ;
for (;_c <= limit31 ;_c = _c + step31 ) {
_sum = (int) (0);
{
final int step33 = 1;
final int limit33 = (int) (_rows-1);
_r = (int) (0) ;
for (;_r <= limit33 ;_r = _r + step33 ) {
_v = __c.Abs(_piece_mask[main._levelgenerator.GetIndex(_r+1,_c+1,_cols,_board_rows,_board_cols)]);
_sum = (int) (_sum+_v);
if (_v!=0) { 
_mincol = (int) (__c.Min(_mincol,_c));
 };
 }
};
if (_sum==0) { 
{
final int step41 = 1;
final int limit41 = (int) (_rows-1);
_r = (int) (0) ;
for (;_r <= limit41 ;_r = _r + step41 ) {
_plist.Set(main._levelgenerator.GetIndex(_r+1,_c+1,_cols,_board_rows,_board_cols),(Object)("Remove"));
 }
};
_newcols = (int) (_newcols-1);
 };
 }
};
{
// Removal runs from the end backwards, so each deletion leaves the positions of unvisited entries
// unchanged.
final int step48 = -1;
final int limit48 = (int) (0);
_r = (int) (_plist.getSize()-1) ;
for (;_r >= limit48 ;_r = _r + step48 ) {
if ((_plist.Get(_r)).equals((Object)("Remove"))) { 
_plist.RemoveAt(_r);
 };
 }
};
// if the trimmed shape started at an odd column, insert an empty column in front
if (_mincol%2!=0) { 
_offset = (int) (0);
{
final int step54 = 1;
final int limit54 = (int) (_newrows-1);
_r = (int) (0) ;
for (;_r <= limit54 ;_r = _r + step54 ) {
// offset counts the zeros already inserted, so row r begins at r * newcols + r. Example: with 2
// rows of 3, the zeros go in at 0 and then at 4.
_plist.InsertAt((int) (_r*_newcols+_offset),(Object)(0));
_offset = (int) (_offset+1);
 }
};
_newcols = (int) (_newcols+1);
_mincol = (int) (_mincol-1);
 };
// if the trimmed shape started at an odd row, insert an empty row on top
if (_minrow%2!=0) { 
{
final int step62 = 1;
final int limit62 = (int) (_newcols-1);
_c = (int) (0) ;
for (;_c <= limit62 ;_c = _c + step62 ) {
// All inserted values are zero, so inserting each one at index c gives the same row as appending.
_plist.InsertAt(_c,(Object)(0));
 }
};
_newrows = (int) (_newrows+1);
_minrow = (int) (_minrow-1);
 };
_piece_mask = _listtointarray(_plist);
_piece_cols = _newcols;
_piece_rows = _newrows;
return "";
}
public anywheresoftware.b4a.objects.collections.List  _arraytolist(int[] _thisarray) throws Exception{
anywheresoftware.b4a.objects.collections.List _h = null;
int _i = 0;
_h = new anywheresoftware.b4a.objects.collections.List();
_h.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_thisarray.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_h.Add((Object)(_thisarray[_i]));
 }
};
return _h;
}
/**
 * Takes a 1-based board index and records, in main, every line from _get_line with kinds 1 and 2
 * and the square from _get_square, when each of their cells has val 2.
 */
public String  _check_lines(int _tcell) throws Exception{
mkm.soft.blocksudoku.main._cell _qcell = null;
int _i = 0;
boolean _filled = false;
anywheresoftware.b4a.objects.collections.List _htmp = null;
_qcell = new mkm.soft.blocksudoku.main._cell();
// turn the 1-based board index into a 0-based row and column
_qcell.row = (int) (__c.Ceil((double)(_tcell)/(double)main._boardcols));
_qcell.col = (int) (_tcell-((_qcell.row-1)*main._boardcols));
_qcell.row = (int) (_qcell.row-1);
_qcell.col = (int) (_qcell.col-1);
_qcell.val = main._temp_board_mask[(int) (_tcell-1)];
_qcell.Index = (int) (_tcell-1);
{
final int step16 = 1;
final int limit16 = (int) (2);
_i = (int) (1) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_htmp = utils._get_line(ba,_qcell,_i);
_filled = __c.True;
{
final int step19 = 1;
final int limit19 = (int) (_htmp.getSize()-1);
int _j = (int) (0) ;
for (;_j <= limit19 ;_j = _j + step19 ) {
if (((mkm.soft.blocksudoku.main._cell)(_htmp.Get(_j))).val!=2) { 
_filled = __c.False;
 break;
 };
 }
};
if (_filled) { 
main._linecells.Add((Object)(_htmp.getObject()));};
 }
};
_htmp = utils._get_square(ba,_qcell);
_filled = __c.True;
{
final int step27 = 1;
final int limit27 = (int) (_htmp.getSize()-1);
int _j = (int) (0) ;
for (;_j <= limit27 ;_j = _j + step27 ) {
if (((mkm.soft.blocksudoku.main._cell)(_htmp.Get(_j))).val!=2) { 
_filled = __c.False;
 break;
 };
 }
};
if (_filled) { 
main._squarecells.Add((Object)(_htmp.getObject()));};
return "";
}
/**
 * Must follow an _updatetempboard call for the same position: it turns the temporary masks into
 * the committed board, redraws the cells in _cellindices with this piece's image and then asks
 * main to remove the completed lines.
 */
public String  _commitboard() throws Exception{
int _i = 0;
main._board_mask = utils._copyarray(ba,main._temp_board_mask);
main._empty_bmask = utils._copyarray(ba,main._temp_empty_bmask);
{
final int step3 = 1;
final int limit3 = (int) (_cellindices.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
__c.CallSubNew3(ba,main.getObject(),"draw_hexCell",(Object)(_cellindices.Get(_i)),(Object)(_imageindex));
 }
};
__c.CallSubNew(ba,main.getObject(),"removeLines");
return "";
}
}
