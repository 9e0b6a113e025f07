/*
 * Runs one reusable modal panel that shows several screens: a pause menu, a rate prompt, a
 * free-hints offer and a yes/no confirmation. Initialize puts a full-screen overlay on the
 * activity that swallows touches and holds a body panel. Each show method empties the body, moves
 * it to a random off-screen point, paints its background, adds the shared label buttons, fits
 * their text, slides it to the center and shakes it; hide empties it again. Button taps reach
 * resumable state machines that share a 500 ms debounce kept in the main module, pulse the tapped
 * view, sleep 100 ms and then act. The restart confirmation chains three of them: restart_Click
 * waits on awaitresult, which waits for the yes_click event before completing with True.
 */
package mkm.soft.blocksudoku;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.dateutils;

/**
 * Implements SubDelegator so the B4A runtime passes each raised event through callSub at the
 * bottom of the class before looking in the method table.
 */
public class popup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table built on the first instance and kept in this static, so every later instance's
     * BA reuses it instead of scanning the class again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Sets up the runtime context for this instance and then resets all field wrappers through
     * class_globals; only _initialize calls it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once, so a repeated call keeps the existing context but still
        // reruns class_globals, which replaces every view wrapper with a new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mkm.soft.blocksudoku.popup");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event; either way every wrapper field is a new object before initialize configures it.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", mkm.soft.blocksudoku.popup.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
/**
 * Full-screen container added to the activity; its visibility is what isshowing reports and what
 * hide turns off.
 */
public PanelWrapper _overlay_pnl = null;
/**
 * Dialog surface inside the overlay; every show method empties, resizes and moves it, and
 * draw_backgrnd paints onto it.
 */
public PanelWrapper _body_pnl = null;
/**
 * Header and footer artwork, loaded at 90% of the screen width in initialize and resized to the
 * body width on each draw_backgrnd call.
 */
public CanvasWrapper.BitmapWrapper _head_bmp = null;
public CanvasWrapper.BitmapWrapper _btm_bmp = null;
/**
 * The labels below serve as buttons; each is configured once in createviews and re-added to
 * body_pnl by whichever show method needs it.
 */
public LabelWrapper _restart_btn = null;
public LabelWrapper _exit_btn = null;
public LabelWrapper _sfx_btn = null;
public LabelWrapper _music_btn = null;
public LabelWrapper _yes_btn = null;
public LabelWrapper _no_btn = null;
public LabelWrapper _rate_btn = null;
public LabelWrapper _later_btn = null;
public LabelWrapper _noti_btn = null;
public LabelWrapper _privacy_btn = null;
public LabelWrapper _resume_btn = null;
public LabelWrapper _freehints_btn = null;
public LabelWrapper _rateapp_btn = null;
public LabelWrapper _share_btn = null;
public LabelWrapper _watchnow_btn = null;
public LabelWrapper _ok_btn = null;
public ImageViewWrapper _video_img = null;
public LabelWrapper _msg_lbl = null;
public LabelWrapper _title_lbl = null;
/**
 * Set True by every show method and False by hide; isshowing reads overlay visibility instead, so
 * the two are tracked separately.
 */
public boolean _is_open = false;
/**
 * Rounded outline drawables built in initialize: transparent fill, 10 dip corner radius and a 2
 * dip border in white or gray.
 */
public ColorDrawable _white_drw = null;
public ColorDrawable _gray_drw = null;
/**
 * Cleared by ok_Click just before it hides the popup.
 */
public boolean _is_busy = false;
/**
 * Shared by draw_backgrnd, which binds it to body_pnl, and by the two fit methods, which only
 * measure text with it; each show method paints before fitting, so the canvas is already bound
 * when measuring.
 */
public CanvasWrapper _canvas = null;
public dateutils _date_utils = null;
/**
 * Module references used to read the font, the sound flags and the last accepted tap time, and to
 * call PlaySound and New_Level.
 */
public mkm.soft.blocksudoku.main _main_mod = null;
public mkm.soft.blocksudoku.reminder _reminder_mod = null;
public mkm.soft.blocksudoku.starter _starter_mod = null;
public mkm.soft.blocksudoku.utils _utils_mod = null;
public mkm.soft.blocksudoku.xuiviewsutils _xui_utils = null;
public mkm.soft.blocksudoku.httputils2service _httpservice = null;

/**
 * Fits every view currently on body_pnl, nested ones included, through fittext with no centering
 * and the extra two-character width margin.
 */
public String  _adapt_labelsofpanel() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _h = 0;
int _w = 0;
// GetAllViewsRecursive returns every descendant and each is cast to TextView, so callers add
// non-label views such as video_img only after this runs.
BA.IterableList _views = _body_pnl.GetAllViewsRecursive();
int _count = _views.getSize();
// fits the text of every label on the body panel to that label's size
for (int _index = 0; _index < _count; _index++) {
_l = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_views.Get(_index)));
_h = _l.getHeight();
_w = _l.getWidth();
// Height and width come from the label itself, so its text must fit 40% of its height and 90% of
// its width.
_fittext(_l,_h,_w,__c.False,__c.True);
}
return "";
}
/**
 * Picks the largest whole text size, counting down from 40, at which the label's text fits 40% of
 * panelh and 90% of panelw, and applies it to the label.
 */
public String  _fittext(anywheresoftware.b4a.objects.LabelWrapper _lb,int _panelh,int _panelw,boolean _center_the_lbl,boolean _last2char) throws Exception{
String _particular_str = "";
int _textsize = 0;
int _texth = 0;
int _textw = 0;
_textsize = 40;
// With last2char the width is measured with AA appended, keeping about two characters of spare
// room; the height is measured on the bare text.
if (_last2char==__c.True) { 
_particular_str = "AA";
 }else {
_particular_str = "";
 };
// tries text sizes from 40 downwards until the text fits the given area
while (true) {
_texth = (int) (_canvas.MeasureStringHeight(_lb.getText(),_lb.getTypeface(),(float) (_textsize)));
_textw = (int) (_canvas.MeasureStringWidth(_lb.getText()+_particular_str,_lb.getTypeface(),(float) (_textsize)));
// For a label 400 px wide and 100 px tall the text must measure at most 40 px high and 360 px
// wide, and the first size meeting both limits is kept.
if (_texth<=0.4*_panelh && _textw<=0.9*_panelw) { 
_lb.setTextSize((float) (_textsize));
if (_center_the_lbl==__c.True) { 
// Centering treats the label's Tag as the x of its center and narrows the label to the text: a Tag
// of 500 and a text width of 200 give left 400 and width 200. The Tag must convert to a number.
_lb.SetLayout((int) ((double)(BA.ObjectToNumber(_lb.getTag()))-_textw/(double)2),_lb.getTop(),_textw,_lb.getHeight());};
return "";
 }
// No lower bound stops the count, so the loop ends only when some size fits.
_textsize = _textsize-1;
 }
}
/**
 * Fits multi-line text such as msg_lbl: doubling the height allows for two lines, and dividing the
 * width by 1.5 lets the measured text run to 1.5 label widths before wrapping.
 */
