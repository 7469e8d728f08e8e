/*
 * Views of the older personal-centre screen; IndexPersonalPresenter writes the cache size and the
 * version name into them.
 */
package com.quasania.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IIndexPersonalFragment {

    Activity getHostActivity();

    TextView getTvPersonalCacheSize();

    TextView getTvPersonalVersionName();

    LinearLayout getLinearVersionName();

    ImageView getImagePersonalTopLogo();
}
