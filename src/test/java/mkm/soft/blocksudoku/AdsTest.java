/*
 * Robolectric tests of the ad flows, steered by static switches on the ad wrappers that GameTest
 * resets before each test. After game over, a rewarded video continues the game, while a missing
 * video gives a toast and a new game. The banner sits at the bottom, and an interstitial that is
 * ready is used up by game over. Ad consent waits until main resumes.
 */
package mkm.soft.blocksudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Continue by a rewarded video, the banner and the interstitial. */
public class AdsTest extends GameTest {
	@Test
	public void continueWithAVideoClearsTheMiddleAndForcesSmallPieces() throws Exception {
		startPlaying();
		playToGameOver();
		tap(main.mostCurrent._continueplay_btn.getObject());
		idle(2000);
		assertFalse(main.mostCurrent._tryagain_pnl.getVisible());
		assertFalse(main.mostCurrent._protection_pnl.getVisible());
		// Rows 3 to 5 and columns 2 to 6, counted from 0, are the 15 cells that continuing frees;
		// row 3, column 2 is index 29.
		for (int row = 3; row <= 5; row++) {
			for (int col = 2; col <= 6; col++) {
				assertEquals(1, main._board_mask[row * 9 + col]);
			}
		}
		for (int i = 0; i < 3; i++) {
			// Full alpha, where game over leaves 100, shows the tray is live again.
			assertEquals(255, piece(i)._piecepnl.getObject().getBackground().getAlpha());
		}
		// The next three pieces have 3, 2 and 1 cells.
		for (int cells = 3; cells >= 1; cells--) {
			// Each _create_piece call uses up one forced size.
			assertEquals(cells, Arrays.stream(main._create_piece()).sum());
		}
	}

	@Test
	public void continueWithoutAVideoShowsAMessageAndANewGame() throws Exception {
		AdViewWrapper.RewardedVideoAdWrapper.available = false;
		startPlaying();
		playToGameOver();
		tap(main.mostCurrent._continueplay_btn.getObject());
		idle(2000);
		assertEquals("Failed To Receive Vidoe, Check Internet", ShadowToast.getTextOfLatestToast());
		// With no video, the board is reset to all free cells and the score to 0.
		assertTrue(Arrays.stream(main._board_mask).allMatch(v -> v == 1));
		assertEquals(0, starter._score);
	}

	@Test
	public void theBannerIsAtTheBottomAndAReadyInterstitialComesBeforeTheGameOverPanel() throws Exception {
		AdViewWrapper.InterstitialAdWrapper.readyAfterLoad = true;
		startPlaying();
		View banner = main.mostCurrent._adview.getObject();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// The banner's bottom edge meets 100% of the screen height.
		assertEquals(Common.PerYToCurrent(100, null), main.mostCurrent._adview.getTop() + main.mostCurrent._adview.getHeight());
		assertTrue(main.mostCurrent._interstitialad.getReady());
		playToGameOver();
		// Game over showed the ready interstitial, which cleared its ready state.
		assertFalse(main.mostCurrent._interstitialad.getReady());
		assertTrue(main.mostCurrent._tryagain_pnl.getVisible());
	}

	@Test
	public void theConsentStateWaitsUntilThePlayScreenIsBack() throws Exception {
		// Main is paused right after setup, so the starter built from the intent main sent runs
		// while main is not in front.
		controller = Robolectric.buildActivity(main.class).setup().pause();
		Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
		idle(7000);
		// 7 s of idling leave the request builder uninitialised until main resumes.
		assertFalse(main._adrequestbuilder.IsInitialized());
		controller.resume();
		idle(1000);
		assertTrue(main._adrequestbuilder.IsInitialized());
	}
}