public String  _fittexttolabel(anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
int _textsize = 0;
int _texth = 0;
int _textw = 0;
_textsize = 40;
// tries text sizes from 40 downwards until the text fits inside the label
while (true) {
_texth = (int) (_canvas.MeasureStringHeight(_lb.getText(),_lb.getTypeface(),(float) (_textsize))*2.0f);
_textw = (int) (_canvas.MeasureStringWidth(_lb.getText(),_lb.getTypeface(),(float) (_textsize))/(double)1.5);
// Effective limits are a text height of at most 30% of the label height and a measured width of at
// most 1.5 label widths; a 600 by 200 label accepts height 60 and width 900.
if (_texth<=(0.6*_lb.getHeight()) && _textw<=_lb.getWidth()) { 
_lb.setTextSize((float) (_textsize));
return "";
 }
_textsize = _textsize-1;
 }
}
/**
 * Adds the shared title label across the full body width at the top, 10% of the screen width tall.
 * The body must be emptied first, as every show method does, because an Android view can belong to
 * only one parent.
 */
public String  _settitle(String _s) throws Exception{
_body_pnl.AddView((android.view.View)(_title_lbl.getObject()),(int) (0),(int) (0),_body_pnl.getWidth(),__c.PerXToCurrent((float) (10),ba));
_title_lbl.setText(BA.ObjectToCharSequence(_s));
return "";
}
/**
 * Allocates new wrappers for every view, a new canvas and both drawables, and clears both flags;
 * it runs from innerInitialize before initialize configures anything.
 */
public String  _class_globals() throws Exception{
_overlay_pnl = new PanelWrapper();
_body_pnl = new PanelWrapper();
_head_bmp = new CanvasWrapper.BitmapWrapper();
_btm_bmp = new CanvasWrapper.BitmapWrapper();
_restart_btn = new LabelWrapper();
_exit_btn = new LabelWrapper();
_sfx_btn = new LabelWrapper();
_music_btn = new LabelWrapper();
_yes_btn = new LabelWrapper();
_no_btn = new LabelWrapper();
_rate_btn = new LabelWrapper();
_later_btn = new LabelWrapper();
_noti_btn = new LabelWrapper();
_privacy_btn = new LabelWrapper();
_resume_btn = new LabelWrapper();
_freehints_btn = new LabelWrapper();
_rateapp_btn = new LabelWrapper();
_share_btn = new LabelWrapper();
_watchnow_btn = new LabelWrapper();
_ok_btn = new LabelWrapper();
_video_img = new ImageViewWrapper();
_msg_lbl = new LabelWrapper();
_title_lbl = new LabelWrapper();
_is_open = __c.False;
_white_drw = new ColorDrawable();
_gray_drw = new ColorDrawable();
_is_busy = __c.False;
_canvas = new CanvasWrapper();
return "";
}
/**
 * Must run before any show method: it creates the overlay and body, loads both artwork bitmaps,
 * builds every button through createviews and prepares video_img.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
// innerInitialize comes first because it creates ba and the wrapper objects that the following
// lines initialize.
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_overlay_pnl.Initialize(ba,"");
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_overlay_pnl.getObject());
// the overlay consumes all touches so the views behind it stay inactive
_ref.SetOnTouchListener(ba,"container_Touch");
_body_pnl.Initialize(ba,"");
// The overlay spans the whole activity, so every tap outside the body lands on it and is
// swallowed; it starts hidden.
_act.AddView((android.view.View)(_overlay_pnl.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_overlay_pnl.setVisible(__c.False);
// The height keeps the artwork's 594:227 ratio: on a 1080 px wide screen the width is 972 and the
// height 972*227/594, about 371.
_head_bmp = __c.LoadBitmapResize(__c.File.getDirAssets(),"menu_head.png",__c.PerXToCurrent((float) (90),ba),(int) (__c.PerXToCurrent((float) (90),ba)*227/(double)594),__c.True);
// Same ratio rule with 134/594: a width of 972 px gives a height of about 219 px.
_btm_bmp = __c.LoadBitmapResize(__c.File.getDirAssets(),"menu_btm.png",__c.PerXToCurrent((float) (90),ba),(int) (__c.PerXToCurrent((float) (90),ba)*134/(double)594),__c.True);
_white_drw.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_gray_drw.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.Gray);
// The body starts 80% wide and 1 dip tall at the overlay's origin; every show method replaces this
// layout before painting.
_overlay_pnl.AddView((android.view.View)(_body_pnl.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (80),ba),__c.DipToCurrent((int) (1)));
_createviews();
_video_img.Initialize(ba,"");
return "";
}
/**
 * Configures each reusable button label plus the message and title labels once: size from screen
 * percentages, event prefix, shared font, outline background and a blue text shadow.
 */
public String  _createviews() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _drw = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _drw2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _drw3 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
// Falls back to the system default typeface when main has not loaded its font, and writes it back
// into main so every later label uses the same object.
if (__c.Not(_main_mod._font_tf.IsInitialized())) { 
_main_mod._font_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), __c.Typeface.DEFAULT);
 };
_drw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drw.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
// The event prefix selects the click method: ExitPopUp leads to exitpopup_click, yes to yes_click,
// rate to rate_click, and so on.
_exit_btn.Initialize(ba,"ExitPopUp");
_exit_btn.setWidth(__c.PerXToCurrent((float) (8),ba));
_exit_btn.setHeight(__c.PerXToCurrent((float) (8),ba));
_exit_btn.SetBackgroundImageNew((__c.LoadBitmapResize(__c.File.getDirAssets(),"menu_exit.png",__c.PerXToCurrent((float) (8),ba),__c.PerYToCurrent((float) (8),ba),__c.True)).getObject());
_sfx_btn.Initialize(ba,"SfxOnOff");
_sfx_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_sfx_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_sfx_btn.setTextColor(__c.Colors.White);
_sfx_btn.setGravity(__c.Gravity.CENTER);
_sfx_btn.setTypeface(_main_mod._font_tf.getObject());
// The first caption and color mirror main's current sound flag, white for ON and gray for OFF;
// SfxOnOff_Click keeps them in step afterwards.
if (_main_mod._sfx_on) { 
_sfx_btn.setText(BA.ObjectToCharSequence("SFX ON"));
_sfx_btn.setTextColor(__c.Colors.White);
 }else {
_sfx_btn.setText(BA.ObjectToCharSequence("SFX OFF"));
_sfx_btn.setTextColor(__c.Colors.Gray);
 };
