/*
 * Helpers for a block-puzzle game built on grids of hexagon, triangle or square cells, plus view,
 * file and small collection utilities. _buildshapepoints gives each cell its corners in the same
 * side order that the _get_*neighbours methods use. _traceboundary follows those neighbour lists
 * to join the corners into an outline polygon, which _pointpolygondistance measures against with
 * _distancetosegment and _segmentsintersect. Board lookups read main's static board size,
 * _levelgenerator and _temp_board_mask, so main must have set them first. _dekrpt_files writes
 * decoded assets into File.getDirInternal, and anything that reads them from there has to run
 * after it.
 */
package mkm.soft.blocksudoku;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class utils {
    private static utils mostCurrent = new utils();
	
    /**
     * Always throws, since the module has only static members and no instance to give out.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    public Common __c = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public reminder reminderModule = null;
    public starter starterModule = null;
    public xuiviewsutils xuiViewsUtils = null;
    public httputils2service httpUtils2Service = null;
/**
 * Changes the view's size by the factor over the given number of milliseconds. Example: a 100-wide
 * view at left 50 with factor 1.2 gets new width 120 and dx 10, so it animates to left 40. A
 * factor below 1 gives a negative dx and moves the edges inward.
 */
public static String  _animatescaleview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _scalefactor,int _duration) throws Exception{
int _newwidth = 0;
 int _newheight = 0;
int _dx = 0;
int _dy = 0;
_newwidth = (int) (_v.getWidth()*_scalefactor);
_newheight = (int) (_v.getHeight()*_scalefactor);
_dx = (int) ((_newwidth-_v.getWidth())/(double)2);
_dy = (int) ((_newheight-_v.getHeight())/(double)2);
// keep the view centred while it grows or shrinks
_v.SetLayoutAnimated(_duration,(int) (_v.getLeft()-_dx),(int) (_v.getTop()-_dy),_newwidth,_newheight);
return "";
}
/**
 * True when both coordinates differ by less than 20 units, with strict bounds. Example: (100,100)
 * against (119,81) matches, but against (100,80) it does not, because 100 > 80 - 20 is true while
 * 100 < 80 + 20 is false.
 */
public static boolean  _are_points_same(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._point _point1,mkm.soft.blocksudoku.main._point _point2) throws Exception{
return (((_point1.x>_point2.x-20) && (_point1.x<_point2.x+20)) && ((_point1.y>_point2.y-20) && (_point1.y<_point2.y+20)));
}
/**
 * Boxes each int into a new B4A List in the same order; an empty array gives an initialized empty
 * list.
 */
public static List _arraytolist(BA _ba, int[] _values) throws Exception {
List _list = new List();
_list.Initialize();
int _limit = _values.length - 1;
for (int _n = 0; _n <= _limit; _n++) {
_list.Add(_values[_n]);
}
return _list;
}
/**
 * Opens the file with append set to false, so any existing file of that name is replaced. The
 * whole array is written.
 */
public static String _writebytes(BA _ba, String _dir, String _filename, byte[] _data) throws Exception {
File.OutputStreamWrapper _out = File.OpenOutput(_dir, _filename, false);
_out.WriteBytes(_data, 0, _data.length);
_out.Close();
return "";
}
/**
 * Element-by-element copy into a new array, so later changes to either array do not affect the
 * other.
 */
public static int[] _copyarray(BA _ba, int[] _values) throws Exception {
int[] _copy = new int[_values.length];
int _limit = _values.length - 1;
for (int _n = 0; _n <= _limit; _n++) {
_copy[_n] = _values[_n];
}
return _copy;
}
public static main._point _createpoint(BA _ba, float _x, float _y) throws Exception {
main._point _point = new main._point();
_point.x = _x;
_point.y = _y;
return _point;
}
/**
 * Reads the whole asset and decrypts it with B4XEncryption. The password is the first 59 bytes of
 * _levelgenerator.Encrypt's result, read as UTF-8. The plain bytes are then written under the same
 * name in the internal folder. Nothing is caught here, so a failed read or decrypt goes to the
 * caller.
 */
