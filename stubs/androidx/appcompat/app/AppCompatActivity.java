// Stand-in for androidx.appcompat.app.AppCompatActivity: the support fragment manager is the framework one.
package androidx.appcompat.app;

import android.app.FragmentManager;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