// This one drawable object becomes the background of every menu button below that takes drw.
_sfx_btn.setBackground(_drw.getObject());
// A single view wrapper is pointed at each label in turn only to hand it to setshadow.
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_sfx_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_music_btn.Initialize(ba,"musicOnOff");
_music_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_music_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_music_btn.setTextColor(__c.Colors.White);
_music_btn.setGravity(__c.Gravity.CENTER);
_music_btn.setTypeface(_main_mod._font_tf.getObject());
if (_main_mod._bgm_on) { 
_music_btn.setText(BA.ObjectToCharSequence("MUSIC ON"));
_music_btn.setTextColor(__c.Colors.White);
 }else {
_music_btn.setText(BA.ObjectToCharSequence("MUSIC OFF"));
_music_btn.setTextColor(__c.Colors.Gray);
 };
_music_btn.setBackground(_drw.getObject());
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_music_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
// Separate outline drawables for the yes/no pair and for the rate/later pair.
_drw2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drw2.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_yes_btn.Initialize(ba,"yes");
_yes_btn.setWidth(__c.PerXToCurrent((float) (15),ba));
_yes_btn.setHeight(__c.PerXToCurrent((float) (10),ba));
_yes_btn.setBackground(_drw2.getObject());
_yes_btn.setTypeface(_main_mod._font_tf.getObject());
_yes_btn.setText(BA.ObjectToCharSequence("YES"));
_yes_btn.setTextColor(__c.Colors.White);
_yes_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_yes_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_no_btn.Initialize(ba,"no");
_no_btn.setWidth(__c.PerXToCurrent((float) (15),ba));
_no_btn.setHeight(__c.PerXToCurrent((float) (10),ba));
_no_btn.setBackground(_drw2.getObject());
_no_btn.setTypeface(_main_mod._font_tf.getObject());
_no_btn.setText(BA.ObjectToCharSequence("NO"));
_no_btn.setTextColor(__c.Colors.Gray);
_no_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_no_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_drw3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_drw3.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_rate_btn.Initialize(ba,"rate");
_rate_btn.setWidth(__c.PerXToCurrent((float) (25),ba));
_rate_btn.setHeight(__c.PerXToCurrent((float) (15),ba));
_rate_btn.setBackground(_drw3.getObject());
_rate_btn.setTypeface(_main_mod._font_tf.getObject());
_rate_btn.setText(BA.ObjectToCharSequence("RATE"));
_rate_btn.setTextColor(__c.Colors.White);
_rate_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_rate_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_later_btn.Initialize(ba,"later");
_later_btn.setWidth(__c.PerXToCurrent((float) (25),ba));
_later_btn.setHeight(__c.PerXToCurrent((float) (15),ba));
_later_btn.setBackground(_drw3.getObject());
_later_btn.setTypeface(_main_mod._font_tf.getObject());
_later_btn.setText(BA.ObjectToCharSequence("LATER"));
_later_btn.setTextColor(__c.Colors.Gray);
_later_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_later_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
// ok_btn gets no background drawable, unlike the other buttons.
_ok_btn.Initialize(ba,"ok");
_ok_btn.setWidth(__c.PerXToCurrent((float) (30),ba));
_ok_btn.setHeight(__c.PerXToCurrent((float) (15),ba));
_ok_btn.setTypeface(_main_mod._font_tf.getObject());
_ok_btn.setText(BA.ObjectToCharSequence("Ok"));
_ok_btn.setTextColor(__c.Colors.White);
_ok_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_ok_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_privacy_btn.Initialize(ba,"privacy");
_privacy_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_privacy_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_privacy_btn.setTypeface(_main_mod._font_tf.getObject());
_privacy_btn.setText(BA.ObjectToCharSequence("PRIVACY"));
_privacy_btn.setTextColor(__c.Colors.White);
_privacy_btn.setGravity(__c.Gravity.CENTER);
_privacy_btn.setBackground(_drw.getObject());
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_privacy_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_resume_btn.Initialize(ba,"resume");
_resume_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_resume_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_resume_btn.setBackground(_drw.getObject());
_resume_btn.setText(BA.ObjectToCharSequence("RESUME"));
_resume_btn.setTypeface(_main_mod._font_tf.getObject());
_resume_btn.setTextColor(__c.Colors.White);
_resume_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_resume_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_restart_btn.Initialize(ba,"restart");
_restart_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_restart_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_restart_btn.setBackground(_drw.getObject());
_restart_btn.setText(BA.ObjectToCharSequence("RESTART"));
_restart_btn.setTypeface(_main_mod._font_tf.getObject());
_restart_btn.setTextColor(__c.Colors.White);
_restart_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_restart_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_freehints_btn.Initialize(ba,"freehints");
_freehints_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_freehints_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_freehints_btn.setBackground(_drw.getObject());
_freehints_btn.setTextColor(__c.Colors.White);
_freehints_btn.setText(BA.ObjectToCharSequence("FREE HINTS"));
_freehints_btn.setTypeface(_main_mod._font_tf.getObject());
_freehints_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_freehints_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_rateapp_btn.Initialize(ba,"rateapp");
_rateapp_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_rateapp_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_rateapp_btn.setBackground(_drw.getObject());
_rateapp_btn.setTextColor(__c.Colors.White);
_rateapp_btn.setText(BA.ObjectToCharSequence("RATE"));
_rateapp_btn.setTypeface(_main_mod._font_tf.getObject());
_rateapp_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_rateapp_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_share_btn.Initialize(ba,"share");
_share_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_share_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_share_btn.setBackground(_drw.getObject());
_share_btn.setTextColor(__c.Colors.White);
_share_btn.setText(BA.ObjectToCharSequence("SHARE"));
_share_btn.setTypeface(_main_mod._font_tf.getObject());
_share_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_share_btn.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),(float) (__c.DipToCurrent((int) (1))),__c.Colors.Blue);
_watchnow_btn.Initialize(ba,"watch");
_watchnow_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_watchnow_btn.setHeight(__c.PerYToCurrent((float) (6),ba));
_watchnow_btn.setBackground(_drw.getObject());
_watchnow_btn.setText(BA.ObjectToCharSequence("WATCH NOW"));
_watchnow_btn.setTextColor(__c.Colors.White);
_watchnow_btn.setTypeface(_main_mod._font_tf.getObject());
_watchnow_btn.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_watchnow_btn.getObject())));
// watchnow and the title use a 5 px shadow radius with a 1 px downward offset; these numbers are
// raw pixels, not dips.
_setshadow(_v,(float) (5),(float) (0),(float) (1),__c.Colors.Blue);
// msg_lbl uses the default typeface rather than the game font and has no event prefix.
_msg_lbl.Initialize(ba,"");
_msg_lbl.setTypeface(__c.Typeface.DEFAULT);
_msg_lbl.setGravity(__c.Gravity.CENTER);
_msg_lbl.setTextColor(__c.Colors.White);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_msg_lbl.getObject())));
_setshadow(_v,(float) (__c.DipToCurrent((int) (2))),(float) (1),(float) (1),__c.Colors.Blue);
_title_lbl.Initialize(ba,"");
_title_lbl.setTypeface(_main_mod._font_tf.getObject());
_title_lbl.setTextColor(__c.Colors.White);
_title_lbl.setGravity(__c.Gravity.CENTER);
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(_title_lbl.getObject())));
_setshadow(_v,(float) (5),(float) (0),(float) (1),__c.Colors.Blue);
return "";
}
/**
 * Reports the overlay's visibility, which each show method sets True and hide sets False.
 */