public static String _dekrpt_files(BA _ba, String _filename) throws Exception {
B4XEncryption _encryption = new B4XEncryption();
byte[] _encrypted = _readfilebytes(_ba, File.getDirAssets(), _filename);
// the password is derived from the app's signing certificate
byte[] _decrypted = _encryption.Decrypt(_encrypted, Common.BytesToString(main._levelgenerator.Encrypt(_getsignaturesha1(_ba)), 0, 59, "UTF-8"));
_writebytes(_ba, File.getDirInternal(), _filename, _decrypted);
return "";
}
// distance from the point (px, py) to the segment (x1, y1)-(x2, y2)
public static float _distancetosegment(BA _ba, float _x1, float _y1, float _x2, float _y2, float _px, float _py) throws Exception {
float _distance;
// When px is strictly between the two x ends, or py strictly between the two y ends, the result is
// the distance to the infinite line through both ends. Example: segment (0,0)-(4,0) and point
// (2,3) gives |0*2 - 4*3 + 0 - 0| / 4 = 3.
if (_px < _x2 && _px > _x1 || _py < _y1 && _py > _y2 || _py < _y2 && _py > _y1 || _px < _x1 && _px > _x2) {
float _length = (float) Common.Sqrt(Common.Power(_y2 - _y1, 2.0) + Common.Power(_x2 - _x1, 2.0));
_distance = (float) (Common.Abs((_y2 - _y1) * _px - (_x2 - _x1) * _py + _x2 * _y1 - _y2 * _x1) / _length);
} else {
// Otherwise the nearer endpoint is used. Example: segment (0,0)-(4,0) and point (6,0): no strict
// betweenness holds, so the result is min(2, 6) = 2.
_distance = (float) Common.Min(Common.Sqrt(Common.Power(_y2 - _py, 2.0) + Common.Power(_x2 - _px, 2.0)),
        Common.Sqrt(Common.Power(_y1 - _py, 2.0) + Common.Power(_x1 - _px, 2.0)));
}
return _distance;
}
// distance from the point to the polygon outline, negative when a horizontal ray from the point crosses the outline an odd number of times
public static float _pointpolygondistance(BA _ba, main._point _point, List _polygon, int _offsetx, int _offsety, boolean _unscaled, float _scale) throws Exception {
// With _unscaled set, polygon points are only shifted by the offsets.
if (_unscaled) {
_scale = 1.0F;
}
main._point _first = (main._point) _polygon.Get(0);
// the edge from the last point back to the first; the loop below takes every other edge
main._point _second = (main._point) _polygon.Get(_polygon.getSize() - 1);
// Polygon points are divided by the scale and then shifted, but the test point is used unchanged,
// so it must already be in the shifted space. Example: scale 2 and offset 10 turn (40,20) into
// (30,20).
int _x1 = (int) ((double) _first.x / _scale + _offsetx);
int _y1 = (int) ((double) _first.y / _scale + _offsety);
int _x2 = (int) ((double) _second.x / _scale + _offsetx);
int _y2 = (int) ((double) _second.y / _scale + _offsety);
int _px = (int) _point.x;
int _py = (int) _point.y;
// The test ray runs horizontally from the point to the x position for 100% of the current screen
// width.
int _rayx = Common.PerXToCurrent(100.0F, _ba);
int _rayy = (int) _point.y;
float _distance = _distancetosegment(_ba, _x1, _y1, _x2, _y2, _point.x, _point.y);
// Each edge the ray crosses adds one. Crossings are inclusive at the ends, as _segmentsintersect
// accepts 0 and 1.
int _crossings = _segmentsintersect(_ba, _x1, _y1, _x2, _y2, _px, _py, _rayx, _rayy) ? 1 : 0;
int _limit = _polygon.getSize() - 2;
// Edges n to n+1 for every consecutive pair. The list must hold at least one point because Get(0)
// runs first.
for (int _n = 0; _n <= _limit; _n++) {
main._point _start = (main._point) _polygon.Get(_n);
main._point _end = (main._point) _polygon.Get(_n + 1);
int _sx = (int) ((double) _start.x / _scale + _offsetx);
int _sy = (int) ((double) _start.y / _scale + _offsety);
int _ex = (int) ((double) _end.x / _scale + _offsetx);
int _ey = (int) ((double) _end.y / _scale + _offsety);
_distance = (float) Common.Min(_distance, _distancetosegment(_ba, _sx, _sy, _ex, _ey, _point.x, _point.y));
_crossings = _segmentsintersect(_ba, _sx, _sy, _ex, _ey, _px, _py, _rayx, _rayy) ? _crossings + 1 : _crossings;
}
return _crossings % 2 == 0 ? _distance : -_distance;
}
/**
 * Calls setShadowLayer by reflection on the underlying Android view. That view must have the
 * method with these four parameter types.
 */
public static String  _applyshadowlayer(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _v.getObject();
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Traces the outline of the cells whose mask entry is not 0 and returns the corner points in
 * walking order. _m_points maps a cell index to that cell's corner list, ordered like
 * _buildshapepoints so that corner k-1 starts side k. The mask is row-major with _m_cols columns.
 */
public static anywheresoftware.b4a.objects.collections.List  _traceboundary(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m_points,anywheresoftware.b4a.objects.collections.List _m_mask,int _m_cols,int _m_rows,String _m_type) throws Exception{
anywheresoftware.b4a.objects.collections.List _shapepoints = null;
int _i = 0;
int _start = 0;
int _cur = 0;
anywheresoftware.b4a.objects.collections.List _neighbours = null;
int _direction = 0;
boolean _isfinished = false;
int _steps = 0;
int _switchsteps = 0;
_shapepoints = new anywheresoftware.b4a.objects.collections.List();
_shapepoints.Initialize();
_isfinished = anywheresoftware.b4a.keywords.Common.False;
// _steps is the number of sides in a neighbour list. _switchsteps is how far the direction turns
// back after stepping into a neighbour: two sides for hexagons, one for the others.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_m_type,"Hex","Tri","Sqr")) {
case 0: {
_steps = (int) (6);
_switchsteps = (int) (2);
 break; }
case 1: {
_steps = (int) (4);
_switchsteps = (int) (1);
 break; }
case 2: {
_steps = (int) (4);
_switchsteps = (int) (1);
 break; }
default: {
_steps = (int) (0);
_switchsteps = (int) (1);
 break; }
}
;
// start at the first cell that belongs to the shape
{
final int step18 = 1;
final int limit18 = (int) (_m_mask.getSize()-1);
// Scans for the first non-zero mask entry. If none is found, _start stays 0.
for (_i = (int) (0); (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18))) {
if ((_m_mask.Get(_i)).equals((Object)(0))) { 
continue;};
_start = _i;
break;
 }
};
_cur = _start;
_direction = (int) (1);
// Example with squares, 2 columns by 1 row, mask [1,1]. Cell 0 adds its top-left and moves right
// into cell 1 with direction 1. Cell 1 adds top-left, top-right and bottom-right, then moves left
// into 0 with direction 3. Cell 0 adds bottom-right and bottom-left and wraps to direction 1 at
// the start, so the trace ends.
while (anywheresoftware.b4a.keywords.Common.Not(_isfinished)) {
_neighbours = new anywheresoftware.b4a.objects.collections.List();
switch (anywheresoftware.b4a.BA.switchObjectToInt(_m_type,"Hex","Tri","Sqr")) {
case 0: {
_neighbours = _get_hexneighbours(_ba,_m_mask,_cur,_m_cols,_m_rows);
 break; }
case 1: {
_neighbours = _get_trineighbours(_ba,_m_mask,_cur,_m_cols,_m_rows);
 break; }
case 2: {
_neighbours = _get_sqrneighbours(_ba,_m_mask,_cur,_m_cols,_m_rows);
 break; }
}
;
{
// Tries at most _steps sides from the current direction. Moving to a neighbour breaks out so that
// the new cell's neighbours are fetched.
final int step30 = 1;
final int limit30 = _steps;
for (_i = (int) (1); (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30))) {
if ((_neighbours.Get((int) (_direction-1))).equals((Object)(-1))) { 
// no neighbour on this side: the edge is part of the outline
_shapepoints.Add(((anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) _m_points.Get((Object)(_cur)))).Get((int) (_direction-1)));
// Turns to the next side, wrapping after the last one. The walk ends only on reaching the start
// cell with direction 1 again.
_direction = (int) (_direction+1);
if (_direction>_steps) { 
_direction = (int) (1);};
if (_cur==_start && _direction==1) { 
_isfinished = anywheresoftware.b4a.keywords.Common.True;
break;};
 }else {
// Example for hexagons: leaving through side 1 gives 1 - 2 = -1, which wraps to 5.
_cur = (int) (BA.ObjectToNumber(_neighbours.Get((int) (_direction-1))));
_direction = (int) (_direction-_switchsteps);
if (_direction<=0) { 
_direction = (int) (_direction+_steps);};
break;
 };
 }
};
 }
