/*
 * Lays out the logo part of the loading screen. After all views are scaled at rate 0.3, logo_pnl
 * fills the screen and logo_view is centred at half the width with a 70:256 aspect ratio.
 */
package mkm.soft.blocksudoku.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lay {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		double logowidthrate=0.5;
		double logoheightrate=(double) 70/(double)256;
		// This is the screen middle minus half the logo's height, so the logo sits centred
		// vertically.
		int topdist=(int) (0.5*height-(width*logoheightrate*logowidthrate/2));
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
       views.get("logo_pnl").vw.setWidth((int)(1*width));
		views.get("logo_pnl").vw.setHeight((int)(1*height));
        
        views.get("logo_view").vw.setLeft((int)(0.25*width));
		views.get("logo_view").vw.setTop(topdist);
       views.get("logo_view").vw.setWidth((int)(logowidthrate*width));
		views.get("logo_view").vw.setHeight((int)(logowidthrate*width*logoheightrate));
  
        
        
	}
}
