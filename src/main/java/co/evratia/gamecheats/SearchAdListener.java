/*
 * Ad callback tied to one Search activity; its only action is on that activity's ad container.
 */
package co.evratia.gamecheats;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad loads, its container is made visible.
 */
class SearchAdListener extends AdListener {
    final Search search;

    SearchAdListener(Search search) {
        this.search = search;
    }

    @Override
    public void a() {
        // Only a GONE container becomes VISIBLE, so repeated calls change nothing.
        if (search.adContainer.getVisibility() == View.GONE) {
            search.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
