// This project's stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (Google OSS licences screen,
// not served here): a plain screen, built in code, listing the open-source libraries this app uses and their licences.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {
    private static final String[] LIBRARIES = {
            "Kotlin Standard Library - Apache License 2.0",
            "RxJava 2 - Apache License 2.0",
            "RxAndroid - Apache License 2.0",
            "Dagger - Apache License 2.0",
            "Timber - Apache License 2.0",
            "Moshi - Apache License 2.0",
            "Picasso - Apache License 2.0",
            "Flexbox for Android - Apache License 2.0",
            "AndroidX libraries - Apache License 2.0"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}
