// Stand-in for the support library's ActionBarActivity (appcompat-v7), which the registries here
// do not serve. Every member the app calls is Activity's, and the framework's action bar does the rest.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
