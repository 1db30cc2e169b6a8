/*
 * Builds a template screen. onCreate loads the language labels and the stored language index, sets
 * the subclass layout, installs R.id.toolbarN as the action bar and keeps R.id.relativeRoot, then
 * calls the abstract hooks in a fixed order. The shared options menu (R.menu.menu2) opens other
 * screens, shares a screenshot of the root layout through a FileProvider URI, or shows a
 * single-choice language dialog. Picking a language passes a code to LocaleHelper, stores the
 * index in SharedPreferenceManager and relaunches the app's launch activity.
 */
package com.ralteria.kpsystem.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.ui.main.ActivityAboutus;
import com.ralteria.kpsystem.ui.main.ActivityAnswer;
import com.ralteria.kpsystem.ui.main.ActivityContact;
import com.ralteria.kpsystem.ui.main.ActivityPrivacyPolicy;
import com.ralteria.kpsystem.ui.main.ActivityQuery;
import com.ralteria.kpsystem.ui.main.ActivitySaved;
import com.ralteria.kpsystem.utils.LocaleHelper;
import com.ralteria.kpsystem.utils.ScreenshotType;
import com.ralteria.kpsystem.utils.ScreenshotUtils;

import java.io.File;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the dialog returned by builder.show(), so the click listener can dismiss it; it is
     * assigned before the dialog can receive any click.
     */
    AlertDialog alertDialog;
    /**
     * Preselected row in the language dialog: 0 when the stored index is 0, and 1 for any other
     * stored value, so a stored 1 or 2 both give 1.
     */
    int selectedLang;

    /**
     * Root view drawn into the shared screenshot, so every subclass layout needs a view with id
     * relativeRoot.
     */
    RelativeLayout relativeLayout;

    CharSequence[] values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attachBaseContext has already run, so these labels come from the context that
        // LocaleHelper.onAttach returned.
        values = getResources().getStringArray(R.array.lang_array);

        if (SharedPreferenceManager.getSelectedLangauge() == 0) {
            selectedLang = 0;
        } else {
            selectedLang = 1;
        }

        // Must come before the findViewById calls below, because those views exist only after the
        // layout is inflated.
        setContentView(getContentLayout());

        Toolbar toolbarN = findViewById(R.id.toolbarN);
        this.setSupportActionBar(toolbarN);

        relativeLayout = findViewById(R.id.relativeRoot);

        // The hooks run in this order after the toolbar and root view exist, so each hook can use
        // what earlier hooks set up; populateView gets the saved state and apiCall runs last.
        attachPresenter();
        initComponents();
        initIntent();
        initListerners();

        populateView(savedInstanceState);

        apiCall();
    }

    public abstract int getContentLayout();

    public abstract void attachPresenter();

    public abstract void initComponents();

    public abstract void initIntent();

    public abstract void initListerners();

    public abstract void populateView(Bundle savedInstanceState);

    public abstract void apiCall();

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Returning true lets the menu be shown on every preparation.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu2, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // Handled items open a screen, show a toast, or start the screenshot or language flow; the
        // event still goes to super afterwards, and its result is what this method returns.
        switch (id) {
            case R.id.action_contact_us: {
                Intent i = new Intent(this, ActivityContact.class);
                startActivity(i);
                break;
            }
            case R.id.action_rate_app: {
                // Rate app only shows the item's title in a toast.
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
        }

        return super.onOptionsItemSelected(item);
    }

    public void CreateLangAlertDialogBox()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Change Language");

        // Row 0 sets Hindi ("hi") and row 1 English ("en"); any other row sets no locale, but its
        // index is still stored. The dialog is dismissed and the index saved before the relaunch,
        // so the next start reads the new index.
        builder.setSingleChoiceItems(values, selectedLang, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int index) {
                switch (index) {
                    case 0:
                        updateViews("hi");
                        break;
                    case 1:
                        updateViews("en");
                         break;
                }
                alertDialog.dismiss();
                SharedPreferenceManager.setSelectedLanguage(index);
                restartActivity();
            }
        });

        alertDialog = builder.create();

        alertDialog = builder.show();
    }

    public void restartActivity()
    {
        // Relaunches the package's launcher activity rather than this one; CLEAR_TOP clears
        // activities above an existing instance of it, and finish() then removes this screen.
        Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName() );
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so every resource this screen loads goes through the context from
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    private void updateViews(String languageCode) {
        LocaleHelper.setLocale(this, languageCode);
    }

    /**
     * Only FULL produces a bitmap, drawn from relativeLayout; any other type, or a null from
     * getScreenShot, ends in the "Failed" toast.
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
            // The name depends only on the type, e.g. screenshotFULL.jpg with default enum naming,
            // so every full screenshot uses the same file name.
            File file = ScreenshotUtils.store(bitmap, "screenshot" + screenshotType + ".jpg", saveFile);//save the screenshot to selected path
            shareScreenshot(file);
        } else {
            //If bitmap is null show toast message
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();

        }
    }

    private void shareScreenshot(File file) {
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared in the manifest whose paths cover the file; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without needing storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
