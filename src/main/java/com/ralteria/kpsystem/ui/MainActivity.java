/*
 * Shows the main chart screen: a ViewPager of twelve chart and table fragments linked to a
 * TabLayout, and a bottom bar that opens the form and saved screens. Its options menu
 * (R.menu.menu) handles the same items as BaseActivity's and adds a checkable setting stored
 * through SharedPreferenceManager. Toggling that setting recreates this activity, while picking a
 * language stores the index and relaunches the app. initComponents also subscribes to the "news"
 * messaging topic; once Firebase returns an instance token, it posts the device's ANDROID_ID and
 * that token to the backend through Retrofit. Back steps to the previous tab; on the first tab it
 * clears temporary place state, then asks before closing.
 */
package com.ralteria.kpsystem.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.TabPagerAdapter;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.User;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;
import com.ralteria.kpsystem.ui.main.ActivityAboutus;
import com.ralteria.kpsystem.ui.main.ActivityAnswer;
import com.ralteria.kpsystem.ui.main.ActivityContact;
import com.ralteria.kpsystem.ui.main.ActivityPrivacyPolicy;
import com.ralteria.kpsystem.ui.main.ActivityQuery;
import com.ralteria.kpsystem.ui.main.ActivitySaved;
import com.ralteria.kpsystem.ui.main.BaseActivityWithNoMenu;
import com.ralteria.kpsystem.ui.main.fragments.FragmentCuspChart;
import com.ralteria.kpsystem.ui.main.fragments.FragmentGrehAndEffectiveTable;
import com.ralteria.kpsystem.ui.main.fragments.FragmentGrehBhavTable;
import com.ralteria.kpsystem.ui.main.fragments.FragmentGrehKarakTable;
import com.ralteria.kpsystem.ui.main.fragments.FragmentGrehRelationTable;
import com.ralteria.kpsystem.ui.main.fragments.FragmentKPDasha;
import com.ralteria.kpsystem.ui.main.fragments.FragmentKPPlaneteryAspects;
import com.ralteria.kpsystem.ui.main.fragments.FragmentKarakElement;
import com.ralteria.kpsystem.ui.main.fragments.FragmentLagnChart;
import com.ralteria.kpsystem.ui.main.fragments.FragmentRulingPlanet;
import com.ralteria.kpsystem.ui.main.fragments.FragmentUpyuktBhav;
import com.ralteria.kpsystem.ui.main.fragments.FragmentWesternAspect;
import com.ralteria.kpsystem.utils.LocaleHelper;
import com.ralteria.kpsystem.utils.ScreenshotType;
import com.ralteria.kpsystem.utils.ScreenshotUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivityWithNoMenu {

    /**
     * Static, so these are shared by the whole process rather than held per screen, and they keep
     * their values after this activity finishes.
     */
    public static String dob;
    public static String tob;


    /**
     * Dialog returned by builder.show(), kept so the language click listener can dismiss it.
     */
    AlertDialog alertDialog;
    CharSequence[] values;
    int selectedLang;

    /**
     * Root view drawn into the shared screenshot; it stays null until initComponents finds
     * R.id.relativeRoot.
     */
    RelativeLayout relativeLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    Menu menu;

    @Override
    public void initComponents() {

        // Starts the asynchronous token fetch and backend registration first; the rest of the
        // setup does not wait for it.
        updateUserInfo();

        values = getResources().getStringArray(R.array.lang_array);

        // Any stored index other than 0 preselects row 1 in the language dialog.
        if (SharedPreferenceManager.getSelectedLangauge() == 0) {
            selectedLang = 0;
        } else {
            selectedLang = 1;
        }

        // getSupportActionBar is non-null only after setSupportActionBar, so the two title calls
        // below depend on this order.
        Toolbar toolbarN = findViewById(R.id.toolbarN);
        this.setSupportActionBar(toolbarN);

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        relativeLayout = findViewById(R.id.relativeRoot);

        // The pager gets its adapter in setupViewPager before the TabLayout is linked, so the tabs
        // are built from those twelve pages.
        viewPager = findViewById(R.id.myviewpager);
        setupViewPager();
        tabLayout = findViewById(R.id.mytabs);
        tabLayout.setupWithViewPager(viewPager);

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        // Form opens ActivityForm and saved opens ActivitySaved; every other item opens
        // ActivitySaveAndDefault. Returning false tells BottomNavigationView not to mark the
        // tapped item as selected, so the bar acts as a row of launch buttons.
        navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        if (item.getItemId() == R.id.navigation_form) {
                            startActivity(new Intent(getBaseContext(), ActivityForm.class));
                        } else  if (item.getItemId() == R.id.navigation_saved) {
                            startActivity(new Intent(getBaseContext(), ActivitySaved.class));
                        } else {
                            startActivity(new Intent(getBaseContext(), ActivitySaveAndDefault.class));
                        }
                        return false;
                    }
                });
    }

    /**
     * These hooks are left empty; all setup for this screen happens in initComponents.
     */
    @Override
    public void attachPresenter() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void initListerners() {

    }


    @Override
    public void populateView(Bundle savedInstanceState) {

    }

    /**
     * No request is made here; the only backend call is the registration started from
     * initComponents.
     */
    @Override
    public void apiCall() {

    }

    private void setupViewPager() {
        // Pages are added in display order, so index 0 (FragmentLagnChart) is the first tab and
        // the page onBackPressed treats as the start. Every page gets an empty title.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new FragmentLagnChart(), "");              // Lagn Chart
        adapter.addFragment(new FragmentCuspChart(), "");              // Cuspt Chart
        adapter.addFragment(new FragmentGrehBhavTable(), "");          // Graha Bhav Table
        adapter.addFragment(new FragmentGrehRelationTable(), "");      // Graha Relation Table
        adapter.addFragment(new FragmentGrehKarakTable(), "");         // Graha Karak Table
        adapter.addFragment(new FragmentKarakElement(), "");           // Karak Elements
        adapter.addFragment(new FragmentKPPlaneteryAspects(), "");     // KP Planetary Aspect
        adapter.addFragment(new FragmentWesternAspect(), "");          // Western Planetary Aspect
        adapter.addFragment(new FragmentGrehAndEffectiveTable(), "");  // Graha & effective Table
        adapter.addFragment(new FragmentUpyuktBhav(), "");         // Upyukt Bhav & Bhav Relation Table
        adapter.addFragment(new FragmentRulingPlanet(), "");           // Ruling Planet
        adapter.addFragment(new FragmentKPDasha(), "");            // KP Dasha
        viewPager.setAdapter(adapter);
        // All three callbacks are empty, so page changes trigger nothing here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void restartActivity()
    {
        // Relaunches the app's launcher activity with CLEAR_TOP and NEW_TASK and finishes this
        // screen, so after a language change the app starts again from its entry screen with the
        // newly stored index.
        Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName() );
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before initComponents, so resources such as the language labels load through the
        // context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Reflects the stored flag each time the menu is prepared. When it is true,
        // action_ur_np_pl is checked, and so is the first entry of the submenu under the menu's
        // first item, which must have a submenu. Nothing is unchecked when the flag is false, so
        // the states from the menu resource hold.
        if (SharedPreferenceManager.getURNPPL()) {
            menu.findItem(R.id.action_ur_np_pl).setChecked(true);
            menu.getItem(0).getSubMenu().getItem(0).setChecked(true);
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // R.menu.menu must contain action_ur_np_pl and have a first item with a submenu, or
        // onPrepareOptionsMenu fails.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // Apart from action_ur_np_pl, items are handled as in BaseActivity and then passed on to
        // super, whose result is returned.
        switch (id) {
            case R.id.action_contact_us: {
                Intent i = new Intent(this, ActivityContact.class);
                startActivity(i);
                break;
            }
            case R.id.action_rate_app: {
                Toast.makeText(this, item.getTitle().toString(), Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.action_share_screen: {
                takeScreenshot(ScreenshotType.FULL);
                break;
            }
            case R.id.action_select_language: {
                CreateLangAlertDialogBox();
                break;
            }

            case R.id.action_new_kundli: {
                Intent intent = new Intent(this, ActivityForm.class);
                startActivity(intent);
                break;
            }
            case R.id.action_save_and_default_city: {
                Intent intent = new Intent(this, ActivitySaved.class);
                startActivity(intent);
                break;
            }
            case R.id.action_answer: {
                Intent i = new Intent(this, ActivityAnswer.class);
                startActivity(i);
                break;
            }
            case R.id.action_query: {
                Intent i = new Intent(this, ActivityQuery.class);
                startActivity(i);
                break;
            }
            case R.id.action_about_us: {
                Intent i = new Intent(this, ActivityAboutus.class);
                startActivity(i);
                break;
            }
            case R.id.action_privacy: {
                Intent i = new Intent(this, ActivityPrivacyPolicy.class);
                startActivity(i);
                break;
            }
            case R.id.action_ur_np_pl: {
                // Flips both the check mark and the stored flag; for example, a checked item
                // becomes unchecked and URNPPL is stored as false. Restarting with getIntent()
                // rebuilds this activity and its fragments with the same intent. Returning true
                // marks the event as consumed without calling super.
                if (item.isChecked()) {
                    item.setChecked(false);
                    SharedPreferenceManager.setURNPPL(false);
                }else {
                    item.setChecked(true);
                    SharedPreferenceManager.setURNPPL(true);
                    item.setChecked(true);
                }
                // Reload this screen without animation to apply the setting
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public void CreateLangAlertDialogBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Change Language");

        builder.setSingleChoiceItems(values, selectedLang, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // Row 0 sets "hi" and row 1 sets "en"; other rows set no locale. Then the dialog
                // closes, the index is saved and the app is relaunched.
                switch (index) {
                    case 0:
                        updateViews("hi");
                        break;
                    case 1:
                        updateViews("en");
                }
                alertDialog.dismiss();
                SharedPreferenceManager.setSelectedLanguage(index);
                restartActivity();
            }
        });

        alertDialog = builder.create();

        alertDialog = builder.show();
    }

    private void updateViews(String languageCode) {
        LocaleHelper.setLocale(this, languageCode);
    }

    /**
     * Only FULL gives a bitmap from relativeLayout; other types, or a null bitmap, show "Failed".
     * The file is named from the type, e.g. screenshotFULL.jpg with default enum naming, so
     * repeated shares reuse that name.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap bitmap;
        switch (screenshotType) {
            case FULL: {
                bitmap = ScreenshotUtils.getScreenShot(relativeLayout);
                break;
            }
            default:
                bitmap = null;
                break;
        }

        if (bitmap != null) {
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);//get the path to save screenshot
            File file = ScreenshotUtils.store(bitmap, "screenshot" + screenshotType + ".jpg", saveFile);//save the screenshot to selected path
            shareScreenshot(file);
        } else {
            //If bitmap is null show toast message
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();

        }
    }

    private void shareScreenshot(File file) {
        // The authority must match a manifest FileProvider whose paths include the file, or
        // IllegalArgumentException is thrown; the read grant lets the target app open the content
        // URI.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Yes finishes this activity. No has an empty handler, so the dialog simply closes, because
     * AlertDialog dismisses itself when a button is pressed.
     */
    protected void exitByBackKey() {

        new AlertDialog.Builder(this)
                .setTitle("KP Plus")
                .setMessage("Do you really want to close App?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // On the first page, the no-save flag and temporary place are reset before the exit dialog
        // appears, so they stay reset even if the user picks No. On any other page, Back moves one
        // tab left, e.g. from page 3 to page 2, instead of leaving.
        if (viewPager.getCurrentItem() == 0) {
            SharedPreferenceManager.setNoSave(false);
            SharedPreferenceManager.clearTempPlace();
            exitByBackKey();
            //no more pages behind this one
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    void updateUserInfo() {
        // ANDROID_ID is read now and captured by the listener below, so this value is sent along
        // with whichever token arrives.
        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The topic subscription is requested separately from the token fetch and does not depend
        // on its result.
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        // The success listener is scoped to this activity, so it is removed when the activity
        // stops and no upload happens if the token arrives later. There is no failure listener, so
        // a failed fetch sends nothing. Only the fact that a token arrived is logged, not the
        // token itself.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        Log.e("newToken", "token received");
                        sendReqToStoreInfo(androidId, newToken);
                    }
                });
    }

    void sendReqToStoreInfo(String androidId, String newToken) {
        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);
        // The record pairs the device id and messaging token with the fixed label "KP App".
        User user = new User(androidId, newToken, "KP App");
        Call<User> call = apiService.saveUserInfo(user);
        // enqueue runs the request asynchronously. Only a successful (2xx) response is logged,
        // non-2xx responses are ignored, and onFailure covers network or conversion errors;
        // nothing is retried.
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    Log.i("Tag", "post submitted to API." + response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e("Tag", "Unable to submit post to API.");
            }
        });
    }

}
