/*
 * Scales all views at rate 0.3, then places loadingindctr centred horizontally near the bottom, at
 * 0.84 of the height.
 */
package mkm.soft.blocksudoku.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_loading {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("loadingindctr").vw.setLeft((int)(0.4*width));
		views.get("loadingindctr").vw.setWidth((int)((0.6*width)-(0.4*width)));
		views.get("loadingindctr").vw.setTop((int)(0.84*height));
		// The height terms cancel, leaving 0.2*width, so the indicator is square; for width 1000
		// it is 200 by 200.
		views.get("loadingindctr").vw.setHeight((int)((0.84*height)+(0.2*width)-(0.84*height)));
	}
}
