/*
 * Shows a nine-row table of periods, each row a planet with a start and an end time, and lets the
 * user drill into a row down to four levels and climb back out. calAPI fetches the top list, whose
 * entries already carry their first sub-period lists; the first click draws one of those locally,
 * while each deeper click calls subperiodAPI with the row's dates and planet number. The depth is
 * kept in level and the path of chosen planets in concatenatedPlanet. Each level's list is saved
 * as JSON under obj1 to obj4 in a private preferences file, which the back button reads to redraw
 * the level above. All drawing fills the same 27 text views, so every list drawn must hold at
 * least nine entries.
 */
package com.ralteria.kpsystem.ui.main.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.core.NetworkManager;
import com.ralteria.kpsystem.data.SharedPreferenceManager;
import com.ralteria.kpsystem.data.models.DashaMainModel;
import com.ralteria.kpsystem.data.models.DashaModel;
import com.ralteria.kpsystem.data.models.KPDasha;
import com.ralteria.kpsystem.data.network.APIClient;
import com.ralteria.kpsystem.data.network.APIInterface;
import com.ralteria.kpsystem.ui.MainActivity;
import com.ralteria.kpsystem.utils.AppConstants;
import com.ralteria.kpsystem.utils.AppUtils;
import com.ralteria.kpsystem.utils.CustomProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentKPDasha extends Fragment implements View.OnClickListener {

    /**
     * Parent of the nine clickable rows; onClick turns a row's position among its children into a
     * row number.
     */
    TableLayout tableLayout;
    /**
     * Cells of the table: row n shows tvPlanetn, tvStartDaten and tvEndDaten, and the text read
     * back from these cells feeds later requests.
     */
    TextView tvDashaTitle, tvDashaPlanets, tvPlanet1, tvPlanet2, tvPlanet3, tvPlanet4, tvPlanet5, tvPlanet6, tvPlanet7, tvPlanet8, tvPlanet9,
            tvStartDate1, tvStartDate2, tvStartDate3, tvStartDate4, tvStartDate5, tvStartDate6, tvStartDate7, tvStartDate8, tvStartDate9,
            tvEndDate1, tvEndDate2, tvEndDate3, tvEndDate4, tvEndDate5, tvEndDate6, tvEndDate7, tvEndDate8, tvEndDate9;
    Button btnBack;
    /**
     * tableRowHidden appears together with the back button once the user is below the top list;
     * tr1 to tr9 are the clickable rows.
     */
    TableRow tableRowHidden, tr1, tr2, tr3, tr4, tr5, tr6, tr7, tr8, tr9;
    /**
     * concatenatedPlanet is the path shown above the table, with names joined by " - "; temp_date
     * is taken from the last response and sent with the next sub-period request; moonValue is sent
     * as the lon argument of every request.
     */
    String tempStartDate, tempEndDate, concatenatedPlanet, tempPlanet, temp_date, moonValue;
    /**
     * Short planet names, looked up 1-based by number, so number 1 is entry 0.
     */
    String rashiLordArray[];
    /**
     * Titles per depth, indexed by level.
     */
    String tableTitles[];
    List<DashaModel> dashaModelList;
    /**
     * level is the depth shown, from 0 for the top list up to 4; status is sent with sub-period
     * requests.
     */
    int level = 0, status = 0;
    List<List<DashaMainModel>> mahadashaListTemp;
    /**
     * False only while the top list is on screen, when a click draws the row's sub-period list
     * locally; when true, a click asks the server for the next level.
     */
    boolean subperiodStatus;
    /**
     * The list drawn last by setSubperiod, padding rows included.
     */
    List<DashaMainModel> tempList;
    AlertDialog progressBar;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Cleared when a click arrives at level 4 so that no further request is made; the back button
     * sets it again.
     */
    boolean counterStatus = true;
    /**
     * strInDasha is the text after the path; it holds the kp_madasha string at the first level and
     * is emptied by every click that sends a request. lang is either "english" or "hindi".
     */
    String strInDasha, lang;

    /**
     * Builds the view, resets the drill-down state, clears the saved lists through init and starts
     * the top-level request; the table is filled only when that response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dasha_table_tab11, container, false);

        // A new view always starts at the top list with an empty path.
        level = 0;
        concatenatedPlanet = "";
        counterStatus = true;

        // Must be loaded before any row is drawn, since getPlanetNameByNo and getNoByName index
        // into it.
        rashiLordArray = getActivity().getResources().getStringArray(R.array.planet_names_short);
        tempList = new ArrayList<>();

        // init binds every view and sets tableTitles, so it must run before the title line below.
        init(v);

        tvDashaTitle.setText(tableTitles[0]);

        // When kpModel is null, moonValue keeps whatever it held and is sent as is.
        if (AppConstants.kpModel != null) {
            moonValue = AppConstants.kpModel.moonValue;
        }

        progressBar = CustomProgressDialog.getProgressDialog(getActivity());

        // Without a connection no request is made, the progress dialog is never shown and the
        // table is not filled.
        if (NetworkManager.checkConnection(getContext())) {
            progressBar.show();
            calAPI(MainActivity.dob, MainActivity.tob, moonValue);
        } else {
            Toast.makeText(getContext(), "It seems, there is no internet connection!", Toast.LENGTH_LONG).show();
        }


        // Back climbs one level: it redraws the list saved for the level above from the
        // preferences file, trims the path to match, and then lowers level by one.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Climbing back out of level 4 allows requests again.
                counterStatus = true;

                String obj;

                Gson gson = new Gson();

                if (level > 5) {
                    level = 4;
                }


                // Back to the top: the saved obj1 list is read as full period models and drawn by
                // setMahadasha, and setting subperiodStatus to false makes the next click draw
                // locally again.
                if (level == 1) {
                    obj = sp.getString("obj1", "");
                    Type listType = new TypeToken<List<DashaModel>>() {
                    }.getType();
                    List<DashaModel> yourClassList = gson.fromJson(obj, listType);

                    tableRowHidden.setVisibility(View.GONE);
                    btnBack.setVisibility(View.GONE);
                    tvDashaTitle.setText(tableTitles[0]);

                    concatenatedPlanet = "";
                    subperiodStatus = false;
                    setMahadasha(yourClassList);

                } else if (level == 2) {

                    // obj2 holds the list drawn at level 1; the path is cut to its first name, and
                    // the kp_madasha suffix, which deeper clicks emptied, is put back.
                    obj = sp.getString("obj2", "");
                    // Splitting on "-" keeps the spaces of the " - " joiner: "Jupiter - Saturn"
                    // gives "Jupiter " and " Saturn", so the kept name has a trailing space.
                    String[] arr = concatenatedPlanet.split("-");
                    concatenatedPlanet = arr[0];
                    strInDasha = getString(R.string.kp_madasha);
                    tvDashaPlanets.setText(concatenatedPlanet + " " + strInDasha);
                    showPlanetNames();
                    tvDashaTitle.setText(tableTitles[1]);

                    Type listType = new TypeToken<List<DashaMainModel>>() {
                    }.getType();
                    List<DashaMainModel> yourClassList = gson.fromJson(obj, listType);
                    setSubperiod(yourClassList);

                } else if (level == 3) {

                    obj = sp.getString("obj3", "");
                    // Keeps two names: "A - B - C" splits into "A ", " B " and " C", and joining
                    // the first two with "-" gives "A - B ".
                    String[] arr = concatenatedPlanet.split("-");
                    concatenatedPlanet = arr[0] + "-" + arr[1];
                    showPlanetNames();
                    tvDashaTitle.setText(tableTitles[2]);


                    Type listType = new TypeToken<List<DashaMainModel>>() {
                    }.getType();
                    List<DashaMainModel> yourClassList = gson.fromJson(obj, listType);
                    setSubperiod(yourClassList);

                } else if (level == 4) {
                    // obj4 holds the list drawn at level 3; three names are kept the same way.
                    obj = sp.getString("obj4", "");
                    String[] arr = concatenatedPlanet.split("-");
                    concatenatedPlanet = arr[0] + "-" + arr[1] + "-" + arr[2];
                    showPlanetNames();
                    tvDashaTitle.setText(tableTitles[3]);


                    Type listType = new TypeToken<List<DashaMainModel>>() {
                    }.getType();
                    List<DashaMainModel> yourClassList = gson.fromJson(obj, listType);
                    setSubperiod(yourClassList);
                }
                // The decrement comes after the branches, so each branch and the setSubperiod call
                // inside it see the level being left; leaving level 1 gives 0.
                level--;

            }
        });

        return v;
    }

    /**
     * Opens the private preferences file, picks the language name from the saved setting (1 means
     * english, anything else hindi), deletes the four saved lists and binds every view.
     */
    void init(View view) {

        sp = getActivity().getSharedPreferences("myobj",
                Context.MODE_PRIVATE);

        if (SharedPreferenceManager.getSelectedLangauge() == 1) {
            lang = "english";
        } else {
            lang = "hindi";
        }

        // Saved lists from an earlier view are removed with commit, which writes at once, so back
        // cannot show a list this view did not draw.
        editor = sp.edit();
        editor.remove("obj1");
        editor.remove("obj2");
        editor.remove("obj3");
        editor.remove("obj4");
        editor.commit();

        strInDasha = getString(R.string.kp_madasha);
        tableRowHidden = view.findViewById(R.id.trHidden);
        tableTitles = getResources().getStringArray(R.array.dasha_name_string);
        tvDashaTitle = view.findViewById(R.id.txtTitle);
        tvDashaPlanets = view.findViewById(R.id.txtDashaPlanets);
        btnBack = view.findViewById(R.id.btnBack);

        tableLayout = view.findViewById(R.id.tableLayout);
        tr1 = view.findViewById(R.id.tableRo1);
        tr2 = view.findViewById(R.id.tableRo2);
        tr3 = view.findViewById(R.id.tableRo3);
        tr4 = view.findViewById(R.id.tableRo4);
        tr5 = view.findViewById(R.id.tableRo5);
        tr6 = view.findViewById(R.id.tableRo6);
        tr7 = view.findViewById(R.id.tableRo7);
        tr8 = view.findViewById(R.id.tableRo8);
        tr9 = view.findViewById(R.id.tableRo9);

        // All nine rows share this fragment's onClick, which tells them apart by their position.
        tr1.setOnClickListener(this);
        tr2.setOnClickListener(this);
        tr3.setOnClickListener(this);
        tr4.setOnClickListener(this);
        tr5.setOnClickListener(this);
        tr6.setOnClickListener(this);
        tr7.setOnClickListener(this);
        tr8.setOnClickListener(this);
        tr9.setOnClickListener(this);

        tvPlanet1 = view.findViewById(R.id.txtPlanet1);
        tvPlanet2 = view.findViewById(R.id.txtPlanet2);
        tvPlanet3 = view.findViewById(R.id.txtPlanet3);
        tvPlanet4 = view.findViewById(R.id.txtPlanet4);
        tvPlanet5 = view.findViewById(R.id.txtPlanet5);
        tvPlanet6 = view.findViewById(R.id.txtPlanet6);
        tvPlanet7 = view.findViewById(R.id.txtPlanet7);
        tvPlanet8 = view.findViewById(R.id.txtPlanet8);
        tvPlanet9 = view.findViewById(R.id.txtPlanet9);

        tvStartDate1 = view.findViewById(R.id.txtStartDate1);
        tvStartDate2 = view.findViewById(R.id.txtStartDate2);
        tvStartDate3 = view.findViewById(R.id.txtStartDate3);
        tvStartDate4 = view.findViewById(R.id.txtStartDate4);
        tvStartDate5 = view.findViewById(R.id.txtStartDate5);
        tvStartDate6 = view.findViewById(R.id.txtStartDate6);
        tvStartDate7 = view.findViewById(R.id.txtStartDate7);
        tvStartDate8 = view.findViewById(R.id.txtStartDate8);
        tvStartDate9 = view.findViewById(R.id.txtStartDate9);

        tvEndDate1 = view.findViewById(R.id.txtEndDate1);
        tvEndDate2 = view.findViewById(R.id.txtEndDate2);
        tvEndDate3 = view.findViewById(R.id.txtEndDate3);
        tvEndDate4 = view.findViewById(R.id.txtEndDate4);
        tvEndDate5 = view.findViewById(R.id.txtEndDate5);
        tvEndDate6 = view.findViewById(R.id.txtEndDate6);
        tvEndDate7 = view.findViewById(R.id.txtEndDate7);
        tvEndDate8 = view.findViewById(R.id.txtEndDate8);
        tvEndDate9 = view.findViewById(R.id.txtEndDate9);
    }


    /**
     * Requests the top list for dob, tob and lon; on success the callback stores the list as obj1
     * and draws it.
     */
    public void calAPI(String dob, String tob, String lon) {
        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);

        KPDasha kpDashaModel = new KPDasha(dob, tob, lon);
        Call<List<DashaModel>> call = apiService.getKpDasha(kpDashaModel);

        call.enqueue(new Callback<List<DashaModel>>() {
            @Override
            public void onResponse(Call<List<DashaModel>> call, Response<List<DashaModel>> response) {
                // Assigned before the success check, so the field holds this body even when it is
                // null; getListByIndex later takes sub-period lists from it.
                dashaModelList = response.body();

                if (response.isSuccessful() && dashaModelList != null) {

                    // The first entry's temp_start_date is kept for the next sub-period request;
                    // an empty list would throw here.
                    temp_date = dashaModelList.get(0).temp_start_date;

                    // The old saved lists are removed before obj1 is written, so the back button
                    // only sees lists that come from this response.
                    editor.remove("obj1");
                    editor.remove("obj2");
                    editor.remove("obj3");
                    editor.remove("obj4");
                    editor.commit();


                    mahadashaListTemp = new ArrayList<>();

                    String json = new Gson().toJson(dashaModelList);
                    editor.putString("obj1", json);
                    editor.commit();


                    // Needs at least nine entries, because setMahadasha reads indexes 0 to 8.
                    setMahadasha(dashaModelList);
                } else {
                    Toast.makeText(getActivity(), "Server is not responding, please check back later!", Toast.LENGTH_SHORT).show();
                }

                // The dialog is dismissed on success, on an error status and on failure alike.
                progressBar.dismiss();
            }

            @Override
            public void onFailure(Call<List<DashaModel>> call, Throwable t) {
                progressBar.dismiss();
                Toast.makeText(getActivity(), "Request Failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests the sub-periods of one row. The request model is built from the field temp_date,
     * which onClick has just set or cleared. The response's first entry supplies the list, which
     * is padded to nine and drawn by setSubperiod at the level onClick already raised.
     */
    public void subperiodAPI(String dob, String tob, String lon, String startDate, String endDate, String planetNo, int status, String tempDate, int index) {
        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);

        KPDasha kpDashaModel = new KPDasha(dob, tob, lon, planetNo, startDate, endDate, status, temp_date);
        Call<List<DashaModel>> call = apiService.getKPSubperiod(kpDashaModel);

        call.enqueue(new Callback<List<DashaModel>>() {
            @Override
            public void onResponse(Call<List<DashaModel>> call, Response<List<DashaModel>> response) {
                // This local list shadows the field, so the top list kept for getListByIndex is
                // not replaced.
                List<DashaModel> dashaModelList = response.body();

                if (response.isSuccessful() && dashaModelList != null) {
                    // All 27 cells are cleared before the new list is drawn into them.
                    setTextViewBlank();
                    // The new temp_start_date replaces temp_date for the next deeper request.
                    temp_date = dashaModelList.get(0).temp_start_date;
                    List<DashaMainModel> subperiodList = dashaModelList.get(0).sub_period;

                    // Lists shorter than nine get blank entries in front, so setSubperiod can read
                    // indexes 0 to 8.
                    subperiodList = getNewList(subperiodList);

                    setSubperiod(subperiodList);

                } else {
                    Toast.makeText(getActivity(), "Server is not responding, please check back later!", Toast.LENGTH_SHORT).show();
                }

                progressBar.dismiss();
            }

            @Override
            public void onFailure(Call<List<DashaModel>> call, Throwable t) {
                progressBar.dismiss();
                Toast.makeText(getActivity(), "Request Failed", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Handles a tap on any row. A blank padding row only refreshes the path. Otherwise the level
     * goes up and the title changes; on the top list the row's sub-period list is drawn from
     * memory, while deeper down the row's dates and planet number are sent to the server and the
     * path gains the row's planet name.
     */
    @Override
    public void onClick(View view) {

        // Three children sit above the rows in the table, so the child at position 3 becomes row 1
        // and the one at position 11 becomes row 9.
        int index = tableLayout.indexOfChild(view) - 3 + 1;

        // Padding rows have empty planet text; tapping one changes neither the level nor the path.
        if (checkTableRow(index)) {
            showPlanetNames();
            return;
        }

        // Once below the top list, the path row and the back button are shown.
        tableRowHidden.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);

        // The level goes up by one per click and never passes 4: a click at level 4 stays there
        // and clears counterStatus, so no request follows and back climbs from 4 at once.
        // tableTitles is indexed by it, so that array needs at least five entries.
        if (level >= 4) {
            level = 4;
            counterStatus = false;
        } else {
            level++;
        }


        // Titles follow the new level: tableTitles[0] belongs to the top list and [4] to the
        // deepest.
        switch (level) {
            case 1:
                tvDashaTitle.setText(tableTitles[1]);
                break;
            case 2:
                tvDashaTitle.setText(tableTitles[2]);
                break;

            case 3:
                tvDashaTitle.setText(tableTitles[3]);
                break;

            case 4:
                tvDashaTitle.setText(tableTitles[4]);
                break;

        }

        // Top-level path with no request: the row's own sub_period list from the first response is
        // padded and drawn, and setSubperiod saves it as obj2.
        if (!subperiodStatus) {

            switch (index) {


                case 1:
                    tempStartDate = tvStartDate1.getText().toString();
                    tempEndDate = tvEndDate1.getText().toString();
                    // Row 1 sets status to 1 and the other rows set it to 0; the request branch
                    // recomputes status before sending, so this value is only kept until then.
                    status = 1;
                    tempPlanet = tvPlanet1.getText().toString();
                    // At this depth the path starts over with the single full name of the tapped
                    // planet.
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    setSubperiod(getListByIndex(0));
                    break;


                case 2:
                    tempStartDate = tvStartDate2.getText().toString();
                    tempEndDate = tvEndDate2.getText().toString();
                    tempPlanet = tvPlanet2.getText().toString();
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    status = 0;
                    setSubperiod(getListByIndex(1));
                    break;


                case 3:
                    tempStartDate = tvStartDate3.getText().toString();
                    tempEndDate = tvEndDate3.getText().toString();
                    tempPlanet = tvPlanet3.getText().toString();
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    status = 0;
                    setSubperiod(getListByIndex(2));

                    break;


                case 4:
                    tempStartDate = tvStartDate4.getText().toString();
                    tempEndDate = tvEndDate4.getText().toString();
                    tempPlanet = tvPlanet4.getText().toString();
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    status = 0;
                    setSubperiod(getListByIndex(3));
                    break;


                case 5:
                    tempStartDate = tvStartDate5.getText().toString();
                    tempEndDate = tvEndDate5.getText().toString();
                    tempPlanet = tvPlanet5.getText().toString();
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    status = 0;
                    setSubperiod(getListByIndex(4));
                    break;


                case 6:
                    tempStartDate = tvStartDate6.getText().toString();
                    tempEndDate = tvEndDate6.getText().toString();
                    tempPlanet = tvPlanet6.getText().toString();
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    status = 0;
                    setSubperiod(getListByIndex(5));
                    break;


                case 7:
                    tempStartDate = tvStartDate7.getText().toString();
                    tempEndDate = tvEndDate7.getText().toString();
                    tempPlanet = tvPlanet7.getText().toString();
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    status = 0;
                    setSubperiod(getListByIndex(6));
                    break;


                case 8:
                    tempStartDate = tvStartDate8.getText().toString();
                    tempEndDate = tvEndDate8.getText().toString();
                    tempPlanet = tvPlanet8.getText().toString();
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    status = 0;
                    setSubperiod(getListByIndex(7));
                    break;


                case 9:
                    tempStartDate = tvStartDate9.getText().toString();
                    tempEndDate = tvEndDate9.getText().toString();
                    tempPlanet = tvPlanet9.getText().toString();
                    concatenatedPlanet = getFullPlanetName(tempPlanet);
                    status = 0;
                    setSubperiod(getListByIndex(8));
                    break;

            }
        } else {


            // level is at most 4 here, so counterStatus decides; the request branch runs for every
            // click that raised level to 2, 3 or 4.
            if (level < 5 && counterStatus) {

                if (NetworkManager.checkConnection(getContext())) {
                    progressBar.show();

                    // Copies the tapped row's start, end and planet text into the temp fields used
                    // below.
                    getDateWithPlanet(index);

                    // Padding rows are skipped so the comparison uses the first real entry of the
                    // list on screen, which setSubperiod keeps in tempList. At level 2 that list
                    // came from the first response; deeper levels show the list a sub-period
                    // response or the back button drew.
                    DashaMainModel dashaMainModel = removeEmptyStrings(tempList).get(0);


                    // Both sides are planet numbers held as strings: if the tapped row's planet
                    // number is "5" and the first real entry's planet is "5", status becomes 1 and
                    // temp_date is kept; any other row sends status 0 with an empty temp_date.
                    if (dashaMainModel.planet.equalsIgnoreCase(getNoByName(tempPlanet) + "")) {
                        status = 1;
                    } else {
                        status = 0;
                        temp_date = "";
                    }

                    // Below level 1 the path is shown without the kp_madasha suffix.
                    strInDasha = "";

                    // Displayed times are in dd-MM-yyyy HH:mm form, so appending ":00" restores
                    // the dd-MM-yyyy HH:mm:ss form the response used. A planet name not found in
                    // rashiLordArray is sent as "-1".
                    subperiodAPI(MainActivity.dob, MainActivity.tob, moonValue,
                            tempStartDate + ":00", tempEndDate + ":00", getNoByName(tempPlanet) + "", status, temp_date, index);


                    // The request is only queued, so the path is extended at once and shown below
                    // before the response arrives.
                    concatenatedPlanet = concatenatedPlanet + " - " + getFullPlanetName(tempPlanet);

                } else {
                    Toast.makeText(getContext(), "It seems that you lost internet connection!", Toast.LENGTH_LONG).show();
                }

            }
        }

        // Runs on every branch that passes the padding check, including clicks that make no
        // request.
        showPlanetNames();
    }

    /**
     * The path row shows the planet path followed by the current suffix, with one space between
     * them.
     */
    void showPlanetNames() {
        tvDashaPlanets.setText(concatenatedPlanet + " " + strInDasha);
    }

    /**
     * Draws the top list: reads planet_period, start_period and end_period of entries 0 to 8,
     * turns each number into a short name, and passes each time to AppUtils with an input pattern
     * that has seconds and an output pattern that does not. A list of fewer than nine entries
     * throws IndexOutOfBoundsException.
     */
    void setMahadasha(List<DashaModel> dashaModelList) {


        tvPlanet1.setText(getPlanetNameByNo(dashaModelList.get(0).planet_period));
        tvPlanet2.setText(getPlanetNameByNo(dashaModelList.get(1).planet_period));
        tvPlanet3.setText(getPlanetNameByNo(dashaModelList.get(2).planet_period));
        tvPlanet4.setText(getPlanetNameByNo(dashaModelList.get(3).planet_period));
        tvPlanet5.setText(getPlanetNameByNo(dashaModelList.get(4).planet_period));
        tvPlanet6.setText(getPlanetNameByNo(dashaModelList.get(5).planet_period));
        tvPlanet7.setText(getPlanetNameByNo(dashaModelList.get(6).planet_period));
        tvPlanet8.setText(getPlanetNameByNo(dashaModelList.get(7).planet_period));
        tvPlanet9.setText(getPlanetNameByNo(dashaModelList.get(8).planet_period));

        tvStartDate1.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(0).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate2.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(1).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate3.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(2).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate4.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(3).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate5.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(4).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate6.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(5).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate7.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(6).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate8.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(7).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate9.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(8).start_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));

        tvEndDate1.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(0).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate2.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(1).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate3.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(2).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate4.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(3).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate5.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(4).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate6.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(5).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate7.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(6).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate8.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(7).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate9.setText(AppUtils.formatDateFromOnetoAnother(dashaModelList.get(8).end_period, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
    }

    /**
     * Draws a sub-period list of at least nine entries. For levels 1 to 3 it first saves the list
     * as JSON: a list drawn at level n is stored as obj(n+1), which back reads when it leaves
     * level n+1. Lists drawn at level 0 or 4 are not saved here.
     */
    void setSubperiod(List<DashaMainModel> subList) {

        if (level == 1) {
            String json = new Gson().toJson(subList);
            editor.putString("obj2", json);
            editor.commit();
        } else if (level == 2) {
            String json = new Gson().toJson(subList);
            editor.putString("obj3", json);
            editor.commit();
        } else if (level == 3) {
            String json = new Gson().toJson(subList);
            editor.putString("obj4", json);
            editor.commit();
        }


        // From now on a click asks the server for the next level instead of reading the top list.
        subperiodStatus = true;
        // The next click compares against the first real entry of the list drawn here.
        tempList = subList;

        // An empty planet string gives an empty cell, which checkTableRow later treats as a
        // padding row.
        tvPlanet1.setText(getPlanetNameByNo(subList.get(0).planet));
        tvPlanet2.setText(getPlanetNameByNo(subList.get(1).planet));
        tvPlanet3.setText(getPlanetNameByNo(subList.get(2).planet));
        tvPlanet4.setText(getPlanetNameByNo(subList.get(3).planet));
        tvPlanet5.setText(getPlanetNameByNo(subList.get(4).planet));
        tvPlanet6.setText(getPlanetNameByNo(subList.get(5).planet));
        tvPlanet7.setText(getPlanetNameByNo(subList.get(6).planet));
        tvPlanet8.setText(getPlanetNameByNo(subList.get(7).planet));
        tvPlanet9.setText(getPlanetNameByNo(subList.get(8).planet));

        // Times go through the same pattern pair as in setMahadasha.
        tvStartDate1.setText(AppUtils.formatDateFromOnetoAnother(subList.get(0).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate2.setText(AppUtils.formatDateFromOnetoAnother(subList.get(1).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate3.setText(AppUtils.formatDateFromOnetoAnother(subList.get(2).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate4.setText(AppUtils.formatDateFromOnetoAnother(subList.get(3).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate5.setText(AppUtils.formatDateFromOnetoAnother(subList.get(4).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate6.setText(AppUtils.formatDateFromOnetoAnother(subList.get(5).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate7.setText(AppUtils.formatDateFromOnetoAnother(subList.get(6).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate8.setText(AppUtils.formatDateFromOnetoAnother(subList.get(7).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvStartDate9.setText(AppUtils.formatDateFromOnetoAnother(subList.get(8).start, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));

        tvEndDate1.setText(AppUtils.formatDateFromOnetoAnother(subList.get(0).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate2.setText(AppUtils.formatDateFromOnetoAnother(subList.get(1).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate3.setText(AppUtils.formatDateFromOnetoAnother(subList.get(2).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate4.setText(AppUtils.formatDateFromOnetoAnother(subList.get(3).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate5.setText(AppUtils.formatDateFromOnetoAnother(subList.get(4).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate6.setText(AppUtils.formatDateFromOnetoAnother(subList.get(5).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate7.setText(AppUtils.formatDateFromOnetoAnother(subList.get(6).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate8.setText(AppUtils.formatDateFromOnetoAnother(subList.get(7).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));
        tvEndDate9.setText(AppUtils.formatDateFromOnetoAnother(subList.get(8).end, "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm"));

    }


    /**
     * Maps a 1-based planet number string to its short name: "3" gives rashiLordArray[2] and ""
     * gives "". Any other text that is not a number throws NumberFormatException, and a number
     * outside 1 to the array length throws ArrayIndexOutOfBoundsException.
     */
    String getPlanetNameByNo(String no) {
        if (no.equalsIgnoreCase("")) {
            return "";
        }
        int index = Integer.parseInt(no);
        return rashiLordArray[index - 1];
    }

    /**
     * Returns a nine-entry list unchanged. A shorter list gets blank entries in front, in place,
     * while its real entries keep their order at the bottom: [A, B, C] reverses to [C, B, A],
     * gains six blanks, and reverses again to six blanks followed by A, B, C.
     */
    List<DashaMainModel> getNewList(List<DashaMainModel> oldSubList) {
        if (oldSubList.size() == 9) {
            return oldSubList;
        } else {
            // pad with blank entries at the front so the list always fills nine rows
            Collections.reverse(oldSubList);
            // j starts at the current size, and the pre-increment adds one blank for each value
            // from size+1 to 9: size 5 adds four and size 0 adds nine, while a list of more than
            // nine gets none and keeps its order after the two reversals.
            int j = oldSubList.size();
            while (++j < 10) {
                oldSubList.add(new DashaMainModel("", "", ""));
            }

            Collections.reverse(oldSubList);

            return oldSubList;
        }
    }

    /**
     * Empties every planet and date cell of the nine rows.
     */
    void setTextViewBlank() {
        tvPlanet1.setText("");
        tvPlanet2.setText("");
        tvPlanet3.setText("");
        tvPlanet4.setText("");
        tvPlanet5.setText("");
        tvPlanet6.setText("");
        tvPlanet7.setText("");
        tvPlanet8.setText("");
        tvPlanet9.setText("");

        tvStartDate1.setText("");
        tvStartDate2.setText("");
        tvStartDate3.setText("");
        tvStartDate4.setText("");
        tvStartDate5.setText("");
        tvStartDate6.setText("");
        tvStartDate7.setText("");
        tvStartDate8.setText("");
        tvStartDate9.setText("");

        tvEndDate1.setText("");
        tvEndDate2.setText("");
        tvEndDate3.setText("");
        tvEndDate4.setText("");
        tvEndDate5.setText("");
        tvEndDate6.setText("");
        tvEndDate7.setText("");
        tvEndDate8.setText("");
        tvEndDate9.setText("");
    }

    /**
     * Takes the sub_period list of top entry index (0-based, so row number minus one) from the
     * stored first response and pads it, which also changes that stored list in place.
     */
    List<DashaMainModel> getListByIndex(int index) {
        return getNewList(dashaModelList.get(index).sub_period);
    }


    /**
     * Inverse of getPlanetNameByNo: returns the 1-based position of a case-insensitive match in
     * rashiLordArray, or -1 when s is null or has no match.
     */
    int getNoByName(String s) {
        for (int i = 0; i < rashiLordArray.length; i++) {
            if (s != null && s.equalsIgnoreCase(rashiLordArray[i])) {
                // The pre-increment turns array index i into the planet number, so entry 0 returns
                // 1.
                return ++i;
            }
        }

        return -1;
    }

    /**
     * Copies the start, end and planet text of row index into tempStartDate, tempEndDate and
     * tempPlanet; an index outside 1 to 9 leaves them unchanged.
     */
    void getDateWithPlanet(int index) {
        switch (index) {


            case 1:
                tempStartDate = tvStartDate1.getText().toString();
                tempEndDate = tvEndDate1.getText().toString();
                tempPlanet = tvPlanet1.getText().toString();
                break;


            case 2:
                tempStartDate = tvStartDate2.getText().toString();
                tempEndDate = tvEndDate2.getText().toString();
                tempPlanet = tvPlanet2.getText().toString();
                break;


            case 3:
                tempStartDate = tvStartDate3.getText().toString();
                tempEndDate = tvEndDate3.getText().toString();
                tempPlanet = tvPlanet3.getText().toString();
                break;


            case 4:
                tempStartDate = tvStartDate4.getText().toString();
                tempEndDate = tvEndDate4.getText().toString();
                tempPlanet = tvPlanet4.getText().toString();
                break;


            case 5:
                tempStartDate = tvStartDate5.getText().toString();
                tempEndDate = tvEndDate5.getText().toString();
                tempPlanet = tvPlanet5.getText().toString();
                break;


            case 6:
                tempStartDate = tvStartDate6.getText().toString();
                tempEndDate = tvEndDate6.getText().toString();
                tempPlanet = tvPlanet6.getText().toString();
                break;


            case 7:
                tempStartDate = tvStartDate7.getText().toString();
                tempEndDate = tvEndDate7.getText().toString();
                tempPlanet = tvPlanet7.getText().toString();
                break;


            case 8:
                tempStartDate = tvStartDate8.getText().toString();
                tempEndDate = tvEndDate8.getText().toString();
                tempPlanet = tvPlanet8.getText().toString();
                break;

            case 9:
                tempStartDate = tvStartDate9.getText().toString();
                tempEndDate = tvEndDate9.getText().toString();
                tempPlanet = tvPlanet9.getText().toString();
                break;

        }
    }


    /**
     * Returns a new list of the entries whose planet is non-empty and leaves the input unchanged.
     * If every entry is blank the result is empty, and the get(0) in onClick would throw.
     */
    List<DashaMainModel> removeEmptyStrings(List<DashaMainModel> list) {
        List<DashaMainModel> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).planet.equalsIgnoreCase("")) {
                tempList.add(list.get(i));
            }
        }

        return tempList;
    }


    /**
     * True when the row's planet cell is empty. Rows 1 to 8 are checked, and any other index
     * returns false; since padding goes at the front, row 9 is blank only when a list had no real
     * entries.
     */
    boolean checkTableRow(int index) {
        boolean status = false;

        switch (index) {
            case 1:
                status = tvPlanet1.getText().toString().equalsIgnoreCase("");
                break;
            case 2:
                status = tvPlanet2.getText().toString().equalsIgnoreCase("");
                break;
            case 3:
                status = tvPlanet3.getText().toString().equalsIgnoreCase("");
                break;
            case 4:
                status = tvPlanet4.getText().toString().equalsIgnoreCase("");
                break;
            case 5:
                status = tvPlanet5.getText().toString().equalsIgnoreCase("");
                break;
            case 6:
                status = tvPlanet6.getText().toString().equalsIgnoreCase("");
                break;
            case 7:
                status = tvPlanet7.getText().toString().equalsIgnoreCase("");
                break;
            case 8:
                status = tvPlanet8.getText().toString().equalsIgnoreCase("");
                break;
        }

        return status;
    }


    /**
     * Expands a three-letter English short name to the full name used in the path; in hindi mode
     * the short name is returned unchanged.
     */
    String getFullPlanetName(String shortPlanet) {

        if (lang.equalsIgnoreCase("hindi")) {
            return shortPlanet;
        }

        // Each replace works on substrings, so only the code found in the text changes: "Mer"
        // becomes "Mercury", and no later pattern matches the result. "Sun" maps to itself.
        shortPlanet = shortPlanet.replace("Sun", "Sun");
        shortPlanet = shortPlanet.replace("Mon", "Moon");
        shortPlanet = shortPlanet.replace("Mar", "Mars");
        shortPlanet = shortPlanet.replace("Mer", "Mercury");
        shortPlanet = shortPlanet.replace("Jup", "Jupiter");
        shortPlanet = shortPlanet.replace("Ven", "Venus");
        shortPlanet = shortPlanet.replace("Rah", "Rahu");
        shortPlanet = shortPlanet.replace("Ket", "Ketu");
        shortPlanet = shortPlanet.replace("Sat", "Saturn");

        return shortPlanet;
    }


}
