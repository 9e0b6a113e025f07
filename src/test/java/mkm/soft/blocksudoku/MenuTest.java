/*
 * Robolectric tests of the pause menu, the Back key and the sound button, run on a started game
 * past the tutorial. Helpers open the menu by touching where the header's settings button lies,
 * read the menu's labels, take the activity intents the game starts, and press Back. The settings
 * checks read starter._savings, which outlives newProcess, to show that a choice survives a new
 * process.
 */
package mkm.soft.blocksudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;

import java.util.ArrayList;

import org.junit.Test;

/** The pause menu, the Back key and the sound button. */
public class MenuTest extends GameTest {
	private popup menu() {
		return main.mostCurrent._popupwindow;
	}

	/** Taps the settings button in the header, which lies under the board's touch panel. */
	private void openMenu() {
		// The header is one cell height plus 1% of the screen height.
		int header = main._cellheight + Common.PerYToCurrent(1, null);
		float x = main._boardx + 0.925f * main._panelwidth;
		// x is 92.5% of the way across the board panel; y is the middle of the header, whose
		// bottom edge is 10 dip above the board.
		float y = main._boardy - Common.DipToCurrent(10) - header / 2f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(700);
	}

	private ArrayList<String> menuWords() {
		ArrayList<String> words = new ArrayList<String>();
		for (int i = 0; i < menu()._body_pnl.getObject().getChildCount(); i++) {
			// Buttons are TextViews in Android, so their labels are collected along with the plain
			// labels; only direct children are read.
			if (menu()._body_pnl.getObject().getChildAt(i) instanceof TextView) {
				words.add(((TextView) menu()._body_pnl.getObject().getChildAt(i)).getText().toString());
			}
		}
		return words;
	}

	private Intent nextIntent() {
		// Each call takes the oldest intent not yet read, so a check sees only the intent from the
		// tap just before it.
		return shadowOf(main.mostCurrent).getNextStartedActivity();
	}

	private void back() {
		// Both down and up are sent, so the key is handled as a full press.
		main.mostCurrent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.mostCurrent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(700);
	}

	@Test
	public void theSettingsButtonOpensThePauseMenuAndItsButtonsWork() throws Exception {
		startPlaying();
		openMenu();
		assertTrue(menu()._is_open);
		// containsAll ignores order and any other labels.
		assertTrue(menuWords().containsAll(java.util.Arrays.asList("PAUSE", "RESTART", "SFX ON", "RATE", "SHARE", "PRIVACY", "RESUME")));

		tap(menu()._sfx_btn.getObject());
		assertEquals("SFX OFF", menu()._sfx_btn.getText());
		// The choice is saved at once in starter._savings as a boolean.
		assertEquals(false, starter._savings._get("sfx_on"));

		tap(menu()._share_btn.getObject());
		Intent share = nextIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=mkm.soft.blocksudoku"));

		tap(menu()._privacy_btn.getObject());
		Intent privacy = nextIntent();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertEquals("https://privacy.example/privacy-policy", privacy.getDataString());

		tap(menu()._resume_btn.getObject());
		assertFalse(menu()._is_open);

		openMenu();
		tap(menu()._exit_btn.getObject());
		assertFalse(menu()._is_open);

		openMenu();
		tap(menu()._rateapp_btn.getObject());
		// Rate swaps the menu body for the RATE GAME prompt, and Later closes it with nothing
		// opened.
		assertTrue(menuWords().contains("RATE GAME"));
		tap(menu()._later_btn.getObject());
		assertFalse(menu()._is_open);
		openMenu();
		tap(menu()._rateapp_btn.getObject());
		tap(menu()._rate_btn.getObject());
		// Rating opens the store page for the package, records rated, sends an analytics event and
		// closes the menu.
		assertEquals("market://details?id=mkm.soft.blocksudoku", nextIntent().getDataString());
		assertEquals(true, starter._savings._get("rated"));
		assertTrue(FirebaseAnalyticsWrapper.sentEvents.contains("GotoRate_Blocksudoku"));
		assertFalse(menu()._is_open);

		// SFX OFF is read back when the activity is made again.
		controller.pause().stop().destroy();
		// newProcess leaves starter._savings as it was, and the new start reads the sound choice
		// back from there.
		newProcess();
		start();
		assertFalse(main._sfx_on);
		assertTrue(menu()._sfx_btn.getText().equals("SFX OFF"));
	}

	@Test
	public void restartAsksFirstAndYesStartsANewGame() throws Exception {
		startPlaying();
		drag(piece(0), 0, 0);
		// A snapshot after one drop, to show that No changes nothing.
		int[] board = main._board_mask.clone();
		starter._score = 90;
		openMenu();
		tap(menu()._restart_btn.getObject());
		assertTrue(menuWords().contains("CONFIRM"));
		tap(menu()._no_btn.getObject());
		assertFalse(menu()._is_open);
		assertEquals(90, starter._score);
		assertTrue(java.util.Arrays.equals(board, main._board_mask));

		openMenu();
		tap(menu()._restart_btn.getObject());
		// Yes empties the board and sets the score to 0.
		tap(menu()._yes_btn.getObject());
		assertFalse(menu()._is_open);
		assertEquals(0, starter._score);
		assertTrue(java.util.Arrays.stream(main._board_mask).allMatch(v -> v == 1));
	}

	@Test
	public void backAsksToExitAndClosesAnOpenMenu() throws Exception {
		startPlaying();
		openMenu();
		// With the menu open, Back only closes it.
		back();
		assertFalse(menu()._is_open);
		assertFalse(main.mostCurrent.isFinishing());

		// With no menu open, Back opens the exit question. No keeps the activity, and Yes finishes
		// it.
		back();
		assertTrue(menu()._is_open);
		assertEquals("Do you realy want to exit?", menu()._msg_lbl.getText());
		tap(menu()._no_btn.getObject());
		assertFalse(main.mostCurrent.isFinishing());

		back();
		tap(menu()._yes_btn.getObject());
		assertTrue(main.mostCurrent.isFinishing());
	}

	@Test
	public void theSoundButtonSwitchesEffectsAndKeepsIt() throws Exception {
		startPlaying();
		assertTrue(main._sfx_on);
		// Each press flips main._sfx_on and saves it, so two presses return to on.
		tap(main.mostCurrent._sound_btn.getObject());
		assertFalse(main._sfx_on);
		assertEquals(false, starter._savings._get("sfx_on"));
		tap(main.mostCurrent._sound_btn.getObject());
		assertTrue(main._sfx_on);
		assertEquals(true, starter._savings._get("sfx_on"));
	}
}
