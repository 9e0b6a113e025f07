/*
 * Lays out a loading screen. All views are first scaled at rate 0.3. Then logo_pnl fills the
 * screen, logo_view is centred at half the width with a 70:256 aspect ratio, and loading_lbl and
 * progs2 sit below it at fixed fractions of the height.
 */
package mkm.soft.blocksudoku.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double logowidthrate=0.5;
		double logoheightrate=(double) 70/(double)256;
		// This centres the logo vertically. For width 1080 and height 1920 the logo is 147 high,
		// so topdist is 960 minus 73.8, truncated to 886.
		int topdist=(int) (0.5*height-(width*logoheightrate*logowidthrate/2));
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
       views.get("logo_pnl").vw.setWidth((int)(1*width));
		views.get("logo_pnl").vw.setHeight((int)(1*height));
       
        
		double lblheight=0.1;
		double lblwidth=0.2;
        
        views.get("logo_view").vw.setLeft((int)(0.25*width));
		views.get("logo_view").vw.setTop(topdist);
       views.get("logo_view").vw.setWidth((int)(logowidthrate*width));
		views.get("logo_view").vw.setHeight((int)(logowidthrate*width*logoheightrate));
  
        
        views.get("loading_lbl").vw.setWidth((int)(lblwidth*width));
		views.get("loading_lbl").vw.setHeight((int)(lblheight*width));
       views.get("loading_lbl").vw.setLeft((int)(0.4*width));
		views.get("loading_lbl").vw.setTop((int)(0.57*height));
        
        views.get("progs2").vw.setWidth((int)(0.5*width));
		// Only the bar's height follows scale rather than the screen size.
		views.get("progs2").vw.setHeight((int)(15.0*scale));
		views.get("progs2").vw.setLeft((int)(0.25*width));
		views.get("progs2").vw.setTop((int)(0.65*height));
        
	}
}
