/*
 * Builds the start list: twenty letter rows that open LihatWebActivity and five action rows for
 * about, rating, other apps, share and exit, drawn by an inner ArrayAdapter under a banner ad.
 * onListItemClick dispatches on each row's name text: action rows open store pages, a share
 * chooser or AboutActivity, and letter rows become an "abjad_x" key sent as the "isitombol" extra.
 * AboutActivity and LihatWebActivity are started after the application's interstitial ad when one
 * is loaded, otherwise at once. Each of onStart, onResume, onPause and onStop asks the
 * MyInterstitial application to load an ad, and the back key opens an exit dialog instead of
 * closing.
 */
package com.vallezo.koleksi.peribahasa.indonesia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends ListActivity {
	/**
	 * Toast text for a row whose name is "BARIS KOSONG".
	 */
	private static final String TOAST_TEXT = "Baris Kosong. Untuk menu update, terima kasih.";
	ArrayAdapter<ABEntry> abAdapter;
	/**
	 * Backing list for the adapter; a row's index here is the pos that onListItemClick receives.
	 */
	final ArrayList<ABEntry> abList = new ArrayList<ABEntry>();
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// There are no rows for F, Q or V, and the last letter row covers W, Y and Z together.
		// Each name must match the text tested in onListItemClick, ignoring case, because clicks
		// are dispatched by name.
		ABEntry ne1 = new ABEntry("Awalan Abjad A", "Peribahasa Berawalan Abjad A", R.drawable.nophoto);
		this.abList.add(ne1);
		ABEntry ne2 = new ABEntry("Awalan Abjad B", "Peribahasa Berawalan Abjad B", R.drawable.nophoto);
		this.abList.add(ne2);
		ABEntry ne3 = new ABEntry("Awalan Abjad C", "Peribahasa Berawalan Abjad C", R.drawable.nophoto);
		this.abList.add(ne3);
		ABEntry ne4 = new ABEntry("Awalan Abjad D", "Peribahasa Berawalan Abjad D", R.drawable.nophoto);
		this.abList.add(ne4);
		ABEntry ne5 = new ABEntry("Awalan Abjad E", "Peribahasa Berawalan Abjad E", R.drawable.nophoto);
		this.abList.add(ne5);
		ABEntry ne6 = new ABEntry("Awalan Abjad G", "Peribahasa Berawalan Abjad G", R.drawable.nophoto);
		this.abList.add(ne6);
		ABEntry ne7 = new ABEntry("Awalan Abjad H", "Peribahasa Berawalan Abjad H", R.drawable.nophoto);
		this.abList.add(ne7);
		ABEntry ne8 = new ABEntry("Awalan Abjad I", "Peribahasa Berawalan Abjad I", R.drawable.nophoto);
		this.abList.add(ne8);
		ABEntry ne9 = new ABEntry("Awalan Abjad J", "Peribahasa Berawalan Abjad J", R.drawable.nophoto);
		this.abList.add(ne9);
		ABEntry ne10 = new ABEntry("Awalan Abjad K", "Peribahasa Berawalan Abjad K", R.drawable.nophoto);
		this.abList.add(ne10);
		ABEntry ne11 = new ABEntry("Awalan Abjad L", "Peribahasa Berawalan Abjad L", R.drawable.nophoto);
		this.abList.add(ne11);
		ABEntry ne12 = new ABEntry("Awalan Abjad M", "Peribahasa Berawalan Abjad M", R.drawable.nophoto);
		this.abList.add(ne12);
		ABEntry ne13 = new ABEntry("Awalan Abjad N", "Peribahasa Berawalan Abjad N", R.drawable.nophoto);
		this.abList.add(ne13);
		ABEntry ne14 = new ABEntry("Awalan Abjad O", "Peribahasa Berawalan Abjad O", R.drawable.nophoto);
		this.abList.add(ne14);
		ABEntry ne15 = new ABEntry("Awalan Abjad P", "Peribahasa Berawalan Abjad P", R.drawable.nophoto);
		this.abList.add(ne15);
		ABEntry ne16 = new ABEntry("Awalan Abjad R", "Peribahasa Berawalan Abjad R", R.drawable.nophoto);
		this.abList.add(ne16);
		ABEntry ne17 = new ABEntry("Awalan Abjad S", "Peribahasa Berawalan Abjad S", R.drawable.nophoto);
		this.abList.add(ne17);
		ABEntry ne18 = new ABEntry("Awalan Abjad T", "Peribahasa Berawalan Abjad T", R.drawable.nophoto);
		this.abList.add(ne18);
		ABEntry ne19 = new ABEntry("Awalan Abjad U", "Peribahasa Berawalan Abjad U", R.drawable.nophoto);
		this.abList.add(ne19);
		ABEntry ne20 = new ABEntry("Awalan Abjad W,Y,Z", "Peribahasa Berawalan Abjad W,Y,Z", R.drawable.nophoto);
		this.abList.add(ne20);	
		
		 // Action rows pass -1 as the photo id, which getView draws as the nophoto drawable; their
		 // second argument is shown as the description line.
		 ABEntry ne900 = new ABEntry("TENTANG KAMI", "aboout", -1);
		 this.abList.add(ne900);
		 ABEntry ne901 = new ABEntry("RATING", "berirating", -1);
		 this.abList.add(ne901);
		 ABEntry ne902 = new ABEntry("APLIKASI LAIN", "applain", -1);
		 this.abList.add(ne902);
		 ABEntry ne905 = new ABEntry("SHARE", "sharee", -1);
		 this.abList.add(ne905);
		 ABEntry ne906 = new ABEntry("KELUAR", "exit", -1);
		 this.abList.add(ne906);
	     
		 
		// The adapter is an inner class, created through this.new, so getView can reach
		// MainActivity's system services to inflate rows.
		this.abAdapter = 
				this.new ABArrayAdapter(this,
						                R.layout.entry, 
						                R.id.eName, 
						                this.abList);
		
		
		this.setListAdapter(this.abAdapter);
		AdView adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	  
	
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without any action; other items get the default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean response;
			// A back press always returns true and only shows the dialog, so the activity closes
			// only when the user taps the "Ya" button; every other key gets the default handling.
			switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// ask before leaving, offering the store page instead
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
	    		alert.setTitle(getString(R.string.app_name));
	    		alert.setIcon(R.drawable.ic_launcher);
	    		alert.setMessage("Apakah Anda Yakin Ingin Keluar?");
	    		alert.setPositiveButton("Ya", new DialogInterface.OnClickListener() {  
	    		  public void onClick(DialogInterface dialog, int whichButton) {  
	    			  MainActivity.this.finish();
	    		  }  
	    		});
	    		alert.setNegativeButton("Rate App/Update", new DialogInterface.OnClickListener() {  
	    		  public void onClick(DialogInterface dialog, int which) {  
	    			// Uses the name of the running package itself.
	    			String packageName = getPackageName();
	    			  // The market: link opens the store app; when no activity can handle it, the
	    			  // ActivityNotFoundException is caught and the same listing is opened as a
	    			  // web page.
	    			  try {
	    			      startActivity(new Intent(Intent.ACTION_VIEW, 
	    			    		  Uri.parse("market://details?id=" + packageName)));
	    			  } catch (ActivityNotFoundException e) {
	    			      startActivity(new Intent(
	    			        Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ packageName)  ));
	    			  }
	    			}
	    		}); 
	    		alert.show();
				response = true;
				break;
			default:
				response = super.onKeyDown(keyCode, event);
				break;
			}
			
			return response;
		}

	@Override
	public void onListItemClick(ListView parent, 
						        View v, int pos,
						        long id) {
		// v is the list item view
		// pos is the list item position
		ABEntry ent = this.abAdapter.getItem(pos);
		 // The cast throws ClassCastException unless the app's Application object is a
		 // MyInterstitial; it supplies the interstitial ad used in the branches below.
		 MyInterstitial application = (MyInterstitial) getApplication();
		  if(ent.getName().equalsIgnoreCase("Keluar")){
			  this.finish();
		  }
		  else if(ent.getName().equalsIgnoreCase("BARIS KOSONG")){
		      Toast.makeText(this, TOAST_TEXT, Toast.LENGTH_LONG).show(); 
		  } else if(ent.getName().equalsIgnoreCase("Rating")){
			 // Here the package name is read from the package_name string resource.
			 String packageName = getResources().getString(R.string.package_name);
	    	  
			  try {
			      startActivity(new Intent(Intent.ACTION_VIEW, 
			    		  Uri.parse("market://details?id=" + packageName)));
			  } catch (ActivityNotFoundException e) {
			      startActivity(new Intent(
			        Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ packageName)  ));
			  }
		  } else if(ent.getName().equalsIgnoreCase("Aplikasi Lain")){
			  startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")  ));
		  } else if(ent.getName().equalsIgnoreCase("INFO LOWONGAN KERJA TERBARU")){
				  startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.lowongan.kerja")  ));
			  } else if(ent.getName().equalsIgnoreCase("SOAL CAT CPNS TERBARU")){
					  startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.vallezo.soal.cat.cpns")  ));
				  } else if(ent.getName().equalsIgnoreCase("Share")){
			   // Builds a plain-text share whose body is the message string, a space and the store
			   // URL string; createChooser shows the app picker on each share.
			   Intent iShare = new Intent(Intent.ACTION_SEND);
			   iShare.setType("text/plain");
			   iShare.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
			   iShare.putExtra(Intent.EXTRA_TEXT, getString(R.string.message)+" "+ getString(R.string.gplay_web_url));
			   startActivity(Intent.createChooser(iShare, getString(R.string.share_via)));
			  	   
		  } else if(ent.getName().equalsIgnoreCase("Tentang Kami")){
				// The intent is built before the ad check so the ad-closed callback and the direct
				// path start the same screen.
				Intent about = new Intent(getApplicationContext(), AboutActivity.class);
				
				InterstitialAd mInterstitialAd = application.
						getInterstitialAd();
				// With an ad ready, AboutActivity starts only when the ad is dismissed
				// (onAdClosed); with none ready it starts at once. setAdListener replaces any
				// earlier listener, so only the latest click's target is started.
				if(mInterstitialAd.isLoaded()) {
					mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							startActivity(about);
						}
					});
					mInterstitialAd.show();
				} else {
					startActivity(about);
				}
		  } else {
			  // Rows not matched above land here. A name missing from the chain below leaves
			  // kunciAbjad null, and that null is what is sent as the extra.
			  String kunciAbjad =null;
			  Intent ourIntent = new Intent(this, LihatWebActivity.class);
				  // Each letter row name becomes its key; e.g. "Awalan Abjad G" gives "abjad_g",
				  // which LihatWebActivity turns into the #page6 anchor.
				  if(ent.getName().equalsIgnoreCase("Awalan Abjad A")){
					  kunciAbjad ="abjad_a";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad B")){
					  kunciAbjad="abjad_b";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad C")){
					  kunciAbjad="abjad_c";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad D")){
					  kunciAbjad="abjad_d";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad E")){
					  kunciAbjad="abjad_e";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad G")){
					  kunciAbjad="abjad_g";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad H")){
					  kunciAbjad="abjad_h";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad I")){
					  kunciAbjad="abjad_i";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad J")){
					  kunciAbjad="abjad_j";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad K")){
					  kunciAbjad="abjad_k";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad L")){
					  kunciAbjad="abjad_l";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad M")){
					  kunciAbjad="abjad_m";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad N")){
					  kunciAbjad="abjad_n";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad O")){
					  kunciAbjad="abjad_o";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad P")){
					  kunciAbjad="abjad_p";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad R")){
					  kunciAbjad="abjad_r";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad S")){
					  kunciAbjad="abjad_s";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad T")){
					  kunciAbjad="abjad_t";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad U")){
					  kunciAbjad="abjad_u";
				  } else if(ent.getName().equalsIgnoreCase("Awalan Abjad W,Y,Z")){
					  kunciAbjad="abjad_w";
				  }
				 // The extra name must match the one LihatWebActivity reads with getStringExtra.
				 ourIntent.putExtra("isitombol", kunciAbjad);
				
			   InterstitialAd mInterstitialAd = application.
						getInterstitialAd();
				// Same ad gate as the about branch: LihatWebActivity opens after the ad closes, or
				// at once if no ad is loaded.
				if(mInterstitialAd.isLoaded()) {
					mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							startActivity(ourIntent);
						}
					});
					mInterstitialAd.show();
				} else {
					startActivity(ourIntent);
				}
		  }
		  
	}
	 /**
	  * Fills each row of the entry layout with a name, a description and an image from an ABEntry.
	  */
	 private class ABArrayAdapter
     extends ArrayAdapter<ABEntry> {

   /**
    * Holds the same list object that was passed to super, so items.get(position) and getItem(pos)
    * return the same entry.
    */
   private ArrayList<ABEntry> items;
   private int rsrc;
   public ABArrayAdapter(Context ctx, 
                         int rsrcId, 
                         int txtId,
                         ArrayList<ABEntry> data) {
     super(ctx, rsrcId, txtId, data);
     this.items = data;
     this.rsrc = rsrcId;
   } 

   @Override
   public View getView(int position, 
                       View convertView, 
                       ViewGroup parent) {
     View v = convertView;
     // A recycled row view is reused when given; only a null convertView leads to a new inflation.
     if (v == null) {
       LayoutInflater li = 
            (LayoutInflater)(MainActivity.this
                               .getSystemService(Context
                                       .LAYOUT_INFLATER_SERVICE));
       v = li.inflate(this.rsrc, null);
     }
     
     ABEntry e = this.items.get(position);
     if (e != null) {
       TextView eName = v.findViewById(R.id.eName);
       eName.setText(e.getName());
       // The description is written into the view whose id is ePhoneNo.
       TextView eDescription = v.findViewById(R.id.ePhoneNo);
       eDescription.setText(e.getDescription());
       // A photo id of -1 means no image. Both branches set an image, so a recycled row never
       // keeps the picture of the row it showed before.
       if (e.getPhotoId() != -1) {
         ImageView i = v.findViewById(R.id.ePhoto);
         i.setImageResource(e.getPhotoId());
       } else {
    	   ImageView i = v.findViewById(R.id.ePhoto);
           i.setImageResource(R.drawable.nophoto);
       }
     }
     
     return v;
   }

 } 
	 @Override
		protected void onResume() {
		super.onResume();
		MyInterstitial application = (MyInterstitial) getApplication();
		// Opening the screen runs onStart and then onResume, so the load request is made twice in
		// a row; how repeated requests behave is decided by MyInterstitial.loadInterstitialAd.
		application.loadInterstitialAd();
	}
	 @Override
		protected void onStart() {
			super.onStart();
			MyInterstitial application = (MyInterstitial) getApplication();
			application.loadInterstitialAd();
		}
	 @Override
		protected void onPause() {
		 super.onPause();
		 MyInterstitial application =
					(MyInterstitial) getApplication();
		 // An ad load is also requested when the screen leaves the foreground, so an ad can be
		 // ready when the user comes back.
		 application.loadInterstitialAd();
			
		}
	 @Override
		protected void onStop() {
		super.onStop();
		MyInterstitial application =
				(MyInterstitial) getApplication();
		// onStop makes the same request as the other three lifecycle callbacks.
		application.loadInterstitialAd();
	}
}
