package mkm.soft.blocksudoku;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import barxdroid.NotificationBuilder.NotificationBuilder;

import com.mkm.soft.GenerateLevel;
import flm.b4a.accelerview.AcceleratedSurface;

// This part of the class main handles activity lifecycle events,
// the board geometry and sizing, and the drop checks for pieces on the board.
// Members used here and declared in other parts:
//   public static Class<?> getObject()
//   public static void _exit_activity() throws Exception
//   public static String _keep_awake(boolean active) throws Exception
//   public static String _save_level() throws Exception
//   public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub
public class main extends Activity implements B4AActivity{
    public static main mostCurrent;
    public static BA processBA;
	public static CanvasWrapper.RectWrapper _sticky_area = null;
	public static int[] _board_mask = null;
	public static int cellHeight = 0;
	public static int cellHeight2 = 0;
	public static GenerateLevel levelGenerator = null;
	public static Timer _awake_timer = null;
	public static int boardRows = 0;
	public static int boardCols = 0;
	public static String _puzzle_type = "";
	public static boolean gameReady = false;
	public static long _last_touch = 0L;
	public static int[] hexBoardMask = null;
	public static int hexGridRows = 0;
	public static int hexGridCols = 0;
	public static boolean _at_least_one = false;
	BA activityBA;
	public List _pieces_list = null;
	public AcceleratedSurface surface = null;
	public reminder reminderModule = null;
	public starter starterModule = null;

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
		}}

