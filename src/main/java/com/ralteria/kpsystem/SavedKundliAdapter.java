/*
 * Lists saved Kundli records in a RecyclerView, narrowed by a name search, with a delete and a
 * view action on each row. The constructor takes the full list and a Realm instance. getFilter
 * builds the subset kept in mFilteredList, which getItemCount and onBindViewHolder read by
 * position. Delete removes the record's rows from Realm by id and then from both lists. View
 * reloads the record from Realm, copies its place and time-zone offsets into static AppConstants
 * fields, and passes its date and time to the presenter. The Realm instance lives until the
 * adapter is detached.
 */
package com.ralteria.kpsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.kpsystem.database.Kundli;
import com.ralteria.kpsystem.ui.main.DateTimePresenter;
import com.ralteria.kpsystem.utils.AppConstants;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SavedKundliAdapter extends RecyclerView.Adapter<SavedKundliAdapter.ViewHolder> implements Filterable {
    private Activity mContext;
    /**
     * The whole saved list; the filter always searches this one, so rows hidden by an earlier
     * query come back when the query widens.
     */
    private List<Kundli> mDataSet;
    /**
     * The rows on screen; every position the adapter hands out indexes this list, not mDataSet.
     */
    private List<Kundli> mFilteredList;
    int resourceID;
    /**
     * Overwritten on each bind, so after a scroll it holds whichever item was bound last; the
     * click handlers read a local copy of the id instead.
     */
    Kundli savedKundli = null;
    int[] dateAndTime;
    Realm realm;
    DateTimePresenter dateTimePresenter;

    public SavedKundliAdapter(DateTimePresenter dtPresenter, int resourceID, Activity cont, ArrayList<Kundli> mDataSet) {
        mContext = cont;
        this.mDataSet = mDataSet;
        // Both fields start as the same list instance, and an empty query makes them share one
        // instance again. Until a non-empty filter runs, a change to one list is also a
        // change to the other.
        this.mFilteredList = mDataSet;
        this.resourceID = resourceID;
        dateAndTime = new int[10];
        // Realm.init must run before getDefaultInstance. The one instance fetched here serves the
        // delete and view handlers until the list lets go of the adapter, which closes it.
        Realm.init(mContext);
        realm = Realm.getDefaultInstance();
        dateTimePresenter = dtPresenter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtDOB, txtTOB, txPOB, txtId;
        Button btnView, btnUpdate;
        ImageView Delete;

        public ViewHolder(View view) {
            super(view);
            txtName = (TextView) view.findViewById(R.id.name);
            txtDOB = (TextView) view.findViewById(R.id.Date);
            txtTOB = (TextView) view.findViewById(R.id.DTime);
            txPOB = (TextView) view.findViewById(R.id.Dop);
            btnView = (Button) view.findViewById(R.id.viewbtn);
            Delete = (ImageView) view.findViewById(R.id.imageView3);
            txtId=(TextView)view.findViewById(R.id.hidden_id);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(resourceID, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        savedKundli = mFilteredList.get(position);
        // getName must not be null here, since equalsIgnoreCase is called on it. A name of only
        // spaces is not empty, so it takes this branch and shows as "" after trim.
        if (!savedKundli.getName().equalsIgnoreCase("")) {
            viewHolder.txtName.setText(savedKundli.getName().trim());
            viewHolder.txtDOB.setText(savedKundli.getDob());
            viewHolder.txtTOB.setText(savedKundli.getTob());
            viewHolder.txPOB.setText(savedKundli.getPob());
            // Concatenating with "" turns the int id into text for the hidden view.
            viewHolder.txtId.setText(savedKundli.getId()+"");
        } else {
            // A record saved without a name shows no details, also in a row that showed another.
            viewHolder.txtName.setText("");
            viewHolder.txtDOB.setText("");
            viewHolder.txtTOB.setText("");
            viewHolder.txPOB.setText("");
        }
        // The record id is taken from the item, so a row's buttons act on the record it shows.
        final int id=savedKundli.getId();
        viewHolder.Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing changes until the user confirms; "No" just closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("Delete Kundli")
                        .setMessage("Do you really want to delete this Kundli?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // executeTransaction runs on this thread and commits before
                                // returning, so the lists below change only after Realm has
                                // deleted every row with that id, zero or more.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        RealmResults<Kundli> rows=realm.where(Kundli.class).equalTo("id",id).findAll();
                                        rows.deleteAllFromRealm();
                                    }
                                });
                                //Deleting from recycler view.
                                Kundli removed = mFilteredList.remove(position);
                                mDataSet.remove(removed);
                                // A full refresh rebinds every row, which gives each row new
                                // listeners with its current position.
                                notifyDataSetChanged();
                            }})
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).show();

            }
        });
        viewHolder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is read again from Realm by id rather than taken from the list, so
                // the latest stored values are used.
                Kundli k=realm.where(Kundli.class).equalTo("id",id).findFirst();
                String latitude = k.getLatittude().trim();
                String longitude = k.getLongitude();
                String timezone = k.getTimezone().trim();
                AppConstants.LATITUDE = latitude;
                AppConstants.LONGITUDE = longitude;
                AppConstants.TIMEZONE_ID = timezone;
                // The offsets are stored as text and parsed after trimming, e.g. " 3600 " gives
                // 3600. Text that is empty or not a whole number throws NumberFormatException
                // before apiCall runs.
                AppConstants.RAWOFFSET = Integer.parseInt(k.getRawoffset().trim());
                AppConstants.DSTOFFSET = Integer.parseInt(k.getDstoffset().trim());
                dateTimePresenter.apiCall(k.getDob(), k.getTob(), AppConstants.RAWOFFSET, AppConstants.DSTOFFSET,"0");
            }
        });

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        realm.close();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search shrinks the RecyclerView to the matches.
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // This runs on the filter's worker thread, so the result is built in a local list
                // and only publishResults, on the main thread, sets mFilteredList.
                List<Kundli> shownList;
                if (charString.isEmpty()) {
                    shownList = mDataSet;
                } else {

                    ArrayList<Kundli> filteredList = new ArrayList<>();

                    for (Kundli d : mDataSet) {

                        // The stored name is lowercased and trimmed, but the query is only
                        // lowercased. For example, name " Ram " becomes "ram": query "ra" matches,
                        // while "Ram " becomes "ram " and does not.
                        if (d.getName().toLowerCase().trim().contains(charString.toLowerCase())) {
                            filteredList.add(d);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = shownList.size();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds for both outcomes: an empty query returns mDataSet, which the
                // constructor took as an ArrayList, and any other query returns a new ArrayList.
                mFilteredList = (ArrayList<Kundli>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
