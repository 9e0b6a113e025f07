package mkm.soft.blocksudoku;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.dateutils;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	private static boolean processGlobalsRun = false;
	//Floats
	public static float boardX, boardY, panelWidth, panelHeight;
	public static int cellHeight2;
	//Fonts
	public static TypefaceWrapper fontTypeface;
	//Bitmaps
	public static CanvasWrapper.BitmapWrapper _trophy_bmp, _settings_bmp, _continue_bmp, _tryagain_bmp;
	
	/**
	 * Builds the score header, the settings button and the hidden overlays shown at game over and
	 * at the end of the tutorial. mostCurrent, the bitmaps, fontTypeface and the board metrics
	 * must be set before this runs. Each call adds another set of views to the panels.
	 */
	public static String  _buildgameoverviews() throws Exception{
		ColorDrawable _d = new ColorDrawable();
		_d.Initialize(mostCurrent.utilsModule._hexcolortoint(mostCurrent.activityBA,"#008a94"),Common.DipToCurrent(10));
		PanelWrapper _ptrophy = new PanelWrapper();
		_ptrophy.Initialize(mostCurrent.activityBA,"");
		_ptrophy.setBackground(_d.getObject());
		int _trheight = cellHeight2+Common.PerYToCurrent(1.0F,mostCurrent.activityBA);
		// The header sits above the board with a 10dip gap. It is 80% of the board width, and with
		// the 5% gap and the 15% settings panel the row spans the full board width.
		mostCurrent._play_panel.AddView((View)(_ptrophy.getObject()),(int) (boardX),(int) (boardY-_trheight-Common.DipToCurrent(10)),(int) (panelWidth*0.8),_trheight);
		LabelWrapper _trophy = new LabelWrapper();
		_trophy.Initialize(mostCurrent.activityBA,"");
		// The trophy is a square as tall as the header, centred horizontally inside it.
		_ptrophy.AddView((View)(_trophy.getObject()),(int) ((_ptrophy.getWidth()-_ptrophy.getHeight())/2.0),0,_ptrophy.getHeight(),_ptrophy.getHeight());
		_trophy.SetBackgroundImageNew(_trophy_bmp.getObject());
		PanelWrapper _psettings = new PanelWrapper();
		// Event names such as "settings", "ShowVideoToContinue", "gameover" and "letsplay" bind
		// clicks to the subs with that prefix, so renaming one detaches its handler.
		_psettings.Initialize(mostCurrent.activityBA,"settings");
		int _pw = (int) (0.15*panelWidth);
		int _px = (int) (_ptrophy.getLeft()+_ptrophy.getWidth()+0.05*panelWidth);
		mostCurrent._play_panel.AddView((View)(_psettings.getObject()),_px,_ptrophy.getTop(),_pw,_ptrophy.getHeight());
		_d = new ColorDrawable();
		_d.Initialize(mostCurrent.utilsModule._hexcolortoint(mostCurrent.activityBA,"#008a94"),Common.DipToCurrent(10));
		_psettings.setBackground(_d.getObject());
		LabelWrapper _abc = new LabelWrapper();
		_abc.Initialize(mostCurrent.activityBA,"");
		_psettings.AddView((View)(_abc.getObject()),(int) ((_psettings.getWidth()-_psettings.getHeight())/2.0),0,_psettings.getHeight(),_psettings.getHeight());
		_abc.SetBackgroundImageNew(_settings_bmp.getObject());
		_psettings.BringToFront();
		mostCurrent._score_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._score_lbl.setTypeface(fontTypeface.getObject());
		mostCurrent._score_lbl.setTextColor(Colors.White);
		mostCurrent._score_lbl.setGravity(Gravity.BOTTOM+Gravity.LEFT);
		// Each score label gets half of the width left beside the trophy. For an 800x100 header,
		// the trophy is 100 px wide at x = 350, best runs from 0 to 350 and score from 450 to 800.
		int _scorewidth = (int) ((_ptrophy.getWidth()-_trophy.getWidth())/2.0);
		_ptrophy.AddView((View)(mostCurrent._score_lbl.getObject()),_trophy.getLeft()+_trophy.getWidth(),0,_scorewidth,_ptrophy.getHeight());
		mostCurrent._best_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._best_lbl.setTypeface(fontTypeface.getObject());
		mostCurrent._best_lbl.setTextColor(mostCurrent.utilsModule._hexcolortoint(mostCurrent.activityBA,"#ffab2c"));
		mostCurrent._best_lbl.setGravity(Gravity.BOTTOM+Gravity.RIGHT);
		_ptrophy.AddView((View)(mostCurrent._best_lbl.getObject()),0,0,_scorewidth,_ptrophy.getHeight());
		mostCurrent._addscore_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._addscore_lbl.setGravity(Gravity.LEFT);
		mostCurrent._addscore_lbl.setTypeface(fontTypeface.getObject());
		mostCurrent._addscore_lbl.setTextColor(Colors.White);
		mostCurrent._activity.AddView((View)(mostCurrent._addscore_lbl.getObject()),Common.PerXToCurrent(50.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA),Common.PerXToCurrent(45.0F,mostCurrent.activityBA),Common.PerYToCurrent(10.0F,mostCurrent.activityBA));
		mostCurrent.utilsModule._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._addscore_lbl.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.DarkGray);
		mostCurrent._addscore_lbl.setVisible(false);
		// The text is fitted against a wide placeholder, so later scores are measured against the
		// longest expected value.
		mostCurrent._addscore_lbl.setText(BA.ObjectToCharSequence("9999"));
		_fitlabeltext(mostCurrent._addscore_lbl,mostCurrent._addscore_lbl.getWidth(),mostCurrent._addscore_lbl.getHeight(),false,false);
		mostCurrent._clbr_lbl1.Initialize(mostCurrent.activityBA,"");
		mostCurrent._clbr_lbl1.setGravity(Gravity.CENTER);
		mostCurrent._clbr_lbl1.setTypeface(fontTypeface.getObject());
		mostCurrent._clbr_lbl1.setTextColor(mostCurrent.utilsModule._hexcolortoint(mostCurrent.activityBA,"#F8D210"));
		// This label is centred vertically on the board and is 1.5 cells tall.
		mostCurrent._play_panel.AddView((View)(mostCurrent._clbr_lbl1.getObject()),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),(int) (boardY+panelHeight/2.0),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),(int) (cellHeight2*1.5));
		mostCurrent.utilsModule._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._clbr_lbl1.getObject())),1.0F,Common.DipToCurrent(3),Common.DipToCurrent(3),mostCurrent.utilsModule._hexcolortoint(mostCurrent.activityBA,"#FA26A0"));
		mostCurrent._clbr_lbl1.setText(BA.ObjectToCharSequence("Excellent"));
		_fitlabeltext(mostCurrent._clbr_lbl1,mostCurrent._clbr_lbl1.getHeight(),mostCurrent._clbr_lbl1.getWidth(),false,false);
		mostCurrent._clbr_lbl1.setVisible(false);
		mostCurrent._tryagain_pnl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._tryagain_pnl.setVisible(false);
		// Panel height keeps a 600:900 width-to-height ratio
		mostCurrent._activity.AddView((View)(mostCurrent._tryagain_pnl.getObject()),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),(int) (Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0));
		mostCurrent._tryagain_pnl.SetBackgroundImageNew(_tryagain_bmp.getObject());
		// Proportions here are fractions of the 900-unit panel height. For example, if
		// PerXToCurrent(80) is 600 px, the panel is 900 px tall, the header height is 305/3 ≈ 101
		// px, and the score row starts at 180 px.
		int _headerheight = (int) (Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0*305.0/900.0/3.0);
		int _y = (int) (Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0*180.0/900.0);
		mostCurrent._newscore_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._newscore_lbl.setGravity(Gravity.CENTER);
		mostCurrent._newscore_lbl.setTypeface(fontTypeface.getObject());
		mostCurrent._newscore_lbl.setTextColor(Colors.White);
		mostCurrent._tryagain_pnl.AddView((View)(mostCurrent._newscore_lbl.getObject()),Common.DipToCurrent(2),(int) (_y+_headerheight/3.0),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),_headerheight);
		mostCurrent.utilsModule._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._newscore_lbl.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.RGB(3,30,170));
		// The fit runs on the longest expected text before the label is reset to "0".
		mostCurrent._newscore_lbl.setText(BA.ObjectToCharSequence("Score:99999"));
		_fitlabeltext(mostCurrent._newscore_lbl,(int) (mostCurrent._newscore_lbl.getHeight()/1.5),mostCurrent._newscore_lbl.getWidth(),false,false);
		mostCurrent._newscore_lbl.setText(BA.ObjectToCharSequence("0"));
		mostCurrent._newbest_lbl.Initialize(mostCurrent.activityBA,"");
		mostCurrent._newbest_lbl.setVisible(false);
		mostCurrent._newbest_lbl.setGravity(Gravity.CENTER);
		mostCurrent._newbest_lbl.setTypeface(fontTypeface.getObject());
		mostCurrent._newbest_lbl.setTextColor(Colors.RGB(114,170,3));
		mostCurrent._tryagain_pnl.AddView((View)(mostCurrent._newbest_lbl.getObject()),Common.DipToCurrent(2),(int) (mostCurrent._newscore_lbl.getTop()+mostCurrent._newscore_lbl.getHeight()+_headerheight/3.0),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),_headerheight);
		mostCurrent.utilsModule._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._newbest_lbl.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.RGB(170,3,114));
		mostCurrent._newbest_lbl.setText(BA.ObjectToCharSequence("Best:99999"));
		_fitlabeltext(mostCurrent._newbest_lbl,(int) (mostCurrent._newbest_lbl.getHeight()/1.5),mostCurrent._newbest_lbl.getWidth(),false,false);
		mostCurrent._newbest_lbl.setText(BA.ObjectToCharSequence("0"));
		// The buttons start at 485/900 of the panel height. The spacing is a third of what remains
		// below that point: with a 900 px panel, _y is 485 and the spacing is (900 - 485) / 3 ≈
		// 138 px.
		_y = (int) (Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0*485.0/900.0);
		int _continuehpacing = (int) ((Common.PerXToCurrent(80.0F,mostCurrent.activityBA)*900/600.0-_y)/3.0);
		mostCurrent._continueplay_btn.Initialize(mostCurrent.activityBA,"ShowVideoToContinue");
		mostCurrent._continueplay_btn.setVisible(false);
		// The button keeps a 350:134 aspect. PerXToCurrent(40) is half the panel's 80%X width, so
		// the button is centred horizontally. With 138 px spacing it is about 360 px wide and
		// starts near x = 300 - 180 = 120.
		mostCurrent._tryagain_pnl.AddView((View)(mostCurrent._continueplay_btn.getObject()),(int) (Common.PerXToCurrent(40.0F,mostCurrent.activityBA)-_continuehpacing*350/134.0/2.0),(int) (_y+_continuehpacing/2.0),(int) (_continuehpacing*350/134.0),_continuehpacing);
		mostCurrent._continueplay_btn.SetBackgroundImageNew(_continue_bmp.getObject());
		mostCurrent._playagain_btn.Initialize(mostCurrent.activityBA,"gameover");
		mostCurrent._playagain_btn.setVisible(false);
		// This button sits 10dip below the continue button, with the same width. Its height is
		// scaled by 106:134, so a 138 px continue button gives about 109 px.
		mostCurrent._tryagain_pnl.AddView((View)(mostCurrent._playagain_btn.getObject()),mostCurrent._continueplay_btn.getLeft(),mostCurrent._continueplay_btn.getTop()+mostCurrent._continueplay_btn.getHeight()+Common.DipToCurrent(10),mostCurrent._continueplay_btn.getWidth(),(int) (mostCurrent._continueplay_btn.getHeight()*106/134.0));
		mostCurrent._playagain_btn.setText(BA.ObjectToCharSequence("New Game"));
		mostCurrent._playagain_btn.setTypeface(fontTypeface.getObject());
		_fitlabeltext(mostCurrent._playagain_btn,(int) (mostCurrent._playagain_btn.getHeight()*0.5),mostCurrent._playagain_btn.getWidth(),false,false);
		mostCurrent._playagain_btn.setGravity(Gravity.CENTER);
		mostCurrent._playagain_btn.setTextColor(mostCurrent.utilsModule._hexcolortoint(mostCurrent.activityBA,"#008a94"));
		mostCurrent._tutfinshd_btn.Initialize(mostCurrent.activityBA,"");
		mostCurrent._tutfinshd_btn.setVisible(false);
		mostCurrent._protection_pnl.AddView((View)(mostCurrent._tutfinshd_btn.getObject()),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(50.0F,mostCurrent.activityBA),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA));
		mostCurrent._tutfinshd_btn.setText(BA.ObjectToCharSequence("Tutorial finished."));
		mostCurrent._tutfinshd_btn.setGravity(Gravity.CENTER);
		mostCurrent._tutfinshd_btn.setTypeface(fontTypeface.getObject());
		mostCurrent._tutfinshd_btn.setTextColor(Colors.White);
		mostCurrent.utilsModule._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tutfinshd_btn.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.RGB(170,3,114));
		_fitlabeltext(mostCurrent._tutfinshd_btn,(int) (mostCurrent._tutfinshd_btn.getHeight()/1.5),mostCurrent._tutfinshd_btn.getWidth(),false,false);
		mostCurrent._letsplay_btn.Initialize(mostCurrent.activityBA,"letsplay");
		mostCurrent._letsplay_btn.setVisible(false);
		mostCurrent._protection_pnl.AddView((View)(mostCurrent._letsplay_btn.getObject()),Common.PerXToCurrent(20.0F,mostCurrent.activityBA),Common.PerYToCurrent(60.0F,mostCurrent.activityBA),Common.PerXToCurrent(60.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
		_d = new ColorDrawable();
		// The drawable has a red fill, 5%X corner radius and a 1%X white border.
		_d.Initialize2(Colors.Red,Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),Colors.White);
		mostCurrent._letsplay_btn.setBackground(_d.getObject());
		mostCurrent._letsplay_btn.setText(BA.ObjectToCharSequence("Let's Play"));
		mostCurrent._letsplay_btn.setGravity(Gravity.CENTER);
		mostCurrent._letsplay_btn.setTypeface(fontTypeface.getObject());
		mostCurrent._letsplay_btn.setTextColor(Colors.White);
		mostCurrent.utilsModule._applyshadowlayer(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._letsplay_btn.getObject())),Common.DipToCurrent(5),0.0F,0.0F,Colors.RGB(170,3,114));
		_fitlabeltext(mostCurrent._letsplay_btn,(int) (mostCurrent._letsplay_btn.getHeight()/1.5),mostCurrent._letsplay_btn.getWidth(),false,false);
		return "";
	}
/**
 * Runs each module's process globals once per process. The flag is set before the calls, so a
 * failure part-way does not rerun them; the checked exception is rethrown as RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
reminder._process_globals();
starter._process_globals();
utils._process_globals();
xuiviewsutils._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}}
