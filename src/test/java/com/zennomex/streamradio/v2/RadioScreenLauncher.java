/*
 * Builds MainActivity under Robolectric and prints its title, whether the user header is shown,
 * and one line per table row with the name and location joined by " | ". It asserts nothing.
 */
package com.zennomex.streamradio.v2;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvenia.rdpinoys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the Android host would (Robolectric hosts it here) and prints the radio
 * screen. Not a test: run it with mvn -B -q test -Dtest=RadioScreenLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class RadioScreenLauncher{

	@Test
	public void launch(){
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView header = activity.findViewById(R.id.userRadioListHeader);
		TableLayout table = activity.findViewById(R.id.radioTable);
		
		System.out.println(activity.getTitle());
		System.out.println("User header shown: " + (header.getVisibility() == View.VISIBLE));
		// Casts each child to a TableRow with two TextViews, so a table child of any other kind
		// would throw a ClassCastException here.
		for(int i = 0; i < table.getChildCount(); i++){
			TableRow row = (TableRow) table.getChildAt(i);
			System.out.println(((TextView) row.getChildAt(0)).getText() + " | " + ((TextView) row.getChildAt(1)).getText());
		}
	}
	
}
