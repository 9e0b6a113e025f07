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
import anywheresoftware.b4a.objects.collections.List;

public class main extends Activity implements B4AActivity{
	private static byte[][] bb;
	public static main mostCurrent;
	public static BA processBA;
    public static class _cell {

public boolean IsInitialized;
public int row;
public int col;
public int val;

public int Index;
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
		}}
public static float _boardx = 0f;
public static float _boardy = 0f;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sticky_area = null;
public static int[] _board_mask = null;
public static int[] _empty_bmask = null;
public static int[] _temp_board_mask = null;
public static int[] _temp_empty_bmask = null;
public static boolean _isplaying = false;
public static int _cellheight = 0;
public static int _cellheight2 = 0;
public static int _redocount = 0;
public static int _combocount = 0;
public static boolean _hintactive = false;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _boardbmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _cellbitmaps = null;
public static float _cellscale = 0f;
public static String _bnr_id = "";
public static String _iad_id = "";
public static String _rewd_id = "";
public static anywheresoftware.b4a.objects.collections.List _prod_dtails = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font_tf = null;
public static int _boardsize = 0;
public static long _last_click = 0L;
public static boolean _bgm_on = false;
public static boolean _sfx_on = false;
public static com.mkm.soft.GenerateLevel _levelgenerator = null;
public static anywheresoftware.b4a.objects.Timer _awake_timer = null;
public static boolean _lock_click = false;
public static boolean _isgameover = false;
public static float _boardminx = 0f;
public static float _boardminy = 0f;
public static float _panelwidth = 0f;
public static float _panelheight = 0f;
public static int _stkcell_h = 0;
public static int _stkcell_w = 0;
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
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _dropbitmap = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _glowbitmap = null;
public static anywheresoftware.b4a.objects.collections.List _blocklist = null;
public static anywheresoftware.b4a.objects.collections.List _pendingcols = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _blockbitmaps = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _cellbitmaps2 = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _squarel_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _trophy_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _settings_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _continue_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tryagain_bmp = null;
public static anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper _adrequestbuilder = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _glowbmp = null;
public static int _bestscore = 0;
public static int _boardrows = 0;
public static int _boardcols = 0;
public static anywheresoftware.b4a.objects.collections.Map _settingsmap = null;
public static boolean _adsenabled = false;
public static int[] _cellflags = null;
public static int _blockcount = 0;
public static int _pendingcolcount = 0;

       public static String xorDecode(final byte[] enc, final int k) throws Exception {
            // the decoding runs in the instance initializer of the anonymous class
            new Runnable() {
                {
                int __R_seed=k/5+86929;
                if (bb==null) {
                   bb = new byte[4][];
                   bb[0]=BA.packageName.getBytes("UTF8");
                   bb[1]= BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
				  if (bb[1].length==0) bb[1] = "".getBytes("UTF8");
                   bb[2]=new byte[] {(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
                }
                bb[3]=new byte[] {(byte)(__R_seed>>>24),(byte)(__R_seed>>>16),(byte)(__R_seed>>>8),(byte)__R_seed};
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
public static String _process_globals() throws Exception{
_boardx = 0f;
_boardy = 0f;
_sticky_area = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_board_mask = new int[(int) (0)];
_empty_bmask = new int[(int) (0)];
_temp_board_mask = new int[(int) (0)];
_temp_empty_bmask = new int[(int) (0)];
_isplaying = false;
_cellheight = 0;
_cellheight2 = 0;
_redocount = 0;
_combocount = 0;
_hintactive = false;
_boardbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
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
_dropbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_glowbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_blocklist = new anywheresoftware.b4a.objects.collections.List();
_pendingcols = new anywheresoftware.b4a.objects.collections.List();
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
_glowbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bestscore = 0;
_boardrows = (int) (9);
_boardcols = (int) (9);
_settingsmap = new anywheresoftware.b4a.objects.collections.Map();
_adsenabled = false;
_cellflags = new int[(int) (36)];
_isplaying = false;
return "";
}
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
mostCurrent._utils._pulseview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) _b.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_openmarket();
 };
return "";
}
public static String  _openmarket() throws Exception{
IntentWrapper _in = null;
try { 
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id=mkm.soft.blocksudoku");
Common.StartActivity(processBA,(Object)(_in.getObject()));
Common.ToastMessageShow(BA.ObjectToCharSequence("Thanks for rating this app."),true);
mostCurrent._starter._rated = true;
mostCurrent._starter._savings._setkeyvalue("rated",true);
 } 
       catch (Exception e9) {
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
List _block_list = null;
List _pending_col = null;
mostCurrent._transferlist.Initialize();
_blockcount = _blocklist.getSize();
_pendingcolcount = _pendingcols.getSize();
if (_blockcount>0 || _pendingcolcount>0) { 
_playsound("animclear");
_adsenabled = true;
 };
// every cleared line adds 30 points times the number of lines counted so far, per newly cleared cell
{
final int step5 = 1;
final int limit5 = (int) (_blocklist.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit5 ;_c = _c + step5 ) {
_block_list = new List();
_block_list = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _blocklist.Get(_c));
_linecount = _linecount + 1;
{
final int step7 = 1;
final int limit7 = (int) (_block_list.getSize()-1);
_lastc = (int) (0) ;
for (;_lastc <= limit7 ;_lastc = _lastc + step7 ) {
_boardcell = (_cell)(_block_list.Get(_lastc));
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
final int limit23 = (int) (_pendingcols.getSize()-1);
_c = (int) (0) ;
for (;_c <= limit23 ;_c = _c + step23 ) {
_pending_col = new List();
_pending_col = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _pendingcols.Get(_c));
_linecount = _linecount + 1;
{
final int step25 = 1;
final int limit25 = (int) (_pending_col.getSize()-1);
_lastc = (int) (0) ;
for (;_lastc <= limit25 ;_lastc = _lastc + step25 ) {
_boardcell = (_cell)(_pending_col.Get(_lastc));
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
if (_points>0) { 
mostCurrent._addscore_lbl.setLeft(mostCurrent._scorebar._scorelabel.getLeft());
mostCurrent._addscore_lbl.setTop(mostCurrent._scorebar._scorelabel.getTop());
mostCurrent._addscore_lbl.setText(BA.ObjectToCharSequence("+"+BA.NumberToString(_points)));
mostCurrent._addscore_lbl.setVisible(true);
_addscore(_points);
// the score label floats up and fades out
mostCurrent._addscore_lbl.SetLayoutAnimated((int) (2000),mostCurrent._addscore_lbl.getLeft(),(int) (mostCurrent._addscore_lbl.getTop()-Common.PerYToCurrent((float) (20),mostCurrent.activityBA)),mostCurrent._addscore_lbl.getWidth(),mostCurrent._addscore_lbl.getHeight());
mostCurrent._addscore_lbl.SetVisibleAnimated((int) (2000),false);
_crushingeffect((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._play_panel.getObject()),(int) (Common.Sqrt(_points)/(double)12));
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
}
