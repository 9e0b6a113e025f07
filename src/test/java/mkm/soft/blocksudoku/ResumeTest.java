/*
 * Robolectric tests of leaving and coming back. After a full teardown and a new process, a game
 * left mid-play comes back with its board, tray and score, and a finished one does not. The
 * reminder service posts notification 1 only after a day away. runStartedServices does the host's
 * part, building and starting each reminder the app asked for.
 */
package mkm.soft.blocksudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Leaving keeps the game, and a reminder comes while the player stays away. */
public class ResumeTest extends GameTest {
	@Test
	public void aLeftGameComesBackOnTheNextStart() throws Exception {
		startPlaying();
		drag(piece(0), 2, 2);
		starter._score = 120;
		int[] board = main._board_mask.clone();
		int[][] pieces = new int[3][];
		for (int i = 0; i < 3; i++) {
			// The tray's cell lists, compared after the restart.
			pieces[i] = piece(i)._piece_indices;
		}
		// Pausing saves the game, and destroy followed by newProcess leaves only what was saved.
		controller.pause().stop().destroy();

		newProcess();
		start();
		assertArrayEquals(board, main._board_mask);
		for (int i = 0; i < 3; i++) {
			assertArrayEquals(pieces[i], piece(i)._piece_indices);
		}
		assertEquals("120", main.mostCurrent._score_lbl.getText());
	}

	@Test
	public void aFinishedGameIsNotResumed() throws Exception {
		startPlaying();
		drag(piece(0), 2, 2);
		starter._score = 120;
		// With _at_least_one false the game counts as over, so nothing is kept for the next start.
		main._at_least_one = false;
		controller.pause().stop().destroy();

		newProcess();
		start();
		assertTrue(Arrays.stream(main._board_mask).allMatch(v -> v == 1));
		assertEquals("0", main.mostCurrent._score_lbl.getText());
	}

	/** The host's part: services that were started are created and given their start. */
	private static void runStartedServices() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent;
		// Drains every pending start: only reminder intents are built, and the rest are dropped.
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			if (intent.getComponent().getClassName().endsWith(".reminder")) {
				// create runs onCreate, and startCommand runs onStartCommand with flags 0 and
				// start id 1.
				Robolectric.buildService(reminder.class, intent).create().startCommand(0, 1);
			}
		}
	}

	@Test
	public void theReminderComesWhileThePlayerStaysAwayAndGoesOnReturn() throws Exception {
		startPlaying();
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Starts made while main is in front return early, with no alarm set.
		runStartedServices();
		controller.pause();
		// Once main is paused, the reminder sees less than a day since the last run and sets an
		// alarm instead of posting.
		runStartedServices();
		assertNull(shadowOf(notifications).getNotification(1));

		// A day later the alarm that the reminder set goes off.
		idle(Duration.ofHours(25).toMillis());
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Firing the alarm starts the reminder again, and this time it posts.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		runStartedServices();
		assertNotNull(shadowOf(notifications).getNotification(1));

		controller.resume();
		runStartedServices();
		// Returning to main removes notification 1.
		assertNull(shadowOf(notifications).getNotification(1));
	}
}