public static boolean _activity_keypress(int keycode) throws Exception{
// Key code 4 is the Android back key. It is always consumed, even before the game is ready.
if (keycode==4) { 
if (Common.Not(main.gameReady)) { 
} 
else {
if (main.mostCurrent.gameMenu.menuOpen) { 
main.mostCurrent.gameMenu.closeMenu();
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
if (main.gameReady) { 
main.mostCurrent.surface.StopRegularDraw();
if (main._at_least_one) { 
// A level is saved only when exactly three pieces are waiting. Otherwise the saved board and
// pieces are removed so that no stale level is restored.
if ((main.mostCurrent._pieces_list.IsInitialized() && main.mostCurrent._pieces_list.getSize()==3)) { 
_save_level();
};
}else {
main.mostCurrent.starterModule._savings._remove("bmask");
main.mostCurrent.starterModule._savings._remove("emask");
for (i = 0 ; i <= 2 ; i++) {
main.mostCurrent.starterModule._savings._remove("p"+BA.NumberToString(i));
}
};
main.mostCurrent.starterModule._savings._put("score",main.mostCurrent.starterModule._score);
// The best score is raised before it is stored, so it is never lower than the current score.
main.mostCurrent.starterModule._bestscore = (int) (Common.Max(main.mostCurrent.starterModule._bestscore,main.mostCurrent.starterModule._score));
main.mostCurrent.starterModule._savings._put("bestscore",main.mostCurrent.starterModule._bestscore);
};
if (main._awake_timer.IsInitialized()) { 
main._awake_timer.setEnabled(false);
};
_keep_awake(false);
main.mostCurrent.starterModule._last_run = DateTime.getNow();
if (main.gameReady) { 
Common.StartService(main.processBA,reminder.getObject());
};
return "";
}
public static String  _activity_resume() throws Exception{
if (main.mostCurrent.surface.IsInitialized()) { 
// 1000/60 gives a draw interval of about 16 ms, roughly 60 frames per second.
main.mostCurrent.surface.StartRegularDraw(main.mostCurrent.activityBA,(int) (1000/(double)60));
};
if (main._awake_timer.IsInitialized()) { 
main._awake_timer.setEnabled(true);
};
_keep_awake(true);
main.mostCurrent.starterModule._last_run = DateTime.getNow();
Common.StartService(main.processBA,reminder.getObject());
NotificationBuilder _nb = null;
_nb = new NotificationBuilder();
_nb.Initialize(main.processBA);
// Removes notification id 1 once the player is back in the game.
_nb.Cancel(main.processBA,(int) (1));
return "";
}
public static String  _fitlabeltext(LabelWrapper txtlabel,int height,int width,boolean align,boolean aa) throws Exception{
int mtxtwidth = 0;
int mtxtheight = 0;
String mstraa = "";
// Shrink the text size step by step from 40 until the text fits the given box
int i = 40;
mstraa = aa ? "AA" : "";
while (true) {
mtxtheight = (int) (main.mostCurrent.boardCanvas.MeasureStringHeight(txtlabel.getText(),txtlabel.getTypeface(),i));
mtxtwidth = (int) (main.mostCurrent.boardCanvas.MeasureStringWidth(txtlabel.getText()+mstraa,txtlabel.getTypeface(),i));
// The text fits once it takes at most 60% of the height and 90% of the width. The optional "AA" is
// measured too, which keeps some spare width.
if ((mtxtheight<=0.6*height) && (mtxtwidth<=0.9*width)) { 
txtlabel.setTextSize(i);
if (align) { 
// The label's Tag must hold a number, which is used as the text's horizontal centre.
txtlabel.SetLayout((int) (BA.ObjectToNumber(txtlabel.getTag())-mtxtwidth/2.0),txtlabel.getTop(),mtxtwidth,txtlabel.getHeight());
 };
return "";
 };
i--;
}
}
public static String  _arrangepiece(puzzle pc,int xval) throws Exception{
pc.piecePnl.setWidth((int) (pc.piecePnl.getWidth()*0.5));
pc.piecePnl.setHeight((int) (pc.piecePnl.getHeight()*0.5));
// Slot xval has its centre at 33.33%*xval-16.66% of the width: 16.67%, 50% and 83.33% for slots 1
// to 3.
pc.piecePnl.setLeft((int) (Common.PerXToCurrent(33.33F,mostCurrent.activityBA)*xval-Common.PerXToCurrent(16.66F,mostCurrent.activityBA)-pc.piecePnl.getWidth()/2.0));
pc.piecePnl.setTop((int) (_sticky_area.getTop()+_sticky_area.getHeight()/2.0-pc.piecePnl.getHeight()/2.0));
pc._orgin_left = (int) (Common.PerXToCurrent(33.33F,mostCurrent.activityBA)*xval-Common.PerXToCurrent(16.66F,mostCurrent.activityBA)-pc._true_width/2.0/pc.scale);
pc._origin_top = (int) (_sticky_area.getTop()+_sticky_area.getHeight()/2.0-pc._true_height/2.0/pc.scale);
// The panel is halved first and then animated to double that size, so the piece grows back to full
// size while it moves into its slot.
pc.piecePnl.SetLayoutAnimated(100,pc._orgin_left,pc._origin_top,pc.piecePnl.getWidth()*2,pc.piecePnl.getHeight()*2);
return "";
}
public static String  _arrange_pieces() throws Exception{
puzzle _pc = null;
int i = 0;
final int limit3 = mostCurrent._pieces_list.getSize();
for (i = 1 ; i <= limit3 ; i++) {
_pc = (puzzle)(mostCurrent._pieces_list.Get(i-1));
_pc._orgin_left = (int) (Common.PerXToCurrent(33.33F,mostCurrent.activityBA)*i-Common.PerXToCurrent(16.66F,mostCurrent.activityBA)-_pc._true_width/2.0/_pc.scale);
_pc._origin_top = (int) (_sticky_area.getTop()+_sticky_area.getHeight()/2.0-_pc._true_height/2.0/_pc.scale);
_pc._guide_pnl.setLeft(_pc._orgin_left);
_pc._guide_pnl.setTop(_pc._origin_top);
_pc.piecePnl.SetLayoutAnimated(50,_pc._orgin_left,_pc._origin_top,_pc.piecePnl.getWidth(),_pc.piecePnl.getHeight());
 }
return "";
}
public static String  _awake_tick() throws Exception{
// Let the screen turn off after 90 seconds without a touch
if ((DateTime.getNow()-main._last_touch)>90000L) { 
_keep_awake(false);
 }else {
_keep_awake(true);
 };
return "";
}
public static String  _fit_cells() throws Exception{
switch (BA.switchObjectToInt(main._puzzle_type,"Hex","Tri","Sqr")) {
case 0: {
// The hex grid needs 8.5 cell heights because shifted columns stick out half a cell, and it must
// fit in 53% of the screen height. For 1000 px: 530/8.5 rounds to 62, and cellHeight is 124/√3,
// rounded to 72.
if ((int) (cellHeight2*8+cellHeight2/2.0)>Common.PerYToCurrent(53.0F,mostCurrent.activityBA)) { 
cellHeight2 = (int) (Common.Round(Common.PerYToCurrent(53.0F,mostCurrent.activityBA)/8.5));
cellHeight = (int) (Common.Round(cellHeight2*2/Common.Sqrt(3.0)));
 };
 break; }
case 1: {
if (cellHeight2*8>Common.PerYToCurrent(53.0F,mostCurrent.activityBA)) { 
cellHeight2 = (int) (Common.Round(Common.PerYToCurrent(53.0F,mostCurrent.activityBA)/8.0));
cellHeight = (int) (Common.Round(cellHeight2*2/Common.Sqrt(3.0)));
 };
 break; }
case 2: {
if (cellHeight2*11>Common.PerYToCurrent(53.0F,mostCurrent.activityBA)) { 
cellHeight2 = (int) (Common.Round(Common.PerYToCurrent(53.0F,mostCurrent.activityBA)/11.0));
cellHeight = cellHeight2;
 };
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Tries every top-left anchor on the board and stops at the first fit; a board with zero rows or
 * columns gives false.
 */
public static boolean  _can_drop(main._piecedtls piece) throws Exception{
int r = 0;
int c = 0;
final int limit3 = boardRows-1;
for (r = 0 ; r <= limit3 ; r++) {
final int limit4 = boardCols-1;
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
// GetIndex takes 1-based row and column, hence the +1 on both.
index = main.levelGenerator.GetIndex(r+1+row,c+1+col,boardCols,boardRows,boardCols);
// Empty mask cells are skipped, but maskIndex still advances for every cell, so mask must be
// row-major with Rows*Cols entries.
if (piece.mask[maskIndex]!=0) { 
if (index<0 || index>_board_mask.length-1) { 
return false;
 };
// Only board cells equal to 1 accept a piece cell.
if (_board_mask[index]!=1) { 
return false;
 };
 };
maskIndex=maskIndex+1;
 }
 }
return true;
}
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
index = main.levelGenerator.GetIndex(r+1+(mcol%2*(c%2)+mrow),c+1+mcol,hexGridCols,hexGridRows,hexGridCols);
 break; }
case 1: {
index = main.levelGenerator.GetIndex(r+1+mrow,c+1+mcol,hexGridCols,hexGridRows,hexGridCols);
 break; }
case 2: {
index = main.levelGenerator.GetIndex(r+1+mrow,c+1+mcol,hexGridCols,hexGridRows,hexGridCols);
 break; }
default: {
 break; }
}
;
if (mpc[maskIndex]!=0) { 
if (index<0 || index>hexBoardMask.length-1) { 
return false;
 };
// A nonzero mask cell fits only where hexBoardMask holds the same value, not merely any nonzero
// one, so a piece's cell kinds must match the board's.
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
}
