/*
 * Adds each station row to the table in list order. In the same pass, it shows both user header
 * views if any row is a user station, and hides them otherwise.
 */
package com.zennomex.streamradio.v2;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Puts the station rows into the radio screen's table, in the list's order.
 */
public class RadioList{

	private ArrayList<RadioListElement> radioList;
	private TableLayout table;
	
	public RadioList(Context context, ArrayList<RadioListElement> radioList, TableLayout table){
		this.radioList = radioList;
		this.table = table;
	}
	
	/**
	 * The two header views show only when at least one station is the user's.
	 */
	public void addRadioStations(TextView userRadioListHeaderName, TextView userRadioListHeader){
		
		// Starts hidden, so an empty list, or one with only fixed stations, leaves both headers
		// GONE.
		int headerVisibility = View.GONE;
		
		for(RadioListElement element : radioList){
			if(element.isUserRadio()){
				headerVisibility = View.VISIBLE;
			}
			table.addView(element);
		}
		
		userRadioListHeaderName.setVisibility(headerVisibility);
		userRadioListHeader.setVisibility(headerVisibility);
	}
	
}
