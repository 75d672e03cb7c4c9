/*
 * Handles taps in the posts list. A tap on the promo header opens its link and starts a
 * PromoClickTrackingTask. Any other tap opens the Post screen with the row's post_id and title.
 */
package co.evratia.gamecheats;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PostItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity mainActivity;

	PostItemClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position 0 is the promo header when it has a link and some content
		if (position != 0 || mainActivity.headerLink.equalsIgnoreCase("") || (mainActivity.headerImageUrl.equalsIgnoreCase("") && mainActivity.headerTitleText.equalsIgnoreCase("") && mainActivity.headerBodyText.equalsIgnoreCase(""))) {
			// Only rows containing a singlePostId view are posts; rows without one are ignored
			// here.
			if (view.findViewById(R.id.singlePostId) != null) {
				Intent singlePostIntent = new Intent("co.evratia.gamecheats.Post");
				// For example, at position 0 with a non-empty link and a title of "X", the else
				// branch runs; at position 0 with an empty link, the row is handled as a post.
				singlePostIntent.putExtra("post_id", ((TextView)view.findViewById(R.id.singlePostId)).getText().toString());
				singlePostIntent.putExtra("title", ((TextView)view.findViewById(R.id.singlePostTitle)).getText().toString());
				mainActivity.startActivity(singlePostIntent);
				mainActivity.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
			}
		}
		else {
			// The link goes into an ACTION_VIEW intent, so the system chooses the app that opens
			// it.
			Uri uri = Uri.parse(mainActivity.headerLink);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			mainActivity.startActivity(intent);
			
			new PromoClickTrackingTask(mainActivity).execute();
		}
	}
}
