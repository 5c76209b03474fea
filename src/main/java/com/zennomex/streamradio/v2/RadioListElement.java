/*
 * A table row holding two TextViews, the name at child 0 and the location at child 1, which the
 * tests read by index. The stream URL is not displayed; it is kept as the row's tag.
 */
package com.zennomex.streamradio.v2;

import android.content.Context;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * One row of the station table: the station's name and location. The stream URL is carried as
 * the row's tag.
 */
public class RadioListElement extends TableRow{

	private boolean userRadio;
	
	public RadioListElement(Context context, String radioListName, String location, String URL){
		this(context, radioListName, location, URL, false);
	}
	
	/** userRadio is true for a station the user stored, false for a fixed one. */
	public RadioListElement(Context context, String radioListName, String location, String URL, boolean userRadio){
		super(context);
		this.userRadio = userRadio;
		// Callers get the stream URL back with getTag(); the userRadio flag set above is what
		// RadioList checks to decide header visibility.
		setTag(URL);
		
		TextView nameView = new TextView(context);
		nameView.setText(radioListName);
		addView(nameView);
		
		TextView locationView = new TextView(context);
		locationView.setText(location);
		addView(locationView);
	}
	
	public boolean isUserRadio(){
		return userRadio;
	}
	
}
