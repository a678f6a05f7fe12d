// Stand-in for androidx.activity.ComponentActivity: the members this project calls, on the framework Activity.
package androidx.activity;

import android.app.Activity;

import app.ui.ActivityRunnable;

public class ComponentActivity extends Activity {
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        new ActivityRunnable(this, 1).run();
    }

    public static void access$onBackPressed$s1027565324(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
