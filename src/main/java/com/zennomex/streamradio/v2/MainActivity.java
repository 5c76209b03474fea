/*
 * Sets up the radio screen: on create, a DataManager over userRadios.txt fills the station table
 * and sets the user header views.
 */
package com.zennomex.streamradio.v2;

import android.app.Activity;
import android.os.Bundle;

import com.lorvenia.rdpinoys.R;

import java.util.ArrayList;

/**
 * The radio screen: the user's stations from the app's file, then the fixed stations.
 */
public class MainActivity extends Activity{

	/**
	 * Static, so each onCreate replaces it; getDataManager returns the one from the most recently
	 * created activity, or null before any is created.
	 */
	private static DataManager dataManager;
	private ArrayList<String> userRadios = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		dataManager = new DataManager(this, "userRadios.txt");
		dataManager.createRadioListForRadioScreen(findViewById(R.id.radioTable), userRadios, findViewById(R.id.userRadioListHeaderName), findViewById(R.id.userRadioListHeader));
	}
	
	public static DataManager getDataManager(){
		return dataManager;
	}
	
}
