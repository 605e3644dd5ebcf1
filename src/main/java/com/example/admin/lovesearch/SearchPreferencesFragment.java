/*
 * Lets the user set the search criteria: own gender, birth date and time, country and city, all
 * held in the static AppSettings store. onCreateView binds the views and attaches listeners, then
 * refreshViews copies the stored values into them. The date and time pickers write straight to
 * AppSettings and relabel their views. Country and city go through a LocationChangeFragment
 * dialog, whose result comes back through onActivityResult. Listener classes reach into
 * package-private fields here, such as pickerArguments, pickerDialog and the birth views.
 */
package com.example.admin.lovesearch;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seachlove.R;

public class SearchPreferencesFragment extends android.support.v4.app.Fragment {

    /**
     * Shared argument bundle for the location picker; onCreateView recreates it, and saveArguments
     * refills it before each picker opens.
     */
    Bundle pickerArguments = null;

    TextView birthDateView = null;

    TextView birthTimeView = null;

    private TextView countryView = null;

    private TextView cityView = null;

    private TextView optionsView = null;

    private RadioButton womanRadio = null;

    private RadioButton menRadio = null;

    /**
     * The country or city listener replaces this on each open, and onActivityResult dismisses
     * whichever instance is current.
     */
    LocationChangeFragment pickerDialog = new LocationChangeFragment();

    VkBrowserFragment vkBrowser = new VkBrowserFragment();

    /**
     * Handed to the date and time picker dialogs; their callbacks update AppSettings and this
     * fragment's labels.
     */
    DatePickerDialog.OnDateSetListener dateListener = new DatePickListener(this);

    TimePickerDialog.OnTimeSetListener timeListener = new TimeSetListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preference, container, false);

        menRadio = (RadioButton)view.findViewById(R.id.radioBtnMen);

        womanRadio = (RadioButton)view.findViewById(R.id.radioBtnWoman);

        pickerArguments = new Bundle();

        birthDateView = (TextView)view.findViewById(R.id.textView2);

        birthTimeView = (TextView)view.findViewById(R.id.textView3);

        countryView = (TextView)view.findViewById(R.id.textView5);

        cityView = (TextView)view.findViewById(R.id.textView7);

        optionsView = (TextView)view.findViewById(R.id.textView8);

        optionsView.setOnClickListener(new DialogOpenListener(this));

        menRadio.setOnClickListener(new MenRadioClickListener(this));

        womanRadio.setOnClickListener(new WomanRadioClickListener(this));

        countryView.setOnClickListener(new CountryPickListener(this, this));

        cityView.setOnClickListener(new CityPickListener(this, this));

        birthDateView.setOnClickListener(new DateClickListener(this));

        birthTimeView.setOnClickListener(new TimePickListener(this));

        // Must follow the view lookups, because it writes into all six bound views.
        refreshViews();

        return view;
    }

    /**
     * Zero-pads to at least two digits: 7 becomes 07 and 12 stays 12.
     */
    String formatTwoDigits(int num) {
        return String.format("%02d", num);
    }

    void refreshViews() {
        menRadio.setChecked(false);
        womanRadio.setChecked(false);
        // Sex code 1 selects the woman button; every other value falls back to men.
        if(AppSettings.getSex() == 1)
            womanRadio.setChecked(true);
        else
            menRadio.setChecked(true);

        // The stored month is zero-based, hence the +1 for display.
        birthDateView.setText(
                formatTwoDigits(AppSettings.getBirthDay()) + "." +
                        formatTwoDigits(AppSettings.getBirthMonth() + 1) + "." +
                        AppSettings.getBirthYear());
        birthTimeView.setText(
                formatTwoDigits(AppSettings.getBirthHour()) + ":" +
                        formatTwoDigits(AppSettings.getBirthMinutes())
        );
        cityView.setText(AppSettings.getCityName());
        countryView.setText(AppSettings.getCountryName());
    }

    /**
     * Dismisses the picker first, then applies the result extras. The "change" extra tells whether
     * "id" and "title" belong to a country or a city; any other value changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        pickerDialog.dismiss();
        if(data != null) {
            Bundle result = data.getExtras();
            String callerName = (String)result.get("change");
            if(callerName.equals("country")) {
                AppSettings.setCountry((Integer) result.get("id"));
                AppSettings.setCountryName((String)result.get("title"));
                countryView.setText(AppSettings.getCountryName());
            } else if(callerName.equals("city")) {
                AppSettings.setCity((Integer) result.get("id"));
                AppSettings.setCityName((String) result.get("title"));
                cityView.setText(AppSettings.getCityName());
            }
        }
    }

    /**
     * Men maps to sex code 2 and woman to 1, matching the check in refreshViews; any view other
     * than the men button counts as woman.
     */
    void onGenderRadioClick(View view) {
        if(view.getId() == menRadio.getId()) {
            menRadio.setChecked(true);
            womanRadio.setChecked(false);
            AppSettings.setSex(2);
        }else {
            womanRadio.setChecked(true);
            menRadio.setChecked(false);
            AppSettings.setSex(1);
        }
    }

    /**
     * Records the current country and city ids so the picker can start from them.
     */
    void saveArguments() {
        pickerArguments.putInt("countryId", AppSettings.getCountry());
        pickerArguments.putInt("cityId", AppSettings.getCity());
    }
}
