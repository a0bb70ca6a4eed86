/*
 * Supplies list rows from a list of string maps, one row per map, filling four text fields and
 * loading a thumbnail by URL with Glide. getView binds the map at each position, while getItem and
 * getItemId both just return the position.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.exlusoft.otoreport.R;
import com.exlusoft.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;

public class PrizeListAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Raw list; getView casts each element to HashMap<String, String>.
	 */
	private ArrayList items;
	/**
	 * Static, so it is shared by every adapter instance and replaced by each new constructor call.
	 */
	private static LayoutInflater inflater=null;
	setting settings;

	public PrizeListAdapter(Activity context, ArrayList prizes) {
		activity = context;
		items=prizes;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		settings =new setting(context.getApplicationContext());

		
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}




	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A row is inflated only when there is no recycled view; recycled views are rebound by the
		// code below.
		if(convertView==null)
			vi = inflater.inflate(R.layout.list_hadiah, null);


		TextView iddata      = vi.findViewById(R.id.iddata);
		TextView code 	     = vi.findViewById(R.id.code); 
		TextView title 	     = vi.findViewById(R.id.title); 
		TextView subtitle    = vi.findViewById(R.id.subtitle);
		ImageView thumb 	 = vi.findViewById(R.id.thumb); 
		

		
		// A missing key yields null, which setText displays as empty text.
		HashMap<String, String> prize = (HashMap<String, String>)items.get(position);

		iddata.setText(prize.get("iddata"));
		code.setText(prize.get("kode"));
		title.setText(prize.get("nama"));
		subtitle.setText(prize.get("poin"));
		
		// The image URL is the static base URL, then the images/hadiah/ path, then the map's
		// gambar value.
		String picture = setting.baseUrl +"images/hadiah/"+ prize.get("gambar");
		thumb.setScaleType(ImageView.ScaleType.FIT_XY);
		// Glide is given the application context, so the load is not tied to the activity
		// lifecycle.
		Glide.with(activity.getApplicationContext()).load(picture).apply(new RequestOptions()).into(thumb);
		return vi;
	}
}
