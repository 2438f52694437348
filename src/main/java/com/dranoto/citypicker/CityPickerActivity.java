/*
 * City picker. It lists R.array.city_picker_cities, and a tap finishes with RESULT_OK and the
 * chosen name under "picked_city". The back button finishes without setting a result.
 */
package com.dranoto.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dranoto.R;

/**
 * Lists the cities of R.array.city_picker_cities; a tap returns the city under "picked_city" with
 * RESULT_OK, the back arrow returns nothing.
 */
public class CityPickerActivity extends AppCompatActivity {

    /**
     * The extra key that callers read from the returned Intent in onActivityResult.
     */
    private static final String KEY_PICKED_CITY = "picked_city";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker_activity);
        // The adapter and the click listener use the same array, so a list position is also an
        // index into cities.
        final String[] cities = getResources().getStringArray(R.array.city_picker_cities);
        ListView listView = (ListView) findViewById(R.id.city_picker_activity_list);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.city_picker_activity_item, cities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(KEY_PICKED_CITY, cities[position]);
                // The result is set before finish() so that it is delivered to the calling
                // activity.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.city_picker_activity_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set here, so the caller receives RESULT_CANCELED with no data.
                finish();
            }
        });
    }
}
