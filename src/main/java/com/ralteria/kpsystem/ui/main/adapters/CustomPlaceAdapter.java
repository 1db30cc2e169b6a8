package com.ralteria.kpsystem.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.ralteria.kpsystem.R;
import com.ralteria.kpsystem.data.models.City;
import com.ralteria.kpsystem.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Autocomplete adapter for cities; filtering always runs against the full list captured at
 * construction.
 */
public class CustomPlaceAdapter extends ArrayAdapter<City> {
    private Context context;
    private List<City> tempItems;
    private List<City> suggestions;
    private int resourceId;
    private List<City> items;

    /**
     * items is the same list given to ArrayAdapter, so clear() and add() in publishResults also
     * change what getItem and getCount read.
     */
    public CustomPlaceAdapter(Context context, int resourceId,
                              ArrayList<City> items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        /**
         * This makes a complete copy of the data in the original list.
         */
        tempItems = new ArrayList<City>(items);
        /**
         * The suggestions are initially empty.
         */
        suggestions = new ArrayList<City>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(resourceId, parent, false);
        }
        City city = getItem(position);
        TextView txtCityName = (TextView) convertView.findViewById(R.id.txtCityName);
        TextView txtLatLng = (TextView) convertView.findViewById(R.id.txtLatLng);
        txtCityName.setText(city.getCity());
        txtLatLng.setText(city.getLat()+", "+city.getLng());
        return convertView;
    }


    @Override
    public City getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return cityFilter;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    private Filter cityFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The city name is the text placed in the input field when a suggestion is picked. The
            // picked city's coordinates and timezone go into AppConstants, which
            // DateTimePresenter.apiCall later sends.
            City city = (City) resultValue;
            AppConstants.LATITUDE = city.getLat();
            AppConstants.LONGITUDE = city.getLng();
            AppConstants.TIMEZONE_ID = city.getTimezone();
            return city.getCity();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Case-insensitive prefix match, so "del" matches "Delhi"; a null constraint returns
            // empty results, which clears the list.
            if (constraint != null) {
                // Filter calls this method on a worker thread, while publishResults may still be
                // reading the previous run's list on the main thread, so each run fills a new one.
                suggestions = new ArrayList<City>();
                for (City city : tempItems) {
                    if (city.getCity().toLowerCase().
                            startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(city);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            ArrayList<City> filterList = (ArrayList<City>) results.values;
            // No matches empty the list rather than keeping the previous suggestions.
            if (results != null && results.count > 0) {
                clear();
                for (City city : filterList) {
                    add(city);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

}