public boolean  _isshowing() throws Exception{
return _overlay_pnl.getVisible();
}
/**
 * Rnd(0, 4) yields 0 to 3; the chosen point is where the body sits before SetLayoutAnimated moves
 * it to the center.
 */
public mkm.soft.blocksudoku.main._point  _pickstartpoint() throws Exception{
int _number = 0;
mkm.soft.blocksudoku.main._point _p = null;
// one of four off-screen points from which the panel slides in
_number = __c.Rnd((int) (0),(int) (4));
_p = new mkm.soft.blocksudoku.main._point();
// Case 0 is a full screen width to the left and case 2 ten percent past the right edge, both at
// 25% height; cases 1 and 3 sit 10% from the left edge, a full height above the screen or 110%
// down, below it.
switch (_number) {
case 0: {
_p.x = -__c.PerXToCurrent((float) (100),ba);
_p.y = __c.PerYToCurrent((float) (25),ba);
 break; }
case 1: {
_p.x = __c.PerXToCurrent((float) (10),ba);
_p.y = -__c.PerYToCurrent((float) (100),ba);
 break; }
case 2: {
_p.x = __c.PerXToCurrent((float) (110),ba);
_p.y = __c.PerYToCurrent((float) (25),ba);
 break; }
case 3: {
_p.x = __c.PerXToCurrent((float) (10),ba);
_p.y = __c.PerYToCurrent((float) (110),ba);
 break; }
}
;
return _p;
}
/**
 * Plays main's click sound and briefly grows the view by an even number of pixels around its
 * center, then shrinks it back, each step animated over 100 ms.
 */
public String  _pulseview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _border) throws Exception{
int _fixedb = 0;
__c.CallSubNew2(ba,(Object)(_main_mod.getObject()),"PlaySound","click");
// Odd borders round up to even so the half added on each side is whole: 7 becomes 8, four px per
// side, and 15 becomes 16.
_fixedb = (int) (_border+(_border%2));
_v.SetLayoutAnimated((int) (100),(int) (_v.getLeft()-(_fixedb/(double)2)),(int) (_v.getTop()-(_fixedb/(double)2)),(int) (_v.getWidth()+_fixedb),(int) (_v.getHeight()+_fixedb));
// The shrink is computed from the geometry the view reports after the grow call.
_v.SetLayoutAnimated((int) (100),(int) (_v.getLeft()+(_fixedb/(double)2)),(int) (_v.getTop()+(_fixedb/(double)2)),(int) (_v.getWidth()-_fixedb),(int) (_v.getHeight()-_fixedb));
return "";
}
/**
 * Touch listener of the overlay; returning True marks every touch as consumed, so nothing beneath
 * the popup reacts.
 */
public boolean  _container_touch(Object _a,int _act,float _x,float _y,Object _e) throws Exception{
return __c.True;
}
/**
 * Paints body_pnl with the header art at the top, the footer art at the bottom and a stretched
 * strip of the footer between; it reads the body's current size, so callers set the layout first.
 */
public String  _draw_backgrnd() throws Exception{
CanvasWrapper.RectWrapper _rect = null;
CanvasWrapper.RectWrapper _r1 = null;
CanvasWrapper.RectWrapper _r2 = null;
int _dest_height = 0;
CanvasWrapper.RectWrapper _rect2 = null;
// Each call resizes from the previous result, always keeping the 594-wide ratio at the body's
// current width.
_head_bmp = _head_bmp.Resize((float) (_body_pnl.getWidth()),(float) ((_body_pnl.getWidth())*227/(double)594),__c.True);
_btm_bmp = _btm_bmp.Resize((float) (_body_pnl.getWidth()),(float) ((_body_pnl.getWidth())*134/(double)594),__c.True);
// Binding the canvas to body_pnl also makes it the canvas the fit methods measure with.
_canvas.Initialize((android.view.View)(_body_pnl.getObject()));
_canvas.DrawColor(__c.Colors.Transparent);
_r1 = new CanvasWrapper.RectWrapper();
_r2 = new CanvasWrapper.RectWrapper();
_rect = new CanvasWrapper.RectWrapper();
// Scales the header height to the body width; after the resize above it equals the bitmap's own
// height.
_dest_height = (int) ((double)(_head_bmp.getHeight()*_body_pnl.getWidth())/_head_bmp.getWidth());
_r1.Initialize((int) (0),(int) (0),_body_pnl.getWidth(),_dest_height);
_canvas.DrawBitmap(_head_bmp.getObject(),(android.graphics.Rect)(__c.Null),_r1.getObject());
_dest_height = (int) ((double)(_btm_bmp.getHeight()*_body_pnl.getWidth())/_btm_bmp.getWidth());
// The footer rectangle ends at the body's bottom. On a 1080 by 1920 screen showmessage's body is
// 972 by 768, the header takes 371 and the footer 219, leaving 178 px for the middle strip.
_r2.Initialize((int) (0),(int) (_body_pnl.getHeight()-_dest_height),_body_pnl.getWidth(),_body_pnl.getHeight());
_canvas.DrawBitmap(_btm_bmp.getObject(),(android.graphics.Rect)(__c.Null),_r2.getObject());
// the middle area is filled by stretching the top 3 pixel rows of the bottom bitmap
_rect.Initialize((int) (0),_r1.getBottom(),_body_pnl.getWidth(),_r2.getTop());
_rect2 = new CanvasWrapper.RectWrapper();
_rect2.Initialize((int) (0),(int) (0),_btm_bmp.getWidth(),(int) (3));
_canvas.DrawBitmap(_btm_bmp.getObject(),_rect2.getObject(),_rect.getObject());
return "";
}
/**
 * Hides the overlay, clears is_open and detaches every view, so the next show method can add the
 * shared labels again.
 */
public String  _hide() throws Exception{
_overlay_pnl.setVisible(__c.False);
_is_open = __c.False;
_body_pnl.RemoveAllViews();
return "";
}
/**
 * Starts the close handler's state machine; it runs at once up to its first Sleep and continues
 * later from the saved state.
 */
public void  _exitpopup_click() throws Exception{
ResumableSub_ExitPopUp_Click rsub = new ResumableSub_ExitPopUp_Click(this);
rsub.resume(ba, null);
}
/**
 * Each click class below is a state machine: state holds the next step, and returning from resume
 * suspends it until Sleep or WaitFor calls resume again.
 */
