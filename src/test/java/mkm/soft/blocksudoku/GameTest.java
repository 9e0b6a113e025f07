/*
 * Base for the game's Robolectric tests. Each test starts from statics reset to what a new process
 * would have, then starts the starter service and main as the host would, and plays through real
 * touch events on the window. Helpers drag pieces to board cells, set the board masks directly and
 * build a game-over position. They read and write main's and starter's static fields, so start or
 * startPlaying must have run first.
 */
package mkm.soft.blocksudoku;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Starts the game as Android would, in a fresh process each time, and plays it through its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	protected ActivityController<main> controller;

	/** Robolectric keeps statics between tests: clear what a new process would not have. */
	@Before
	public void newProcess() throws Exception {
		// Null BA fields make each component's next onCreate build its BA again.
		main.mostCurrent = null;
		main.processBA = null;
		starter.mostCurrent = null;
		starter.processBA = null;
		reminder.mostCurrent = null;
		reminder.processBA = null;
		BA.applicationContext = null;
		set(main.class, "processGlobalsRun", false);
		set(main.class, "isFirst", true);
		((Collection<?>) get(BA.class, "waiting")).clear();
		((Collection<?>) get(ServiceHelper.StarterHelper.class, "waitForLayouts")).clear();
	}

	@Before
	public void defaultAds() {
		// These switches are static and any test may change them, so each test starts with a video
		// available and an interstitial that does not load ready.
		AdViewWrapper.InterstitialAdWrapper.readyAfterLoad = false;
		AdViewWrapper.RewardedVideoAdWrapper.available = true;
	}

	/**
	 * Reads a private static field, hence the null receiver; set below works the same way.
	 */
	private static Object get(Class<?> cls, String name) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	private static void set(Class<?> cls, String name, Object value) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** The host's part: the starter service, then main, then the 6 s of logo and loading screens. */
	protected main start() {
		// Starter first, as the host starts it before main; 7 s covers those screens with a second
		// to spare.
		Robolectric.buildService(starter.class).create();
		controller = Robolectric.buildActivity(main.class).setup();
		idle(7000);
		return controller.get();
	}

	/** A started game past the tutorial, as on any run after the first. */
	protected main startPlaying() throws Exception {
		// The starter is created first so _savings exists to take the flag.
		Robolectric.buildService(starter.class).create();
		// The flag goes into starter._savings, which newProcess does not clear, so the fresh start
		// that follows skips the tutorial.
		starter._savings._put("Tutorial", false);
		newProcess();
		return start();
	}

	protected void idle(long ms) {
		// Advances the main looper's clock and runs every task due in that time, so the game's
		// delays pass at once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		// Dispatching to the decor view sends the event through the whole view tree, so the view
		// on top at that point gets it, as with a finger.
		main.mostCurrent.getWindow().getDecorView().dispatchTouchEvent(e);
		// Returns the event to MotionEvent's pool.
		e.recycle();
	}

	protected void tap(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Down, then up, at the view's centre in window coordinates; the 700 ms that follow let
		// click handlers and animations finish.
		touch(MotionEvent.ACTION_DOWN, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
		touch(MotionEvent.ACTION_UP, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
		idle(700);
	}

	/** Drags a piece from its slot so that its top-left cell lands on the board at row, col (0-based). */
	protected void drag(puzzle p, int row, int col) {
		float x = p._piecepnl.getLeft() + p._piecepnl.getWidth() / 2f;
		float y = p._piecepnl.getTop() + p._piecepnl.getHeight() / 2f;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A 10 px move starts the drag before the jump to the target.
		touch(MotionEvent.ACTION_MOVE, x, y - 10);
		float w = p._piece_cols * main._cellwidth, h = p._piece_rows * main._cellheight;
		x = main._boardx + col * main._cellwidth + w / 2;
		// Example: row 2 with a 2-row piece gives boardy + 2h + 2h + 2h. The touch sits two cell
		// heights below the bottom of the wanted spot, the offset this helper counts on so that
		// the top-left cell lands at row, col.
		y = main._boardy + row * main._cellheight + h + 2 * main._cellheight;
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(1000);
	}

	protected puzzle piece(int slot) {
		return (puzzle) main.mostCurrent._pieces_list.Get(slot);
	}

	/** Sets the board: 1 free, 2 filled, each filled cell showing image 0. */
	protected static void board(int[] mask) throws Exception {
		int[] images = new int[81];
		for (int i = 0; i < 81; i++) {
			// Image 0 for a filled cell, -1 for a free one.
			images[i] = mask[i] == 2 ? 0 : -1;
		}
		main._board_mask = mask;
		main._empty_bmask = images;
		// The temp masks are copies, so changes to them do not alias the real board.
		main._temp_board_mask = mask.clone();
		main._temp_empty_bmask = images.clone();
		main.refreshBoard();
	}

	protected static int[] filled(int... free) {
		// Every cell is filled (2) except the given indices, counted from 0; filled(0, 8, 72, 10)
		// frees three corners and row 1, column 1.
		int[] mask = new int[81];
		Arrays.fill(mask, 2);
		for (int i : free) {
			mask[i] = 1;
		}
		return mask;
	}

	/** A board with three lone free cells after a single-cell piece fills (0,0); the tray's others are 3x3 blocks. */
	protected void playToGameOver() throws Exception {
		int[] block = {1, 1, 1, 1, 1, 1, 1, 1, 1};
		// The tray's first piece is one cell at the centre of a 3x3 mask, and the level's board
		// matches the one shown.
		main._set_level(filled(0, 8, 72, 10), new int[81], new int[][] {{0, 0, 0, 0, 1, 0, 0, 0, 0}, block, block});
		board(filled(0, 8, 72, 10));
		starter._score = 500;
		// With forcedPieceCount 3, the piece that replaces the dropped one has 3 joined cells. No
		// piece then fits the lone free cells 8, 72 and 10, so the game ends.
		main.forcedPieceCount = 3;
		drag(piece(0), 0, 0);
		// 5 s let the game-over sequence run.
		idle(5000);
	}

	protected static void screenshot(String file) throws Exception {
		View root = main.mostCurrent.getWindow().getDecorView();
		// NATIVE graphics mode makes drawing produce real pixels.
		Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bm));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
