/*
 * Dialog for picking a country or a city from the VK database API. onCreateView reads "change",
 * "countryId" and "cityId" from the arguments. For "country" it hides the search box and loads the
 * whole list at once. For "city" it shows the search box and does not call loadItems itself; the
 * box has a SearchTextWatcher attached. loadItems sends an asynchronous request whose callback
 * fills formTable, and a row click reports the choice to the target fragment.
 */
package com.example.admin.lovesearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;

import com.seachlove.R;

public class LocationChangeFragment extends android.support.v4.app.DialogFragment {
    String changeType;
    int cityId, countryId;
    TableLayout formTable = null;
    EditText searchInput = null;
    Context hostContext = null;
    void loadItems() {
        // Clears old rows before each request so results don't pile up; rows arrive later in the
        // callback. A changeType other than "country" or "city" clears the table and sends
        // nothing.
        formTable.removeAllViews();
        if(this.changeType.equals("country")) {
            com.vk.sdk.api.VKParameters params =
                    com.vk.sdk.api.VKParameters.from(
                        "need_all", "1",
                        "count", "1000"
                    );
            com.vk.sdk.api.VKRequest request = new com.vk.sdk.api.VKRequest("database.getCountries", params);
            request.setModelClass(CountryRequestParser.class);
            request.executeWithListener(new CountryListCallback(this));
        } else if(this.changeType.equals("city")) {
            com.vk.sdk.api.VKParameters params =
                    com.vk.sdk.api.VKParameters.from(
                        "count",        "1000",
                        "country_id",   this.countryId,
                        "q",            this.searchInput.getText().toString()
                    );
            com.vk.sdk.api.VKRequest request = new com.vk.sdk.api.VKRequest("database.getCities", params);
            request.setModelClass(CityRequestParser.class);
            request.executeWithListener(new CityListCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_location, container, false);
        // Captured here so CityListCallback can build its TextViews from it.
        hostContext = getContext();
        formTable = (TableLayout) v.findViewById(R.id.formLayout);
        searchInput = (EditText) v.findViewById(R.id.textToSearch);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        Bundle bndl = getArguments();
        // getArguments must be non-null and hold all three keys; a missing "countryId" or "cityId"
        // unboxes null and throws NullPointerException.
        changeType = (String)bndl.get("change");
        countryId = (Integer)bndl.get("countryId");
        cityId = (Integer)bndl.get("cityId");


        if(this.changeType.equals("country")) {
            this.getDialog().setTitle("Выберите страну из списка:");
            searchInput.setVisibility(View.INVISIBLE);
            loadItems();
        } else if(this.changeType.equals("city")) {
            this.getDialog().setTitle("Введите название и выберите город:");
            searchInput.setVisibility(View.VISIBLE);
            // The watcher was added before this setText, so setting the prompt text also fires the
            // SearchTextWatcher.
            searchInput.setText("Введите название города");
        }

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