;
// Repeats the first point so that the polygon is closed.
_shapepoints.Add(_shapepoints.Get((int) (0)));
return _shapepoints;
}
/**
 * Collects the run of occupied board cells through the given cell. Direction 1 steps along columns
 * and 2 along rows. The list holds the given cell first, then the cells walked forward, then the
 * cells walked backward, so it is not ordered by position. Each added cell carries row, col, Index
 * and its mask value.
 */
public static anywheresoftware.b4a.objects.collections.List  _get_line(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cell _m_cell,int _direction) throws Exception{
anywheresoftware.b4a.objects.collections.List _line = null;
int _r = 0;
int _c = 0;
int _idx = 0;
int _pos = 0;
mkm.soft.blocksudoku.main._cell _cell = null;
_line = new anywheresoftware.b4a.objects.collections.List();
_line.Initialize();
_line.Add((Object)(_m_cell));
_r = _m_cell.row;
_c = _m_cell.col;
_idx = 0;
_pos = 0;
// walk forward until the board edge or an empty cell
while (true) {
switch (_direction) {
case 1: {
_c = (int) (_c+1);
 break; }
case 2: {
_r = (int) (_r+1);
 break; }
}
;
// Rows and columns are 0-based here but are passed to GetIndex as 1-based.
_idx = mkm.soft.blocksudoku.main._levelgenerator.GetIndex((int) (_r+1),(int) (_c+1),mkm.soft.blocksudoku.main._boardcols,mkm.soft.blocksudoku.main._boardrows,mkm.soft.blocksudoku.main._boardcols);
// Any index outside 0 to 80, the 81 cells of the board array, ends the walk, as does a mask value
// of 0 or less.
if (_idx<0 || _idx>80) { 
break;}
_pos = mkm.soft.blocksudoku.main._temp_board_mask[_idx];
if (_pos<=0) { 
break;}
_cell = new mkm.soft.blocksudoku.main._cell();
_cell.col = _c;
_cell.row = _r;
_cell.val = _pos;
_cell.Index = _idx;
_line.Add((Object)(_cell));
 }
;
// Starts again from the given cell so that the backward walk does not skip its neighbours.
_r = _m_cell.row;
_c = _m_cell.col;
// then walk backward the same way
while (true) {
switch (_direction) {
case 1: {
_c = (int) (_c-1);
 break; }
case 2: {
_r = (int) (_r-1);
 break; }
}
;
_idx = mkm.soft.blocksudoku.main._levelgenerator.GetIndex((int) (_r+1),(int) (_c+1),mkm.soft.blocksudoku.main._boardcols,mkm.soft.blocksudoku.main._boardrows,mkm.soft.blocksudoku.main._boardcols);
if (_idx<0 || _idx>80) { 
break;}
_pos = mkm.soft.blocksudoku.main._temp_board_mask[_idx];
if (_pos<=0) { 
break;}
_cell = new mkm.soft.blocksudoku.main._cell();
_cell.col = _c;
_cell.row = _r;
_cell.val = _pos;
_cell.Index = _idx;
_line.Add((Object)(_cell));
 }
;
return _line;
}
/**
 * Returns six entries, one per side, each the neighbour's mask index or -1 when that side is off
 * the grid or the cell there has mask 0. Odd 1-based columns check the diagonals above
 * (idx-cols+1, idx-cols-1), and even ones the diagonals below (idx+cols+1, idx+cols-1). Both
 * orders run up, the right-hand pair, down, the left-hand pair.
 */
