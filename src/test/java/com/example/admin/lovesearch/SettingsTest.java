package com.example.admin.lovesearch;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seachlove.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.example.admin.lovesearch.UserActions.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void sexRadiosStoreAndShowOnTheNextStart() {
        click(start().findViewById(R.id.radioBtnWoman));
        assertEquals(1, AppSettings.getSex());
        StartActivity second = start();
        assertTrue(((RadioButton) second.findViewById(R.id.radioBtnWoman)).isChecked());
        assertFalse(((RadioButton) second.findViewById(R.id.radioBtnMen)).isChecked());
        click(second.findViewById(R.id.radioBtnMen));
        assertEquals(2, AppSettings.getSex());
    }

    @Test
    public void birthDatePickerOpensAtTheStoredDateAndStoresTheChoice() {
        StartActivity activity = start();
        click(activity.findViewById(R.id.textView2));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        assertEquals(1988, picker.getDatePicker().getYear());
        assertEquals(2, picker.getDatePicker().getMonth());
        assertEquals(1, picker.getDatePicker().getDayOfMonth());
        picker.updateDate(1990, 0, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("05.01.1990", text(activity, R.id.textView2));
        assertEquals(0, AppSettings.getBirthMonth());
    }

    @Test
    public void birthTimeIsStoredAndShown() {
        StartActivity activity = start();
        click(activity.findViewById(R.id.textView3));
        TimePickerDialog picker = (TimePickerDialog) latestDialog();
        picker.updateTime(7, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("07:05", text(activity, R.id.textView3));
        assertEquals(7, AppSettings.getBirthHour());
        assertEquals(5, AppSettings.getBirthMinutes());
    }

    @Test
    public void countryPickListsCountriesAndStoresTheClickedOne() throws Exception {
        StartActivity activity = start();
        click(activity.findViewById(R.id.textView5));
        TableLayout rows = settings(activity).pickerDialog.formTable;
        await(() -> rows.getChildCount() == 4, 10);
        assertEquals(Color.parseColor("#212121"), ((ColorDrawable) rows.getChildAt(0).getBackground()).getColor());
        assertEquals(Color.parseColor("#424242"), ((ColorDrawable) rows.getChildAt(1).getBackground()).getColor());
        TextView ukraine = (TextView) ((TableRow) rows.getChildAt(1)).getChildAt(0);
        assertEquals("Украина", ukraine.getText().toString());
        click(ukraine);
        assertEquals(2, AppSettings.getCountry());
        assertEquals("Украина", text(activity, R.id.textView5));
        assertNull(settings(activity).pickerDialog.getDialog());
    }

    @Test
    public void cityPickSearchesTheStoredCountryForTheTypedText() throws Exception {
        StartActivity activity = start();
        click(activity.findViewById(R.id.textView7));
        LocationChangeFragment picker = settings(activity).pickerDialog;
        picker.searchInput.setText("мих");
        await(() -> picker.formTable.getChildCount() == 2, 10);
        TextView first = (TextView) ((TableRow) picker.formTable.getChildAt(0)).getChildAt(0);
        assertEquals("Михайлов\nМихайловский район\nРязанская область", first.getText().toString());
        assertEquals("Михайловка\nВолгоградская область",
                ((TextView) ((TableRow) picker.formTable.getChildAt(1)).getChildAt(0)).getText().toString());
        click(first);
        assertEquals(5125, AppSettings.getCity());
        assertEquals("Михайлов", text(activity, R.id.textView7));
    }

    @Test
    public void pickerResultWithoutDataOnlyClosesThePicker() throws Exception {
        StartActivity activity = start();
        click(activity.findViewById(R.id.textView5));
        SearchPreferencesFragment settings = settings(activity);
        await(() -> settings.pickerDialog.formTable.getChildCount() == 4, 10);
        settings.onActivityResult(1, 1, null);
        ShadowLooper.idleMainLooper();
        assertNull(settings.pickerDialog.getDialog());
        assertEquals("Россия", text(activity, R.id.textView5));
        assertEquals(1, AppSettings.getCountry());
    }

    @Test
    public void vkSiteOpensAndCloses() {
        StartActivity activity = start();
        click(activity.findViewById(R.id.textView8));
        VkBrowserFragment browser = settings(activity).vkBrowser;
        assertEquals("https://m.vk.com", loadedUrl(browser.getDialog()));
        click(browser.getDialog().findViewById(R.id.closeBrowserBtn));
        assertNull(browser.getDialog());
    }

    private static SearchPreferencesFragment settings(StartActivity activity) {
        return (SearchPreferencesFragment) activity.getSupportFragmentManager().findFragmentByTag("Настройки");
    }
}