public static class ResumableSub_ExitPopUp_Click extends BA.ResumableSub {
public ResumableSub_ExitPopUp_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each break re-enters the switch with the newly set state; a return leaves the machine
    // suspended or finished.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Debounce shared by every popup button through main's last_click: a tap under 500 ms after the
// last accepted one ends the handler. With the last at 10000 ms, a tap at 10300 is dropped and one
// at 10600 runs; a dropped tap does not update the time.
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// Returning with nothing pending ends this instance; it is never resumed.
return;

case 6:
this.state = -1;
// The accepted tap is recorded before animating, so quick repeats on any button are filtered.
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._exit_btn.getObject())));
// The close icon pulses with a 15 px border; the other buttons use 7.
parent._pulseview(_v,(int) (15));
// Sleep hands control back; after 100 ms resume runs case 7, so the pulse shows before the popup
// closes.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
parent._hide();
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
public void  _freehints_click() throws Exception{
ResumableSub_freehints_Click rsub = new ResumableSub_freehints_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_freehints_Click extends BA.ResumableSub {
public ResumableSub_freehints_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
// The tapped label comes from Sender, which callSub stores, rather than from freehints_btn.
_btn = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.__c.Sender(ba))));
parent._pulseview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
// Replaces the body content with the free-hints screen, then reports a FreeHntClk event with a
// null map through utils.
parent._showfreehints();
parent._utils_mod._sendevent(ba,"FreeHntClk",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.__c.Null))));
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.LabelWrapper _btn = null;
}
/**
 * Builds the free-hints screen: a body 90% wide and 60% tall with close icon, title, video icon,
 * message and watch button.
 */
public String  _showfreehints() throws Exception{
mkm.soft.blocksudoku.main._point _p = null;
int _panelh = 0;
int _panelw = 0;
int _x = 0;
// Emptying first lets the shared labels be added again; bringing the overlay to the front keeps it
// above views added to the activity after it.
_body_pnl.RemoveAllViews();
_overlay_pnl.BringToFront();
_overlay_pnl.setVisible(__c.True);
_p = _pickstartpoint();
_panelh = __c.PerYToCurrent((float) (60),ba);
_panelw = __c.PerXToCurrent((float) (90),ba);
_body_pnl.SetLayout((int) (_p.x),(int) (_p.y),_panelw,_panelh);
// Called after SetLayout because painting sizes the art from the body's width and height.
_draw_backgrnd();
_body_pnl.AddView((android.view.View)(_exit_btn.getObject()),(int) (_body_pnl.getWidth()-_exit_btn.getWidth()-__c.PerXToCurrent((float) (2),ba)),__c.PerYToCurrent((float) (3),ba),_exit_btn.getWidth(),_exit_btn.getHeight());
_settitle("FREE HINTS");
_msg_lbl.setTextColor(__c.Colors.White);
_msg_lbl.setText(BA.ObjectToCharSequence("Watch a short video ad,"+__c.CRLF+" and earn free hints!"));
// Centered horizontally, with its bottom 7% of the screen height above the body's bottom.
_body_pnl.AddView((android.view.View)(_watchnow_btn.getObject()),(int) ((_body_pnl.getWidth()/(double)2)-(_watchnow_btn.getWidth()/(double)2)),(int) (_panelh-_watchnow_btn.getHeight()-__c.PerYToCurrent((float) (7),ba)),_watchnow_btn.getWidth(),_watchnow_btn.getHeight());
// Runs while only labels are on the body; msg_lbl and video_img come afterwards, video_img being
// no TextView, and msg_lbl is fitted by its own rule.
_adapt_labelsofpanel();
// Top is the video icon's top of 12%y plus its 20%x height plus a 1%y gap, so the message sits
// just under the icon.
_body_pnl.AddView((android.view.View)(_msg_lbl.getObject()),__c.PerXToCurrent((float) (7),ba),(int) (__c.PerXToCurrent((float) (20),ba)+__c.PerYToCurrent((float) (12),ba)+__c.PerYToCurrent((float) (1),ba)),(int) (_body_pnl.getWidth()-__c.PerXToCurrent((float) (15),ba)),__c.PerYToCurrent((float) (15),ba));
_fittexttolabel(_msg_lbl);
_body_pnl.AddView((android.view.View)(_video_img.getObject()),(int) ((_body_pnl.getWidth()/(double)2)-__c.PerXToCurrent((float) (10),ba)),__c.PerYToCurrent((float) (12),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (20),ba));
_video_img.setBitmap((__c.LoadBitmapResize(__c.File.getDirAssets(),"video.png",__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (20),ba),__c.True)).getObject());
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_x = __c.PerXToCurrent((float) (5),ba);
// Slides to 5% from the left and centers vertically: with 1920 px height and a 1152 px body the
// top is 960 - 576 = 384.
_body_pnl.SetLayoutAnimated((int) (100),_x,(int) (__c.PerYToCurrent((float) (50),ba)-(_panelh/(double)2)),__c.PerXToCurrent((float) (90),ba),_panelh);
_shakepanel(_body_pnl);
_is_open = __c.True;
return "";
}
/**
 * Closes the popup after the usual debounce and pulse.
 */
