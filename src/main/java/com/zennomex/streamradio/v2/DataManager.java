/*
 * Keeps a user's radio stations in one private app file, one station per line as name, location
 * and stream URL joined by the literal text <separator>, and turns them into entries for the radio
 * screen. loadStoredData reads the file into lines. addRadio and deleteExistingData rebuild the
 * whole text from those lines and overwrite the file, so every change is a read, then a rewrite.
 * loadStoredRadioStations parses the lines into RadioListElement objects, and
 * createRadioListForRadioScreen puts them ahead of a fixed built-in list and hands everything to
 * RadioList to fill a TableLayout.
 */
package com.zennomex.streamradio.v2;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DataManager{

	private String fileName;
	private Context context;
	
	/**
	 * The context is kept for opening the file and for building RadioListElement objects; nothing
	 * is read until a method is called.
	 */
	public DataManager(Context context, String fileName){
		this.context = context;
		this.fileName = fileName;
	}
	
	/**
	 * Stores a station, replacing any stored line whose name field equals radioListName, and
	 * ignores whether the write succeeded.
	 */
	public void addNewRadio(String radioListName, String location, String URL){
		
		// With no stored file yet, the first call writes the file from an empty list, and the next
		// call rewrites the same line
		if(loadStoredData() == null){
			addRadio(radioListName, location, URL, new ArrayList<String>());
		}
		
		
		// Reloading here means the list passed on already holds any line just written; addRadio
		// drops lines with the same name, so the entry ends up in the file once.
		addRadio(radioListName, location, URL, loadStoredData());
	}
	
	
	/**
	 * oldLines must be read before calling, because opening the file below empties it. Returns
	 * true once the new text is written and false if any step throws.
	 */
	public boolean addRadio(String radioListName, String location, String URL, ArrayList<String> oldLines){
		
		try{
			
			String newRadioContent = "";
			// MODE_PRIVATE replaces the file contents rather than appending, so only the text
			// built from oldLines plus the new entry remains.
			FileOutputStream fOut = context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
			
			for(String line : oldLines){
				// Only the first field is compared; a line without the separator yields itself as
				// radioInfo[0], so it is kept unless the whole line equals the name.
				String[] radioInfo = line.split("<separator>");
				if(radioInfo[0].equals(radioListName.toString())){
					
					System.out.println("Egyezik");
					
				} else{
					// Example: old lines "A<separator>x<separator>u1" and
					// "B<separator>y<separator>u2" with name A give "B<separator>y<separator>u2\n"
					// here, and the new A line follows it.
					newRadioContent += line + '\n';
				}
				
			}
			
			// The new entry is always last and gets no trailing newline, which readLine still
			// returns as a final line.
			newRadioContent += radioListName + "<separator>" + location + "<separator>" + URL;
					
			fOut.write(newRadioContent.getBytes());
			fOut.close();
			
			return true;
		} catch(Exception e){
			e.getMessage();
		}
		
		return false;
	}
	
	/**
	 * Rewrites the file without every line whose name field equals radioListName. If the file
	 * cannot be read, loadStoredData gives null, the loop throws, and false is returned without
	 * writing.
	 */
	public boolean deleteExistingData(String radioListName){
		try{
			
			ArrayList<String> loadedLines = loadStoredData();
			String newRadioContent = "";
			
			for(int i = 0; i < loadedLines.size(); i++){
				String[] radioInfo = loadedLines.get(i).split("<separator>");
				
				// A kept line gets a newline only when it is not the last loaded line, so the text
				// has no trailing newline when the last line is kept.
				if(radioInfo[0].equals(radioListName) == false && i < loadedLines.size() - 1){
					newRadioContent += loadedLines.get(i) + '\n';
				}else if(radioInfo[0].equals(radioListName) == false && i == loadedLines.size() - 1){
					newRadioContent += loadedLines.get(i);
				}
				
			}
			
			FileOutputStream fOut = context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
			fOut.write(newRadioContent.getBytes());
			fOut.close();
			
			return true;
			
		} catch(Exception e){
			e.getMessage();
		}
		
		return false;
	}
	
	/**
	 * Returns each line of the stored file in order, an empty list for an empty file, or null when
	 * the file is missing or cannot be read.
	 */
	public ArrayList<String> loadStoredData(){
		
		try{
			ArrayList<String> lineList = new ArrayList<String>();
			String line;
			BufferedReader br = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)));
			
			while ((line = br.readLine()) != null) {
				lineList.add(line);
			}
			
			br.close();
			return lineList;
			
		} catch(Exception e){
			e.getMessage();
		}
		
		return null;
		
	}
	
	/**
	 * Appends one RadioListElement per stored line to radioList and refills userRadios with the
	 * names; radioList itself is not cleared first.
	 */
	public void loadStoredRadioStations(ArrayList<RadioListElement> radioList, ArrayList<String> userRadios){
		
		try{
			String line;
			BufferedReader br = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)));
			userRadios.clear(); //Töröljük az előző listát, hogy ne legyenek duplikált állomások
			
			while ((line = br.readLine()) != null) {	
				// Each line needs at least three fields; a shorter line throws on data[1] or
				// data[2], the exception is caught and reading stops, leaving the entries already
				// added in place.
				String [] data = line.split("<separator>");
				System.out.println(line);
				/*
				 * data[0] => station name
				 * data[1] => location
				 * data[2] => stream url
				 * 
				 * User stations are stored on the user's mobile phone 
				 * 
				 */
				userRadios.add(data[0]); //Feltöltjük a userRadios ArrayList-et
				// Stored stations use the five-argument constructor with true, while the built-in
				// ones below use the four-argument form.
				radioList.add(new RadioListElement(context, data[0], data[1], data[2], true));
			}
			
			br.close();
			
		} catch(Exception e){
			e.getMessage();
		}
		
	}
	
	/**
	 * Builds the screen list from scratch on each call: stored stations first, built-in ones
	 * after, then the table is cleared and refilled.
	 */
	public void createRadioListForRadioScreen(TableLayout table, ArrayList<String> userRadios, TextView userRadioListHeaderName, TextView userRadioListHeader){
		
		ArrayList<RadioListElement> radioArray = new ArrayList<RadioListElement>();
		
		// Reads through the DataManager returned by MainActivity rather than this instance, so
		// that object's file name decides which stored stations appear.
		MainActivity.getDataManager().loadStoredRadioStations(radioArray, userRadios);
		
		// Every built-in entry has the location "Slide Screen"; several stream addresses appear
		// twice under different display names.
		radioArray.add(new RadioListElement(context, "91-5-fm-win-radio", "Slide Screen", "http://icecast.eradioportal.com:8000/winradio_manila"));
		radioArray.add(new RadioListElement(context, "97-1-okfm-dwgb",   "Slide Screen", "http://199.195.194.92:8070"));
		radioArray.add(new RadioListElement(context, "97-9-love-zamboanga",   "Slide Screen", "http://icecast.eradioportal.com:8000/loveradio_zamboanga"));
		radioArray.add(new RadioListElement(context, "boracay-beach-fm",   "Slide Screen", "http://s7.viastreaming.net:8390"));
		radioArray.add(new RadioListElement(context, "cool-fm-90-1",   "Slide Screen", "http://174.37.159.206:8002"));
		radioArray.add(new RadioListElement(context, "dominican-radio-102.3",   "Slide Screen", "http://icecast.eradioportal.com:8000/radio_manaoag"));
		radioArray.add(new RadioListElement(context, "dwip-love-radio-94.5",   "Slide Screen", "http://icecast.eradioportal.com:8000/loveradio_santiago"));
		radioArray.add(new RadioListElement(context, "dwiz-89-3-fm-news",   "Slide Screen", "http://icecast.eradioportal.com:8000/dwiz_dagupan"));
		radioArray.add(new RadioListElement(context, "dwxi-el-shaddai-am",   "Slide Screen", "http://icecast.eradioportal.com:8000/dwxi"));
		radioArray.add(new RadioListElement(context, "dyok-aksyon-radyo",   "Slide Screen", "http://icecast.eradioportal.com:8000/aksyon_iloilo"));
		radioArray.add(new RadioListElement(context, "dyrd-1161-am",   "Slide Screen", "http://198.98.98.25:8000/live"));
		radioArray.add(new RadioListElement(context, "dzgb-am-729-khz",   "Slide Screen", "http://50.97.94.44:8020"));
		radioArray.add(new RadioListElement(context, "dzmd-1161-am",   "Slide Screen", "http://198.105.216.204:8005"));
		radioArray.add(new RadioListElement(context, "dzms-1251-am",   "Slide Screen", "http://198.105.216.204:8002/live"));
		radioArray.add(new RadioListElement(context, "energy 91-5 manila",   "Slide Screen", "http://icecast.eradioportal.com:8000/energyfm_manila"));
		radioArray.add(new RadioListElement(context, "freedom-online-radio-104-0",   "Slide Screen", "http://184.154.43.106:8011/stream"));
		radioArray.add(new RadioListElement(context, "ifm-dagupan-104-7",   "Slide Screen", "http://icecast.eradioportal.com:8000/ifm_dagupan"));
		radioArray.add(new RadioListElement(context, "katropa-fm",   "Slide Screen", "http://s1.voscast.com:7640"));
		radioArray.add(new RadioListElement(context, "mor-iloilo",   "Slide Screen", "http://s01.whooshserver.net:10857/mortacloban"));
		radioArray.add(new RadioListElement(context, "phr-80-9-fm",   "Slide Screen", "http://s4.reliastream.com:8044"));
		radioArray.add(new RadioListElement(context, "pinoy-radio",   "Slide Screen", "http://192.184.9.158:8674"));
		
		radioArray.add(new RadioListElement(context, "energy fm 91.5 manila",   "Slide Screen", "http://icecast.eradioportal.com:8000/energyfm_manila"));
		radioArray.add(new RadioListElement(context, "freedom online 104",   "Slide Screen", "http://184.154.43.106:8011/stream"));
		radioArray.add(new RadioListElement(context, "ifm dagupan 104 7",   "Slide Screen", "http://icecast.eradioportal.com:8000/ifm_dagupan"));
		radioArray.add(new RadioListElement(context, "katropa fm",   "Slide Screen", "http://s1.voscast.com:7640"));
		radioArray.add(new RadioListElement(context, "91 5 fm win radio",   "Slide Screen", "http://icecast.eradioportal.com:8000/winradio_manila"));
		radioArray.add(new RadioListElement(context, "pinoy radio love",   "Slide Screen", "http://192.184.9.158:8674"));
		radioArray.add(new RadioListElement(context, "PH 93.9 legazpi",   "Slide Screen", "http://s01.whooshserver.net:10857/live"));
		radioArray.add(new RadioListElement(context, "tagalog songs fm",   "Slide Screen", "http://s01.whooshserver.net:10857/mortacloban"));
		radioArray.add(new RadioListElement(context, "one radio 91.3 fm",   "Slide Screen", "http://oneradiotabaco.com:8048"));
		radioArray.add(new RadioListElement(context, "dominican 102.3 fm",   "Slide Screen", "http://icecast.eradioportal.com:8000/radio_manaoag"));
		radioArray.add(new RadioListElement(context, "manila love 94.5 fm",   "Slide Screen", "http://icecast.eradioportal.com:8000/loveradio_santiago"));
		radioArray.add(new RadioListElement(context, "pinoy 89.3 fm dagupan",   "Slide Screen", "http://icecast.eradioportal.com:8000/dwiz_dagupan"));
		radioArray.add(new RadioListElement(context, "cool fm 90.1",   "Slide Screen", "http://174.37.159.206:8002"));
		radioArray.add(new RadioListElement(context, "dwxi el shaddai 1314 am",   "Slide Screen", "http://icecast.eradioportal.com:8000/dwxi"));
		radioArray.add(new RadioListElement(context, "dyok aksyon radyo 720 am",   "Slide Screen", "http://icecast.eradioportal.com:8000/aksyon_iloilo"));
		radioArray.add(new RadioListElement(context, "97.1 ok fm pinoy",   "Slide Screen", "http://199.195.194.92:8070"));
		radioArray.add(new RadioListElement(context, "phr 80.9 fm",   "Slide Screen", "http://s4.reliastream.com:8044"));
		radioArray.add(new RadioListElement(context, "97.9 love zamboanga",   "Slide Screen", "http://icecast.eradioportal.com:8000/loveradio_zamboanga"));
		radioArray.add(new RadioListElement(context, "boracay beach 97.3 fm",   "Slide Screen", "http://s7.viastreaming.net:8390"));
		radioArray.add(new RadioListElement(context, "dyrd 1161 am",   "Slide Screen", "http://198.98.98.25:8000/live"));
		radioArray.add(new RadioListElement(context, "dzgb am 729 khz",   "Slide Screen", "http://50.97.94.44:8020"));
		radioArray.add(new RadioListElement(context, "dzok 97 5 ok fm",   "Slide Screen", "http://198.105.214.52:8036"));
		
		// Existing rows are removed before RadioList adds the new ones, so repeated calls start
		// from an empty table.
		table.removeAllViews();
		
		RadioList list = new RadioList(context, radioArray, table);
		
		list.addRadioStations(userRadioListHeaderName, userRadioListHeader);
	}
	
}