public static anywheresoftware.b4a.objects.collections.List  _get_hexneighbours(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _m_mask,int _m_idx,int _m_cols,int _m_rows) throws Exception{
anywheresoftware.b4a.objects.collections.List _neighbours = null;
int _row = 0;
int _col = 0;
boolean _goright = false;
boolean _goleft = false;
boolean _goup = false;
boolean _godown = false;
boolean _oddcol = false;
_neighbours = new anywheresoftware.b4a.objects.collections.List();
_neighbours.Initialize();
// 1-based row and column from a 0-based index. Example: 5 columns and idx 7 give row ceil(8/5) = 2
// and col 8 - 5 = 3.
_row = (int) (anywheresoftware.b4a.keywords.Common.Ceil(((_m_idx+1)/(double)_m_cols)));
_col = (int) ((_m_idx+1)-(_row-1)*_m_cols);
_goright = _col<_m_cols;
_goleft = _col>1;
_goup = _row>1;
_godown = _row<_m_rows;
_oddcol = _col%2==1;
// -1 marks a side without a neighbour in the shape
if (_goup) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx-_m_cols))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx-_m_cols));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (_oddcol) { 
if (_goup && _goright) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx-_m_cols+1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx-_m_cols+1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
 };
if (_goright) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx+1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx+1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (anywheresoftware.b4a.keywords.Common.Not(_oddcol)) { 
if (_goright && _godown) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx+_m_cols+1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx+_m_cols+1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
 };
if (_godown) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx+_m_cols))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx+_m_cols));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (anywheresoftware.b4a.keywords.Common.Not(_oddcol)) { 
if (_goleft && _godown) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx+_m_cols-1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx+_m_cols-1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
 };
if (_goleft) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx-1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx-1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (_oddcol) { 
if (_goup && _goleft) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx-_m_cols-1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx-_m_cols-1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
 };
return _neighbours;
}
/**
 * Cube to offset conversion where col = x. Example: x 3, z 1 gives row 1 + (3 - 1)/2 = 2, so this
 * reverses _oddq_to_cube.
 */
public static mkm.soft.blocksudoku.main._cell  _cube_to_oddq(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cube _bcube) throws Exception{
int _col = 0;
int _row = 0;
mkm.soft.blocksudoku.main._cell _bcl = null;
_col = _bcube.x;
// x minus (x AND 1) is always even, also for negative x, so halving it is exact before the int
// cast.
_row = (int) (_bcube.z+(_bcube.x-anywheresoftware.b4a.keywords.Common.Bit.And(_bcube.x,1))/(double)2);
_bcl = new mkm.soft.blocksudoku.main._cell();
_bcl.col = _col;
_bcl.row = _row;
return _bcl;
}
/**
 * Offset to cube coordinates with y = -x - z, so x + y + z is 0. Example: col 3, row 2 gives z = 2
 * - (3 - 1)/2 = 1 and y = -4.
 */
public static mkm.soft.blocksudoku.main._cube  _oddq_to_cube(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cell _bcell) throws Exception{
int _x = 0;
int _z = 0;
int _y = 0;
mkm.soft.blocksudoku.main._cube _bcu = null;
_x = _bcell.col;
_z = (int) (_bcell.row-(_bcell.col-anywheresoftware.b4a.keywords.Common.Bit.And(_bcell.col,1))/(double)2);
_y = (int) (-_x-_z);
_bcu = new mkm.soft.blocksudoku.main._cube();
_bcu.x = _x;
_bcu.y = _y;
_bcu.z = _z;
return _bcu;
}
/**
 * Counterpart of _oddr_to_cube, with rows in place of columns.
 */
public static mkm.soft.blocksudoku.main._cell  _cube_to_oddr(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cube _bcube) throws Exception{
int _col = 0;
int _row = 0;
mkm.soft.blocksudoku.main._cell _bcl = null;
_col = (int) (_bcube.x+(_bcube.z-anywheresoftware.b4a.keywords.Common.Bit.And(_bcube.z,1))/(double)2);
_row = _bcube.z;
_bcl = new mkm.soft.blocksudoku.main._cell();
_bcl.col = _col;
_bcl.row = _row;
return _bcl;
}
/**
 * Example: col 4, row 3 gives x = 4 - (3 - 1)/2 = 3, z = 3 and y = -6.
 */
public static mkm.soft.blocksudoku.main._cube  _oddr_to_cube(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cell _bcell) throws Exception{
int _x = 0;
int _z = 0;
int _y = 0;
mkm.soft.blocksudoku.main._cube _bcu = null;
_x = (int) (_bcell.col-(_bcell.row-anywheresoftware.b4a.keywords.Common.Bit.And(_bcell.row,1))/(double)2);
_z = _bcell.row;
_y = (int) (-_x-_z);
_bcu = new mkm.soft.blocksudoku.main._cube();
_bcu.x = _x;
_bcu.y = _y;
_bcu.z = _z;
return _bcu;
}
/**
 * Reads the whole file into one byte array.
 */
public static byte[] _readfilebytes(BA _ba, String _dir, String _filename) throws Exception {
return Bit.InputStreamToBytes(File.OpenInput(_dir, _filename).getObject());
}
/**
 * Returns the nine cells of the 3x3 block row by row, each with Index and its value from
 * _temp_board_mask. Unlike _get_line, cells with value 0 are included.
 */