public void  _later_click() throws Exception{
ResumableSub_later_Click rsub = new ResumableSub_later_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_later_Click extends BA.ResumableSub {
public ResumableSub_later_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._later_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
parent._hide();
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
/**
 * NO only closes the popup; awaitresult listens for yes_click alone, so it is not resumed from
 * here.
 */
public void  _no_click() throws Exception{
ResumableSub_no_Click rsub = new ResumableSub_no_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_no_Click extends BA.ResumableSub {
public ResumableSub_no_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._no_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
parent._hide();
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
/**
 * Closes the popup after clearing is_busy, following the usual debounce and pulse.
 */
public void  _ok_click() throws Exception{
ResumableSub_ok_Click rsub = new ResumableSub_ok_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_ok_Click extends BA.ResumableSub {
public ResumableSub_ok_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._no_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
// is_busy is cleared before hide, so the flag is already False when the popup disappears.
parent._is_busy = parent.__c.False;
parent._hide();
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
public void  _privacy_click() throws Exception{
ResumableSub_privacy_Click rsub = new ResumableSub_privacy_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_privacy_Click extends BA.ResumableSub {
public ResumableSub_privacy_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;
/**
 * Filled from the consent form result, result[0] and result[1] in that order.
 */
boolean _success = false;
boolean _userprefersadfreeoption = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
// After the sleep the machine passes through 23 to 7, where the location check picks between the
// consent form and the policy page.
this.state = 7;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._privacy_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 23;
return;
case 23:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
// users in the EEA (or of unknown location) get the consent form, others the policy page
if (parent._starter_mod._consent.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
// Shows the consent form; WaitFor then suspends until the consent_formresult event arrives with
// its two booleans.
parent._starter_mod._consent.ShowConsentForm(ba,"https://privacy.example/privacy-policy",parent.__c.True,parent.__c.True,parent.__c.False);
parent.__c.WaitFor("consent_formresult", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 10;
_success = (Boolean) result[0];
_userprefersadfreeoption = (Boolean) result[1];
if (true) break;

case 10:
this.state = 19;
// A failed form shows a toast; the popup is not hidden on any path of this handler.
if (_success) { 
this.state = 12;
}else {
this.state = 18;
}if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 16;
if (_userprefersadfreeoption) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 19;
 if (true) break;

case 18:
this.state = 19;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Problem Occurred! Closing.."),parent.__c.True);
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
// Outside the EEA the policy page opens in whatever app handles a VIEW intent for the address.
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://privacy.example/privacy-policy");
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 if (true) break;

case 22:
this.state = -1;
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
// target of the consent form result that privacy_Click waits for
public void  _consent_formresult(boolean _success,boolean _userprefersadfreeoption) throws Exception{
}
/**
 * Builds the pause menu: a body 80% wide and 63% tall with close icon, title and six stacked
 * buttons, then plays main's unlock sound.
 */
public String  _showpause() throws Exception{
mkm.soft.blocksudoku.main._point _p = null;
int _panelh = 0;
int _panelw = 0;
int _x = 0;
_body_pnl.RemoveAllViews();
_overlay_pnl.BringToFront();
_overlay_pnl.setVisible(__c.True);
_p = _pickstartpoint();
_panelh = __c.PerYToCurrent((float) (63),ba);
_panelw = __c.PerXToCurrent((float) (80),ba);
_body_pnl.SetLayout((int) (_p.x),(int) (_p.y),_panelw,_panelh);
_body_pnl.AddView((android.view.View)(_exit_btn.getObject()),(int) (_body_pnl.getWidth()-_exit_btn.getWidth()-__c.PerXToCurrent((float) (2),ba)),__c.PerYToCurrent((float) (3),ba),_exit_btn.getWidth(),_exit_btn.getHeight());
_draw_backgrnd();
_settitle("PAUSE");
// Buttons center on 40%x, the middle of the 80% body, and stack 6%y tall with 1%y gaps from 14%y,
// so tops fall near 14, 21, 28, 35, 42 and 49%y and the last ends near 55%y, inside the 63%y body.
_body_pnl.AddView((android.view.View)(_restart_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-(_restart_btn.getWidth()/(double)2)),__c.PerYToCurrent((float) (14),ba),_restart_btn.getWidth(),__c.PerYToCurrent((float) (6),ba));
_body_pnl.AddView((android.view.View)(_sfx_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-(_sfx_btn.getWidth()/(double)2)),(int) (_restart_btn.getTop()+__c.PerYToCurrent((float) (6),ba)+__c.PerYToCurrent((float) (1),ba)),_sfx_btn.getWidth(),__c.PerYToCurrent((float) (6),ba));
_body_pnl.AddView((android.view.View)(_rateapp_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-(_rateapp_btn.getWidth()/(double)2)),(int) (_sfx_btn.getTop()+__c.PerYToCurrent((float) (6),ba)+__c.PerYToCurrent((float) (1),ba)),_rateapp_btn.getWidth(),__c.PerYToCurrent((float) (6),ba));
_body_pnl.AddView((android.view.View)(_share_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-(_share_btn.getWidth()/(double)2)),(int) (_rateapp_btn.getTop()+__c.PerYToCurrent((float) (6),ba)+__c.PerYToCurrent((float) (1),ba)),_share_btn.getWidth(),__c.PerYToCurrent((float) (6),ba));
_body_pnl.AddView((android.view.View)(_privacy_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-(_privacy_btn.getWidth()/(double)2)),(int) (_share_btn.getTop()+__c.PerYToCurrent((float) (6),ba)+__c.PerYToCurrent((float) (1),ba)),_privacy_btn.getWidth(),__c.PerYToCurrent((float) (6),ba));
_body_pnl.AddView((android.view.View)(_resume_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-(_resume_btn.getWidth()/(double)2)),(int) (_privacy_btn.getTop()+__c.PerYToCurrent((float) (6),ba)+__c.PerYToCurrent((float) (1),ba)),_resume_btn.getWidth(),__c.PerYToCurrent((float) (6),ba));
// All six buttons, the close icon and the title are labels, so every one is fitted.
_adapt_labelsofpanel();
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
// Ten percent from the left centers the 80% body horizontally.
_x = __c.PerXToCurrent((float) (10),ba);
_body_pnl.SetLayoutAnimated((int) (100),_x,(int) (__c.PerYToCurrent((float) (50),ba)-(_panelh/(double)2)),__c.PerXToCurrent((float) (80),ba),_panelh);
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(_main_mod.getObject()),"PlaySound","unlock");
_is_open = __c.True;
return "";
}
/**
 * Builds the rating prompt: a body 90% wide and 46% tall with title, five-star image, message and
 * LATER and RATE buttons.
 */
public String  _showrate() throws Exception{
mkm.soft.blocksudoku.main._point _p = null;
anywheresoftware.b4a.objects.LabelWrapper _starlbl = null;
int _panelh = 0;
int _panelw = 0;
int _x = 0;
_body_pnl.RemoveAllViews();
_overlay_pnl.BringToFront();
_overlay_pnl.setVisible(__c.True);
_p = _pickstartpoint();
_panelh = __c.PerYToCurrent((float) (46),ba);
_panelw = __c.PerXToCurrent((float) (90),ba);
_body_pnl.SetLayout((int) (_p.x),(int) (_p.y),_panelw,_panelh);
_draw_backgrnd();
_settitle("RATE GAME");
// A new star label is created on every call and dropped by the next RemoveAllViews.
_starlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_starlbl.Initialize(ba,"");
// The height keeps the image's 270:50 ratio: on a 1080 px screen 50%x is 540 wide, giving 100
// tall.
_body_pnl.AddView((android.view.View)(_starlbl.getObject()),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (12),ba),__c.PerXToCurrent((float) (50),ba),(int) (__c.PerXToCurrent((float) (50),ba)*50/(double)270));
_starlbl.SetBackgroundImageNew((__c.LoadBitmapResize(__c.File.getDirAssets(),"5star.png",__c.PerXToCurrent((float) (50),ba),(int) (__c.PerXToCurrent((float) (50),ba)*50/(double)270),__c.True)).getObject());
_msg_lbl.setTextColor(__c.Colors.White);
// LATER sits 15%x from the left and RATE 15%x from the right, both 7%y tall with their bottoms 5%y
// above the body's bottom.
_body_pnl.AddView((android.view.View)(_later_btn.getObject()),__c.PerXToCurrent((float) (15),ba),(int) (_body_pnl.getHeight()-__c.PerYToCurrent((float) (7),ba)-__c.PerYToCurrent((float) (5),ba)),_later_btn.getWidth(),__c.PerYToCurrent((float) (7),ba));
_body_pnl.AddView((android.view.View)(_rate_btn.getObject()),(int) (_body_pnl.getWidth()-_rate_btn.getWidth()-__c.PerXToCurrent((float) (15),ba)),(int) (_body_pnl.getHeight()-__c.PerYToCurrent((float) (7),ba)-__c.PerYToCurrent((float) (5),ba)),_rate_btn.getWidth(),__c.PerYToCurrent((float) (7),ba));
// Fits the labels present so far, the star label included; the message is added and fitted
// afterwards.
_adapt_labelsofpanel();
_msg_lbl.setText(BA.ObjectToCharSequence("If you enjoy this game,"+__c.CRLF+"please rate it."));
_body_pnl.AddView((android.view.View)(_msg_lbl.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (16),ba),(int) (_body_pnl.getWidth()-__c.PerXToCurrent((float) (20),ba)),__c.PerYToCurrent((float) (17),ba));
_fittexttolabel(_msg_lbl);
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_x = __c.PerXToCurrent((float) (5),ba);
_body_pnl.SetLayoutAnimated((int) (100),_x,(int) (__c.PerYToCurrent((float) (50),ba)-(_panelh/(double)2)),__c.PerXToCurrent((float) (90),ba),_panelh);
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(_main_mod.getObject()),"PlaySound","unlock");
_is_open = __c.True;
return "";
}
public void  _rate_click() throws Exception{
ResumableSub_rate_Click rsub = new ResumableSub_rate_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_rate_Click extends BA.ResumableSub {
public ResumableSub_rate_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;
String _furi = "";
anywheresoftware.b4a.objects.IntentWrapper _market = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._rate_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// catchState 11 sends any exception from state 9, such as no app able to open the market link, to
// the toast in case 11.
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
_furi = "";
_furi = "market://details?id=mkm.soft.blocksudoku";
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_market.Initialize(_market.ACTION_VIEW,_furi);
// The rated flag, the saved setting and the GotoRate event are reached only if StartActivity
// returns without throwing.
parent.__c.StartActivity(ba,(Object)(_market.getObject()));
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Thanks for rating this app"),parent.__c.True);
parent._starter_mod._rated /*boolean*/  = parent.__c.True;
// Persists the flag under the key rated in starter's savings store.
parent._starter_mod._savings._put("rated",parent.__c.True);
parent._utils_mod._sendevent(ba,"GotoRate",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.__c.Null))));
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Market not found!"),parent.__c.True);
 if (true) break;

case 12:
// Success and failure both end here and close the popup.
this.state = -1;
this.catchState = 0;
parent._hide();
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0 no handler is active and the exception propagates; otherwise the
            // loop continues at the handler state and the exception is kept on ba.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
/**
 * From the pause menu, swaps the body to the rating prompt and reports RateAppClk.
 */
public void  _rateapp_click() throws Exception{
ResumableSub_rateapp_Click rsub = new ResumableSub_rateapp_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_rateapp_Click extends BA.ResumableSub {
public ResumableSub_rateapp_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.__c.Sender(ba))));
parent._pulseview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
// showrate empties and rebuilds the body itself, so no hide is needed first.
parent._showrate();
parent._utils_mod._sendevent(ba,"RateAppClk",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.__c.Null))));
if (true) break;

            }
        }
}
}
/**
 * Confirms before restarting: closes the pause menu, shows a CONFIRM message and waits for a True
 * result before calling main's New_Level.
 */
