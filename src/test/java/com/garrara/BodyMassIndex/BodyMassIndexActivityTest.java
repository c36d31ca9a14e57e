/*
 * Robolectric tests for the body-mass-index screen. Each test starts the app through its launcher
 * intent, then drives the height dialog or the options menu by clicking views. It checks the text
 * of the description and height views and the cells of the weight table. Dialogs are found through
 * Robolectric's record of the most recently shown one, so each lookup must follow the click that
 * opens it.
 */
package com.garrara.BodyMassIndex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BodyMassIndexActivityTest {
	/**
	 * Every weight-class row of the table, in the order it is laid out; tests loop over it to
	 * check all rows at once.
	 */
	static final int[] ROWS = {R.id.RowStarvation, R.id.RowAnorexia, R.id.RowUnderweight, R.id.RowIdealWeight,
			R.id.RowSlightlyOverweight, R.id.RowModeratelyOverweight, R.id.RowSeverelyOverweight, R.id.RowMorbidObesitas};

	/** Starts the app as the launcher does: the package manager's launch intent names the activity. */
	private Activity launch() throws Exception {
		// Resolving the activity from the launch intent means the tests follow whichever activity
		// the manifest marks as launcher.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garrara.BodyMassIndex");
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the activity through create, start and resume, so its views exist and can
		// be read.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Each row holds five TextViews: label, lower bound, separator, upper bound and unit; tests
	 * index these cells as 0 to 4.
	 */
	private static String[] row(Activity a, int rowId) {
		TableRow r = (TableRow) a.findViewById(rowId);
		String[] cells = new String[5];
		for (int i = 0; i < 5; i++) cells[i] = ((TextView) r.getChildAt(i)).getText().toString();
		return cells;
	}

	private static Dialog openEnterLength(Activity a, String meter, String centimeter) {
		a.findViewById(R.id.btnEnterLength).performClick();
		// The click just made shows the height dialog, so the latest dialog is that one.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.etMeter)).setText(meter);
		((EditText) d.findViewById(R.id.etCentimeter)).setText(centimeter);
		return d;
	}

	@Test
	public void startShowsASampleHeightAndItsWeights() throws Exception {
		Activity a = launch();
		String shown = text(a, R.id.tvDescription) + " " + text(a, R.id.tvHeight);
		// Any of these ten samples is accepted, so the test does not depend on which one the app
		// picks.
		assertTrue(shown, Arrays.asList(
				"Average height (male, USA, white): 1.79 m", "Average height (female, USA, white): 1.65 m",
				"Average height (male, Japan): 1.71 m", "Average height (female, Japan): 1.58 m",
				"Average height (male, Mali): 1.71 m", "Average height (female, Mali): 1.60 m",
				"Average height (male, Mongolia): 1.68 m", "Average height (female, Mongolia): 1.58 m",
				"Average height (male, Bolivia): 1.60 m", "Average height (female, Bolivia): 1.42 m").contains(shown));
		// Every sample is written as d.dd followed by " m", so the first four characters parse as
		// metres, for example "1.79".
		double h = Double.parseDouble(text(a, R.id.tvHeight).substring(0, 4));
		String[] ideal = row(a, R.id.RowIdealWeight);
		assertEquals("Ideal Weight", ideal[0]);
		// For 1.79 m, h*h is 3.2041, so the ideal range is round(59.27) = 59 to round(80.10) = 80
		// kg.
		assertEquals(Math.round(18.5 * h * h), Long.parseLong(ideal[1].trim()));
		assertEquals(Math.round(25 * h * h), Long.parseLong(ideal[3].trim()));
		for (int rowId : ROWS) assertEquals("kg", row(a, rowId)[4]);
	}

	@Test
	public void enteredHeightShowsItsWeights() throws Exception {
		Activity a = launch();
		a.findViewById(R.id.btnEnterLength).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// The metre field opens prefilled with "1".
		assertEquals("1", ((EditText) d.findViewById(R.id.etMeter)).getText().toString());
		String height = text(a, R.id.tvHeight);
		d.findViewById(R.id.ELbtnOk).performClick(); // centimetres left empty: rejected, the dialog stays
		assertTrue(d.isShowing());
		((EditText) d.findViewById(R.id.etCentimeter)).setText("79");
		((EditText) d.findViewById(R.id.etMeter)).setText("");
		d.findViewById(R.id.ELbtnOk).performClick(); // meters cleared: rejected too
		assertTrue(d.isShowing());
		// Rejected entries leave the shown height untouched.
		assertEquals(height, text(a, R.id.tvHeight));
		((EditText) d.findViewById(R.id.etMeter)).setText("1");
		d.findViewById(R.id.ELbtnOk).performClick();
		assertFalse(d.isShowing());
		assertEquals("Your height:", text(a, R.id.tvDescription));
		assertEquals("1.79 m", text(a, R.id.tvHeight));
		// The starvation row gives only an upper bound: 15 * 3.2041 = 48.06, shown as " 48" with a
		// leading space.
		assertArrayEquals(new String[] {"Starvation\t(bmi<15)", "", "<", " 48", "kg"}, row(a, R.id.RowStarvation));
		assertArrayEquals(new String[] {"Ideal Weight", " 59", "-", " 80", "kg"}, row(a, R.id.RowIdealWeight));
	}

	@Test
	public void eachMenuItemShowsItsTitleAndText() throws Exception {
		Activity a = launch();
		Menu menu = new RoboMenu(a);
		// onCreateOptionsMenu must return true, or the menu would not be shown.
		assertTrue(a.onCreateOptionsMenu(menu));
		int[][] expected = {{R.string.menutitle_About, R.string.menutext_About}, {R.string.menutitle_Help, R.string.menutext_Help},
				{R.string.menutitle_Info, R.string.menutext_Info}, {R.string.menutitle_Todo, R.string.menutext_Todo},
				{R.string.menutitle_BMI, R.string.menutext_BMI}, {R.string.menutitle_Disclaimer, R.string.menutext_Disclaimer}};
		assertEquals(expected.length, menu.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(a.getString(expected[i][0]), menu.getItem(i).getTitle().toString());
			assertTrue(a.onOptionsItemSelected(menu.getItem(i)));
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(a.getString(expected[i][0]), shadowOf(d).getTitle().toString());
			assertEquals(a.getString(expected[i][1]), shadowOf(d).getMessage().toString());
			// Pressing the positive button must close each info dialog before the next item is
			// tested.
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The dismissal is queued on the main looper, so it runs only after idle().
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(d.isShowing());
		}
	}

	@Test
	public void heightOutOfRangeShowsMessageAndBlankWeights() throws Exception {
		Activity a = launch();
		openEnterLength(a, "1", "20").findViewById(R.id.ELbtnOk).performClick();
		// 1 m and 20 cm make 1.20 m, below the 1.30 m lower limit; the height still shows, but
		// every bound cell is blanked.
		assertEquals("please enter a height between 1.30 and 2.30 m", text(a, R.id.tvDescription));
		assertEquals("1.20 m", text(a, R.id.tvHeight));
		for (int rowId : ROWS) {
			assertEquals("", row(a, rowId)[1]);
			assertEquals("", row(a, rowId)[3]);
		}
	}

	@Test
	public void negativeEntriesCountAsPositiveAndMetersAreHeldToOneOrTwo() throws Exception {
		Activity a = launch();
		// -5 and -3 become 5 and 3, and 5 metres is held down to 2, giving 2.03 m.
		openEnterLength(a, "-5", "-3").findViewById(R.id.ELbtnOk).performClick();
		assertEquals("2.03 m", text(a, R.id.tvHeight));
		assertEquals("Your height:", text(a, R.id.tvDescription));
		// 0 metres is raised to 1, so 50 cm gives 1.50 m.
		openEnterLength(a, "0", "50").findViewById(R.id.ELbtnOk).performClick();
		assertEquals("1.50 m", text(a, R.id.tvHeight));
	}

	@Test
	public void cancelClosesAndChangesNothing() throws Exception {
		Activity a = launch();
		String description = text(a, R.id.tvDescription), height = text(a, R.id.tvHeight);
		Dialog d = openEnterLength(a, "2", "10");
		// Cancel closes the dialog without applying the 2.10 m typed into it.
		d.findViewById(R.id.ELbtnCancel).performClick();
		assertFalse(d.isShowing());
		assertEquals(description, text(a, R.id.tvDescription));
		assertEquals(height, text(a, R.id.tvHeight));
	}
}