public static anywheresoftware.b4a.objects.collections.List  _get_square(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cell _m_cell) throws Exception{
int _scol = 0;
int _srow = 0;
anywheresoftware.b4a.objects.collections.List _square = null;
int _row = 0;
int _col = 0;
mkm.soft.blocksudoku.main._cell _cell = null;
// top-left corner of the 3x3 block holding the cell
_scol = (int) (anywheresoftware.b4a.keywords.Common.Floor(_m_cell.col/(double)3)*3);
_srow = (int) (anywheresoftware.b4a.keywords.Common.Floor(_m_cell.row/(double)3)*3);
_square = new anywheresoftware.b4a.objects.collections.List();
_square.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_srow+2);
for (_row = _srow ; (step3 > 0 && _row <= limit3) || (step3 < 0 && _row >= limit3); _row = ((int)(0 + _row + step3))) {
{
final int step4 = 1;
final int limit4 = (int) (_scol+2);
for (_col = _scol ; (step4 > 0 && _col <= limit4) || (step4 < 0 && _col >= limit4); _col = ((int)(0 + _col + step4))) {
_cell = new mkm.soft.blocksudoku.main._cell();
_cell.col = _col;
_cell.row = _row;
_cell.Index = mkm.soft.blocksudoku.main._levelgenerator.GetIndex((int) (_row+1),(int) (_col+1),mkm.soft.blocksudoku.main._boardcols,mkm.soft.blocksudoku.main._boardrows,mkm.soft.blocksudoku.main._boardcols);
_cell.val = mkm.soft.blocksudoku.main._temp_board_mask[_cell.Index];
_square.Add((Object)(_cell));
 }
};
 }
};
return _square;
}
/**
 * Four entries in the order up, right, down, left, each the neighbour's index or -1 when the side
 * is off the grid or masked out. With 3 columns, index 4 in a full mask gives [1, 5, 7, 3].
 */
public static anywheresoftware.b4a.objects.collections.List  _get_sqrneighbours(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _m_mask,int _m_idx,int _m_cols,int _m_rows) throws Exception{
anywheresoftware.b4a.objects.collections.List _neighbours = null;
int _row = 0;
int _col = 0;
boolean _goright = false;
boolean _goleft = false;
boolean _goup = false;
boolean _godown = false;
_neighbours = new anywheresoftware.b4a.objects.collections.List();
_neighbours.Initialize();
_row = (int) (anywheresoftware.b4a.keywords.Common.Ceil(((_m_idx+1)/(double)_m_cols)));
_col = (int) ((_m_idx+1)-(_row-1)*_m_cols);
_goright = _col<_m_cols;
_goleft = _col>1;
_goup = _row>1;
_godown = _row<_m_rows;
if (_goup) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx-_m_cols))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx-_m_cols));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (_goright) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx+1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx+1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (_godown) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx+_m_cols))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx+_m_cols));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (_goleft) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx-1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx-1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
return _neighbours;
}
/**
 * Four entries in the order up, right, down, left, as for squares. At most one of up and down can
 * hold an index, since _tribottom chooses between them.
 */
public static anywheresoftware.b4a.objects.collections.List  _get_trineighbours(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _m_mask,int _m_idx,int _m_cols,int _m_rows) throws Exception{
anywheresoftware.b4a.objects.collections.List _neighbours = null;
int _row = 0;
int _col = 0;
boolean _godown = false;
boolean _goright = false;
boolean _goleft = false;
boolean _goup = false;
boolean _tribottom = false;
_neighbours = new anywheresoftware.b4a.objects.collections.List();
_neighbours.Initialize();
_row = (int) (anywheresoftware.b4a.keywords.Common.Ceil(((_m_idx+1)/(double)_m_cols)));
_col = (int) ((_m_idx+1)-(_row-1)*_m_cols);
_goright = _col<_m_cols;
_goleft = _col>1;
_goup = _row>1;
_godown = _row<_m_rows;
// row and column of the same parity: the triangle has a neighbour below, otherwise above
_tribottom = ((_row%2==0) && (_col%2==0)) || ((_row%2!=0) && (_col%2!=0));
// Example: row 1, col 1 has the same parity, so up is always -1 and only down is checked.
if (_goup && anywheresoftware.b4a.keywords.Common.Not(_tribottom)) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx-_m_cols))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx-_m_cols));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (_goright) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx+1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx+1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (_godown && _tribottom) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx+_m_cols))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx+_m_cols));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
if (_goleft) { 
if (anywheresoftware.b4a.keywords.Common.Not((_m_mask.Get((int) (_m_idx-1))).equals((Object)(0)))) { 
_neighbours.Add((Object)(_m_idx-1));}
else {
_neighbours.Add((Object)(-1));};}
else {
_neighbours.Add((Object)(-1));};
return _neighbours;
}
// hex fingerprint of the app's signing certificate, bytes separated by colons
public static String _getsignaturesha1(BA _ba) throws Exception {
JavaObject _context = new JavaObject();
// Uses the process context when there is one, so the package manager comes from the process.
_context.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
JavaObject _packagemanager = _context.RunMethodJO("getPackageManager", (Object[]) Common.Null);
Object[] _args = new Object[2];
_args[0] = B4AApplication.getPackageName();
// PackageManager.GET_SIGNATURES
_args[1] = 64;
// Only the first certificate in the signatures array is hashed.
Object[] _signatures = (Object[]) _packagemanager.RunMethodJO("getPackageInfo", _args).GetField("signatures");
JavaObject _signature = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _signatures[0]);
byte[] _digest = new CipherWrapper.MessageDigestWrapper()
        .GetMessageDigest((byte[]) _signature.RunMethod("toByteArray", (Object[]) Common.Null), "SHA-1");