public void  _restart_click() throws Exception{
ResumableSub_restart_Click rsub = new ResumableSub_restart_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_restart_Click extends BA.ResumableSub {
public ResumableSub_restart_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;
Common.ResumableSubWrapper _rs = null;
boolean _res = false;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._restart_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 11;
return;
case 11:
this.state = 7;
parent._hide();
// showmessage reuses the body that hide has just emptied.
parent._showmessage("You will lost current score, Restart?","CONFIRM");
_rs = new Common.ResumableSubWrapper();
// awaitresult returns a sub that is already suspended on yes_click.
_rs = parent._awaitresult();
// waits until the confirmation is answered with YES
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 12;
return;
case 12:
this.state = 7;
// result[0] carries the value awaitresult completes with, which is True after YES.
_res = (Boolean) result[0];
if (true) break;

case 7:
this.state = 10;
// _res starts False, so New_Level runs only once the True result has arrived.
if (_res) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.CallSubNew(ba,(Object)(parent._main_mod.getObject()),"New_Level");
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
/**
 * complete is the event name restart_Click waits for on the awaited sub; this body does nothing.
 */
public void  _complete(boolean _b) throws Exception{
}
/**
 * Runs the result sub up to its WaitFor and wraps it, so a caller can WaitFor its complete event.
 */
public Common.ResumableSubWrapper  _awaitresult() throws Exception{
ResumableSub_result rsub = new ResumableSub_result(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_result extends BA.ResumableSub {
public ResumableSub_result(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
 parent.__c.ReturnFromResumableSub(this,null); return;}
case 0:
this.state = -1;
// Suspends until a yes_click event is raised, which the YES button's prefix produces.
parent.__c.WaitFor("yes_click", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
parent._hide();
// Closes the confirmation and completes with True, resuming whoever waits on this sub.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

            }
        }
}

}
/**
 * Resumes play by closing the pause menu.
 */
public void  _resume_click() throws Exception{
ResumableSub_resume_Click rsub = new ResumableSub_resume_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_resume_Click extends BA.ResumableSub {
public ResumableSub_resume_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._resume_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
parent._hide();
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
/**
 * Calls setShadowLayer on the wrapped view by reflection with radius, x and y offsets and color;
 * TextView has this method, and every caller passes a label.
 */
public String  _setshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref1 = null;
_ref1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref1.Target = (Object)(_v.getObject());
_ref1.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public void  _sfxonoff_click() throws Exception{
ResumableSub_SfxOnOff_Click rsub = new ResumableSub_SfxOnOff_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_SfxOnOff_Click extends BA.ResumableSub {
public ResumableSub_SfxOnOff_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._sfx_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
// The flag flips only after the pulse and sleep; state 7 then sets caption and color from the new
// value.
parent._main_mod._sfx_on /*boolean*/  = parent.__c.Not(parent._main_mod._sfx_on /*boolean*/ );
if (true) break;

case 7:
this.state = 12;
if (parent._main_mod._sfx_on /*boolean*/ ) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent._sfx_btn.setText(BA.ObjectToCharSequence("SFX ON"));
parent._sfx_btn.setTextColor(parent.__c.Colors.White);
 if (true) break;

case 11:
this.state = 12;
parent._sfx_btn.setText(BA.ObjectToCharSequence("SFX OFF"));
parent._sfx_btn.setTextColor(parent.__c.Colors.Gray);
 if (true) break;

case 12:
this.state = -1;
// Persists the new value under sfx_on in starter's savings store on both branches.
parent._starter_mod._savings._put("sfx_on",parent._main_mod._sfx_on /*boolean*/ );
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
/**
 * Jiggles the panel left and right with shrinking offsets, 50 ms apart, and ends at its starting
 * left edge.
 */
public void  _shakepanel(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
ResumableSub_ShakePanel rsub = new ResumableSub_ShakePanel(this,_pnl);
rsub.resume(ba, null);
}
public static class ResumableSub_ShakePanel extends BA.ResumableSub {
public ResumableSub_ShakePanel(mkm.soft.blocksudoku.popup parent,anywheresoftware.b4a.objects.PanelWrapper _pnl) {
this.parent = parent;
this._pnl = _pnl;
}
mkm.soft.blocksudoku.popup parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl;
/**
 * The left edge is captured once, so every offset is measured from the same spot.
 */
int _left = 0;
int _i = 0;
int _new_left = 0;
/**
 * step2 and limit2 keep the loop's step of -1 and end of 0 across suspensions.
 */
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
// i runs from 5 down to 0; odd steps move left, even steps move right
this.state = 10;
step2 = -1;
limit2 = (int) (0);
_i = (int) (5) ;
this.state = 11;
if (true) break;

case 3:
this.state = 4;
_new_left = (int) (0);
if (true) break;

case 4:
this.state = 9;
// With 5 dip steps, i=5 moves to left-25, 4 to +20, 3 to -15, 2 to +10, 1 to -5 and 0 back to
// left: six moves over about 300 ms.
if (_i%2==1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_new_left = (int) (_left-_i*parent.__c.DipToCurrent((int) (5)));
if (true) break;

case 8:
this.state = 9;
_new_left = (int) (_left+_i*parent.__c.DipToCurrent((int) (5)));
if (true) break;

case 9:
this.state = 12;
_pnl.SetLayout(_new_left,_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
parent.__c.Sleep(ba,this,(int) (50));
this.state = 13;
return;
case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 10;
// Loop guard for the descending count: it continues while i is at least 0.
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) { 
this.state = 3;
}if (true) break;

case 12:
this.state = 11;
// Sleep resumes at 13, which falls into this step; i drops by one before the guard is checked
// again.
_i = ((int)(0 + _i + step2)) ;
if (true) break;

case 13:
this.state = 12;
if (true) break;

            }
        }
}
}
/**
 * Offers the store link as plain text through the system share sheet after the usual debounce and
 * pulse.
 */
public void  _share_click() throws Exception{
ResumableSub_share_Click rsub = new ResumableSub_share_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_share_Click extends BA.ResumableSub {
public ResumableSub_share_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn = (anywheresoftware.b4a.objects.LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.__c.Sender(ba))));
parent._pulseview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// A SEND intent of type text/plain carries the link as EXTRA_TEXT plus a subject extra; the popup
// stays open.
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT","https://play.google.com/store/apps/details?id=mkm.soft.blocksudoku");
_i.PutExtra("android.intent.extra.SUBJECT","Share app via");
parent.__c.StartActivity(ba,(Object)(_i.getObject()));
if (true) break;

            }
        }
}
}
/**
 * Shows a titled message with YES and NO buttons in a body 90% wide and 40% tall; restart_Click
 * uses it for confirmation.
 */
