/*
 * Lists what the presenter may reach on the personal-center screen: the host activity plus single
 * bound views, returned directly so the presenter changes them in place.
 */
package com.quasania.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {

    /**
     * IndexPersonalFragment returns getActivity() here, so the result can be null while the
     * fragment is detached.
     */
    Activity getHostActivity();

    /**
     * The Old and Pro update views come as parallel sets of getters; only the Pro set includes its
     * version-name container.
     */
    LinearLayout getLinearPersonalUpdateOld();

    TextView getTvPersonalVersionNameRemindOld();

    LinearLayout getLinearPersonalUpdatePro();

    ImageView getImgPersonalUserLogo();

    TextView getTvPersonalLoginRegister();

    TextView getTvPersonalUserName();

    LinearLayout getLinearPersonalSaveMoneyBase();

    TextView getTvPersonalSaveMoneyValue();

    LinearLayout getLinearPersonalShare();

    TextView getTvPersonalVersionNameOld();

    TextView getTvPersonalVersionNameNotificationOld();

    LinearLayout getLinearVersionNamePro();

    TextView getTvPersonalVersionNameRemindPro();

    TextView getTvPersonalVersionNamePro();

    TextView getTvPersonalVersionNameNotificationPro();

    LinearLayout getLinearDownloadStatusPro();

    TextView getTvPersonalAppUpdateDownloadStatus();
}