String _hex = new ByteConverter().HexFromBytes(_digest);
StringBuilderWrapper _sb = new StringBuilderWrapper();
_sb.Initialize();
// Adds a colon after each pair of hex digits. Example: digest bytes shown as "ABCD" become
// "AB:CD:" before the last colon is removed.
int _limit = _hex.length() - 2;
for (int _n = 0; _n <= _limit; _n += 2) {
_sb.Append(BA.ObjectToString(_hex.charAt(_n))).Append(BA.ObjectToString(_hex.charAt(_n + 1))).Append(":");
}
// drop the trailing colon
_sb.Remove(_sb.getLength() - 1, _sb.getLength());
return _sb.ToString();
}
// parses "#RRGGBB" (made opaque) or "0xAARRGGBB" into a color value
public static int _hextocolor(BA _ba, String _hex) throws Exception {
ByteConverter _converter = new ByteConverter();
if (_hex.startsWith("#")) {
_hex = "FF" + _hex.substring(1);
} else if (_hex.startsWith("0x")) {
_hex = _hex.substring(2);
}
// A string with neither prefix is used as is. Only the first int of the converted bytes is
// returned, so the input should give exactly 8 hex digits after the prefix step.
return _converter.IntsFromBytes(_converter.HexToBytes(_hex))[0];
}
/**
 * Each element is read as a number and cast to int, so fractions are truncated. Example: 2.9
 * becomes 2.
 */
public static int[] _listtoarray(BA _ba, List _list) throws Exception {
int[] _values = new int[_list.getSize()];
int _limit = _list.getSize() - 1;
for (int _n = 0; _n <= _limit; _n++) {
_values[_n] = (int) BA.ObjectToNumber(_list.Get(_n));
}
return _values;
}
/**
 * Wrapping counter. Example with reset 0 and max 5: 4 becomes 5, and 5 becomes 0.
 */