public String  _showmessage(String _msg,String _ttl) throws Exception{
mkm.soft.blocksudoku.main._point _p = null;
int _panelh = 0;
int _panelw = 0;
int _x = 0;
_body_pnl.RemoveAllViews();
_overlay_pnl.BringToFront();
_overlay_pnl.setVisible(__c.True);
_p = _pickstartpoint();
_panelh = __c.PerYToCurrent((float) (40),ba);
_panelw = __c.PerXToCurrent((float) (90),ba);
_body_pnl.SetLayout((int) (_p.x),(int) (_p.y),_panelw,_panelh);
_draw_backgrnd();
_settitle(_ttl);
// The message starts at 10%x and 10%y, spans the body width minus 20%x and is 17%y tall.
_body_pnl.AddView((android.view.View)(_msg_lbl.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (10),ba),(int) (_body_pnl.getWidth()-__c.PerXToCurrent((float) (20),ba)),__c.PerYToCurrent((float) (17),ba));
_msg_lbl.setTextColor(__c.Colors.White);
_body_pnl.AddView((android.view.View)(_yes_btn.getObject()),__c.PerXToCurrent((float) (15),ba),(int) (_body_pnl.getHeight()-__c.PerYToCurrent((float) (7),ba)-__c.PerYToCurrent((float) (5),ba)),_yes_btn.getWidth(),__c.PerYToCurrent((float) (7),ba));
_body_pnl.AddView((android.view.View)(_no_btn.getObject()),(int) (_body_pnl.getWidth()-_no_btn.getWidth()-__c.PerXToCurrent((float) (15),ba)),(int) (_body_pnl.getHeight()-__c.PerYToCurrent((float) (7),ba)-__c.PerYToCurrent((float) (5),ba)),_no_btn.getWidth(),__c.PerYToCurrent((float) (7),ba));
// Text is set before adapt_labelsofpanel, so the message is fitted with its real content by the
// 40% and 90% rule.
_msg_lbl.setText(BA.ObjectToCharSequence(_msg));
_adapt_labelsofpanel();
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_x = __c.PerXToCurrent((float) (5),ba);
_body_pnl.SetLayoutAnimated((int) (100),_x,(int) (__c.PerYToCurrent((float) (50),ba)-(_panelh/(double)2)),__c.PerXToCurrent((float) (90),ba),_panelh);
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(_main_mod.getObject()),"PlaySound","unlock");
_is_open = __c.True;
return "";
}
/**
 * Only debounces and pulses YES; the confirmation answer is delivered by ResumableSub_result,
 * which waits on the same yes_click event name.
 */
public void  _yes_click() throws Exception{
ResumableSub_yes_Click rsub = new ResumableSub_yes_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_yes_Click extends BA.ResumableSub {
public ResumableSub_yes_Click(mkm.soft.blocksudoku.popup parent) {
this.parent = parent;
}
mkm.soft.blocksudoku.popup parent;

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
if (DateTime.getNow()-parent._main_mod._last_click /*long*/ <500) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main_mod._last_click /*long*/  = DateTime.getNow();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_v, (android.view.View)(parent._yes_btn.getObject())));
parent._pulseview(_v,(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
if (true) break;

            }
        }
}
protected anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
}
/**
 * Stores the sender so Sender returns the tapped view in click handlers, then reports SubNotFound
 * so the runtime looks the sub up in the method table loaded into htSubs.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
