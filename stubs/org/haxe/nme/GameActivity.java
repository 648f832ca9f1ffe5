/* Stand-in for the game engine's activity: no rendering and no compiled game. It sets
 * Extension.mainActivity, creates the extensions that the game's project lists (here MyChartboost
 * alone) and hands each lifecycle call to them. */
package org.haxe.nme;

import android.app.Activity;
import android.os.Bundle;

import com.sylerex.MyChartboost;

import org.haxe.extension.Extension;

public class GameActivity extends Activity {

    private final Extension[] extensions = { new MyChartboost() };

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Extension.mainActivity = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Extension extension : extensions) extension.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Extension extension : extensions) extension.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Extension extension : extensions) extension.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Extension extension : extensions) extension.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Extension extension : extensions) extension.onDestroy();
    }
}