public static int  _incrementifbelow(anywheresoftware.b4a.BA _ba,int _curvalue,int _resetvalue,int _maxvalue) throws Exception{
if (_curvalue<_maxvalue) { 
_curvalue = (int) (_curvalue+1);}
else {
_curvalue = _resetvalue;};
return _curvalue;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Where the level files would be: _dekrpt_files writes the decoded assets to the internal folder.
 * They are hidden, encrypted assets that are not decoded here.
 */
public static String levelSource(BA _ba) throws Exception {
return File.getDirInternal();
}
/**
 * Both cells go to cube coordinates, RotateHex gets them as x,y,z triples, and its three results
 * are read back as x, y, z before the conversion to odd-q. The returned cell has only row and col
 * set.
 */
public static mkm.soft.blocksudoku.main._cell  _rotate_hexcell(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cell _m_cellrot,mkm.soft.blocksudoku.main._cell _m_cell) throws Exception{
mkm.soft.blocksudoku.main._cube _cube1 = null;
mkm.soft.blocksudoku.main._cube _cube2 = null;
int[] _nativearr = null;
mkm.soft.blocksudoku.main._cube _rotcube = null;
_cube1 = _oddq_to_cube(_ba,_m_cellrot);
_cube2 = _oddq_to_cube(_ba,_m_cell);
_nativearr = mkm.soft.blocksudoku.main._levelgenerator.RotateHex(new int[]{_cube1.x,_cube1.y,_cube1.z},new int[]{_cube2.x,_cube2.y,_cube2.z});
_rotcube = new mkm.soft.blocksudoku.main._cube();
_rotcube.x = _nativearr[(int) (0)];
_rotcube.y = _nativearr[(int) (1)];
_rotcube.z = _nativearr[(int) (2)];
return _cube_to_oddq(_ba,_rotcube);
}
/**
 * Passes the two cells as row,col pairs to RotateSqr and reads its two results back as row and
 * col. Val and Index stay at their defaults.
 */
public static mkm.soft.blocksudoku.main._cell  _rotate_sqricell(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cell _m_cellrot,mkm.soft.blocksudoku.main._cell _m_cell) throws Exception{
int[] _nativearr = null;
mkm.soft.blocksudoku.main._cell _rotcell = null;
_nativearr = mkm.soft.blocksudoku.main._levelgenerator.RotateSqr(new int[]{_m_cellrot.row,_m_cellrot.col},new int[]{_m_cell.row,_m_cell.col});
_rotcell = new mkm.soft.blocksudoku.main._cell();
_rotcell.row = _nativearr[(int) (0)];
_rotcell.col = _nativearr[(int) (1)];
return _rotcell;
}
/**
 * Same as _rotate_sqricell, but through RotateTri.
 */
public static mkm.soft.blocksudoku.main._cell  _rotate_tricell(anywheresoftware.b4a.BA _ba,mkm.soft.blocksudoku.main._cell _m_cellrot,mkm.soft.blocksudoku.main._cell _m_cell) throws Exception{
int[] _nativearr = null;
mkm.soft.blocksudoku.main._cell _rotcell = null;
_nativearr = mkm.soft.blocksudoku.main._levelgenerator.RotateTri(new int[]{_m_cellrot.row,_m_cellrot.col},new int[]{_m_cell.row,_m_cell.col});
_rotcell = new mkm.soft.blocksudoku.main._cell();
_rotcell.row = _nativearr[(int) (0)];
_rotcell.col = _nativearr[(int) (1)];
return _rotcell;
}
/**
 * Checks for a crossing using the parameters ua along the first segment and ub along the second,
 * both of which must be in 0..1. Example: (0,0)-(2,2) against (0,2)-(2,0) gives denom -8, ua =
 * -4/-8 = 0.5 and ub = 0.5, which is a crossing at (1,1).
 */
public static boolean  _segmentsintersect(anywheresoftware.b4a.BA _ba,float _x1,float _y1,float _x2,float _y2,float _x3,float _y3,float _x4,float _y4) throws Exception{
float _denom = 0f;
float _ua = 0f;
float _ub = 0f;
_denom = (float) ((_y4-_y3)*(_x2-_x1)-(_x4-_x3)*(_y2-_y1));
// parallel segments never intersect
if (_denom==0) { 
return anywheresoftware.b4a.keywords.Common.False;};
_ua = (float) (((_x4-_x3)*(_y1-_y3)-(_y4-_y3)*(_x1-_x3))/(double)_denom);
if (_ua<0 || _ua>1) { 
return anywheresoftware.b4a.keywords.Common.False;};
_ub = (float) (((_x2-_x1)*(_y1-_y3)-(_y2-_y1)*(_x1-_x3))/(double)_denom);
if (_ub<0 || _ub>1) { 
return anywheresoftware.b4a.keywords.Common.False;};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Adds "_Blocksudoku" to the event name. When the starter's analytics object is not initialized,
 * the event is dropped.
 */
public static String _sendevent(BA _ba, String _eventname, Map _parameters) throws Exception {
if (starter._analytics.IsInitialized()) {
starter._analytics.SendEvent(_eventname + "_Blocksudoku", _parameters);
}
return "";
}
/**
 * Reaches the Android canvas through the wrapper's "canvas" field. A PaintFlagsDrawFilter that
 * clears no flags and sets _flag stays on that canvas for later draws.
 */
public static String  _setcanvasdrawfilter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas,int _flag) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _cvs = null;
Object _o = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cvs = new Object();
_o = new Object();
_r.Target = _canvas;
_cvs = _r.GetField("canvas");
_o = _r.CreateObject2("android.graphics.PaintFlagsDrawFilter", new Object[]{(Object)(0),(Object)(_flag)},new String[]{"java.lang.int","java.lang.int"});
_r.Target = _cvs;
_r.RunMethod4("setDrawFilter",new Object[]{_o},new String[]{"android.graphics.DrawFilter"});
return "";
}
/**
 * Builds one cell's corner list inside the box left, top, w, h, ordered clockwise from the top so
 * that corner k-1 starts side k in the neighbour lists. An unknown shape name gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _buildshapepoints(anywheresoftware.b4a.BA _ba,int _m_left,int _m_top,int _m_w,int _m_h,String _m_shape,String _m_sqrsldir) throws Exception{
anywheresoftware.b4a.objects.collections.List _shapepoints = null;
mkm.soft.blocksudoku.main._point _poli1 = null;
mkm.soft.blocksudoku.main._point _poli2 = null;
mkm.soft.blocksudoku.main._point _poli3 = null;
mkm.soft.blocksudoku.main._point _poli4 = null;
mkm.soft.blocksudoku.main._point _poli5 = null;
mkm.soft.blocksudoku.main._point _poli6 = null;
_shapepoints = new anywheresoftware.b4a.objects.collections.List();
_shapepoints.Initialize();
switch (anywheresoftware.b4a.BA.switchObjectToInt(_m_shape,"Hex","Tri","Sqr")) {
case 0: {
_poli1 = new mkm.soft.blocksudoku.main._point();
_poli2 = new mkm.soft.blocksudoku.main._point();
_poli3 = new mkm.soft.blocksudoku.main._point();
_poli4 = new mkm.soft.blocksudoku.main._point();
_poli5 = new mkm.soft.blocksudoku.main._point();
_poli6 = new mkm.soft.blocksudoku.main._point();
// Example: box 0,0 with w 100 and h 80 gives (25,0), (75,0), (100,40), (75,80), (25,80), (0,40).
_poli1.x = (float) (_m_left+_m_w/(double)4);
_poli1.y = _m_top;
_poli2.x = (float) (_m_left+3*_m_w/(double)4);
_poli2.y = _m_top;
_poli3.x = _m_left+_m_w;
_poli3.y = (float) (_m_top+_m_h/(double)2);
_poli4.x = (float) (_m_left+3*_m_w/(double)4);
_poli4.y = _m_top+_m_h;
_poli5.x = (float) (_m_left+_m_w/(double)4);
_poli5.y = _m_top+_m_h;
_poli6.x = _m_left;
_poli6.y = (float) (_m_top+_m_h/(double)2);
_shapepoints.Add((Object)(_poli1));
_shapepoints.Add((Object)(_poli2));
_shapepoints.Add((Object)(_poli3));
_shapepoints.Add((Object)(_poli4));
_shapepoints.Add((Object)(_poli5));
_shapepoints.Add((Object)(_poli6));
 break; }
case 1: {
// four points per triangle, one corner doubled, so triangles share the square's side numbering
_poli1 = new mkm.soft.blocksudoku.main._point();
_poli2 = new mkm.soft.blocksudoku.main._point();
_poli3 = new mkm.soft.blocksudoku.main._point();
_poli4 = new mkm.soft.blocksudoku.main._point();
// Only "Up" puts the apex at the top. Any other value puts the apex at the bottom.
if (_m_sqrsldir.equals("Up")) { 
_poli1.x = (float) (_m_left+_m_w/(double)2);
_poli1.y = _m_top;
_poli2.x = _poli1.x;
_poli2.y = _poli1.y;
_poli3.x = _m_left+_m_w;
_poli3.y = _m_top+_m_h;
_poli4.x = _m_left;
_poli4.y = _m_top+_m_h;
 }else {
_poli1.x = _m_left;
_poli1.y = _m_top;
_poli2.x = _m_left+_m_w;
_poli2.y = _m_top;
_poli3.x = (float) (_m_left+_m_w/(double)2);
_poli3.y = _m_top+_m_h;
_poli4.x = _poli3.x;
_poli4.y = _poli3.y;
 };
_shapepoints.Add((Object)(_poli1));
_shapepoints.Add((Object)(_poli2));
_shapepoints.Add((Object)(_poli3));
_shapepoints.Add((Object)(_poli4));
 break; }
case 2: {
_poli1 = new mkm.soft.blocksudoku.main._point();
_poli2 = new mkm.soft.blocksudoku.main._point();
_poli3 = new mkm.soft.blocksudoku.main._point();
_poli4 = new mkm.soft.blocksudoku.main._point();
_poli1.x = _m_left;
_poli1.y = _m_top;
_poli2.x = _m_left+_m_w;
_poli2.y = _m_top;
_poli3.x = _m_left+_m_w;
_poli3.y = _m_top+_m_h;
_poli4.x = _m_left;
_poli4.y = _m_top+_m_h;
_shapepoints.Add((Object)(_poli1));
_shapepoints.Add((Object)(_poli2));
_shapepoints.Add((Object)(_poli3));
_shapepoints.Add((Object)(_poli4));
 break; }
}
;
return _shapepoints;
}
/**
 * Returns _falsevalue when the condition is false and _truevalue otherwise.
 */
