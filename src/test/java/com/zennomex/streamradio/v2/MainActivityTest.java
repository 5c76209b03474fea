/*
 * Robolectric tests that launch MainActivity and check the station table and the stored user
 * stations. Each test begins with nothing stored, as readBackStopsAtShortLine asserts. A test
 * stores stations through the static DataManager of a first launch, then launches again so the new
 * activity reads them back. Stored lines take the form name<separator>location<separator>URL, and
 * user rows come before the 43 fixed ones.
 */
package com.zennomex.streamradio.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvenia.rdpinoys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest{

	private MainActivity launch(){
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	
	/**
	 * Assumes the row is a TableRow whose column 0 is the name and column 1 the location, as
	 * RadioListElement builds it.
	 */
	private String rowText(MainActivity activity, int row, int column){
		TableRow tableRow = (TableRow) ((TableLayout) activity.findViewById(R.id.radioTable)).getChildAt(row);
		return ((TextView) tableRow.getChildAt(column)).getText().toString();
	}
	
	/**
	 * Checks that both header views agree before returning one visibility, since RadioList always
	 * sets them together.
	 */
	private int headerVisibility(MainActivity activity){
		assertEquals(activity.findViewById(R.id.userRadioListHeader).getVisibility(), activity.findViewById(R.id.userRadioListHeaderName).getVisibility());
		return activity.findViewById(R.id.userRadioListHeader).getVisibility();
	}
	
	@Test
	public void radioScreenShowsFixedStationsWithoutUserHeader(){
		MainActivity activity = launch();
		
		// With no user stations, the table holds only the 43 fixed rows, at indexes 0 to 42.
		assertEquals(43, ((TableLayout) activity.findViewById(R.id.radioTable)).getChildCount());
		assertEquals("91-5-fm-win-radio", rowText(activity, 0, 0));
		assertEquals("Slide Screen", rowText(activity, 0, 1));
		assertEquals("dzok 97 5 ok fm", rowText(activity, 42, 0));
		assertEquals(View.GONE, headerVisibility(activity));
	}
	
	@Test
	public void addedStationsShowFirstInStoredOrder(){
		launch();
		DataManager dataManager = MainActivity.getDataManager();
		dataManager.addNewRadio("A", "Manila", "http://a");
		dataManager.addNewRadio("B", "Cebu", "http://b");
		dataManager.addNewRadio("C", "Davao", "http://c");
		assertEquals(Arrays.asList("A<separator>Manila<separator>http://a", "B<separator>Cebu<separator>http://b", "C<separator>Davao<separator>http://c"), dataManager.loadStoredData());
		
		// A second launch is needed because the first activity's table was built before these
		// stations were added.
		MainActivity activity = launch();
		// 3 stored plus 43 fixed gives 46, so the fixed list now starts at row 3.
		assertEquals(46, ((TableLayout) activity.findViewById(R.id.radioTable)).getChildCount());
		assertEquals("A", rowText(activity, 0, 0));
		assertEquals("Manila", rowText(activity, 0, 1));
		assertEquals("C", rowText(activity, 2, 0));
		assertEquals("Davao", rowText(activity, 2, 1));
		assertEquals("91-5-fm-win-radio", rowText(activity, 3, 0));
		assertEquals(View.VISIBLE, headerVisibility(activity));
	}
	
	@Test
	public void addingStoredNameReplacesItAtTheEnd(){
		launch();
		DataManager dataManager = MainActivity.getDataManager();
		dataManager.addNewRadio("A", "Manila", "http://a");
		dataManager.addNewRadio("B", "Cebu", "http://b");
		// Re-adding A drops its old line and appends the new one, leaving the order B, A. Then "b"
		// replaces B, so names match regardless of case while the new entry keeps its own case.
		dataManager.addNewRadio("A", "Iloilo", "http://a2");
		dataManager.addNewRadio("b", "Davao", "http://c");
		
		assertEquals(Arrays.asList("B<separator>Cebu<separator>http://b", "A<separator>Iloilo<separator>http://a2", "b<separator>Davao<separator>http://c"), dataManager.loadStoredData());
	}
	
	@Test
	public void deleteRemovesOnlyTheNamedStation(){
		launch();
		DataManager dataManager = MainActivity.getDataManager();
		dataManager.addNewRadio("A", "Manila", "http://a");
		dataManager.addNewRadio("B", "Cebu", "http://b");
		dataManager.addNewRadio("C", "Davao", "http://c");
		
		ArrayList<String> stored = dataManager.loadStoredData();
		// Deleting a name that is not stored still returns true and leaves the data unchanged.
		assertTrue(dataManager.deleteExistingData("X"));
		assertEquals(stored, dataManager.loadStoredData());
		
		dataManager.deleteExistingData("B");
		dataManager.deleteExistingData("C");
		assertEquals(Arrays.asList("A<separator>Manila<separator>http://a"), dataManager.loadStoredData());
		
		MainActivity activity = launch();
		// One stored row plus 43 fixed gives 44.
		assertEquals(44, ((TableLayout) activity.findViewById(R.id.radioTable)).getChildCount());
		assertEquals("A", rowText(activity, 0, 0));
		assertEquals("91-5-fm-win-radio", rowText(activity, 1, 0));
	}
	
	@Test
	public void readBackStopsAtShortLine(){
		launch();
		DataManager dataManager = MainActivity.getDataManager();
		ArrayList<RadioListElement> radioList = new ArrayList<RadioListElement>();
		ArrayList<String> userRadios = new ArrayList<String>(Arrays.asList("old"));
		// When nothing has been stored, loadStoredData gives null, not an empty list, and loading
		// then leaves the given userRadios untouched.
		assertNull(dataManager.loadStoredData());
		dataManager.loadStoredRadioStations(radioList, userRadios);
		assertEquals(Arrays.asList("old"), userRadios);
		
		dataManager.addNewRadio("A", "Manila", "http://a");
		// An empty URL makes this stored line short. Reading is expected to stop there, so B and
		// the later C are both skipped and only A comes back.
		dataManager.addNewRadio("B", "Cebu", "");
		dataManager.addNewRadio("C", "Davao", "http://c");
		dataManager.loadStoredRadioStations(radioList, userRadios);
		
		assertEquals(1, radioList.size());
		assertTrue(radioList.get(0).isUserRadio());
		assertEquals("A", ((TextView) radioList.get(0).getChildAt(0)).getText().toString());
		// The earlier "old" entry is expected to be gone, with A now at index 0.
		assertEquals("A", userRadios.get(0));
		assertFalse(userRadios.contains("C"));
	}
	
}