public static int  _pickiftrue(anywheresoftware.b4a.BA _ba,boolean _condition,int _truevalue,int _falsevalue) throws Exception{
return (int) (BA.ObjectToNumber(((_condition==anywheresoftware.b4a.keywords.Common.False)?(_falsevalue):(_truevalue))));
}
/**
 * Draws a rounded rectangle with corner radius _r. It uses the Paint from the panel's background,
 * set to stroke width _swidth, color _ss and style _style. The panel's tag must be an object with
 * a "canvas" field. Any exception is logged and gives false, and true means drawRoundRect was
 * reached.
 */
public static boolean  _drawroundedborder(anywheresoftware.b4a.BA _ba,ConcreteViewWrapper _m_panel,CanvasWrapper.RectWrapper _rect,float _r,int _ss,String _style,float _swidth) throws Exception{
boolean _success = false;
JavaObject _rectf = null;
JavaObject _background = null;
JavaObject _paint = null;
JavaObject _tag = null;
JavaObject _canvas = null;
Reflection _r1 = null;
Object _filter = null;
try {
_rectf = new JavaObject().InitializeNewInstance("android.graphics.RectF", (Object[]) Common.Null);
_rectf.RunMethod("set", new Object[]{_rect.getObject()});
_background = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _m_panel.getBackground());
_paint = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _background.RunMethod("getPaint", (Object[]) Common.Null));
_paint.RunMethod("setStrokeWidth", new Object[]{_swidth});
_paint.RunMethod("setColor", new Object[]{_ss});
_paint.RunMethod("setStyle", new Object[]{_style});
_paint.RunMethod("setAntiAlias", new Object[]{true});
_paint.RunMethod("setDither", new Object[]{true});
// the view's tag holds the canvas to draw on
_tag = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _m_panel.getTag());
_canvas = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tag.GetField("canvas"));
_r1 = new Reflection();
// Clears no flags and sets anti-aliasing. The filter stays on the canvas for later draws.
_filter = _r1.CreateObject2("android.graphics.PaintFlagsDrawFilter", new Object[]{0, android.graphics.Paint.ANTI_ALIAS_FLAG}, new String[]{"java.lang.int", "java.lang.int"});
_r1.Target = _canvas.getObject();
_r1.RunMethod4("setDrawFilter", new Object[]{_filter}, new String[]{"android.graphics.DrawFilter"});
// The same radius is used for x and y, so the corners are circular.
_canvas.RunMethod("drawRoundRect", new Object[]{_rectf.getObject(), _r, _r, _paint.getObject()});
_success = true;
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("412517406", Common.LastException(_ba).getMessage(), 0);
_success = false;
}
return _success;
}
public static String  _pulseview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _steps) throws Exception{
int _off = 0;
// Asks main to play the click sound first, through CallSubNew2.
anywheresoftware.b4a.keywords.Common.CallSubNew2(_ba.processBA!=null ? _ba.processBA : _ba,mkm.soft.blocksudoku.main.getObject(),"PlaySound","click");
// round up to an even size so the view returns to its original bounds
_steps = (int) (_steps+(_steps%2));
_off = (int) (_steps/(double)2.0);
// Example: steps 5 becomes 6 and off becomes 3, so the view grows by 6 in each dimension and moves
// 3 up and 3 left. The next call reverses this, and both animations last 100 ms.
_v.SetLayoutAnimated((int) (100),(int) (_v.getLeft()-_off),(int) (_v.getTop()-_off),(int) (_v.getWidth()+_steps),(int) (_v.getHeight()+_steps));
_v.SetLayoutAnimated((int) (100),(int) (_v.getLeft()+_off),(int) (_v.getTop()+_off),(int) (_v.getWidth()-_steps),(int) (_v.getHeight()-_steps));
return "";
}
/**
 * Int sum. Totals beyond the int range wrap around as Java int addition does, and an empty array
 * gives 0.
 */
public static int  _sum_array(anywheresoftware.b4a.BA _ba,int[] _m_array) throws Exception{
int _n = 0;
int _s = 0;
_s = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) ((_m_array.length -1));
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
_s = (int) (_s+_m_array[_n]);
 }
};
return _s;
}
/**
 * The running total is cast to int after every addition, so fractions are lost step by step.
 * Example: [1.5, 1.5] gives (int) 1.5 = 1, then (int) 2.5 = 2.
 */
public static int  _sum_list(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _m_list) throws Exception{
int _n = 0;
int _s = 0;
_s = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (( _m_list.getSize() - 1));
for (_n = (int) (0); (step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2); _n = ((int)(0 + _n + step2))) {
_s = (int) (_s+BA.ObjectToNumber(_m_list.Get(_n)));
 }
};
return _s;
}
}
